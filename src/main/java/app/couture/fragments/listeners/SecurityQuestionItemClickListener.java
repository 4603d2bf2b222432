/*
 * Stores the text of the picked list item as the fragment's selected question, which
 * PasswordResetClickListener later uses as the key for the answer it saves.
 */
package app.couture.fragments.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.galdedex.couture.fragments.simples.InfosPersoFragment;

import java.util.Objects;

public final class SecurityQuestionItemClickListener implements AdapterView.OnItemClickListener
{
	public final InfosPersoFragment fragment;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		InfosPersoFragment f = fragment;
		Objects.requireNonNull(f);
		f.selectedQuestion = parent.getItemAtPosition(position).toString();
	}

	public SecurityQuestionItemClickListener(InfosPersoFragment fragment)
	{
		this.fragment = fragment;
	}
}
