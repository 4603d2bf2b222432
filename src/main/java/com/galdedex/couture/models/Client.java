/*
 * Plain data holder for a client, with a no-argument constructor and a getter and setter for each
 * field.
 */
package com.galdedex.couture.models;

public class Client extends BaseModel {

    private String nom;
    private String prenom;
    /**
     * Stored as given; no setter checks for null, blank or duplicate values.
     */
    private String idClient;
    /**
     * Date of registration in milliseconds; null when none was given.
     */
    private Long date;
    private String telephone;
    /**
     * Kept as a string; setUrlPhoto does no parsing or validation.
     */
    private String urlPhoto;

    public Client() { }

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public String getIdClient() {
        return idClient;
    }

    /**
     * Returns the boxed Long, so a caller unboxing it into a long gets a NullPointerException when
     * no date was set.
     */
    public Long getDate() {
        return date;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public void setIdClient(String idClient) {
        this.idClient = idClient;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }
}
