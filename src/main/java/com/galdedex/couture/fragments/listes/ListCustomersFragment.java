/*
 * Shows the customer list of an activity-scoped ClientViewModel and lets the user filter it and
 * act on one customer. onAttach must find a host that implements InteractionListCustomersFragment
 * before onCreateView runs, because the list observer calls that listener on every update. Typed
 * search text goes into viewModel.searchQuery, and each list emitted by viewModel.clients goes to
 * the static ClientsAdapter. Context-menu choices go through the static handleContextMenuItem,
 * which reads the static ClientsAdapter.selectedClient, so code with any Activity context can
 * reuse it. A banner ad loads only for an establishment whose billing period is not valid.
 */
package com.galdedex.couture.fragments.listes;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClientsAdapter;
import ui.binding.ContainerBinding;
import ui.binding.SearchListBinding;
import com.app.couture.repositories.ClientRepository;
import app.util.AppUtils;
import com.app.couture.utils.TaskExecutor;
import app.viewmodel.ClientViewModel;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galdedex.couture.R;
import com.galdedex.couture.activity.AfficherMesuresClientActivity;
import com.galdedex.couture.activity.EnregistrerCdeActivity;
import com.galdedex.couture.activity.ListCdesClientActivity;
import com.galdedex.couture.activity.ModificationActivity;
import com.galdedex.couture.activity.VoirPhotoActivity;
import com.galdedex.couture.models.Ets;

/**
 * Lists customers from ClientViewModel, filters them through the search box, and sends
 * context-menu actions on the selected customer to other screens. The host activity must implement
 * InteractionListCustomersFragment.
 */
public class ListCustomersFragment extends Fragment {
	public SearchListBinding binding;
	/**
	 * Static, so handleContextMenuItem and other code can reach it without an instance; each
	 * onCreateView replaces it with a new adapter bound to this fragment.
	 */
	public static ClientsAdapter customersAdapter;
	public InteractionListCustomersFragment listener;
	public ClientViewModel viewModel;
	/**
	 * Updated only when a query is submitted; typing changes the view model directly and leaves
	 * this field as it was.
	 */
	public String searchQuery = "";
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// The layout root must be a LinearLayout, since it is cast to one below and used as the
		// binding's root.
		View view = inflater.inflate(R.layout.fragment_liste_clients, null, false);
		
