// Stand-in for SmartRefreshLayout: a layout that holds its content and calls the refresh/load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.h_2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.a_2;
import com.scwang.smartrefresh.layout.b.c_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulling the content down past {@link #pullDistance} while it is at its top starts a refresh; pulling it up at its
 * bottom starts a load-more (when enabled). Each listener is registered under any of the three builds' names.
 */
public class SmartRefreshLayout extends FrameLayout implements h, RefreshLayout, h_2 {
    private c_2 refreshListener;
    private OnRefreshListener onRefreshListener;
    private com.scwang.smartrefresh.layout.d.c_2 refreshListener2;
    private a_2 loadMoreListener;
    private com.scwang.smartrefresh.layout.d.a loadMoreListener2;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final int pullDistance;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** Starts a refresh as a pull would: the refresh listeners are called. false while one is running. */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        // The flag is set and the listeners are called at once; SmartRefreshLayout first moves its
        // header into view, and this stub draws no header.
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.a_(this);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        if (refreshListener2 != null) {
            refreshListener2.a(this);
        }
        return true;
    }

    /** Starts a load-more as a pull-up would. false when off, running, or nobody listens. */
    public boolean autoLoadMore() {
        if (!loadMoreEnabled || loading || refreshing || (loadMoreListener == null && loadMoreListener2 == null)) {
            return false;
        }
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.a(this);
        }
        if (loadMoreListener2 != null) {
            loadMoreListener2.b(this);
        }
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    // ---- first build's names ----

    @Override
    public SmartRefreshLayout b(c_2 listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout b(a_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout g(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout z() {
        // Only the flag is cleared; SmartRefreshLayout's finish also closes the header with an
        // animation.
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout y() {
        // Only the flag is cleared; SmartRefreshLayout also closes its footer with an animation.
        loading = false;
        return this;
    }

    public SmartRefreshLayout a(c_2 listener) {
        return b(listener);
    }

    public SmartRefreshLayout a(a_2 listener) {
        return b(listener);
    }

    public SmartRefreshLayout a(boolean loadMore) {
        return g(loadMore);
    }

    public SmartRefreshLayout m() {
        return z();
    }

    public SmartRefreshLayout n() {
        return y();
    }

    // ---- kept names ----

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return z();
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- second build's names ----

    public SmartRefreshLayout a_6(com.scwang.smartrefresh.layout.d.c_2 listener) {
        refreshListener2 = listener;
        return this;
    }

    public SmartRefreshLayout a_7(com.scwang.smartrefresh.layout.d.a listener) {
        loadMoreListener2 = listener;
        return this;
    }

    public SmartRefreshLayout j_3() {
        return z();
    }

    public SmartRefreshLayout c_6() {
        return y();
    }

    /** shows (or hides) the refreshing state without calling the listeners */
    public SmartRefreshLayout b_4(boolean shown) {
        refreshing = shown;
        return this;
    }

    // ---- the pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && !canScroll(this, -1) || dy < -touchSlop && loadMoreEnabled && !canScroll(this, 1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy >= pullDistance) {
                autoRefresh();
            } else if (dy <= -pullDistance) {
                autoLoadMore();
            }
        }
        return true;
    }

    /** whether the content (a list inside wrappers, say) can still scroll that way (-1 up, 1 down) */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
