/*
 * Gathers card payment fields through setters and serializes them into an org.json JSONObject with
 * toJson. The constructor presets currency, device and payment method, and since those three have
 * no setters, every request carries the preset values. Every other field is null until its setter
 * runs.
 */
package com.alibaba.android.aliexpress.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardPaymentRequest {

    private String cardNo;
    private String[] contractIds;
    private String currency;
    private String device;
    private String expMonth;
    private String expYear;
    private String firstName;
    private String lastName;
    private String loginId;
    private String paymentAmount;
    private String paymentMethod;
    private String securityCode;
    private String sessionId;
    private String umid;

    public CardPaymentRequest() {
        this.currency = "USD";
        this.device = "Android";
        this.paymentMethod = "wp";
    }

    /**
     * Builds a new JSONObject on each call, one key per field. In org.json, putting a null value
     * removes the key, so a field that was never set is absent from the output rather than present
     * as null. setContractIds must run first: the loop reads contractIds.length and throws
     * NullPointerException when the array is null. An empty array yields an empty contractIds JSON
     * array.
     */
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("firstName", this.firstName);
        json.put("lastName", this.lastName);
        json.put("cardNo", this.cardNo);
        json.put("expMonth", this.expMonth);
        json.put("expYear", this.expYear);
        json.put("securityCode", this.securityCode);
        // Copies the ids into a JSONArray in array order, so the JSON order matches the order the
        // caller supplied.
        final JSONArray ids = new JSONArray();
        for (int i = 0; i < this.contractIds.length; i++) {
            ids.put(this.contractIds[i]);
        }
        json.put("contractIds", ids);
        json.put("paymentAmount", this.paymentAmount);
        json.put("currency", this.currency);
        json.put("paymentMethod", this.paymentMethod);
        json.put("sessionId", this.sessionId);
        json.put("umid", this.umid);
        json.put("device", this.device);
        json.put("loginId", this.loginId);
        return json;
    }

    public final void setCardNo(final String cardNo) {
        this.cardNo = cardNo;
    }

    public final void setContractIds(final String[] contractIds) {
        this.contractIds = contractIds;
    }

    public final void setExpMonth(final String expMonth) {
        this.expMonth = expMonth;
    }

    public final void setExpYear(final String expYear) {
        this.expYear = expYear;
    }

    public final void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public final void setLoginId(final String loginId) {
        this.loginId = loginId;
    }

    public final void setPaymentAmount(final String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public final void setSecurityCode(final String securityCode) {
        this.securityCode = securityCode;
    }

    public final void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setUmid(final String umid) {
        this.umid = umid;
    }

}
