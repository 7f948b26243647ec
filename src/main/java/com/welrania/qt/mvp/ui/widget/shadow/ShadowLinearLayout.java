/*
 * Gives a LinearLayout a default white background and a fixed elevation, so the system draws a
 * shadow under it.
 */
package com.welrania.qt.mvp.ui.widget.shadow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout on a white card that casts a shadow (elevation).
 */
public class ShadowLinearLayout extends LinearLayout {

    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background set in layout XML is kept. An elevation shadow takes its outline from the
        // background, so some background is needed.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // 6 dp converted to pixels: at a density of 2 this is 12 px.
        setElevation(6 * getResources().getDisplayMetrics().density);
    }
}
