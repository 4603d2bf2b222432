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

/**
 * Holds the billing info views; nothing is filled in here, only the binding is built.
 */
public class BillingInfosFragment extends Fragment {
	public ItemDetailBinding binding;
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_billing_infos, container, false);
		// i always holds the id being looked up, so the exception below can name the first view
		// missing from fragment_billing_infos.
		int i = R.id.afficherAbonnemnt;
		TextView textView = view.findViewById(i);
		if (textView != null) {
			i = R.id.expire;
			TextView textView2 = view.findViewById(i);
			if (textView2 != null) {
				i = R.id.id_ets;
				TextView textView3 = view.findViewById(i);
				if (textView3 != null) {
					i = R.id.logo;
					AppCompatImageView appCompatImageView = view.findViewById(i);
					if (appCompatImageView != null) {
						i = R.id.stateData;
						TextView textView4 = view.findViewById(i);
						if (textView4 != null) {
							i = R.id.status;
							TextView textView5 = view.findViewById(i);
							if (textView5 != null) {
								LinearLayout rootLayout = (LinearLayout) view;
								binding = new ItemDetailBinding(rootLayout, textView, textView2, textView3, appCompatImageView, textView4, textView5);
								return rootLayout;
							}
						}
					}
				}
			}
		}
		// Reached only if one of the six lookups returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
