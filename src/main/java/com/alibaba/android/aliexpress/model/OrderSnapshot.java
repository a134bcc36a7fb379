/*
 * Mutable order summary that can be serialized: id, product title, item list, price, payment
 * method, address and several status strings. Line items accumulate through addItem into a list
 * created by the constructor. formatPrice and buildSnapshotUrl turn stored values into display
 * text. getImagePath does not return the raw path; it passes it through DateUtil.format.
 */
package com.alibaba.android.aliexpress.model;

import com.alibaba.android.aliexpress.country.DateUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class OrderSnapshot implements Serializable {

    private String deliveryAddress;
    private String deliveryStatus;
    private String disputeStatus;
    private String imagePath;
    private List items;
    /**
     * Set independently of items; nothing here keeps it equal to the number of entries in the
     * list.
     */
    private int itemCount;
    private String orderId;
    private String paymentMethod;
    private String productTitle;
    private String refundStatus;
    /**
     * Boxed Integer, so it is null until setQuantity runs and getQuantity can return null;
     * unboxing that result throws NullPointerException.
     */
    private Integer quantity;
    private String shippingStatus;
    private String statusText;
    private float totalPrice;

    /**
     * Creating the list here lets addItem work on a fresh snapshot without setting items first.
     */
    public OrderSnapshot() {
        this.items = new ArrayList();
    }

    /**
     * Prepends a fixed host prefix to snapshotPath without adding a separator, so the caller must
     * supply any leading slash: "/a.jpg" lands directly after the prefix, while "a.jpg" runs into
     * the prefix's last segment. A null path becomes the text null.
     */
    public static String buildSnapshotUrl(final String snapshotPath) {
        return "https://img.escrow.alibaba.com/ordersnapshot" + snapshotPath;
    }

    public final String getDeliveryAddress() {
        return deliveryAddress;
    }

    public final void setTotalPrice(final float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public final void setItemCount(final int itemCount) {
        this.itemCount = itemCount;
    }

    public final void addItem(final OrderItem item) {
        this.items.add(item);
    }

    public final void setQuantity(final Integer quantity) {
        this.quantity = quantity;
    }

    public final void setDeliveryAddress(final String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public final String getPaymentMethod() {
        return paymentMethod;
    }

    public final void setPaymentMethod(final String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final Integer getQuantity() {
        return quantity;
    }

    public final void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public final float getTotalPrice() {
        return totalPrice;
    }

    public final void setImagePath(final String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Pattern 0.00 always gives two decimals, at least one integer digit and no grouping, with
     * half-even rounding: 7f gives "US $7.00" and 1234.5f gives "US $1234.50". The decimal
     * separator follows the default locale's symbols.
     */
    public final String formatPrice() {
        return "US $" + new DecimalFormat("0.00").format(this.totalPrice);
    }

    public final void setProductTitle(final String productTitle) {
        this.productTitle = productTitle;
    }

    public final String getStatusText() {
        return statusText;
    }

    public final void setStatusText(final String statusText) {
        this.statusText = statusText;
    }

    public final String getDeliveryStatus() {
        return deliveryStatus;
    }

    public final void setDeliveryStatus(final String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public final String getShippingStatus() {
        return shippingStatus;
    }

    public final void setShippingStatus(final String shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public final String getRefundStatus() {
        return refundStatus;
    }

    public final void setRefundStatus(final String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public final String getDisputeStatus() {
        return disputeStatus;
    }

    public final void setDisputeStatus(final String disputeStatus) {
        this.disputeStatus = disputeStatus;
    }

    public final String getImagePath() {
        return DateUtil.format(this.imagePath);
    }

    /**
     * Returns the live list, so callers that add or remove entries change this snapshot.
     */
    public final List getItems() {
        return this.items;
    }

}
