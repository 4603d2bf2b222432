/*
 * Collects one order: amount, advance, detail text, order date and delivery date, plus the
 * customer when the "clients" argument holds an id. The two dates live in static fields shared by
 * every CdeFragment. They are picked through ChoisirDateDialogFragment, with request code 150 for
 * the order date and 0 for the delivery date, and they survive recreation through the saved state.
 * buildCde parses the form without checking it, so it relies on checkFieldsEmpty, isDateInvalid
 * and checkAmounts having passed first; each of these returns true and shows a toast when it finds
 * a problem.
 */
package com.galdedex.couture.fragments.simples;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ui.binding.CdeFormBinding;
import app.util.AppUtils;
import app.viewmodel.CdeClientViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galdedex.couture.R;
import com.galdedex.couture.models.Cde;
import com.galdedex.couture.models.Client;

import java.util.Calendar;

public class CdeFragment extends Fragment implements ChoisirDateDialogFragment.OnDateChoisieInterraction {
	
	public CdeFormBinding binding;
	/**
	 * Static, so the dates are shared by all instances and buildCde reads them as
	 * CdeFragment.orderDate; onCreate and resetForm reassign them.
	 */
	public static Calendar orderDate;
	public static Calendar deliveryDate;
	public String clientId;
	public Client client;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every new fragment starts with the current time as the order date and no delivery date,
		// replacing any earlier choice; a recreated one takes back the dates it saved.
		orderDate = Calendar.getInstance();
		deliveryDate = null;
		Bundle args = getArguments();
		if (args != null) {
			// The customer id comes from the "clients" argument; with no arguments it stays null.
			clientId = args.getString("clients");
		}
		
		
		if (savedInstanceState != null) {
			// A missing "dateCde" key reads as 0, which the check below treats as no delivery date
			// chosen yet.
			long calLong = savedInstanceState.getLong("dateCde");
			if (calLong > 0) {
				deliveryDate = Calendar.getInstance();
				deliveryDate.setTimeInMillis(calLong);
			}
			orderDate.setTimeInMillis(savedInstanceState.getLong("orderDate", orderDate.getTimeInMillis()));
			savedInstanceState.remove("dateCde");
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
						   Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.add_cde_fragment, container, false);
		int missingId = R.id.avance;
		TextInputEditText advanceInput = view.findViewById(missingId);
		if (advanceInput != null) {
			missingId = R.id.dateCde;
			TextInputEditText orderDateInput = view.findViewById(missingId);
			if (orderDateInput != null) {
				missingId = R.id.dateCdeLty;
				TextInputLayout orderDateLayout = view.findViewById(missingId);
				if (orderDateLayout != null) {
					missingId = R.id.datelivraison;
					TextInputEditText deliveryDateInput = view.findViewById(missingId);
					if (deliveryDateInput != null) {
						missingId = R.id.datelivraisonLyt;
						TextInputLayout deliveryDateLayout = view.findViewById(missingId);
						if (deliveryDateLayout != null) {
							missingId = R.id.detailCde;
							TextInputEditText detailInput = view.findViewById(missingId);
							if (detailInput != null) {
								missingId = R.id.montant;
								TextInputEditText amountInput = view.findViewById(missingId);
								if (amountInput != null) {
									missingId = R.id.nomPrenom;
									TextView nameText = view.findViewById(missingId);
									if (nameText != null) {
										missingId = R.id.tvClient;
										TextView clientText = view.findViewById(missingId);
										if (clientText != null) {
											LinearLayout rootLayout = (LinearLayout) view;
											binding = new CdeFormBinding(rootLayout, advanceInput, orderDateInput, orderDateLayout, deliveryDateInput, deliveryDateLayout, detailInput, amountInput, nameText, clientText);
											
											
											orderDateInput.setText(AppUtils.formatCalendar(orderDate, true));
											
											binding.deliveryDateLayout.setEndIconOnClickListener(icon -> {
												// Request code 0 marks the delivery date and 150
												// marks the order date; onDateChosen sorts the
												// result by that code.
												ChoisirDateDialogFragment fragment = new ChoisirDateDialogFragment(0, this);
												
												fragment.show(getChildFragmentManager(), ChoisirDateDialogFragment.class.getSimpleName());
											});
											
											binding.orderDateLayout.setEndIconOnClickListener(icon -> {
												ChoisirDateDialogFragment fragment = new ChoisirDateDialogFragment(150, this);
												
												fragment.show(getChildFragmentManager(), ChoisirDateDialogFragment.class.getSimpleName());
											});
											
											// Scoped to this fragment, so the view model and its
											// clientLiveData outlive a configuration change and
											// are reused by the recreated view.
											CdeClientViewModel mesureViewModel = new ViewModelProvider(this).get(CdeClientViewModel.class);
											// Without a customer id, both customer views are
											// hidden and buildCde leaves the customer fields of
											// the order unset.
											if (clientId == null) {
												binding.clientNameText.setVisibility(View.GONE);
												binding.clientLabel.setVisibility(View.GONE);
												
											} else {
												// load the client only once per view model
												if (mesureViewModel.clientLiveData == null) {
													mesureViewModel.clientLiveData = mesureViewModel.clientDao.observeClientById(clientId);
												}
												mesureViewModel.clientLiveData
													.observe(
														getViewLifecycleOwner(),
														loadedClient -> {
															this.client = loadedClient;
															binding.clientNameText.setText(loadedClient.getNom() + " " + loadedClient.getPrenom());
														});
											}
											binding.dateCde.setText(AppUtils.formatCalendar(orderDate, true));
											
											// Only a recreated fragment shows a delivery date
											// here; on a fresh creation onCreate has already
											// cleared deliveryDate.
											if ((deliveryDate != null) && (savedInstanceState != null))
												binding.deliveryDateInput.setText(AppUtils.formatCalendar(deliveryDate, false));
											return rootLayout;
										}
									}
								}
							}
						}
					}
				}
				
			}
		}
		
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
	
