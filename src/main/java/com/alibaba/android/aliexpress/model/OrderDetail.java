/*
 * Holds one order's id, status, price, currency, carrier, tracking number, quantity, seller and
 * two free-text notes. Setters exist for every field; getters exist only for the seller, the order
 * id and the price.
 */
package com.alibaba.android.aliexpress.model;

public final class OrderDetail {

	private String orderId;
	private String status;
	private String price;
	private String currency;
	private String carrier;
	private String trackingNo;
	/**
	 * An int, so it reads 0 until setQuantity is called, never null.
	 */
	private int quantity;
	/**
	 * The nested seller is stored by reference; a SellerInfo changed through getSeller also
	 * changes this order's view of it.
	 */
	private SellerInfo seller;
	private String remark;
	private String note;
	
	public final SellerInfo getSeller() {
		return seller;
	}
	public final void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public final void setSeller(SellerInfo seller) {
		this.seller = seller;
	}
	public final void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public final String getOrderId() {
		return orderId;
	}
	public final void setTrackingNo(String trackingNo) {
		this.trackingNo = trackingNo;
	}
	public final String getPrice() {
		return price;
	}
	public final void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	public final void setStatus(String status) {
		this.status = status;
	}
	public final void setCurrency(String currency) {
		this.currency = currency;
	}
	public final void setPrice(String price) {
		this.price = price;
	}
	public final void setRemark(String remark) {
		this.remark = remark;
	}
	public final void setNote(String note) {
		this.note = note;
	}
	
}
