/*
 * Selectable list entry with a public display name and a private id; checked starts false and
 * nothing in this class changes it.
 */
package com.welrania.qt.mvp.temp;

/**
 * 可选的星期
 */
public class SelectItemBeam {
    public String mName;
    private int mId;
    private boolean checked;

    public SelectItemBeam(String mName, int mId) {
        this.mName = mName;
        this.mId = mId;
    }

    public boolean isChecked() {
        return checked;
    }
}
