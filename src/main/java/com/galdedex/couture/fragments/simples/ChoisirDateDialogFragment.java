package com.galdedex.couture.fragments.simples;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker that opens on today and reports the chosen date with the request code given at
 * creation.
 */
public class ChoisirDateDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
	public int requestCode = 0;
	public OnDateChoisieInterraction callback;
	
	public ChoisirDateDialogFragment(int requestCode, OnDateChoisieInterraction callback) {
		this.requestCode = requestCode;
		this.callback = callback;
		// Kept in the arguments too, for a dialog that the system makes again.
		Bundle args = new Bundle();
		args.putInt("requestCode", requestCode);
		setArguments(args);
	}
	
	/**
	 * The constructor the system uses to make the dialog again: onCreate takes requestCode back
	 * from the arguments (0 without them) and looks the callback up once attached.
	 */
	public ChoisirDateDialogFragment() {
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DAY_OF_MONTH);
		int month = c.get(Calendar.MONTH);
		int year = c.get(Calendar.YEAR);
		
		// Create a new instance of DatePickerDialog and return it
		return new DatePickerDialog(getContext(), this, year, month, day);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (callback == null) {
			if (getArguments() != null) requestCode = getArguments().getInt("requestCode");
			// the parent fragment, else the activity, answers the dialog
			Object host = getParentFragment() != null ? getParentFragment() : getContext();
			if (host instanceof OnDateChoisieInterraction) callback = (OnDateChoisieInterraction) host;
		}
		// Creation fails when no callback is set.
		if (callback == null) {
			throw new RuntimeException(
				getContext().toString()
					+ " OnDateChoisieInterraction");
		}
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		// Keeps the current time of day; only year, month (0-based) and day are replaced.
		c.set(year, month, day);
		callback.onDateChosen(requestCode, c);
	}
	
	public interface OnDateChoisieInterraction {
		void onDateChosen(int requestCode, Calendar date);
	}
}
