/*
 * Draws a tab item as text under a round drawable, with both coloured from the view's selected
 * state. The constructor builds the circle and colours it once. The setSelected override recolours
 * both whenever selection changes, so callers only toggle selection.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.welrania.qt.R;

/**
 * 底部导航的一项: its label (android:text) under a round mark; the selected item shows both in the
 * theme colour, the others in grey.
 */
public class TabBar extends AppCompatTextView {

    private final GradientDrawable mark = new GradientDrawable();

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 22dp in pixels; at density 2 this is 44, giving a drawable gap of 44 / 6 = 7 and
        // vertical padding of 11 after integer division.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        mark.setShape(GradientDrawable.OVAL);
        mark.setSize(size, size);
        // The circle goes in the top slot, so the label sits under it.
        setCompoundDrawablesWithIntrinsicBounds(null, mark, null, null);
        setCompoundDrawablePadding(size / 6);
        setPadding(0, size / 4, 0, size / 4);
        // Sets the first colours, grey unless the view is already selected.
        showState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showState();
    }

    private void showState() {
        // One colour serves the text and the circle, so they always match.
        int color = ContextCompat.getColor(getContext(), isSelected() ? R.color.colorPrimary : R.color.gray_color);
        setTextColor(color);
        mark.setColor(color);
    }
}
