/*
 * Turns an EditText into a one-line search box whose editor-action callback reports the keyword,
 * so the soft keyboard's search action and a hardware Enter press reach the same listener.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

/**
 * 搜索输入框: the keyboard's search key (or Enter) hands the trimmed text to the listener.
 */
public class SearchEditText extends AppCompatEditText {

    public interface OnSearchClickListener {
        void onSearchClick(android.view.View view, String keyword);
    }

    private OnSearchClickListener listener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The IME action button replaces the newline key only on a single-line field.
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener((v, actionId, event) -> {
            // Only the key-down of Enter counts, so one press does not report twice.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            // Without a listener the callback returns false and the default handling runs.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || enter) && listener != null) {
                // The keyword can be empty when only spaces were typed.
                listener.onSearchClick(v, getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }
}
