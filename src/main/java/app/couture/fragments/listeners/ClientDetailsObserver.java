/*
 * Copies each Client sent by the observed source into ClientFragment's form: the names, the phone
 * number (into both the text input and the country picker), the formatted date and the photo.
 * Glide loads the photo center-cropped into the avatar view, with the app icon as its placeholder.
 */
package app.couture.fragments.listeners;

import android.net.Uri;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galdedex.couture.R;
import com.galdedex.couture.fragments.simples.ClientFragment;
import com.galdedex.couture.models.Client;

import java.util.Objects;

public final class ClientDetailsObserver implements Observer
{
	public final ClientFragment fragment;

	@Override
	public final void onChanged(Object obj)
	{
		ClientFragment f = fragment;
		Client client = (Client) obj;
		Objects.requireNonNull(f);

		// A null client leaves every field as it was.
		if (client != null)
		{
			f.binding.nomInput.setText(client.getNom());
			f.binding.prenomInput.setText(client.getPrenom());
			f.binding.telephoneInput.setText(client.getTelephone());
			f.binding.countryPicker.setFullNumber(client.getTelephone());
			f.binding.dateInput
					.setText(AppUtils.formatDateMillis(client.getDate().longValue(), true));
			// The raw date value is kept as the view's tag, next to its formatted text.
			f.binding.dateInput.setTag(client.getDate());

			// A photoUri the fragment already holds is kept; the stored URL only fills it when it
			// is still null.
			if (f.photoUri == null && client.getUrlPhoto() != null)
			{
				f.photoUri = Uri.parse(client.getUrlPhoto());
			}

			// load the client photo into the avatar view
			RequestBuilder request = Glide.getRetriever(f.getContext()).get(f).load(f.photoUri).centerCrop().placeholder(R.drawable.couture_icon);
			request.into(f.binding.avatarImage);
		}
	}

	public ClientDetailsObserver(ClientFragment fragment)
	{
		this.fragment = fragment;
	}
}
