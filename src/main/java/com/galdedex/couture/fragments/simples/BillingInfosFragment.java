/*
 * Inflates fragment_billing_infos, checks that its six child views exist, and wraps them with the
 * LinearLayout root in an ItemDetailBinding held in the public binding field, which stays null
 * until onCreateView succeeds. The fragment fills none of the views itself; other code writes to
 * them through binding.
 */
package com.galdedex.couture.fragments.simples;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.galdedex.couture.R;
import ui.binding.ItemDetailBinding;

public class BillingInfosFragment extends Fragment {
	public ItemDetailBinding binding;
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_billing_infos, container, false);
		// missingId always holds the id being looked up, so the exception below can name the first view
		// missing from fragment_billing_infos.
		int missingId = R.id.afficherAbonnemnt;
		TextView afficherAbonnemnt = view.findViewById(missingId);
		if (afficherAbonnemnt != null) {
			missingId = R.id.expire;
			TextView expire = view.findViewById(missingId);
			if (expire != null) {
				missingId = R.id.id_ets;
				TextView idEts = view.findViewById(missingId);
				if (idEts != null) {
					missingId = R.id.logo;
					AppCompatImageView logo = view.findViewById(missingId);
					if (logo != null) {
						missingId = R.id.stateData;
						TextView stateData = view.findViewById(missingId);
						if (stateData != null) {
							missingId = R.id.status;
							TextView status = view.findViewById(missingId);
							if (status != null) {
								// The layout root must be a LinearLayout; any other root type
								// fails this cast with ClassCastException.
								LinearLayout rootLayout = (LinearLayout) view;
								binding = new ItemDetailBinding(rootLayout, afficherAbonnemnt, expire, idEts, logo, stateData, status);
								return rootLayout;
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; the message carries the full resource name of
		// that id.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
}
