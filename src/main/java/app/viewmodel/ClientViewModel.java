/*
 * Builds a paged list of clients that follows the search text. A MediatorLiveData watches
 * searchQuery and passes each new value to a SwitchMapObserver built on a ClientSearchMapper,
 * which updates clients. The client and journal DAOs come from the shared local database.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SwitchMapObserver;
import androidx.paging.PagedList;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Client;

import app.dao.ClientDao;
import app.dao.OperationDao;

public class ClientViewModel extends AndroidViewModel {
    public LiveData<PagedList<Client>> clients;
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public ClientDao clientDao;
    public OperationDao journalDao;


    public ClientViewModel(android.app.Application app) {
        super(app);
        LocalDatabase db = LocalDatabase.getInstance(app);
        clientDao = db.getClientDao();
        //la liste des clients suit la recherche courante
        MutableLiveData<String> query = searchQuery;
        ClientSearchMapper searchMapper = new ClientSearchMapper(this);
        MediatorLiveData<PagedList<Client>> mediator = new MediatorLiveData<>();
        // searchQuery starts with no value, so clients emits nothing until a search string is set.
        mediator.addSource(query, new SwitchMapObserver(searchMapper, mediator));
        clients = mediator;
        journalDao = db.getOperationDao();
    }


}
