/*
 * Handles the confirm button of the first-configuration dialog. It checks the two form fragments,
 * requires a network connection, builds the admin User from the form, then queries the cloud users
 * for that pseudo. The result goes to UserSaveSuccessListener and any failure goes to
 * ConfigurationFailureListener. Without a connection, only a dialog asking for internet is shown.
 */
package app.configuration.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.AppUtils;
import app.phone.format.Converters;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.OnFailureEntry;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.QuerySnapshot;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.configurations.ConfigurationActivity;
import com.galdedex.couture.fragments.dialog.LoadingFragment;
import com.galdedex.couture.fragments.dialog.MessageDialog;
import com.galdedex.couture.fragments.simples.InfosComplementaireFragment;
import com.galdedex.couture.fragments.simples.ModeleFragment;
import com.galdedex.couture.models.User;

import java.util.Calendar;
import java.util.concurrent.Executor;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ConfigurationActivity activity;

    public ConfirmClickListener(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Fragments are looked up lazily by position in the fragment manager and cached on the
        // activity: infos at index 0 and modele at index 1. A different fragment order would fail
        // the cast.
        if (activity.infosFragment == null) {
            activity.infosFragment = (InfosComplementaireFragment) activity.getSupportFragmentManager()
                    .getFragments().get(0);
        }

        if (activity.modeleFragment == null) {
            activity.modeleFragment = (ModeleFragment) activity.getSupportFragmentManager()
                    .getFragments().get(1);
        }

        // The code continues only when validateChamps and checkFormValid both return false and
        // both password checks return true; otherwise the click does nothing.
        if (!activity.modeleFragment.validateChamps() &&
                !activity.infosFragment.checkFormValid() &&
                activity.infosFragment.checkPasswordLength() &&
                activity.infosFragment.checkPasswordsMatch()) {
            User user = AppUtils.currentUser;
            final ConnectivityManager connectivityManager = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager or no active network counts as offline.
            NetworkInfo net = (connectivityManager != null) ? connectivityManager.
                    getActiveNetworkInfo() : null;
            final boolean isConnected = net != null && net.isAvailable() && net.isConnected();

            if (isConnected) {
                final InfosComplementaireFragment infosFragment = activity.infosFragment;
                // The same timestamp is both the inscription date and the second input to
                // hashWithSalt, so the stored password depends on it.
                final long now = Calendar.getInstance().getTimeInMillis();
                // The value read from AppUtils.currentUser is replaced by a fresh admin. Its id
                // and establishment id are both the fragment's newId, which ties it to the
                // establishment that UserSaveSuccessListener builds with the same id.
                user = new User();
                user.setNomAgent(infosFragment.binding.layoutAdmin.lastNameInput.getText().toString());
                user.setPrenomAgent(infosFragment.binding.layoutAdmin.firstNameInput.getText().toString());
                user.setDateInscription(now);
                user.setId(infosFragment.newId);
                user.setIdEts(infosFragment.newId);
                user.setIsEnabled(true);
                user.setMotPasse(AppUtils.hashWithSalt(infosFragment.binding.layoutAdmin.passwordInput.getText().toString(),
                        String.valueOf(now)));
                user.setProfile("ADMIN");
                user.setPseudo(infosFragment.binding.layoutAdmin.pseudoInput.getText().toString());
                // The loading dialog stays up until a listener hides it; UserSaveSuccessListener
                // hides it when the pseudo is taken.
                LoadingFragment.show(activity.getSupportFragmentManager());
                final String pseudo = user.getPseudo();
                // One matching document is enough to show the pseudo is taken, so the query uses
                // limit(1).
                Task<QuerySnapshot> task = Converters.getUsersRef().whereEqualTo("pseudo", pseudo).limit(1L).get();
                final UserSaveSuccessListener successListener = new UserSaveSuccessListener(activity, user);
                final TaskImpl taskImpl = (TaskImpl) task;
                final Executor executor = TaskExecutors.MAIN_THREAD;
                taskImpl.addOnSuccessListener(executor, successListener);
                final ConfigurationFailureListener failureListener = new ConfigurationFailureListener(activity);
                // The failure listener is tied to the activity lifecycle
                final OnFailureEntry failureCallback = new OnFailureEntry<>(executor, failureListener);
                // The entry is registered both on the task's queue and on the activity's lifecycle
                // listeners, so it is dropped when the activity stops, as
                // addOnFailureListener(Activity, ...) does.
                taskImpl.listenerQueue.add(failureCallback);
                TaskImpl.LifecycleListeners.forActivity(activity).add(failureCallback);
                // Runs the queued listeners at once if the query already completed before they
                // were added.
                taskImpl.flushIfComplete();
            } else {
                final String title = activity.getString(R.string.attention);
                final String message = activity.getString(R.string.needInternetFirstConfig);
                MessageDialog.show(title, message, activity, false, activity.getSupportFragmentManager());
            }
        }
    }
}
