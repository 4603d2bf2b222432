package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Client;

import app.dao.ClientDao;
import app.dao.OperationDao;

public class ClientViewModel extends b.r.a_2 {
    public LiveData<b.v.g_2<Client>> clients;
    public b.r.s<String> searchQuery = new b.r.s<>();
    public ClientDao clientDao;
    public OperationDao notificationDao;


    public ClientViewModel(android.app.Application app) {
        super(app);
        LocalDatabase db = LocalDatabase.getInstance(app);
        clientDao = db.getClientDao();
        //la liste des clients suit la recherche courante
        b.r.s<String> query = searchQuery;
        // Every value set on searchQuery goes through ClientSearchMapper. The clients list follows
        // what it returns for the latest query.
        ClientSearchMapper searchMapper = new ClientSearchMapper(this);
        b.r.q<b.v.g_2<Client>> mediator = new b.r.q<>();
        mediator.m(query, new b.r.b0(searchMapper, mediator));
        clients = mediator;
        notificationDao = db.getOperationDao();
    }


}
