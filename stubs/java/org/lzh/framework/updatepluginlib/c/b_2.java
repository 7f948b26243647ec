// Stand-in for UpdatePlugin's update model (obfuscated name c.b_2): the version the update server offers.
package org.lzh.framework.updatepluginlib.c;

public class b_2 {
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String updateUrl;
    private boolean forced;

    public b_2(int versionCode, String versionName, String updateContent, String updateUrl, boolean forced) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateContent = updateContent;
        this.updateUrl = updateUrl;
        this.forced = forced;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public boolean isForced() {
        return forced;
    }
}
