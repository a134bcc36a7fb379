/*
 * Single public-field holder; value is raw text and stays null until PaymentCheckParser sets it.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

/**
 * One entry of a payment check's options (see PaymentCheckParser); the first one's value is the
 * time the order was placed, as an API date.
 */
public final class PaymentOption implements Serializable {

    public String value;

}
