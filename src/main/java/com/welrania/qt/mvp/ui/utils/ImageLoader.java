/*
 * Loads a local or web image into an ImageView. loadImage first cancels any fetch still pending
 * for that view and shows the local image or the placeholder at once. For an http(s) address it
 * then starts a fetch whose bitmap later replaces the placeholder. pending links each view to its
 * running fetch and is shared through the single instance. decode reads a local image's size first
 * and then decodes it with a power-of-two sample size, so no side exceeds MAX_SIDE.
 */
package com.welrania.qt.mvp.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.b.a_2;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 图片加载: shows an image that is on the device (a file path, file:// or content:// Uri) scaled
 * down to at most 1024 pixels a side, read through the view's own context. A web address is fetched
 * on an io thread through the app's Retrofit (its OkHttp and BitmapConverter) and shown on the main
 * thread; until then, and for an empty value, an unreadable file or a failed fetch, the placeholder
 * shows: the given drawable, else a plain grey.
 */
public class ImageLoader {

    private static final int MAX_SIDE = 1024;
    /**
     * Every caller uses this single instance, so all screens share one pending map.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * The views are weak keys, so a discarded view's entry can be collected. Each view has at most
     * one fetch in the map.
     */
    private final Map<ImageView, Disposable> pending = new WeakHashMap<>();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, 0, imageView);
    }

    public void loadImage(Context context, String url, int placeholderRes, ImageView imageView) {
        // Cancelling the earlier fetch stops an older response from overwriting the new image when
        // a view is reused for another address.
        Disposable previous = pending.remove(imageView);
        if (previous != null) {
            previous.dispose();
        }
        // A web address maps to a null local Uri here, so the placeholder shows until the fetch
        // completes.
        show(context, toLocalUri(url), placeholderRes, imageView);
        if (url != null && url.matches("(?i)https?://.+")) {
            pending.put(imageView, a_2.a(imageView.getContext()).c().b(WebImage.class).get(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(imageView::setImageBitmap, e -> pending.remove(imageView),
                            () -> pending.remove(imageView)));
        }
    }

    /** 网络图片: 完整地址, 响应由BitmapConverter解码 */
    interface WebImage {
        @GET
        Observable<Bitmap> get(@Url String url);
    }

    /**
     * The Uri is decoded directly; a fetch already pending for the same view is not cancelled.
     */
    public void loadImageUri(Context context, Uri uri, ImageView imageView) {
        show(context, uri, 0, imageView);
    }

    public void loadAvatar(Context context, String url, ImageView imageView) {
        // Behaves like loadImage with no placeholder resource, so the grey fill shows.
        loadImage(context, url, 0, imageView);
    }

    public void loadAvatar(Context context, Uri uri, ImageView imageView) {
        show(context, uri, 0, imageView);
    }

    private static Uri toLocalUri(String url) {
        // Null or blank input gives no Uri, so the placeholder shows.
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        if (url.startsWith("/")) {
            return Uri.fromFile(new java.io.File(url));
        }
        Uri uri = Uri.parse(url);
        // Only file and content schemes are read locally; any other scheme, http included, yields
        // null here.
        return "file".equals(uri.getScheme()) || "content".equals(uri.getScheme()) ? uri : null;
    }

    private static void show(Context context, Uri uri, int placeholderRes, ImageView imageView) {
        Bitmap bitmap = uri == null ? null : decode(imageView.getContext(), uri);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        } else {
            imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // The sample size doubles until the longer side fits: for 3000×2000, 3000 and then
            // 1500 exceed 1024, while 750 does not, so the sample is 4 and the result is about
            // 750×500.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The stream is opened a second time because the bounds pass used up the first one.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // An unreadable Uri, a missing file or a decoding error all give null, which show then
            // replaces with the placeholder.
            return null;
        }
    }
}
