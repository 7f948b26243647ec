/*
 * A single-line text view whose text scrolls as a marquee without stopping. init turns on marquee
 * ellipsizing with an unlimited repeat count, and isFocused always reports true, so the scrolling
 * runs even when the view does not hold real focus.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

public class MarqueeTextView  extends android.support.v7.widget.AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context,null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean isFocused() {
        //需要重写isFocused，让它一直返回true，跑马灯才会一直滚动
        return true;
    }

    private void init() {
        //一定要设置，跑马灯效果的话就是MARQUEE
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        //滚动的次数，-1表示无限
        setMarqueeRepeatLimit(-1);
        // Marquee scrolling only applies to single-line text, so both single-line mode and a
        // one-line maximum are set.
        setSingleLine(true);
        setMaxLines(1);
    }
}
