/*
 * Lists orders in an expandable list, either every order or one client's, and lets the user act on
 * the selected order through a context menu. onCreateView binds the views, gets the CdeViewModel
 * and registers this fragment as its static result callback. onViewCreated then observes a Room
 * live query whose rows go to CdeCategorizedObserver for all orders or to CdeListObserver for one
 * client. Menu actions either confirm a deletion, open the order in ConsulterCdeActivity, or start
 * an UpdateCdeTask with code 35 or 40, and finished tasks report back through onResult.
 */
package com.galdedex.couture.fragments.listes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.adapters.OrderListAdapter;
import app.viewmodel.CdeViewModel;
import app.viewmodel.ResultCallback;
import app.dao.CdeDaoImpl;
import app.dao.CdeListCallable;
import app.ui.lists.CdeCategorizedObserver;
import app.ui.lists.CdeListObserver;
import app.ui.lists.ListCdeClickListener;
import app.util.AppUtils;
import ui.binding.AdListBinding;

import com.google.android.gms.ads.AdView;
import com.galdedex.couture.R;
import com.galdedex.couture.activity.ConsulterCdeActivity;
import com.galdedex.couture.models.Ets;

import java.util.Objects;

public class ListCdeFragment extends Fragment implements ResultCallback {

    public AdListBinding views;
    public OrderListAdapter adapter;

    public boolean readOnly;
    /**
     * True for the no-argument constructor unless onAttach finds an arguments bundle; it selects
     * the all-orders query in onViewCreated and is passed to the adapter.
     */
    public boolean allCdes;
    public String idClient;
    public InteractionListeCdeFragment listener;
    public CdeViewModel viewModel;

    /**
     * The system also uses this constructor when it rebuilds the fragment; onAttach then restores
     * the client values from the arguments.
     */
    public ListCdeFragment() {
        allCdes = true;
    }

    public ListCdeFragment(String idClient, boolean readOnly) {
        this.idClient = idClient;
        this.readOnly = readOnly;
        allCdes = false;
        // Kept in the arguments too, which a fragment made again by the system gets back.
        Bundle args = new Bundle();
        args.putString("idClient", idClient);
        args.putBoolean("readOnly", readOnly);
        setArguments(args);
    }

