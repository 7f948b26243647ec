// Stand-in for SuperTextView's SuperButton: a plain button (text, shape and colour come from XML).
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {
    public SuperButton(Context context) {
        super(context);
    }

    /**
     * Shape and colour attributes are not applied here, unlike the library.
     */
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
