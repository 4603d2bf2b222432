/*
 * Holds one Date per synchronised data kind (orders, clients, establishments, measurements,
 * models, operations, users and admins). It can be built empty for Firestore mapping, or with
 * every date set to the same instant from a millisecond value.
 */
package com.galdedex.couture.models;

import java.util.Date;

public class Synchronisation {

    /**
     * Each field marks a point in time for the data kind it names.
     */
    private Date cde;
    private Date client;
    private Date ets;
    private Date mesure;
    private Date modele;
    private Date operation;
    private Date user;
    private Date admin;

    public Date getAdmin() {
        return admin;
    }

    public Date getCde() {
        return cde;
    }

    public Date getClient() {
        return client;
    }

    public Date getEts() {
        return ets;
    }

    public Date getMesure() {
        return mesure;
    }

    public Date getModele() {
        return modele;
    }

    public Date getOperation() {
        return operation;
    }

    public Date getUser() {
        return user;
    }

    public void setAdmin(Date admin) {
        this.admin = admin;
    }

    public void setCde(Date cde) {
        this.cde = cde;
    }

    public void setClient(Date client) {
        this.client = client;
    }

    public void setEts(Date ets) {
        this.ets = ets;
    }

    public void setMesure(Date mesure) {
        this.mesure = mesure;
    }

    public void setModele(Date modele) {
        this.modele = modele;
    }

    public void setOperation(Date operation) {
        this.operation = operation;
    }

    public void setUser(Date user) {
        this.user = user;
    }

    /**
     * The no-arg constructor leaves all dates null; Firestore uses it when reading documents.
     */
    public Synchronisation() {

    }

    /**
     * Sets all eight fields to one shared Date built from the milliseconds, e.g. 0 gives the epoch
     * for each kind. Passing null throws NullPointerException during unboxing.
     */
    public Synchronisation(Long timeMils) {
        Date date = new Date(timeMils);

        setAdmin(date);
        setCde(date);
        setClient(date);
        setEts(date);
        setMesure(date);
        setModele(date);
        setOperation(date);
        setUser(date);
    }
}
