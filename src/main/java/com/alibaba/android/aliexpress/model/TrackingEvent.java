/*
 * Tracking event that can be serialized, made of six strings: status, date, description, display
 * address, signer and received status. isFailed tests the status, getEventDate passes the stored
 * date through DateUtil.format, and toString prints the raw fields in one bracketed line.
 */
package com.alibaba.android.aliexpress.model;

import com.alibaba.android.aliexpress.country.DateUtil;

import java.io.Serializable;

public final class TrackingEvent implements Serializable {

    private String addressForDisplay;
    private String eventDate;
    private String eventDesc;
    private String receivedStatus;
    private String signedName;
    private String trackingStatus;

    public final void setTrackingStatus(final String trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    /**
     * Matches only the exact, case-sensitive text "fail", so "FAIL", "failed" and null all yield
     * false; the null check keeps a null status from throwing.
     */
    public final boolean isFailed() {
        return this.trackingStatus != null && this.trackingStatus.equals("fail");
    }

    public final String getEventDate() {
        return DateUtil.format(eventDate);
    }

    public final void setEventDate(final String eventDate) {
        this.eventDate = eventDate;
    }

    public final String getEventDesc() {
        return eventDesc;
    }

    public final void setEventDesc(final String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public final String getAddressForDisplay() {
        return addressForDisplay;
    }

    public final void setAddressForDisplay(final String addressForDisplay) {
        this.addressForDisplay = addressForDisplay;
    }

    public final void setSignedName(final String signedName) {
        this.signedName = signedName;
    }

    public final void setReceivedStatus(final String receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    @Override
    public final String toString() {
        // Builds
        // "[trackingStatus:S,eventDate:D,eventDesc:X,addressForDisplay:A,signedName:N,receivedStatus:R]"
        // with no line break. A null field appears as the text null, and eventDate is the raw
        // stored value, not the formatted one.
        final StringBuilder sb = new StringBuilder();
        sb.append("[trackingStatus:").append(this.trackingStatus);
        sb.append(",eventDate:" + this.eventDate);
        sb.append(",eventDesc:").append(this.eventDesc);
        sb.append(",addressForDisplay:").append(this.addressForDisplay);
        sb.append(",signedName:").append(this.signedName);
        sb.append(",receivedStatus:").append(this.receivedStatus).append("]");
        return sb.toString();
    }

}
