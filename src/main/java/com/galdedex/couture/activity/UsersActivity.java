/*
 * Manages the shop's workers: their list, a form to add or edit one, and long-press actions. The
 * list is a Room live data of OUVRIER users, shown through UserListObserver. Adding, editing and
 * enabling go to UserListViewModel.UserSaveTask with an action code, while blocking and deleting
 * first pass through UserActionDialog. Results come back through the view model's static notifier
 * to onResult, which clears the form after an add or an edit.
 */
package com.galdedex.couture.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.RoomSQLiteQuery;

import app.adapters.UserAdapter;
import app.couture.listeners.UserActionDialogListener;
import app.couture.listeners.UserListObserver;
import app.dao.UserDaoImpl;
import app.dao.UserListQuery;
import app.util.AppUtils;
import app.viewmodel.ResultCallback;
import app.viewmodel.UserListViewModel;
import ui.binding.RecyclerPanelBinding;
import ui.binding.SignUpFormBinding;

import com.galdedex.couture.R;
import com.galdedex.couture.models.User;

import java.util.Calendar;

/**
 * The shop's workers: a form to add one (or change the one picked for editing) above their list; a
 * long press on a worker offers to edit, enable, block or delete it.
 */
public class UsersActivity extends AppCompatActivity implements ResultCallback {
    public static UserListViewModel userViewModel;
    public RecyclerPanelBinding binding;
    public UserAdapter adapter;
    /**
     * The worker whose details are in the form, null when the form adds a new one.
     */
    public User editedUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users);
        setTitle(R.string.titreOuvriers);
        binding = new RecyclerPanelBinding(findViewById(R.id.scrollRoot), findViewById(R.id.btnAjouter),
                findViewById(R.id.btnModifier), SignUpFormBinding.bind(findViewById(R.id.formulaireAgent)),
                findViewById(R.id.listeOuvriers), findViewById(R.id.tvOuvriers));
        adapter = new UserAdapter();
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.setAdapter(adapter);

        userViewModel = new ViewModelProvider(this).get(UserListViewModel.class);
        // Static, so the task reports to the instance that set it last.
        UserListViewModel.notifier = this;
        UserDaoImpl dao = (UserDaoImpl) userViewModel.userDao;
        // Rows marked 'deleted' are left out and rows with no status are kept, since
        // status<>'deleted' alone is null for them. Workers are sorted by last name, then first
        // name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where profile=? and (status is null or status<>'deleted') order by nomAgent, prenomAgent", 1);
        query.bindString(1, "OUVRIER");
        // Room re-runs the query whenever the user table changes, so the list follows each add,
        // edit or status change without a refresh.
        userViewModel.users = dao.database.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new UserListQuery(dao, query));
        userViewModel.users.observe(this, new UserListObserver(adapter));

        // An add fills a new User. An edit reuses the worker that the modifier menu item loaded
        // into the form.
        binding.addButton.setOnClickListener(view -> save(25, new User()));
        binding.editButton.setOnClickListener(view -> save(20, editedUser));
    }

    /**
     * Checks the form and hands the worker to UserSaveTask: 25 adds it, 20 changes it.
     */
    private void save(int action, User user) {
        SignUpFormBinding form = binding.headerBinding;
        String nom = form.lastNameInput.getText().toString().trim();
        String prenom = form.firstNameInput.getText().toString().trim();
        String pseudo = form.pseudoInput.getText().toString().trim();
        String password = form.passwordInput.getText().toString();
        // The password is not trimmed, unlike the names and pseudo, so spaces count. For example,
        // "ab  " passes the length check as four characters, while a pseudo of "  abc " trims to
        // "abc" and is too short.
        if (nom.isEmpty() || prenom.isEmpty() || pseudo.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.empty_area, Toast.LENGTH_SHORT).show();
        } else if (pseudo.length() < 4 || password.length() < 4) {
            Toast.makeText(this, R.string.msgMotPasseOrPseudoCourt, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(form.confirmPasswordInput.getText().toString())) {
            Toast.makeText(this, R.string.msgMotPasseNonIdentiques, Toast.LENGTH_SHORT).show();
        } else {
            // Only a new worker gets an id, the current user's shop, the OUVRIER profile, the
            // enabled flag and a sign-up time; an edit keeps the ones it has.
            if (action == 25) {
                user.setId(AppUtils.generateUuid());
                user.setIdEts(AppUtils.currentUser.getIdEts());
                user.setProfile("OUVRIER");
                user.setIsEnabled(true);
                user.setDateInscription(Calendar.getInstance().getTimeInMillis());
            }
            user.setNomAgent(nom);
            user.setPrenomAgent(prenom);
            user.setPseudo(pseudo);
            // The password is set on every save, so editing a worker needs it typed again. The
            // modifier action fills the names and pseudo but not the password fields, and an empty
            // password stops at the empty_area message.
            user.setPasswordToHash(password);
            user.setStatus("updated");
            new UserListViewModel.UserSaveTask(getApplication()).execute(action, user);
        }
    }

    /**
     * Empties the form and returns it to add mode: with no worker under edit, the edit button is
     * hidden.
     */
    private void clearForm() {
        SignUpFormBinding form = binding.headerBinding;
        form.lastNameInput.setText("");
        form.firstNameInput.setText("");
        form.pseudoInput.setText("");
        form.passwordInput.setText("");
        form.confirmPasswordInput.setText("");
        editedUser = null;
        binding.editButton.setVisibility(View.GONE);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.menu_agent, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every action below works on the worker held in UserAdapter.selectedUser.
        User user = UserAdapter.selectedUser;
        int id = item.getItemId();
        if (id == R.id.modifier) {
            editedUser = user;
            binding.headerBinding.lastNameInput.setText(user.getNomAgent());
            binding.headerBinding.firstNameInput.setText(user.getPrenomAgent());
            binding.headerBinding.pseudoInput.setText(user.getPseudo());
            binding.editButton.setVisibility(View.VISIBLE);
        } else if (id == R.id.activer) {
            // Enabling goes straight to the task with code 50 and the worker's id, without a
            // confirmation.
            new UserListViewModel.UserSaveTask(getApplication()).execute(50, user.getId());
        } else if (id == R.id.bloquer || id == R.id.supprimer) {
            // The dialog reads these static fields when it builds itself, so they are set before
            // show is called.
            UserActionDialog.selectedActionId = id;
            UserActionDialog.selectedUser = user;
            new UserActionDialog().show(getSupportFragmentManager(), "userAction");
        } else {
            return super.onContextItemSelected(item);
        }
        return true;
    }

    /**
     * 25 added, 20 changed, 50 enabled, 45 blocked, 30 deleted; 10: the pseudo is taken.
     */
    @Override
    public void onResult(int result, Object... params) {
        // The form keeps its contents when the pseudo is taken, so only the pseudo needs changing.
        if (result == 10) {
            Toast.makeText(this, R.string.msgPseudoNonDispo, Toast.LENGTH_LONG).show();
            return;
        }
        if (result == 25 || result == 20) {
            clearForm();
        }
        // Every other code, including 50, 45 and 30, gets the same success toast.
        Toast.makeText(this, R.string.operationSuccess, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks to confirm blocking or deleting the worker picked in the list; UserActionDialogListener
     * does it.
     */
    public static class UserActionDialog extends DialogFragment {
        public static int selectedActionId;
        public static User selectedUser;

        /**
         * The message follows the action id: the delete item gets the delete text, and any other
         * id, such as the block item, gets the block text.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(selectedUser.getPseudo())
                    .setMessage(selectedActionId == R.id.supprimer ? R.string.msgSupprimerOuvrier : R.string.msgBloquerOuvrier)
                    .setPositiveButton(android.R.string.yes, UserActionDialogListener.INSTANCE)
                    .setNegativeButton(android.R.string.no, null)
                    .create();
        }
    }
}
