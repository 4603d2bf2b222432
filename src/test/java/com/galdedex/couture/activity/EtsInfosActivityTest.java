/*
 * Checks the shop-information screen. A shop row inserted before the activity starts is loaded
 * into the form, and its stored international phone number is shown as ten national digits. Edits
 * saved from the form are read back from the DAO with the phone number regrouped behind its
 * prefix, the country set to "CI" and the status marked "updated".
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import app.dao.EtsDaoImpl;
import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Ets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EtsInfosActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void shopInfoIsShownThenSaved() {
        EtsDaoImpl dao = (EtsDaoImpl) LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).getEtsDao();
        Ets ets = new Ets();
        ets.setId("ETS1");
        ets.setRaisonSociale("Atelier Awa");
        ets.setAdresse("Cocody");
        ets.setContactTelephonique("+225 07 01 02 0304");
        // Inserted before the activity is built, so the form loads this row when it starts.
        dao.insert(ets);
        EtsInfosActivity activity = Robolectric.buildActivity(EtsInfosActivity.class).setup().get();
        waitFor(() -> "Atelier Awa".equals(activity.binding.raisonSocialeEdit.getText().toString()));
        // The stored "+225 07 01 02 0304" is shown as "0701020304": the prefix and spaces are
        // dropped for editing.
        assertEquals("0701020304", activity.binding.phoneInput.getText().toString());

        activity.binding.raisonSocialeEdit.setText("Atelier Awa et Fils");
        activity.binding.adresseEdit.setText("Yopougon");
        activity.binding.phoneInput.setText("0505060708");
        activity.binding.saveButton.performClick();
        // Saving finishes the activity, so waiting on isFinishing keeps the toast and database
        // checks after the save.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.operationSuccess), ShadowToast.getTextOfLatestToast());
        Ets saved = dao.getAll().get(0);
        assertEquals("Atelier Awa et Fils", saved.getRaisonSociale());
        assertEquals("Yopougon", saved.getAdresse());
        // On save the ten digits are regrouped behind the prefix: "0505060708" becomes "+225 05 05
        // 06 0708".
        assertEquals("+225 05 05 06 0708", saved.getContactTelephonique());
        assertEquals("CI", saved.getPays());
        assertEquals("updated", saved.getStatus());
    }
}
