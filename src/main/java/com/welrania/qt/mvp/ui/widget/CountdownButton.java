/*
 * Only passes both constructors on to CountdownLoginButton, so all its behaviour is that class's.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SMS-code countdown button of the register / reset screens: CountdownLoginButton under the
 * name their layouts use.
 */
public class CountdownButton extends CountdownLoginButton {

    public CountdownButton(Context context) {
        super(context);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
