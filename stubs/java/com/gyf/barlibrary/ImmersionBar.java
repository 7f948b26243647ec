// Stand-in for ImmersionBar (com.gyf.barlibrary): status-bar styling, collected by the chained calls and applied by init().
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ImmersionBar {
    private final Activity activity;
    private final Window window;
    private boolean darkFont;
    private boolean fullScreen;
    private int statusBarViewId;
    private View titleBar;

    private ImmersionBar(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow());
    }

    public static ImmersionBar with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    /** styles the dialog's window; the tag names the dialog (one bar per tag) */
    public static ImmersionBar with(Activity activity, Dialog dialog, String tag) {
        // The tag is ignored here: each call builds a new bar for the dialog's window, while
        // ImmersionBar keeps its bars keyed by tag.
        return new ImmersionBar(activity, dialog.getWindow());
    }

    public ImmersionBar reset() {
        darkFont = false;
        fullScreen = false;
        statusBarViewId = 0;
        titleBar = null;
        return this;
    }

    /** the view that stands under the status bar: it gets the bar's height */
    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    public ImmersionBar fullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** dark font; the alpha would darken the bar where dark icons are not supported */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        // The alpha is ignored in this stub, so where dark icons are not supported the bar is not
        // darkened, unlike ImmersionBar.
        return statusBarDarkFont(darkFont);
    }

    /** the title bar that the content moves down by the status bar's height */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public void init() {
        if (window == null) {
            return;
        }
        View barView = statusBarViewId == 0 ? null : activity.findViewById(statusBarViewId);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (titleBar != null || barView != null || fullScreen) {
            // the content goes under the status bar; the title bar or bar view makes room for it
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        int height = statusBarHeight();
        if (barView != null && barView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = barView.getLayoutParams();
            lp.height = height;
            barView.setLayoutParams(lp);
        }
        if (titleBar != null) {
            titleBar.setPadding(titleBar.getPaddingLeft(), height, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    /** gives the window back its plain status bar */
    public void destroy() {
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
