/*
 * Checks the operations journal screen. One entry, logged through the operation DAO before the
 * activity starts, must appear as the only row. The clear button, followed by the dialog's
 * positive button, must then empty the list.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.OperationDao;
import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.daos.LocalDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JournalActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void journalListsTheOperationsThenClears() {
        OperationDao journal = LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).getOperationDao();
        // The row shows this description preceded by a name for the logging user, as the assertion
        // below spells out.
        journal.logUpdate("Ajout du client Traore Ali", TestSupport.user("U1", "kone", "secret1", "ADMIN", true));
        JournalActivity activity = Robolectric.buildActivity(JournalActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listeOperation);
        // The list fills after setup, so the row is read only once waitFor sees it.
        waitFor(() -> list.getChildCount() == 1);
        TextView description = list.getChildAt(0).findViewById(R.id.tvDescriptionOperation);
        assertEquals("Kone Awa Ajout du client Traore Ali", description.getText().toString());

        activity.findViewById(R.id.btnViderJournal).performClick();
        // The journal is cleared only after the confirmation dialog's positive button is clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 0);
    }
}