	/**
	 * Clears the inputs and the delivery date and restarts the order date at now.
	 */
	public void resetForm() {
		binding.deliveryDateInput.setText("");
		binding.detailInput.setText("");
		binding.advanceInput.setText("");
		binding.amountInput.setText("");
		deliveryDate = null;
		orderDate = Calendar.getInstance();
		binding.dateCde.setText(AppUtils.formatCalendar(orderDate, true));
	}
	
	/**
	 * Parses advance and amount with Integer.parseInt, so both must hold integer text.
	 * deliveryDate must be set, and when there is a customer id the customer must already be
	 * loaded; otherwise this throws. The id is a fresh UUID and the status is always "updated".
	 */
	public Cde buildCde() {
		Cde cde = new Cde();
		cde.setIdCde(AppUtils.generateUuid());
		cde.setAvanceCde(Integer.parseInt(binding.advanceInput.getText().toString()));
		cde.setDateCde(CdeFragment.orderDate.getTimeInMillis());
		cde.setDetailCde(binding.detailInput.getText().toString());
		cde.setDateLivraisonCde(deliveryDate.getTimeInMillis());
		cde.setMontantCde(Integer.parseInt(binding.amountInput.getText().toString()));
		if (clientId != null) {
			cde.setIdClient(clientId);
			cde.setNomClient(client.getNom());
			cde.setPrenomClient(client.getPrenom());
		}
		cde.setIdUser(AppUtils.currentUser.getId());
		cde.setNomUser(AppUtils.currentUser.getNomAgent());
		cde.setPrenomUser(AppUtils.currentUser.getPrenomAgent());
		cde.setStatus("updated");
		
		return cde;
	}
	
	
	public boolean isDateInvalid() {
		// A missing delivery date, or one strictly before the order date, is rejected with the
		// same toast; an equal instant passes.
		boolean invalidDate = (deliveryDate == null || deliveryDate.before(orderDate));
		
		if (invalidDate) showErrorMessage(R.string.mes_dateCde);
		
		return invalidDate;
		
	}
	
	/**
	 * Returns true when it finds a problem, after showing a toast; if either field is empty it
	 * checks nothing and returns false. Example: amount 5000 with advance 6000 gives 5000 - 6000 =
	 * -1000, so avandeDepasseMontant is shown; amount 5000 with advance -1 stops first at the
	 * negative-advance check.
	 */
	public boolean checkAmounts() {
		if (!binding.amountInput.getText().toString().equals("") && !binding.advanceInput.getText().toString().equals("")) {
			int montant = Integer.parseInt(binding.amountInput.getText().toString());
			int avance = Integer.parseInt(binding.advanceInput.getText().toString());
			
			if (avance < 0) {
				showErrorMessage(R.string.msgMontantNegatifs);
				return true;
			}
			
			if ((montant - avance) < 0) {
				showErrorMessage(R.string.avandeDepasseMontant);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks the order date text but not the delivery field; a missing delivery date is caught by
	 * isDateInvalid instead.
	 */
	public boolean checkFieldsEmpty() {
		
		boolean emptyArea = binding.advanceInput.getText().toString().equals("") ||
			binding.amountInput.getText().toString().equals("") ||
			binding.detailInput.getText().toString().equals("") ||
			binding.dateCde.getText().toString().equals("");
		
		if (emptyArea) {
			showErrorMessage(R.string.empty_area);
		}
		return emptyArea;
	}
	
	//utilitaires
	public final void showErrorMessage(int errorMessageId) {
		Toast.makeText(
			getContext(),
			errorMessageId,
			Toast.LENGTH_LONG)
			.show();
	}
	
	
	@Override
	public void onDateChosen(int requestCode, Calendar date) {
		// 150 is the order date; any other code is the delivery date
		if (requestCode == 150) {
			binding.dateCde.setText(AppUtils.formatCalendar(date, true));
			// The picked Calendar object itself becomes the shared static date, with no copy made.
			orderDate = date;
		} else {
			binding.deliveryDateInput.setText(AppUtils.formatCalendar(date, false));
			deliveryDate = date;
		}
	}
	
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// The order date is saved, and the delivery date once it is chosen.
		outState.putLong("orderDate", orderDate.getTimeInMillis());
		if (deliveryDate != null)
			outState.putLong("dateCde", deliveryDate.getTimeInMillis());
	}
}
