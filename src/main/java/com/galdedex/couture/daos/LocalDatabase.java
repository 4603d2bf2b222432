package com.galdedex.couture.daos;

import android.content.Context;

import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;

import app.dao.CdeDao;
import app.dao.ClientDao;
import app.dao.EtsDao;
import app.dao.EtsDaoHolder;
import app.dao.MesureDao;
import app.dao.ModeleDao;
import app.dao.OperationDao;
import app.dao.SynchronisationDao;
import app.dao.UserDao;

import androidx.room.Room;

public abstract class LocalDatabase extends RoomDatabase {


    public static volatile LocalDatabase instance ;

    /** The database's background executor (mQueryExecutor). */
    public Executor executor;

    public static LocalDatabase getInstance(Context context){
        if (instance==null){
            synchronized (LocalDatabase.class){
                // Checked again under the lock so two threads that both saw null do not each build
                // an instance.
                if (instance==null) {
                    // The application context is passed so the shared instance never keeps an
                    // Activity context alive.
                    // The instance is published only once it is built and its executor is set.
                    LocalDatabase database=Room.databaseBuilder(context.getApplicationContext(), LocalDatabase.class, "local_database").build();
                    database.executor = database.mQueryExecutor;
                    instance=database;
                }
            }

        }
        return instance ;
    }



    public abstract UserDao getUserDao();

    public abstract ClientDao getClientDao();

    public abstract EtsDao getEtsDao();

    public abstract EtsDaoHolder getEtsDaoHolder();

    public abstract ModeleDao getModeleDao();

    public abstract MesureDao getMesureDao();

    public abstract SynchronisationDao getSynchronisationDao();

    public abstract OperationDao getOperationDao();

    public abstract CdeDao getCdeDao();

}
