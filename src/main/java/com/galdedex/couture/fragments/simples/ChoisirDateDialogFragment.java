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
	}
	
	/**
	 * This constructor leaves requestCode at 0.
	 */
	public ChoisirDateDialogFragment() {
		this.callback = (OnDateChoisieInterraction) s();
		
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DAY_OF_MONTH);
		int month = c.get(Calendar.MONTH);
		int year = c.get(Calendar.YEAR);
		
		// Create a new instance of DatePickerDialog and return it
		return new DatePickerDialog(s(), this, year, month, day);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Creation fails when no callback is set.
		if (callback == null) {
			throw new RuntimeException(
				s().toString()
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
