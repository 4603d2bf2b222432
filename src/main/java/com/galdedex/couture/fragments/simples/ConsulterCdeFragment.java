/*
 * Shows the details of one order. It inflates the order layout, collects its views into a
 * ConsulterCdeBinding, and makes the OK button close the host through a
 * CloseActivityClickListener. When the fragment has arguments, it reads an order id stored under
 * "cdes". It builds one Room live query per ViewModel for the matching cde row whose status is
 * null or not 'deleted', and observes it with a CdeDetailsObserver for as long as the view lives.
 * Every view lookup goes through findRequiredView, so a layout that lacks one of these ids fails
 * right away with the id's resource name.
 */
package com.galdedex.couture.fragments.simples;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;

import ui.binding.ConsulterCdeBinding;
import app.dao.CdeDaoImpl;
import app.dao.CdeSingleQuery;
import app.couture.fragments.listeners.CdeDetailsObserver;
import app.couture.fragments.listeners.CloseActivityClickListener;
import app.viewmodel.CdeDetailViewModel;
import com.galdedex.couture.R;

/**
 * Fragment affichant les détails d'une commande.
 */
public class ConsulterCdeFragment extends Fragment {
    public static final int defaultFlag = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.afficher_cde, null, false);

        Button btnOk = findRequiredView(root, R.id.btnOk);
        CheckBox cbLivre = findRequiredView(root, R.id.cbLivre);
        Guideline guideline = findRequiredView(root, R.id.guideline);
        TextView lblAvance = findRequiredView(root, R.id.lblAvance);
        TextView lblDateLivraison = findRequiredView(root, R.id.lblDateLivraison);
        TextView lblDetail = findRequiredView(root, R.id.lblDetail);
        TextView lblMontant = findRequiredView(root, R.id.lblMontant);
        TextView lblRestePayer = findRequiredView(root, R.id.lblRestePayer);
        TextView lbldateLivre = findRequiredView(root, R.id.lbldateLivre);
        SwitchCompat swReady = findRequiredView(root, R.id.swReady);
        TextView textView12 = findRequiredView(root, R.id.textView12);
        TextView textView14 = findRequiredView(root, R.id.textView14);
        TextView textView15 = findRequiredView(root, R.id.textView15);
        TextView textView16 = findRequiredView(root, R.id.textView16);
        TextView textView5 = findRequiredView(root, R.id.textView5);
        TextView tvDateCde = findRequiredView(root, R.id.tvDateCde);
        TextView tvDateLivre = findRequiredView(root, R.id.tvDateLivre);
        TextView tvDetailCde = findRequiredView(root, R.id.tvDetailCde);

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException
        // before any listener or query is set up.
        ConstraintLayout layout = (ConstraintLayout) root;
        ConsulterCdeBinding binding = new ConsulterCdeBinding(layout, btnOk, cbLivre, guideline,
                lblAvance, lblDateLivraison, lblDetail, lblMontant, lblRestePayer,
                lbldateLivre, swReady, textView12, textView14, textView15,
                textView16, textView5, tvDateCde, tvDateLivre, tvDetailCde);

        btnOk.setOnClickListener(new CloseActivityClickListener(this));

        // The ViewModel is scoped to this fragment, so the same instance survives a rebuilt view
        // or a configuration change, and that is what makes the null check on cdeLiveData below
        // skip rebuilding the query.
        CdeDetailViewModel cdeViewModel
                = new ViewModelProvider(this).get(CdeDetailViewModel.class);

        Bundle args = getArguments();

        if (args != null) {
            // getString returns null when "cdes" is absent; that null is bound as SQL NULL, and
            // "idCde=NULL" matches no row.
            String idCde = args.getString("cdes");
            // La requête n'est créée qu'une fois puis gardée dans le ViewModel
            if (cdeViewModel.cdeLiveData == null) {
                CdeDaoImpl cdeDao = (CdeDaoImpl) cdeViewModel.cdeDao;
                // The second argument is the number of placeholders, which is one here; binding
                // indexes start at 1.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                        "select * from cde where idCde=? AND (status is null or status<>'deleted')",
                        1);
                if (idCde == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, idCde);
                }
                // Room reruns CdeSingleQuery whenever its invalidation tracker reports a write to
                // table "cde"; false means the query is not wrapped in a transaction.
                cdeViewModel.cdeLiveData = cdeDao.__db.getInvalidationTracker().createLiveData(
                        new String[]{"cde"}, false, new CdeSingleQuery(cdeDao, query));
            }
            // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
            // recreated view gets a fresh observer holding the new binding and no observer writes
            // into old views.
            cdeViewModel.cdeLiveData.observe(getViewLifecycleOwner(), new CdeDetailsObserver(binding));
        }

        return layout;
    }

    /**
     * Retourne la vue demandée ou lève une NullPointerException si elle manque dans le layout.
     */
    private static <T extends View> T findRequiredView(View root, int id) {
        // The generic return is an unchecked cast, so a view of the wrong type fails at the
        // caller's assignment, not here.
        T child = root.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
