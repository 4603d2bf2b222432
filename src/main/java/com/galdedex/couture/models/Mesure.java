/*
 * Firestore model of one client's measurements for a garment model, stored as a map from field
 * name to value. The constants name the collection and fields; CATEG_MESURE points at the
 * designationModele field.
 */
package com.galdedex.couture.models;

import java.util.HashMap;

public class Mesure extends BaseModel {

    public static final String TABLE = "mesures";
    public static final String ID_CLIENT = "idClient";
    /**
     * This key matches the field name that Modele uses for its designation.
     */
    public static final String CATEG_MESURE = "designationModele";
    public static final String LISTE_MESURES = "listeMesures";
    public static final String ID_MESURE = "idMesure";

    private String idClient;
    private String designationModele;
    /**
     * Keys are measurement names and values are untyped Objects, so readers must cast or convert
     * them.
     */
    private HashMap<String, Object> listeMesures;
    private String idMesure;

    public String getDesignationModele() {
        return designationModele;
    }

    public String getIdClient() {
        return idClient;
    }

    public String getIdMesure() {
        return idMesure;
    }

    public HashMap<String, Object> getListeMesures() {
        return listeMesures;
    }

    /**
     * Trims surrounding spaces before storing; a null argument throws NullPointerException.
     */
    public void setDesignationModele(String designation) {
        this.designationModele = designation.trim();
    }

    public void setIdClient(String idClient) {
        this.idClient = idClient;
    }

    public void setIdMesure(String idMesure) {
        this.idMesure = idMesure;
    }

    public void setListeMesures(HashMap<String, Object> listeMesures) {
        this.listeMesures = listeMesures;
    }
}
