/*
 * Routes each main menu button by its view id. Three buttons start activities through
 * AppUtils.startActivityOf, two open web pages with ACTION_VIEW intents, and three go through
 * AppUtils.startConnexion, each with its own integer code and the same true, false flags. A view
 * id not listed matches no case and does nothing.
 */
package app.couture.fragments.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppUtils;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.AproposActivity;
import com.galdedex.couture.activity.EnregistrerClientActivity;
import com.galdedex.couture.activity.GererModeleActivity;
import com.galdedex.couture.fragments.simples.MainMenuFragment;

import java.util.Objects;

public final class MainMenuClickListener implements View.OnClickListener
{
	public final MainMenuFragment fragment;

	public MainMenuClickListener(MainMenuFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		final MainMenuFragment f = fragment;
		Objects.requireNonNull(f);
		switch (view.getId())
		{
			case R.id.btnAjouterClient:
				AppUtils.startActivityOf(f.getActivity(), EnregistrerClientActivity.class);
				break;
			case R.id.btnModeleMesure:
				AppUtils.startActivityOf(f.getActivity(), GererModeleActivity.class);
				break;
			case R.id.btnApropos:
				AppUtils.startActivityOf(f.getActivity(), AproposActivity.class);
				break;
			case R.id.btnNoterApp:
				// Started from the fragment itself; startActivity throws if no installed app can
				// handle the link.
				f.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.galdedex.couture")
				));
				break;
			case R.id.btnGestionOuvriers:
				// The codes passed to startConnexion are 2, 5 and 4 for these three buttons; the
				// two flags never change.
				AppUtils.startConnexion(f.getActivity(), 2, true, false);
				break;
			case R.id.btnSeConnecter:
				AppUtils.startConnexion(f.getActivity(), 5, true, false);
				break;
			case R.id.btnJournalOpe:
				AppUtils.startConnexion(f.getActivity(), 4, true, false);
				break;
			case R.id.btnSuivezNousFacebook:
				f.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://www.facebook.com/ExamplePage/")
				));
				break;
		}
	}
}
