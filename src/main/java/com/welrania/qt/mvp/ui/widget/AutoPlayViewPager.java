/*
 * Turns pages with a self-reposting Runnable on the view's message queue: start schedules it, each
 * run moves one page and schedules itself again, and stop or a touch removes it. The playing flag
 * records whether lifting the finger should resume.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播: after start, turns one page every three seconds in the set direction (LEFT shows the
 * next page, RIGHT the previous one) until stop; a finger on the pager holds it.
 */
public class AutoPlayViewPager extends ViewPager {

    public enum Direction {
        LEFT, RIGHT
    }

    private static final long INTERVAL = 3000;
    private Direction direction = Direction.LEFT;
    private boolean playing;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // No wrap-around: with four pages and page 3 showing, LEFT gives 4, out of range,
                // so the pager stays put and the next turn tries again three seconds later.
                int next = getCurrentItem() + (direction == Direction.LEFT ? 1 : -1);
                if (next >= 0 && next < getAdapter().getCount()) {
                    setCurrentItem(next, true);
                }
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPlayViewPager(Context context) {
        super(context);
    }

    public AutoPlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void start() {
        // Removing first keeps repeated start calls from queueing two turns.
        removeCallbacks(turn);
        playing = true;
        postDelayed(turn, INTERVAL);
    }

    public void stop() {
        playing = false;
        removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turn);
        } else if (playing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }
}
