package com.app.couture.repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.dao.ClientDao;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Client;

/**
 * The clients of the local database, as the screens read them.
 */
public class ClientRepository {
    public final ClientDao clientDao;

    public ClientRepository(Context context) {
        clientDao = LocalDatabase.getInstance(context).getClientDao();
    }

    /** The client of this id, followed as it changes; null while it is deleted. */
    public LiveData<Client> loadClient(String idClient) {
        return clientDao.observeClientById(idClient);
    }
}
