/*
 * Builds a title bar in code: the constructor reads its three layout attributes, paints the bar in
 * the primary colour and adds three TextViews made by addText. Both tappable TextViews send taps
 * through report, which forwards them to the single listener when one is set.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrania.qt.R;

/**
 * 通用标题栏: a back button on the left, the title in the middle and an optional text on the
 * right, all set from the layout (titleBarTitle, titleBarRightText, titleBarShowBack, which
 * defaults to true). A tap on the back button reports action 2, one on the right text action 3,
 * with the tapped text as extra.
 */
public class CommonTitleBar extends RelativeLayout {

    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        // Null attributes give the defaults: no title, no right text, back shown.
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String title = a.getString(R.styleable.CommonTitleBar_titleBarTitle);
        String rightText = a.getString(R.styleable.CommonTitleBar_titleBarRightText);
        boolean showBack = a.getBoolean(R.styleable.CommonTitleBar_titleBarShowBack, true);
        // Every value is read before recycle, since the TypedArray must not be used after it.
        a.recycle();

        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        setMinimumHeight(dp(48));

        leftView = addText("返回", RelativeLayout.ALIGN_PARENT_LEFT, 15);
        leftView.setVisibility(showBack ? VISIBLE : GONE);
        leftView.setOnClickListener(v -> report(v, ACTION_LEFT_BUTTON));

        centerView = addText(title, RelativeLayout.CENTER_IN_PARENT, 18);

        rightView = addText(rightText, RelativeLayout.ALIGN_PARENT_RIGHT, 15);
        // Hidden when the layout gives no right text, so no empty tap target sits on the right.
        rightView.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        rightView.setOnClickListener(v -> report(v, ACTION_RIGHT_TEXT));
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerView;
    }

    private void report(View v, int action) {
        if (listener != null) {
            // v is always one of the two TextViews, so the extra is the text shown, e.g. "返回" for
            // the back button.
            listener.onClicked(v, action, ((TextView) v).getText().toString());
        }
    }

    private TextView addText(CharSequence text, int rule, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setPadding(dp(14), 0, dp(14), 0);
        // Each text is 48 dp tall and centred vertically, matching the bar's minimum height.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        params.addRule(rule);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(view, params);
        return view;
    }

    private int dp(int value) {
        // Adds 0.5 before truncating to round to the nearest pixel: at density 1.5, 14 dp becomes
        // 21.5 and then 21, and 48 dp becomes 72.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
