/*
 * Shows a date picker dialog that opens on today's date and runs in one of two modes, chosen by
 * the boolean stored under "FLAG". With the flag set, the range runs from now to the date
 * DateUtils.addCalendarField returns for 30 days ahead. The picked date then goes as two padded
 * strings to a hosting activity that implements DualStringCallback. Without the flag, picking a
 * date opens a TimePickerFragment and hands it a 年/月/日 date string. onCreateDialog must run before
 * onDateSet, because limitDate is read there.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.welrania.qt.mvp.ui.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private String selectedDate;
    private boolean limitDate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public static DatePickerFragment newInstance() {
        Bundle args = new Bundle();
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only this factory writes "FLAG". newInstance leaves it out, so Bundle.getBoolean yields
     * false and the time-picker path is used.
     */
    public static DatePickerFragment newInstanceWithFlag(boolean limitDate) {
        Bundle args = new Bundle();
        DatePickerFragment fragment = new DatePickerFragment();
        args.putBoolean("FLAG", limitDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            limitDate = getArguments().getBoolean("FLAG");
        }
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed
        // unchanged.
        int month = (calendar.get(Calendar.MONTH));
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day) {
            @Override
            protected void onStop() {
                super.onStop();
            }
        };
        // Limit the choice to the next 30 days
        if (limitDate) {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMinDate(System.currentTimeMillis());
            datePicker.setMaxDate(DateUtils.addCalendarField(new Date(), Calendar.DAY_OF_MONTH, 30).getTime());
        }
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (limitDate) {
            // If the activity does not implement DualStringCallback, the picked date is dropped
            // without any callback.
            if (getActivity() instanceof DualStringCallback) {
                DualStringCallback dualStringCallback = (DualStringCallback) getActivity();
                String monthValue, dayValue;
                // Picker months are zero-based, so adding one turns index 2 into month 3. That is
                // padded to "03" and day 5 to "05", giving year+"0305" and year+"-03-05" as the
                // two results.
                month += 1;
                if (month > 0 && month < 10) {
                    monthValue = "0" + month;
                } else {
                    monthValue = "" + month;
                }
                if (dayOfMonth > 0 && dayOfMonth < 10) {
                    dayValue = "0" + dayOfMonth;
                } else {
                    dayValue = "" + dayOfMonth;
                }
                selectedDate = year + monthValue + dayValue;
                dualStringCallback.onResult(selectedDate, year + "-" + monthValue + "-" + dayValue);
            }
        } else {
            TimePickerFragment timePickerFragment = new TimePickerFragment();
            timePickerFragment.show(getFragmentManager(), "time_picker");
            // Unlike the limited path, the month here is not zero-padded, so index 0 yields "1月".
            selectedDate = year + "年" + (month + 1) + "月" + dayOfMonth + "日";
            timePickerFragment.appendTime(selectedDate);
        }
    }
}
