/*
 * Provides a title bar view that inflates the title_back_right layout into itself and caches its
 * child views once. Its setters change the back area, the title, the right-hand text and its
 * container, the divider and the background. findView must run right after inflation, since every
 * setter reads the cached fields.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrania.qt.R;

public class HeadRelyt extends LinearLayout {

    private LayoutInflater layoutInflater;
    private View view;
    private LinearLayout back_lyt;
    private TextView title_right_tv;
    private RelativeLayout title_relyt;
    private TextView title_tv;
    private LinearLayout title_right_ll;
    private TextView line_id;
    private ImageView title_back_iv;

    public HeadRelyt(Context context) {
        super(context);
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, layout parameters declared on the inflated root are not applied, and
        // addView then gives the child this LinearLayout's default layout params.
        view = layoutInflater.inflate(R.layout.title_back_right, null);
        this.addView(view);
        findView();
    }

    public HeadRelyt(Context context, AttributeSet attrs) {
        super(context, attrs);

        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.title_back_right, null);
        this.addView(view);
        findView();
    }

    private void findView() {
        back_lyt = view.findViewById(R.id.back_lyt);
        title_right_tv = view.findViewById(R.id.title_right_tv);
        title_tv = view.findViewById(R.id.title_tv);
        title_relyt = view.findViewById(R.id.title_relyt);
        title_right_ll = view.findViewById(R.id.title_right_ll);
        title_back_iv = view.findViewById(R.id.title_back_iv);
        line_id = view.findViewById(R.id.line_id);
    }

    public void setImages(int getres) {

         title_back_iv.setImageResource(getres);



    }

    public void setVisi(int visi) {

        line_id.setVisibility(visi);
    }


    public void setBackSH(int suo) {
        back_lyt.setVisibility(suo);
    }

    public void setBarText(String str) {
        title_tv.setText(str);
    }

    public void setBarRightText(String str) {
        title_right_tv.setText(str);
    }

    public void setBarRightBackGroundColor(int colorRes) {
        title_right_tv.setBackgroundResource(colorRes);
    }

    /**
     * Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on anything it cannot parse; setBarBackGroundColor behaves the same
     * way.
     */
    public void setBarRightTextColor(String color) {
        title_right_tv.setTextColor(android.graphics.Color.parseColor(color));
    }

    public void setBarRightSH(int suo) {
        title_right_tv.setVisibility(suo);
    }

    /**
     * The int widens to the float overload, so the size is taken in scaled pixels (sp).
     */
    public void setBarRightTxtSize(int size) {
        title_right_tv.setTextSize(size);
    }

    public void setBarBackGroundColor(String color) {
        title_relyt.setBackgroundColor(android.graphics.Color.parseColor(color));
    }

    /**
     * One listener serves the back area, the right text and the right container, so it must tell
     * them apart by the clicked view, for example by its id.
     */
    public void onclick(OnClickListener li) {
        back_lyt.setOnClickListener(li);
        title_right_tv.setOnClickListener(li);
        title_right_ll.setOnClickListener(li);
    }

    public void setBarRightImageview(int shs) {
        title_right_ll.setVisibility(shs);
    }

}
