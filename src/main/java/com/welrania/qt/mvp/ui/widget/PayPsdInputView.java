/*
 * Draws a six-box password field over an EditText that keeps the real digits, and reports once the
 * text reaches six characters. The constructor limits input to digits, caps the length at six and
 * watches text changes. onDraw paints boxes and one dot per character instead of the text. Callers
 * set a compare password and a listener before typing finishes; the listener goes in through the
 * overload of setComparePassword that takes one. cleanPsd empties the field for another try.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.welrania.qt.R;

/**
 * 支付密码输入框: six boxes, a dot in each for a typed digit. When the sixth digit is typed the
 * listener hears inputFinished if no password to compare is set, else onEqual or onDifference
 * (old = the compare password, new = the typed one).
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int LENGTH = 6;

    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String comparePassword = "";
    private onPasswordListener listener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter stops typing at six, so the length can reach LENGTH but never pass it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        // A 44dp minimum height, converted to pixels with the screen density.
        setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, so deleting the sixth digit and typing it again reports
                // again; the empty text set by cleanPsd never reports.
                if (s.length() == LENGTH && listener != null) {
                    String psd = s.toString();
                    // A null or empty compare password means a first entry, so only inputFinished
                    // is called.
                    if (comparePassword == null || comparePassword.isEmpty()) {
                        listener.inputFinished(psd);
                    } else if (comparePassword.equals(psd)) {
                        listener.onEqual(psd);
                    } else {
                        listener.onDifference(comparePassword, psd);
                    }
                }
            }
        });
    }

    public void setComparePassword(String comparePassword) {
        this.comparePassword = comparePassword;
    }

    /**
     * This overload sets the listener, not a password.
     */
    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    public void cleanPsd() {
        setText("");
    }

    /**
     * super.onDraw is not called, so the typed digits themselves never appear, only boxes and
     * dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Example: 600 by 120 pixels gives box 100, top (120 − 100) / 2 = 10 and bottom 110, so
        // the squares are centred vertically. When the height is less than a box, top is 0 and the
        // boxes fill the height.
        float box = getWidth() / (float) LENGTH;
        float top = (getHeight() - Math.min(box, getHeight())) / 2;
        float bottom = getHeight() - top;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.GRAY);
        // Inset by one pixel so the 2-pixel stroke is not cut at the left and right edges.
        canvas.drawRect(1, top, getWidth() - 1, bottom, paint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(i * box, top, i * box, bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.back));
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < typed; i++) {
            // Dot i is centred in box i: with box 100 and height 120, dot 0 sits at x 50 with
            // radius min(100, 120) / 8 = 12.5.
            canvas.drawCircle(i * box + box / 2, getHeight() / 2f, Math.min(box, getHeight()) / 8, paint);
        }
    }
}
