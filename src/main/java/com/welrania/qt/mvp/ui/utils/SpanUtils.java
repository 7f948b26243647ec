/*
 * Builds styled text in one SpannableStringBuilder: append records where the newest piece begins,
 * and each style call spans from there to the end, so a style reaches only the piece appended just
 * before it.
 */
package com.welrania.qt.mvp.ui.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本拼接: each setter styles the text appended last, e.g.
 * new SpanUtils().append("应付:").setForegroundColor(gray).append("5.00").setFontSize(80).create().
 * a(CharSequence), a(int), b(int) and a() are the same calls as append, setForegroundColor,
 * setFontSize and create.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start of the last appended piece; before any append it is 0 with an empty builder, so a
     * style set then covers nothing.
     */
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * Size in pixels.
     */
    public SpanUtils setFontSize(int size) {
        return span(new AbsoluteSizeSpan(size));
    }

    public SpannableStringBuilder create() {
        // Returns the live builder, not a copy, so appending afterwards changes text already
        // handed out.
        return builder;
    }

    public SpannableStringBuilder build() {
        return create();
    }

    public SpanUtils a(CharSequence text) {
        return append(text);
    }

    public SpanUtils a(int color) {
        return setForegroundColor(color);
    }

    public SpanUtils b(int size) {
        return setFontSize(size);
    }

    public SpannableStringBuilder a() {
        return create();
    }

    private SpanUtils span(Object what) {
        // With "应付:" then "5.00" appended, start is 3 and the span covers 3 to 7;
        // EXCLUSIVE_EXCLUSIVE keeps later appends from taking the style.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
