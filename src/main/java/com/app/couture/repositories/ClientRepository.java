package com.app.couture.repositories;

import android.app.Application;
import android.content.Context;

import app.viewmodel.ClientDeleteRunnable;
import app.viewmodel.ClientViewModel;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Client;

/**
 * The clients of the local database.
 */
public class ClientRepository {
    public final Application application;

    public ClientRepository(Context context) {
        application = (Application) context.getApplicationContext();
    }

    /**
     * Marks the client, its orders and its measurements deleted and journals it; runs on the caller's thread.
     */
    public void delete(Client client) {
        LocalDatabase database = LocalDatabase.getInstance(application);
        new ClientDeleteRunnable(new ClientViewModel(application), client, database.getCdeDao(), database.getMesureDao()).run();
    }
}
