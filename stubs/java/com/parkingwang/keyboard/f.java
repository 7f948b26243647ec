// Stand-in for the parkingwang plate keyboard's popup keyboard (obfuscated name f): the system keyboard types into the InputView.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.parkingwang.keyboard.view.InputView;

public class f {
    private final Context context;
    private InputView inputView;
    private KeyboardInputController controller;
    private boolean shown;

    public f(Context context) {
        this.context = context;
    }

    /** attaches the keyboard to the input view: a tap on the view shows it */
    public void a(InputView view, final Activity activity) {
        inputView = view;
        controller = new KeyboardInputController(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(activity);
            }
        });
    }

    /** the controller of the attached input view */
    public KeyboardInputController a() {
        return controller;
    }

    /** whether the keyboard shows */
    public boolean b() {
        return shown;
    }

    /** shows the keyboard */
    public void a(Activity activity) {
        shown = true;
        if (inputView != null) {
            inputView.requestFocus();
            imm().showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** hides the keyboard */
    public void b(Activity activity) {
        shown = false;
        if (inputView != null) {
            imm().hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    private InputMethodManager imm() {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
