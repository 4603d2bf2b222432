/*
 * Firestore model of an establishment: its company name, address, phone, country and admin id,
 * with a nested Billing that holds its subscription state. The constants name the collection and
 * the fields used in queries.
 */
package com.galdedex.couture.models;

public class Ets extends BaseModel {

    /**
     * Collection name and the field names used when querying or updating establishment documents.
     */
    public static final String TABLE = "ets";
    public static final String RAISON_SOCIALE = "raisonSociale";
    public static final String ID_ETS = "idEts";
    public static final String ADRESSE = "adresse";
    public static final String CONTACT_TELEPHONIQUE = "contactTelephonique";
    public static final String PAYS = "pays";

    /**
     * Document id held on the object itself, separate from the idEts key named by ID_ETS.
     */
    private String id;
    private String raisonSociale;
    private String adresse;
    private String contactTelephonique;
    /**
     * Id of the administrator user attached to this establishment.
     */
    private String idAdmin;
    private String pays;
    /**
     * Nested subscription record stored inside the establishment document rather than in its own
     * collection; it may be null until set.
     */
    private Billing billing;

    public String getAdresse() {
        return adresse;
    }

    public Billing getBilling() {
        return billing;
    }

    public String getContactTelephonique() {
        return contactTelephonique;
    }

    public String getId() {
        return id;
    }

    public String getIdAdmin() {
        return idAdmin;
    }

    public String getPays() {
        return pays;
    }

    public String getRaisonSociale() {
        return raisonSociale;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public void setBilling(Billing billing) {
        this.billing = billing;
    }

    public void setContactTelephonique(String contactTelephonique) {
        this.contactTelephonique = contactTelephonique;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdAdmin(String idAdmin) {
        this.idAdmin = idAdmin;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }

    public void setRaisonSociale(String raisonSociale) {
        this.raisonSociale = raisonSociale;
    }
}
