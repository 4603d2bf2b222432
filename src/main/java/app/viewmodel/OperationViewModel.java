/*
 * Gives views the journal DAO from LocalDatabase.getInstance, alongside a public operations field
 * for a list of journal entries.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.dao.OperationDao;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Operation;

import java.util.List;

public class OperationViewModel extends AndroidViewModel {
    public OperationDao journalDao;
    public LiveData<List<Operation>> operations;

    public OperationViewModel(@NonNull Application app) {
        super(app);
        journalDao = LocalDatabase.getInstance(app).getOperationDao();
    }
}
