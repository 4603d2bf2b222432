/*
 * Subscription billing record for an establishment, mapped to and from Firestore through its
 * getters and setters. Besides the stored fields, it derives two values that the @Exclude
 * annotations keep out of the stored document: a capacity read from the subscription id, and a
 * valid or invalid period read from the expiry time and the current clock. validPeriod and
 * toString both go through getPeriod, so their results change with the time they are called.
 */
package com.galdedex.couture.models;

import com.google.firebase.firestore.Exclude;
import app.util.AppUtils;

import java.util.Calendar;

public class Billing {
    /**
     * Name of the collection that holds billing documents.
     */
    public static final String TABLE = "billing";

    /**
     * Boxed so that a missing value reads back as null rather than 0.
     */
    private Integer cancelReason;
    private Long oldExpiryTimeMillis;
    private Long userCancellationTimeMillis;
    private String idEts;
    private Integer paymentState;
    private String purchaseToken;
    private boolean autoRenewing;
    private boolean momoPayment;
    private int notificationType;
    /**
     * Epoch milliseconds; getPeriod compares this value, plus a grace, with the current time.
     */
    private long expiryTimeMillis;
    private long startTimeMillis;
    private String orderId;
    private String subscriptionId;

    public Integer getCancelReason() {
        return cancelReason;
    }

    /**
     * Splits subscriptionId on underscores and parses the second token, so "plan_5_x" gives 5 and
     * "plan" gives 0. A null id throws NullPointerException, and a non-numeric second token throws
     * NumberFormatException.
     */
    @Exclude public int getCapacity() {
        String[] words = subscriptionId.split("_");

        if (words.length >= 2) {
            return Integer.parseInt(words[1]);
        }

        return 0;
    }

    public long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }

    public String getIdEts() {
        return idEts;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public Long getOldExpiryTimeMillis() {
        return oldExpiryTimeMillis;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getPaymentState() {
        return paymentState;
    }

    /**
     * Returns "PERIOD_VALIDE" while the expiry plus three minutes is still after now, and
     * "PERIOD_INVALIDE" otherwise. For example, an expiry of 10:00 read at 10:02 is valid, and
     * read at 10:04 is invalid.
     */
    @Exclude public String getPeriod() {
        Calendar expiryDate = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        expiryDate.setTimeInMillis(expiryTimeMillis);
        // Three-minute grace after the stored expiry, applied before either comparison.
        expiryDate.add(Calendar.MINUTE, 3);

        // The momoPayment and other branches run the same comparison, so the flag does not change
        // the result here.
        if (momoPayment) {
            if (expiryDate.after(now)) {
                return "PERIOD_VALIDE";
            }
        } else {
            if (expiryDate.after(now)) {
                return "PERIOD_VALIDE";
            }
        }

        return "PERIOD_INVALIDE";
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public Long getUserCancellationTimeMillis() {
        return userCancellationTimeMillis;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public boolean isMomoPayment() {
        return momoPayment;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setCancelReason(Integer cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setExpiryTimeMillis(long expiryTimeMillis) {
        this.expiryTimeMillis = expiryTimeMillis;
    }

    public void setIdEts(String idEts) {
        this.idEts = idEts;
    }

    public void setMomoPayment(boolean momoPayment) {
        this.momoPayment = momoPayment;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setOldExpiryTimeMillis(Long oldExpiryTimeMillis) {
        this.oldExpiryTimeMillis = oldExpiryTimeMillis;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentState(Integer paymentState) {
        // A null payment state is stored as 0, so after this setter runs the getter returns 0
        // instead of null.
        this.paymentState = (paymentState == null ? 0 : paymentState);
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setUserCancellationTimeMillis(Long userCancellationTimeMillis) {
        this.userCancellationTimeMillis = userCancellationTimeMillis;
    }

    @Override
    public String toString() {
        // Formats the expiry as a date through AppUtils but prints the start as raw milliseconds;
        // the period line calls getPeriod, so it reflects the time of printing.
        return "\n{ idEts: " + idEts +
                "\n purchaseToken: " + purchaseToken +
                "\n paymentState: " + paymentState +
                "\n startTimeMillis: " + startTimeMillis +
                "\n expiryTimeMillis: " + AppUtils.formatDateMillis(expiryTimeMillis, true) +
                "\n notificationType: " + notificationType +
                "\n orderId: " + orderId +
                "\n subscriptionId: " + subscriptionId +
                "\n autoRenewing: " + autoRenewing +
                "\n momoPayment: " + momoPayment +
                "\n cancelReason: " + cancelReason +
                "\n period: " + getPeriod() +
                "\n oldExpiryTimeMillis: " + oldExpiryTimeMillis +
                "}";
    }

    /**
     * True only when getPeriod returns exactly "PERIOD_VALIDE".
     */
    @Exclude public boolean validPeriod() {
        return getPeriod().equals("PERIOD_VALIDE");
    }

}
