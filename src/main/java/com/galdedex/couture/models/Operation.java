/*
 * Holds one journal entry: a timestamp, a text, its own id, and the id and names of a user. Each
 * value is exposed by a getter and setter, and the entry is built through the no-argument
 * constructor.
 */
package com.galdedex.couture.models;

/**
 * One entry of the operations journal. "descritption" keeps the spelling of its column and cloud field.
 */
public class Operation extends BaseModel {

    /**
     * Unlike Client's boxed date, this is a primitive long, so an entry with no date set reads 0
     * rather than null.
     */
    private long date;
    private String descritption;
    private String id;
    private String idUser;
    /**
     * The user's names are stored on the entry itself, next to idUser.
     */
    private String nomUser;
    private String prenomUser;

    public Operation() { }

    public long getDate() {
        return date;
    }

    public String getDescritption() {
        return descritption;
    }

    public String getId() {
        return id;
    }

    public String getIdUser() {
        return idUser;
    }

    public String getNomUser() {
        return nomUser;
    }

    public String getPrenomUser() {
        return prenomUser;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescritption(String descritption) {
        this.descritption = descritption;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setNomUser(String nomUser) {
        this.nomUser = nomUser;
    }

    public void setPrenomUser(String prenomUser) {
        this.prenomUser = prenomUser;
    }
}
