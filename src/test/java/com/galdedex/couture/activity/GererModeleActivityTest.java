/*
 * Exercises the model-management screen. The add helper fills the model fragment's name and its
 * first field input, then clicks save. The journal helper reads the newest operation description
 * with a raw Room query. The single test adds a model and checks that it is listed, stored in
 * upper case and logged. It then checks that a second model with the same name is refused with a
 * toast, and finally deletes the model through the context menu and its confirmation dialog and
 * checks that the deletion is logged.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.fragments.simples.ModeleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GererModeleActivityTest {
    private GererModeleActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.reset();
        activity = Robolectric.buildActivity(GererModeleActivity.class).setup().get();
        list = activity.findViewById(R.id.listeModeles);
    }

    private void add(String name, String champ) {
        ModeleFragment form = (ModeleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_modele);
        form.binding.txtNomCateg.setText(name);
        form.champInputs.get(0).setText(champ);
        activity.findViewById(R.id.btnEnregistrer).performClick();
    }

    /**
     * Returns null when the operation table is empty; ordering by date descending makes the first
     * row the latest entry.
     */
    private String journal() {
        LocalDatabase database = LocalDatabase.getInstance(activity);
        try (Cursor cursor = DBUtil.query(database, RoomSQLiteQuery.acquire("select descritption from operation order by date desc", 0), false, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void modelIsAddedRefusedTwiceThenDeleted() {
        add("Boubou", "Tour de cou");
        waitFor(() -> list.getChildCount() == 1);
        // "Boubou" is listed as "BOUBOU" and the field "Tour de cou" is stored as "[TOUR DE COU]",
        // so names and fields are upper-cased on save.
        assertEquals("BOUBOU", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("[TOUR DE COU]", LocalDatabase.getInstance(activity).getModeleDao().findAll().get(0).getListeChamps().toString());
        assertEquals("Nouveau modèle BOUBOU", journal());

        add("Boubou", "Ventre");
        waitFor(() -> activity.getString(R.string.msgModeleMesureExistDeja).equals(ShadowToast.getTextOfLatestToast()));
        // The refused duplicate leaves the list at one row.
        assertEquals(1, list.getChildCount());

        list.getChildAt(0).performLongClick();
        // The long click registers the row for the context menu; the delete item is then sent
        // straight to onContextItemSelected, which must report it handled before the dialog
        // appears.
        assertTrue(activity.onContextItemSelected(new RoboMenuItem(R.id.supprimer)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 0);
        assertEquals("Suppression du modèle BOUBOU", journal());
    }
}
