/*
 * When the observed flag is true, shows an information dialog about security questions, clears the
 * answer input and reloads the question adapter with the keys of the current user's password-reset
 * map. A false value changes nothing.
 */
package app.couture.fragments.listeners;

import app.util.AppUtils;
import androidx.lifecycle.Observer;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.dialog.MessageDialog;
import com.galdedex.couture.fragments.simples.InfosPersoFragment;

import java.util.Objects;

public final class SecurityQuestionsResetObserver implements Observer
{
	public final InfosPersoFragment fragment;

	@Override
	public final void onChanged(Object obj)
	{
		InfosPersoFragment f = fragment;
		// The value is unboxed here, so it must be a non-null Boolean.
		boolean isReset = (Boolean) obj;
		Objects.requireNonNull(f);
		if (isReset)
		{
			MessageDialog.show(
					f.getString(R.string.information), f.getString(R.string.explanationSecurityQuestions),
					f.requireContext(), false, f.getParentFragmentManager()
			);
			f.binding.questionInput.setListSelection(0);
			f.binding.answerInput.setText("");
			// Calling clear, then addAll, then notify leaves the adapter holding exactly the
			// current keys, with none of the old ones.
			f.resetInfoAdapter.clear();
			f.resetInfoAdapter.addAll(AppUtils.currentUser.getPasswordResetInfos().keySet());
			f.resetInfoAdapter.notifyDataSetChanged();
		}
	}

	public SecurityQuestionsResetObserver(InfosPersoFragment fragment)
	{
		this.fragment = fragment;
	}
}
