// Stand-in for UpdatePlugin's check entity (obfuscated name c.a_2): the update check's URL and HTTP method.
package org.lzh.framework.updatepluginlib.c;

public class a_2 {
    private String url;
    private String method = "GET";

    /** sets the HTTP method */
    public a_2 a(String method) {
        this.method = method;
        return this;
    }

    /** sets the URL */
    public a_2 b(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }
}
