/*
 * Base for account models that adds a map of password-reset questions to answers, read through a
 * lookup that yields strings.
 */
package com.galdedex.couture.models;

import com.google.firebase.firestore.Exclude;

import java.util.HashMap;

public class Person extends BaseModel {

    private HashMap<String, Object> passwordResetInfos;

    public HashMap<String, Object> getPasswordResetInfos() {
        return passwordResetInfos;
    }

    @Exclude
    public String getResponseOfQuestion(String key) {
        // Throws NullPointerException if the map is unset; a missing key or a null value returns
        // "".
        Object value = passwordResetInfos.get(key);

        return value != null ? value.toString() : "";
    }

    public void setPasswordResetInfos(HashMap<String, Object> passwordResetInfos) {
        this.passwordResetInfos = passwordResetInfos;
    }
}
