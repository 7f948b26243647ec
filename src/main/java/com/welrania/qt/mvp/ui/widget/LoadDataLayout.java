/*
 * Switches a FrameLayout between its own children and a built-in empty panel by changing
 * visibility only, with no views added or removed after construction. The constructor builds the
 * panel and adds it first, so children inflated from XML come after it. The panel holds an image,
 * hidden until one is set, and a grey text. setStatus then walks every child and makes exactly one
 * side visible.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrania.qt.R;

/**
 * 加载状态布局: holds the page's content (the children given in the layout) and an empty view.
 * setStatus(SUCCESS) shows the content, setStatus(EMPTY) the empty view, with the image and text
 * set by setEmptyImage / setEmptyText. The content shows until a status is set.
 */
public class LoadDataLayout extends FrameLayout {

    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;

    private final LinearLayout emptyView;
    private final ImageView emptyImage;
    private final TextView emptyText;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        // Stays GONE so the panel shows text alone until setEmptyImage is called.
        emptyImage.setVisibility(GONE);
        emptyView.addView(emptyImage);
        emptyText = new TextView(context);
        emptyText.setText("暂无数据");
        emptyText.setTextColor(ContextCompat.getColor(context, R.color.gray_color));
        emptyText.setGravity(Gravity.CENTER);
        // The 24 is in pixels, not dp, so the gap above the text changes with screen density.
        emptyText.setPadding(0, 24, 0, 0);
        emptyView.addView(emptyText);
        // Hidden at first, so the content shows until the first setStatus call.
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * SUCCESS (11) or EMPTY (12); other values are ignored.
     */
    public void setStatus(int status) {
        if (status != SUCCESS && status != EMPTY) {
            return;
        }
        // Every child is visited, including ones added by code after inflation; a child added
        // after the last call keeps its own visibility until the next setStatus.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The two comparisons act as an equality test. With EMPTY the panel gets (true ==
            // true), VISIBLE, and every other child (false == true), GONE. With SUCCESS the panel
            // gets (true == false), GONE, and the rest (false == false), VISIBLE, so content
            // children that were hidden on purpose become visible again.
            child.setVisibility((child == emptyView) == (status == EMPTY) ? VISIBLE : GONE);
        }
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
        // Any image call makes the image visible; no method here hides it again.
        emptyImage.setVisibility(VISIBLE);
    }

    /**
     * The image shown in a square of the given size, in pixels.
     */
    public void setEmptyImage(int resId, int size) {
        setEmptyImage(resId);
        // Replaces the image's layout params, so this size also holds for later one-argument
        // calls, which leave the params alone.
        emptyImage.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    }
}
