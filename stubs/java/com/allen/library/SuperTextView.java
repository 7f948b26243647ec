// Stand-in for the SuperTextView library's row view: left/center/right texts, a right icon, a right checkbox or switch.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.welrania.qt.R;

/**
 * The row's texts and its right view come from the XML attributes in attrs_libs.xml (sLeftTextString,
 * sCenterTextString, sRightTextString, sRightIconRes, sRightViewType checkbox|switchBtn, sIsChecked).
 */
public class SuperTextView extends LinearLayout {

    /** row click listener */
    public interface k {
        void onClickListener(SuperTextView superTextView);
    }

    /** checkbox / switch change listener */
    public interface d_2 extends CompoundButton.OnCheckedChangeListener {
        @Override
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private final ImageView rightIconView;
    private CheckBox checkBox;
    private Switch switchView;
    private d_2 checkedChangeListener;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        leftView = new TextView(context);
        centerView = new TextView(context);
        centerView.setGravity(Gravity.CENTER);
        rightView = new TextView(context);
        rightIconView = new ImageView(context);
        addView(leftView);
        addView(centerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView);
        addView(rightIconView);
        // Only the six attributes below are read; other attributes of the library's SuperTextView,
        // such as left icons, divider lines, text colours and sizes, have no effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        centerView.setText(a.getString(R.styleable.SuperTextView_sCenterTextString));
        rightView.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        int icon = a.getResourceId(R.styleable.SuperTextView_sRightIconRes, 0);
        if (icon != 0) {
            rightIconView.setImageResource(icon);
        }
        int type = a.getInt(R.styleable.SuperTextView_sRightViewType, 0);
        boolean checked = a.getBoolean(R.styleable.SuperTextView_sIsChecked, false);
        a.recycle();
        if (type == 1) {
            checkBox().setChecked(checked);
        } else if (type == 2) {
            switchView().setChecked(checked);
        }
    }

    private CheckBox checkBox() {
        if (checkBox == null) {
            checkBox = new CheckBox(getContext());
            checkBox.setOnCheckedChangeListener(checkedChangeListener);
            addView(checkBox);
        }
        return checkBox;
    }

    private Switch switchView() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            switchView.setOnCheckedChangeListener(checkedChangeListener);
            addView(switchView);
        }
        return switchView;
    }

    /** sets the center text */
    public SuperTextView a(String text) {
        centerView.setText(text);
        return this;
    }

    /** sets the right text */
    public SuperTextView b(String text) {
        rightView.setText(text);
        return this;
    }

    /** sets the right icon */
    public SuperTextView a(int drawableRes) {
        rightIconView.setImageResource(drawableRes);
        return this;
    }

    /** checks or unchecks the right checkbox */
    public SuperTextView a(boolean checked) {
        checkBox().setChecked(checked);
        return this;
    }

    /** turns the right switch on or off */
    public SuperTextView b(boolean checked) {
        switchView().setChecked(checked);
        return this;
    }

    /** the row's click listener */
    public SuperTextView a(final k listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(SuperTextView.this);
            }
        });
        return this;
    }

    /** the checkbox's or switch's change listener */
    public SuperTextView a(d_2 listener) {
        checkedChangeListener = listener;
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(listener);
        }
        if (switchView != null) {
            switchView.setOnCheckedChangeListener(listener);
        }
        return this;
    }

    public boolean getCbisChecked() {
        return checkBox != null && checkBox.isChecked();
    }

    public String getCenterString() {
        return centerView.getText().toString();
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public SuperTextView setCenterString(String text) {
        return a(text);
    }

    public TextView getCenterTextView() {
        return centerView;
    }

    public TextView getRightTextView() {
        return rightView;
    }
}
