/*
 * Firestore model of a customer order with its amount, advance, dates and the names of the client
 * and user tied to it. The ready and delivered states are not stored as flags: they come from
 * whether the nullable dateIsReady and dateIsLivre timestamps are set and positive. The constants
 * name the fields and collection for queries.
 */
package com.galdedex.couture.models;

public class Cde extends BaseModel {

    /**
     * Collection name and field names used to build Firestore queries on orders.
     */
    public static final String TABLE = "cdes";
    public static final String ID_CLIENT = "idClient";
    public static final String DATE_CDE = "dateCde";
    public static final String DATE_IS_READY = "dateIsReady";
    public static final String DATE_IS_LIVRE = "dateIsLivre";
    public static final String ID_CDE = "idCde";

    /**
     * Total amount and advance already paid, both held as whole ints.
     */
    private int montantCde;
    private int avanceCde;
    private String idCde;
    /**
     * Order and delivery dates as non-null longs that default to 0 when absent.
     */
    private long dateCde;
    private long dateLivraisonCde;
    private String detailCde;
    /**
     * Nullable timestamps; null or a value of 0 or less means the stage has not been reached.
     */
    private Long dateIsReady;
    private Long dateIsLivre;
    /**
     * Client and user ids link the order to other documents, and the name fields beside them keep
     * copies for display.
     */
    private String idClient;
    private String idUser;
    private String nomClient;
    private String prenomClient;
    private String nomUser;
    private String prenomUser;

    public int getAvanceCde() {
        return avanceCde;
    }

    public long getDateCde() {
        return dateCde;
    }

    public Long getDateIsLivre() {
        return dateIsLivre;
    }

    public Long getDateIsReady() {
        return dateIsReady;
    }

    public long getDateLivraisonCde() {
        return dateLivraisonCde;
    }

    public String getDetailCde() {
        return detailCde;
    }

    public String getIdCde() {
        return idCde;
    }

    public String getIdClient() {
        return idClient;
    }

    public String getIdUser() {
        return idUser;
    }

    public boolean getIsLivre() {
        return dateIsLivre != null && dateIsLivre > 0;
    }

    /**
     * Same rule as getIsLivre, applied to dateIsReady.
     */
    public boolean getIsReady() {
        return dateIsReady != null && dateIsReady > 0;
    }

    public int getMontantCde() {
        return montantCde;
    }

    public String getNomClient() {
        return nomClient;
    }

    public String getNomUser() {
        return nomUser;
    }

    public String getPrenomClient() {
        return prenomClient;
    }

    public String getPrenomUser() {
        return prenomUser;
    }

    public void setAvanceCde(int avanceCde) {
        this.avanceCde = avanceCde;
    }

    public void setDateCde(long dateCde) {
        this.dateCde = dateCde;
    }

    public void setDateIsLivre(Long dateIsLivre) {
        this.dateIsLivre = dateIsLivre;
    }

    public void setDateIsReady(Long dateIsReady) {
        this.dateIsReady = dateIsReady;
    }

    public void setDateLivraisonCde(long dateLivraisonCde) {
        this.dateLivraisonCde = dateLivraisonCde;
    }

    public void setDetailCde(String detailCde) {
        this.detailCde = detailCde;
    }

    public void setIdCde(String idCde) {
        this.idCde = idCde;
    }

    public void setIdClient(String idClient) {
        this.idClient = idClient;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setMontantCde(int montantCde) {
        this.montantCde = montantCde;
    }

    public void setNomClient(String nomClient) {
        this.nomClient = nomClient;
    }

    public void setNomUser(String nomUser) {
        this.nomUser = nomUser;
    }

    public void setPrenomClient(String prenomClient) {
        this.prenomClient = prenomClient;
    }

    public void setPrenomUser(String prenomUser) {
        this.prenomUser = prenomUser;
    }
}
