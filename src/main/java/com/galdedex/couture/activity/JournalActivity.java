/*
 * Shows the operations journal and lets the user clear it. The list is a Room live data over the
 * operation table, built here from a raw query and fed to the adapter by OperationListObserver.
 * The clear button asks for confirmation, then runs JournalClearRunnable on the database's
 * executor.
 */
package com.galdedex.couture.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.adapters.OperationAdapter;
import app.couture.listeners.OperationListObserver;
import app.dao.OperationDaoImpl;
import app.dao.OperationQuery;
import app.viewmodel.OperationViewModel;
import app.viewmodel.JournalClearRunnable;

import com.galdedex.couture.R;
import com.galdedex.couture.daos.LocalDatabase;

/**
 * The operations journal, latest first; its button clears it.
 */
public class JournalActivity extends AppCompatActivity {
    public OperationAdapter adapter;
    public OperationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal);
        setTitle(R.string.titreJournal);
        adapter = new OperationAdapter();
        RecyclerView list = findViewById(R.id.listeOperation);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(OperationViewModel.class);
        OperationDaoImpl dao = (OperationDaoImpl) viewModel.journalDao;
        // Rows marked 'deleted' are left out. The explicit null test keeps rows with no status,
        // which the <> comparison alone would drop because in SQL it yields null for them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from operation where (status is null or status<>'deleted') order by date desc", 0);
        // Room re-runs the query whenever the operation table changes, so the list follows each
        // change without a manual refresh.
        viewModel.operations = dao.__db.getInvalidationTracker().createLiveData(new String[]{"operation"}, false, new OperationQuery(dao, query));
        viewModel.operations.observe(this, new OperationListObserver(adapter));

        findViewById(R.id.btnViderJournal).setOnClickListener(view -> new AlertDialog.Builder(this)
                .setMessage(R.string.msgViderJournal)
                .setPositiveButton(android.R.string.yes, (dialog, which) ->
                        LocalDatabase.getInstance(this).executor.execute(new JournalClearRunnable(viewModel)))
                .setNegativeButton(android.R.string.no, null)
                .show());
    }
}
