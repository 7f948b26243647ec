/*
 * Shows a 24-hour time picker opened at the current time. It hands the picked time, appended to
 * any text given earlier through appendTime, to a host activity that implements
 * DualStringCallback.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
	private String selectedTime = "";

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);

		return new TimePickerDialog(getActivity(), this, hour, minute, true) {
			@Override
			protected void onStop() {
				super.onStop();
			}
		};
	}

	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		if (getActivity() instanceof DualStringCallback) {
			DualStringCallback callback = (DualStringCallback) getActivity();
			// Each pick appends to selectedTime without resetting it, and minutes are not padded.
			// After appendTime("X"), picking 9:05 yields "X9点5分", and a second pick adds another
			// time after that.
			selectedTime += hour + "点" + minute + "分";
			callback.onResult(selectedTime, selectedTime);
		}
	}

	public void appendTime(String time) {
		selectedTime += time;
	}
}
