/*
 * Public-field record of one shipping option that can be serialized: name, id, delivery-days text,
 * fee and an express flag.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

public final class ShippingMethod implements Serializable {

    public String deliveryDays;
    public boolean express;
    public int feeCents;
    public int methodId;
    public String methodName;

}
