package com.alibaba.android.aliexpress.model;

/**
 * The PaymentInfo class object contains some informations as below<br />
 * <ul>
 * <li>Status</li>
 * <li>AccountId</li>
 * <li>AccountName</li>
 * <li>Timeout</li>
 * </ul>
 * 
 */
public final class PaymentInfo {

    /**
     * the payment id
     */
    private String id;

    /**
     * the account id of payment
     */
    private String accountId;

    /**
     * the account name of payment
     */
    private String accountName;

    /**
     * the payment expired time
     */
    private long timeout;

    /**
     * the payment status
     */
    private int status;

    /**
     * get the payment status
     */
    public final int getStatus() {
        // Status is a raw int with no named values here, and it is 0 until set.
        return status;
    }

    /**
     * put the payment status to PaymentInfo object
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * put the payment expired time to PaymentInfo object
     */
    public final void setTimeout(long timeout) {
        // The timeout is stored unchanged. No unit conversion or range check happens here.
        this.timeout = timeout;
    }

    /**
     * put the payment id to PaymentInfo object
     */
    public final void setId(String id) {
        this.id = id;
    }

    /**
     * put the payment account id to PaymentInfo object
     */
    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * put the payment account name to PaymentInfo object
     */
    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
