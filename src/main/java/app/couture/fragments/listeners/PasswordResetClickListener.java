/*
 * On click, checks that the question and answer inputs are both non-empty. It then stores the
 * answer under the selected question in the user's password-reset map and saves the user by
 * running UserInsertRunnable on the view model's executor. An empty input shows a short toast and
 * saves nothing.
 */
package app.couture.fragments.listeners;

import android.view.View;
import android.widget.Toast;

import app.viewmodel.StateViewModel;
import app.viewmodel.UserInsertRunnable;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.simples.InfosPersoFragment;
import com.galdedex.couture.models.User;

import java.util.HashMap;

public final class PasswordResetClickListener implements View.OnClickListener
{
	public final InfosPersoFragment fragment;
	public final User user;

	@Override
	public final void onClick(View v)
	{
		InfosPersoFragment f = fragment;
		User u = user;

		boolean hasError = false;

		if (f.binding.questionInput.getText().toString().equalsIgnoreCase("")
				|| f.binding.answerInput.getText().toString().equalsIgnoreCase("")
		)
		{
			Toast.makeText(f.getContext(), R.string.empty_area, Toast.LENGTH_SHORT).show();
			hasError = true;
		}

		if (!hasError)
		{
			HashMap<String, Object> qns = u.getPasswordResetInfos();
			// The key is selectedQuestion, as set by SecurityQuestionItemClickListener, not the
			// question input's text; an answer already stored for that question is replaced.
			qns.put(f.selectedQuestion, f.binding.answerInput.getText().toString());
			u.setPasswordResetInfos(qns);

			StateViewModel viewModel = f.stateViewModel;
			viewModel.executor.execute(new UserInsertRunnable(viewModel, u));
		}
	}

	public PasswordResetClickListener(InfosPersoFragment fragment, User user)
	{
		this.fragment = fragment;
		this.user = user;
	}
}
