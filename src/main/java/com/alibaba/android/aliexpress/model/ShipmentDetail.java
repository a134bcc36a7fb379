/*
 * Public-field shipment record on top of BaseResult, with order and tracking identifiers, flags,
 * times, counts and a ShippingMethod reference that is null until assigned.
 */
package com.alibaba.android.aliexpress.model;

public final class ShipmentDetail extends BaseResult {
    public String carrier;
    public long createTime;
    public boolean paid;
    public int priority;
    public int quantity;
    public boolean refundable;
    public String remark;
    public int status;
    public ShippingMethod shipping;
    public long updateTime;
    public int rank;
    public String orderNo;
    public String sellerName;
    public String trackingNo;
}
