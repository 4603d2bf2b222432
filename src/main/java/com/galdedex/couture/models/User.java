/*
 * Firestore model of an app user account, extending Person with identity, login, profile and
 * enablement fields. A password is stored as a salted hash made by AppUtils, with the registration
 * time as the salt, so dateInscription must be set before setPasswordToHash is called. New
 * instances stamp lastConnexion with the current time. The constants name the collection and
 * fields for queries.
 */
package com.galdedex.couture.models;

import android.content.Context;

import com.google.firebase.firestore.Exclude;
import app.util.AppUtils;

import com.galdedex.couture.R;

import java.util.Calendar;

public class User extends Person {

    public static final String TABLE = "users";
    public static final String ID = "id";
    public static final String NOM_AGENT = "nomAgent";
    public static final String PRENOM_AGENT = "prenomAgent";
    public static final String IS_ENABLED = "isEnabled";
    public static final String ID_ETS = "idEts";
    public static final String PSEUDO = "pseudo";
    /**
     * Field name of the stored password hash.
     */
    public static final String MOT_PASSE = "motPasse";

    /**
     * Whether the account may be used; it is shown to users through getEnableAsString.
     */
    private boolean isEnabled;

    private String id;
    private String nomAgent;
    private String prenomAgent;
    private String pseudo;
    private String motPasse;
    private String profile;
    private String idEts;
    private String photoUri;
    private Long dateInscription;
    private Long lastConnexion;

    /**
     * Every new instance, including one that Firestore creates before it fills in fields, starts
     * with lastConnexion set to now; a stored value then replaces it.
     */
    public User() {
        lastConnexion = Calendar.getInstance().getTimeInMillis();
    }

    public Long getDateInscription() {
        return dateInscription;
    }

    /**
     * Returns the localised "actif" string when enabled and "bloque" otherwise. It takes a
     * Context, so Firestore mapping does not treat it as a property.
     */
    public String getEnableAsString(Context context) {
        return context.getString(isEnabled ? R.string.actif : R.string.bloque);
    }

    public String getId() {
        return id;
    }

    public String getIdEts() {
        return idEts;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public Long getLastConnexion() {
        return lastConnexion;
    }

    public String getMotPasse() {
        return motPasse;
    }

    public String getNomAgent() {
        return nomAgent;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public String getPrenomAgent() {
        return prenomAgent;
    }

    public String getProfile() {
        return profile;
    }

    public String getPseudo() {
        return pseudo;
    }

    public void setDateInscription(Long dateInscription) {
        this.dateInscription = dateInscription;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdEts(String idEts) {
        this.idEts = idEts;
    }

    public void setIsEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setLastConnexion(Long lastConnexion) {
        this.lastConnexion = lastConnexion;
    }

    public void setMotPasse(String motPasse) {
        this.motPasse = motPasse;
    }

    public void setNomAgent(String nomAgent) {
        this.nomAgent = nomAgent;
    }

    @Exclude public void setPasswordToHash(String password) {
        this.motPasse = AppUtils.hashWithSalt(password, String.valueOf(dateInscription));
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public void setPrenomAgent(String prenomAgent) {
        this.prenomAgent = prenomAgent;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setPseudo(String pseudo) {
        // Trims the pseudo before storing, so " ana " is kept as "ana"; a null argument throws
        // NullPointerException.
        this.pseudo = pseudo.trim();
    }

}
