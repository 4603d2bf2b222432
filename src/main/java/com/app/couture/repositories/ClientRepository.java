package com.app.couture.repositories;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import app.dao.ClientDao;
import app.viewmodel.ClientDeleteRunnable;
import app.viewmodel.ClientViewModel;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Client;

/**
 * The clients of the local database, as the screens read them.
 */
public class ClientRepository {
    public final Application application;
    public final ClientDao clientDao;

    public ClientRepository(Context context) {
        application = (Application) context.getApplicationContext();
        clientDao = LocalDatabase.getInstance(context).getClientDao();
    }

    /** The client of this id, followed as it changes; null while it is deleted. */
    public LiveData<Client> loadClient(String idClient) {
        return clientDao.observeClientById(idClient);
    }

    /**
     * Marks the client, its orders and its measurements deleted and journals it; runs on the caller's thread.
     */
    public void delete(Client client) {
        LocalDatabase database = LocalDatabase.getInstance(application);
        new ClientDeleteRunnable(new ClientViewModel(application), client, database.getCdeDao(), database.getMesureDao()).run();
    }
}
