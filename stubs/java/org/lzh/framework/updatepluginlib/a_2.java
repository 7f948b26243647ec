// Stand-in for UpdatePlugin's configuration (obfuscated name a_2): runs the update check over HTTP with OkHttp.
package org.lzh.framework.updatepluginlib;

import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.a.d_2;
import org.lzh.framework.updatepluginlib.a.n;
import org.lzh.framework.updatepluginlib.c.b_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The URL is fetched as the check entity gives it; when the system property {@code qt.hosts.url} is set (for
 * example {@code http://127.0.0.1:8080}), its scheme, host and port replace the URL's, so runs reach the local
 * stand-in of the update server. The answer goes to the strategy's parser, the checker decides whether it is new,
 * and the callback hears the outcome on the main thread.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final OkHttpClient client = new OkHttpClient();
    private d_2 callback;
    private org.lzh.framework.updatepluginlib.a.a_2 checker;
    private n strategy;
    private org.lzh.framework.updatepluginlib.c.a_2 entity;

    public static a_2 a() {
        return INSTANCE;
    }

    public a_2 a(d_2 callback) {
        this.callback = callback;
        return this;
    }

    public a_2 a(org.lzh.framework.updatepluginlib.a.a_2 checker) {
        this.checker = checker;
        return this;
    }

    public a_2 a(n strategy) {
        this.strategy = strategy;
        return this;
    }

    public a_2 a(org.lzh.framework.updatepluginlib.c.a_2 entity) {
        this.entity = entity;
        return this;
    }

    /** starts the check */
    public void b() {
        final d_2 cb = callback;
        final org.lzh.framework.updatepluginlib.a.a_2 ck = checker;
        final n st = strategy;
        String method = entity.getMethod() == null ? "GET" : entity.getMethod().toUpperCase();
        Request request = new Request.Builder().url(hostUrl(entity.getUrl()))
                .method(method, "GET".equals(method) ? null : RequestBody.create(null, new byte[0])).build();
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> {
                    if (cb != null) {
                        cb.a(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                b_2 update = null;
                Throwable error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    update = st.parse(body);
                } catch (Exception e) {
                    error = e;
                }
                final b_2 u = update;
                final Throwable err = error;
                main.post(() -> {
                    if (cb == null) {
                        return;
                    }
                    if (err != null) {
                        cb.a(err);
                    } else if (ck == null || !ck.a(u)) {
                        cb.c();
                    } else if (st.a(u)) {
                        cb.b(u);
                    }
                });
            }
        });
    }

    /** the URL with the scheme, host and port of the qt.hosts.url setting, when it is set */
    static HttpUrl hostUrl(String url) {
        HttpUrl u = HttpUrl.get(url);
        String hosts = System.getProperty("qt.hosts.url");
        if (hosts == null || hosts.isEmpty()) {
            return u;
        }
        HttpUrl h = HttpUrl.get(hosts);
        return u.newBuilder().scheme(h.scheme()).host(h.host()).port(h.port()).build();
    }
}
