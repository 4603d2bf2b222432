/*
 * Accept button of PolitiqueConfidentialiteActivity: it writes "ok" into "politique.ini" through
 * Converters.writeFile, shows a short toast, and then closes the activity with RESULT_OK.
 */
package app.configuration.tasks;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.phone.format.Converters;

import com.galdedex.couture.activity.configurations.PolitiqueConfidentialiteActivity;

public final class PolitiqueAcceptClickListener implements View.OnClickListener {
    public final PolitiqueConfidentialiteActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Converters.writeFile(activity, "politique.ini", "ok");
        Toast.makeText(activity, "Contrat Accepté", Toast.LENGTH_SHORT).show();
        // The caller sees the policy as accepted.
        activity.setResult(Activity.RESULT_OK);
        // setResult must come before finish() for the result to reach the caller.
        activity.finish();
    }

    public PolitiqueAcceptClickListener(PolitiqueConfidentialiteActivity politiqueConfidentialiteActivity) {
        this.activity = politiqueConfidentialiteActivity;
    }
}
