/*
 * Lets a map inside a ScrollView keep a drag by setting the ScrollView's disallow-intercept flag
 * from touch down until the gesture ends. setScrollView must be called first; until then touches
 * pass through unchanged.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * Holds a map inside a ScrollView: while a finger is down on the map the ScrollView may not take
 * the gesture, so dragging pans the map instead of scrolling the page.
 */
public class MapContainer extends FrameLayout {

    private ScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // This container sees the down before the map child does, so the flag is set
                // before the ScrollView could claim the following moves.
                scrollView.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Cleared on both up and cancel, so later drags outside the map scroll the page
                // again.
                scrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Never intercepts itself, so events still reach the map.
        return super.onInterceptTouchEvent(ev);
    }
}
