/*
 * Firestore model of a garment model type: a designation and the list of measurement field names
 * it uses.
 */
package com.galdedex.couture.models;

import java.util.ArrayList;

public class Modele extends BaseModel {

    public static final String TABLE = "modeles";
    public static final String DES_CATEG = "designationModele";
    public static final String UNDERSCRORE = "_";

    private String designationModele;
    private ArrayList<String> listeChamps;

    /**
     * The empty constructor lets Firestore build instances when reading documents.
     */
    public Modele() { }

    public String getDesignationModele() {
        return designationModele;
    }

    public ArrayList<String> getListeChamps() {
        return listeChamps;
    }

    public void setDesignationModele(String designation) {
        // Normalises the name, so " robe " becomes "ROBE"; a null argument throws
        // NullPointerException.
        this.designationModele = designation.trim().toUpperCase();
    }

    public void setListeChamps(ArrayList<String> listeChamps) {
        this.listeChamps = listeChamps;
    }

}
