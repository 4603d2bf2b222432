/*
 * Abstract base for Firestore-mapped models that carries a status string and a timestamp, with the
 * constants naming both fields for queries.
 */
package com.galdedex.couture.models;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public abstract class BaseModel {

    public static final String SERVER_TIMES_TAMP = "serverTimesTamp";
    public static final String STATUS = "status";

    @ServerTimestamp private Date serverTimesTamp;
    private String status;

    public Date getServerTimesTamp() {
        return serverTimesTamp;
    }

    public String getStatus() {
        return status;
    }

    public void setServerTimesTamp(Date serverTimesTamp) {
        this.serverTimesTamp = serverTimesTamp;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