    public interface InteractionListeCdeFragment {
        void onAction(int action);
        void onListAttached(ListCdeFragment listCdeFragment);
        void onCdeCount(int count);
        void onLoginRequested(ListCdeFragment fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(!(context instanceof  InteractionListeCdeFragment)) {
            throw new RuntimeException(context+" must implements InteractionListeCdeFragment");
        }
        listener = (InteractionListeCdeFragment)context;
        Bundle args = getArguments();
        // The two-argument constructor stores a bundle, so a fragment rebuilt by the system
        // switches back to client mode here.
        if (args != null) {
            idClient = args.getString("idClient");
            readOnly = args.getBoolean("readOnly");
            allCdes = false;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        final int menuItemId = menuItem.getItemId();
        if (menuItemId == R.id.supprimer) {
            // The selected order's date is put on the host activity's intent before the
            // confirmation opens; choosing yes hands control to ListCdeClickListener.
            requireActivity().getIntent().putExtra("dateCde", adapter.selectedCde.getDateCde());
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
            // set title
            alertDialogBuilder.setTitle(R.string.confirmerIntention);
            // set dialog message
            alertDialogBuilder.setMessage(R.string.messageConfirmation);
            alertDialogBuilder.setPositiveButton(android.R.string.yes, new ListCdeClickListener(this));
            // Choosing no just closes the dialog.
            alertDialogBuilder.setNegativeButton(android.R.string.no, null);
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.show();
        }
        else if(menuItemId==R.id.afficherCde) {
            Intent intent = new Intent(getActivity(), ConsulterCdeActivity.class);
            intent.putExtra("cdes", adapter.selectedCde.getIdCde());
            startActivity(intent);
        }
        else if(menuItemId==R.id.cdeLivre) {
            AndroidViewModel model = viewModel;
            String idCde = adapter.selectedCde.getIdCde();
            String idUser = AppUtils.currentUser.getId();
            Objects.requireNonNull(model);
            // Runs the update with code 35 for the selected order and current user; when code 35
            // comes back, onResult shows the msgCdeLivre toast.
            new CdeViewModel.UpdateCdeTask(model.mApplication).execute(35, idCde, idUser);
        }
        else if(menuItemId==R.id.cdeReady) {
            // An empty id makes updateCde use the selected order.
            updateCde("");
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VectorEnabledTintResources.sCompatVectorFromResourcesEnabled = true;
        View v = inflater.inflate(R.layout.fragment_afficher_liste_cde, null, false);
        // missingId holds the view being checked, so the exception names the first one missing,
        // checked in this order: adView, emptyData, fragmentListeCde, progress, totalCdes.
        int missingId = R.id.adView;
        AdView adView = v.findViewById(R.id.adView);
        if (adView != null) {
            missingId = R.id.emptyData;
            FrameLayout emptyData = v.findViewById(R.id.emptyData);
            if (emptyData != null) {
                LinearLayout root = (LinearLayout) v;
                ExpandableListView cdeList = v.findViewById(R.id.fragmentListeCde);
                if (cdeList != null) {
                    ContentLoadingProgressBar progress = v.findViewById(R.id.progress);
                    if (progress != null) {
                        TextView totalCdes = v.findViewById(R.id.totalCdes);
                        if (totalCdes != null) {
                            views = new AdListBinding(root, adView, emptyData, root, cdeList, progress, totalCdes);
                            viewModel = new ViewModelProvider(this).get(CdeViewModel.class);
                            // The callback is a static field, so a ListCdeFragment created later
                            // replaces this one as the receiver of task results.
                            CdeViewModel.callback = this;
                            adapter = new OrderListAdapter(this, allCdes);

                            // Finds the same list view as cdeList above.
                            ExpandableListView listView = root.findViewById(R.id.fragmentListeCde);
                            listView.setAdapter(adapter);
                            return root;
                        }
                        missingId = R.id.totalCdes;
                    } else {
                        missingId = R.id.progress;
                    }
                } else {
                    missingId = R.id.fragmentListeCde;
                }
            }
        }
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResult(int result, Object... args) {
        // A detached fragment has no activity, so results arriving then are dropped.
        FragmentActivity context = getActivity();
        if(context!=null) {
            // Only codes 30 and 35 show a toast; any other code, including the 40 sent by
            // updateCde, shows nothing here.
            switch (result) {
                case 30:
                    Toast.makeText(context, R.string.cde_succes, Toast.LENGTH_LONG).show();
                    break;
                case 35:
                    Toast.makeText(context, getString(R.string.msgCdeLivre), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AdView hAdView = views.adView;
        Ets ets = AppUtils.currentEts;
        // The banner is loaded only when a current Ets exists and its billing period is not valid;
        // with no Ets, no ad is shown.
        if (ets!=null && !ets.getBilling().validPeriod()) {
            hAdView.setVisibility(View.VISIBLE);
            hAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }
            });
            AdRequest.Builder hAdRequestBuilder = new AdRequest.Builder();
            hAdView.loadAd(new AdRequest(hAdRequestBuilder));
        }
        if(allCdes) {
            CdeViewModel model = viewModel;
            // the live data is created once and reused
            if (model.cdes == null) {
                CdeDaoImpl dao = (CdeDaoImpl) CdeViewModel.cdeDao;
                Objects.requireNonNull(dao);
                // status is null is tested separately because in SQL status<>'deleted' is not true
                // for a null status, which would hide orders that never had one.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from cde where (status is null or   status<>'deleted')", 0);
                // Built only when the view model has no cdes yet, so a rebuilt view reuses the
                // same live query; tracking the "cde" table makes it rerun when that table
                // changes.
                model.cdes = dao.__db.mInvalidationTracker.createLiveData(new String[]{"cde"}, false, new CdeListCallable(dao, query));
            }
            // Observing with the view's lifecycle owner stops updates when the view is destroyed,
            // so the new observer added on each onViewCreated does not stack up.
            model.cdes.observe(getViewLifecycleOwner(), new CdeCategorizedObserver(this));
        }
        else {
            CdeViewModel model = viewModel;
            String client = idClient;
            // The query is built once per view model, so the client id bound the first time stays
            // in effect for as long as that view model lives.
            if (model.cdes == null) {
                CdeDaoImpl dao = (CdeDaoImpl) CdeViewModel.cdeDao;
                Objects.requireNonNull(dao);
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from cde where idClient=? AND (status is null or status<>'deleted')", 1);
                if (client == null) {
                    // In SQL, idClient=NULL never matches, so a null client gives an empty list.
                    query.bindNull(1);
                } else {
                    query.bindString(1, client);
                }
                model.cdes = dao.__db.mInvalidationTracker.createLiveData(new String[]{"cde"}, false, new CdeListCallable(dao, query));
            }
            model.cdes.observe(getViewLifecycleOwner(), new CdeListObserver(this));
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // Lets the activity add its own items before the order menu is inflated.
        requireActivity().onCreateContextMenu(menu, view, menuInfo);
        Activity activity = (Activity)view.getContext();
        activity.getMenuInflater().inflate(R.menu.commande, menu);
        // Needs adapter.selectedCde to be set before the menu opens. Delivered orders hide
        // cdeLivre, and cdeReady shows only for orders that are neither delivered nor ready.
        menu.findItem(R.id.cdeLivre).setVisible(!adapter.selectedCde.getIsLivre());
        menu.findItem(R.id.cdeReady).setVisible(!adapter.selectedCde.getIsLivre() && !adapter.selectedCde.getIsReady());
    }

    /**
     * An empty idCde means the selected order, as in updateCde("") from the cdeReady item; the
     * task runs with code 40 and the current user's id.
     */
    public void updateCde(String idCde) {
        AndroidViewModel model = viewModel;
        String id = idCde.isEmpty() ? adapter.selectedCde.getIdCde() : idCde;
        String idUser = AppUtils.currentUser.getId();
        Objects.requireNonNull(model);
        new CdeViewModel.UpdateCdeTask(model.mApplication).execute(40, id, idUser);
    }
}