		// Each lookup stores its id in missingId before the null check, so the exception at the end names
		// the first view missing from the layout.
		int missingId = R.id.adView;
		AdView adView = view.findViewById(missingId);
		if (adView != null) {
			missingId = R.id.emptyData;
			View emptyDataView = view.findViewById(missingId);
			if (emptyDataView != null) {
				ContainerBinding emptyData = new ContainerBinding((RelativeLayout) emptyDataView);
				LinearLayout linearLayout = (LinearLayout) view;
				missingId = R.id.listeOperation;
				RecyclerView recyclerView = view.findViewById(missingId);
				if (recyclerView != null) {
					missingId = R.id.search;
					SearchView searchView = view.findViewById(missingId);
					if (searchView != null) {
						binding = new SearchListBinding(linearLayout, adView, emptyData, linearLayout, recyclerView, searchView);
						
						// Scoped to the host activity, so other fragments of the same activity
						// that ask for ClientViewModel share this instance and its search query.
						viewModel = new ViewModelProvider(requireActivity()).get(ClientViewModel.class);
						binding.recyclerList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
						
						DividerItemDecoration itemDecoration =
							new DividerItemDecoration(inflater.getContext(),
								DividerItemDecoration.VERTICAL);
						itemDecoration.setDrawable(ContextCompat.getDrawable(inflater.getContext(), R.drawable.liste_clients_divider));
						customersAdapter = new ClientsAdapter(this);
						
						binding.recyclerList.setAdapter(customersAdapter);
						binding.recyclerList.addItemDecoration(itemDecoration);
						binding.recyclerList.setHasFixedSize(true);
						
						// Each emitted list replaces the adapter contents and then tells the host
						// to select position 0, so the first row is reported again after every
						// search or data change.
						viewModel.clients.observe(getViewLifecycleOwner(), clients -> {
							customersAdapter.submitList(clients);
							listener.onItemSelected(0);
						});
						
						// Starts each new view with an empty query in the shared view model,
						// replacing any filter it held before.
						viewModel.searchQuery.setValue("");
						
						binding.searchView.setOnQueryTextListener(
							new SearchView.OnQueryTextListener() {
								@Override
								public boolean onQueryTextSubmit(String s) {
									searchQuery = s;
									viewModel.searchQuery.setValue(s);
									// Returning false leaves SearchView to run its default submit
									// handling.
									return false;
								}
								
								@Override
								public boolean onQueryTextChange(String newText) {
									// A cleared box sends null rather than an empty string, so the
									// view model can receive either "" from the initial setValue
									// or null after the user clears the text.
									if (!newText.isEmpty()) {
										viewModel.searchQuery.setValue(newText);
									} else {
										viewModel.searchQuery.setValue(null);
									}
									return false;
								}
							});
						
						return binding.rootView;
					}
				}
			}
		}
		// Reached only when a lookup returned null; missingId then holds that view's id.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AdView adView = binding.adView;
		// With no current establishment, or with a valid billing period, no ad is requested and
		// the ad view keeps the visibility the layout gave it; otherwise the view is made visible
		// and loads one default AdRequest.
		Ets currentEts = AppUtils.currentEts;
		//Initialiser la pub
		if (currentEts != null && !currentEts.getBilling().validPeriod()) {
			adView.setVisibility(View.VISIBLE);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
				}
			});
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			AdRequest adRequest = adRequestBuilder.build();
			adView.loadAd(adRequest);
		}
		
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that is not an InteractionListCustomersFragment leaves listener null and fails
		// here at attach time, before the list observer can call it.
		this.listener = context instanceof InteractionListCustomersFragment ? (InteractionListCustomersFragment) context : null;
		
		if (listener == null) {
			throw new RuntimeException(
				context.getClass().toString()
					+ " must implement InterractionWithListCustomersFragment interface");
		}
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// The host activity's own context-menu items are added first, and the ligne_client items
		// are inflated after them into the same menu.
		requireActivity().onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = ((Activity) v.getContext()).getMenuInflater();
		inflater.inflate(R.menu.ligne_client, menu);
		// Users whose profile is exactly "OUVRIER" do not see the delete entry; every other
		// profile keeps it.
		if (AppUtils.currentUser.getProfile().equals("OUVRIER"))
			menu.findItem(R.id.deleteClient).setVisible(false);
	}
	
	@Override
	public boolean onContextItemSelected(@NonNull MenuItem item) {
		// Always reports the item as handled, even when no customer is selected or the id matches
		// no branch.
		handleContextMenuItem(item, getContext());
		return true;
	}
	
	public interface InteractionListCustomersFragment {
		void onItemSelected(int position);
		void onCustomerCount(int count);
	}
	
	/**
	 * Acts on the static ClientsAdapter.selectedClient and does nothing when it is null; the menu
	 * item id picks the branch, and the method returns true in every case. Every branch except the
	 * photo, dial and delete branches casts context to Activity, so callers must pass an Activity
	 * for those.
	 */
	public static boolean handleContextMenuItem(MenuItem item, Context context) {
		if (ClientsAdapter.selectedClient != null) {
			if (item.getItemId() == R.id.voirPhoto) {
				// With no photo URL the user gets a short toast instead of the photo viewer.
				if (ClientsAdapter.selectedClient.getUrlPhoto() != null) {
					Intent showPhoto = new Intent(context, VoirPhotoActivity.class);
					showPhoto.putExtra("urlPhoto",
						ClientsAdapter.selectedClient.getUrlPhoto());
					context.startActivity(showPhoto);
				} else {
					
					Toast.makeText(context,
						R.string.aucnePhotoClient,
						Toast.LENGTH_SHORT)
						.show();
				}
				
			} else if (item.getItemId() == R.id.appelerClient) {
				Intent call = new Intent(Intent.ACTION_DIAL);
				// Spaces are stripped before dialing, so "77 123 45" becomes "tel:7712345";
				// ACTION_DIAL only opens the dialer with the number filled in and places no call.
				call.setData(Uri.parse("tel:" + ClientsAdapter.selectedClient.getTelephone().replace(" ", "")));
				context.startActivity(call);
			} else if (item.getItemId() == R.id.modifierClient) {
				// Unlike the other screens, this edit screen is started for a result with request
				// code 10 and a scene transition, so its result comes back to the host activity's
				// onActivityResult.
				Intent intentModification = new Intent(context, ModificationActivity.class);
				intentModification.putExtra("clients", ClientsAdapter.selectedClient.getIdClient());
				intentModification.putExtra("type", "clients");
				intentModification.putExtra("isModifier", true);
				((Activity) context).startActivityForResult(intentModification, 10,
					ActivityOptions.makeSceneTransitionAnimation(((Activity) context)).toBundle());
			} else if (item.getItemId() == R.id.modifierMesure) {
				Intent modifMesure = new Intent(context, ModificationActivity.class);
				modifMesure.putExtra("clients", ClientsAdapter.selectedClient.getIdClient());
				modifMesure.putExtra("type", "mesures");
				modifMesure.putExtra("isModifier", true);
				startActivityWithTransition(modifMesure, ((Activity) context));
			} else if (item.getItemId() == R.id.enregistrerCommande) {
				Intent orderAct = new Intent(context, EnregistrerCdeActivity.class);
				orderAct.putExtra("clients", ClientsAdapter.selectedClient.getIdClient());
				startActivityWithTransition(orderAct, ((Activity) context));
			} else if (item.getItemId() == R.id.affcherMesure) {
				Intent afficherMesure = new Intent(context, AfficherMesuresClientActivity.class);
				afficherMesure.putExtra("clients", ClientsAdapter.selectedClient.getIdClient());
				afficherMesure.putExtra("nom", ClientsAdapter.selectedClient.getNom());
				afficherMesure.putExtra("prenom", ClientsAdapter.selectedClient.getPrenom());
				startActivityWithTransition(afficherMesure, ((Activity) context));
			} else if (item.getItemId() == R.id.voirCdeClient) {
				Intent orderListAct = new Intent(context, ListCdesClientActivity.class);
				orderListAct.putExtra("clients", ClientsAdapter.selectedClient.getIdClient());
				startActivityWithTransition(orderListAct, ((Activity) context));
			} else if (item.getItemId() == R.id.deleteClient) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle(R.string.attention);
				dialog.setMessage(R.string.msgDeleteClient);
				dialog.setPositiveButton(android.R.string.yes, (dialog1, which) -> {
					// The delete runs on the IO executor, off the main thread, and only after the
					// user confirms; the cancel button does nothing.
					TaskExecutor.getInstance().executeIO(() -> new ClientRepository(context).delete(ClientsAdapter.selectedClient));
				});
				dialog.setNegativeButton(android.R.string.cancel, (dialog1, which) -> {
				});
				dialog.create().show();
			}
		}
		
		return true;
	}
	
	public static void startActivityWithTransition(Intent intent, Activity context) {
		context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context).toBundle());
	}
	
}
