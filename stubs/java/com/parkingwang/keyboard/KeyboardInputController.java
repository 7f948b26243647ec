// Stand-in for the parkingwang plate keyboard's input controller (the unnamed type that f.a() returns).
package com.parkingwang.keyboard;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the InputView's plate number: 7 characters, or 8 in the new-energy mode. Each change is reported to the
 * listeners; reaching the full length by typing reports a completion too.
 */
public class KeyboardInputController {
    private final InputView inputView;
    private final List<d_2> listeners = new ArrayList<>();
    private boolean newEnergy;
    private boolean updating;

    KeyboardInputController(InputView inputView) {
        this.inputView = inputView;
        applyLength();
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                report(!updating);
            }
        });
    }

    public KeyboardInputController a(d_2 listener) {
        listeners.add(listener);
        return this;
    }

    /** sets the number (null keeps the one typed) and the mode: true for the 8-character new-energy plates */
    public void a(String number, boolean newEnergyMode) {
        newEnergy = newEnergyMode;
        applyLength();
        a(number == null ? inputView.getNumber() : number);
    }

    /** sets the number, cut to the mode's length */
    public void a(String number) {
        String n = number == null ? "" : number.toUpperCase();
        if (n.length() > maxLength()) {
            n = n.substring(0, maxLength());
        }
        updating = true;
        try {
            inputView.setText(n);
            inputView.setSelection(n.length());
        } finally {
            updating = false;
        }
    }

    private int maxLength() {
        return newEnergy ? 8 : 7;
    }

    private void applyLength() {
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength()), new InputFilter.AllCaps()});
    }

    private void report(boolean typed) {
        String number = inputView.getNumber();
        boolean complete = number.length() == maxLength();
        for (d_2 l : new ArrayList<>(listeners)) {
            l.a(number, complete);
            if (complete && typed) {
                l.b(number, true);
            }
        }
    }
}
