package com.galdedex.couture.daos;

import android.content.Context;

import b.w.m;
import b.y.h;

import app.dao.CdeChangeListener;
import app.dao.ClientDao;
import app.dao.EtsDao;
import app.dao.EtsDaoHolder;
import app.dao.MesureDao;
import app.dao.ModeleDao;
import app.dao.OperationDao;
import app.dao.SynchronisationDao;
import app.dao.UserDao;

public abstract class LocalDatabase extends h {


    public static LocalDatabase instance ;

    public static LocalDatabase getInstance(Context context){
        if (instance==null){
            synchronized (LocalDatabase.class){
                // Checked again under the lock so two threads that both saw null do not each build
                // an instance.
                if (instance==null) {
                    // The application context is passed so the shared instance never keeps an
                    // Activity context alive.
                    instance=m.h(context.getApplicationContext(), LocalDatabase.class, "local_database").b();
                }
            }

        }
        return instance ;
    }



    public abstract UserDao userDao();

    public abstract ClientDao clientDao();

    public abstract EtsDao etsDao();

    public abstract EtsDaoHolder etsDaoHolder();

    public abstract ModeleDao modeleDao();

    public abstract MesureDao mesureDao();

    public abstract SynchronisationDao synchronisationDao();

    public abstract OperationDao operationDao();

    public abstract CdeChangeListener cdeChangeListener();

}
