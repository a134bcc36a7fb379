/*
 * Shipping record that can be serialized, holding a time, a carrier, a tracking number and a raw
 * list of TrackingEvent entries. getShippingTime returns the stored time passed through
 * DateUtil.format, while toString prints the raw stored text.
 */
package com.alibaba.android.aliexpress.model;

import com.alibaba.android.aliexpress.country.DateUtil;

import java.io.Serializable;
import java.util.List;

public final class ShippingTrackInfo implements Serializable {

    private String shippingTime;
    private String shippingCompany;
    private String trackingNum;
    private List trackingInfo;

    public final String getShippingTime() {
        return DateUtil.format(shippingTime);
    }

    public final void setShippingTime(final String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public final void setTrackingInfo(final List trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public final String getShippingCompany() {
        return shippingCompany;
    }

    public final void setShippingCompany(final String shippingCompany) {
        this.shippingCompany = shippingCompany;
    }

    public final String getTrackingNum() {
        return trackingNum;
    }

    public final void setTrackingNum(final String trackingNum) {
        this.trackingNum = trackingNum;
    }

    public final List getTrackingInfo() {
        return trackingInfo;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Output starts with "[shippingTime:" and puts each labelled field on its own line; a null
        // field prints as the text null. For example, time T, company C and number N give
        // "[shippingTime:T\nshippingCompany:C\ntrackingNum:N\ntrackingInfo:\n" followed by the
        // events.
        sb.append("[shippingTime:" + this.shippingTime).append("\n");
        sb.append("shippingCompany:").append(this.shippingCompany).append("\n");
        sb.append("trackingNum:").append(this.trackingNum).append("\n");
        sb.append("trackingInfo:\n");
        // A list not yet set prints no events. A non-TrackingEvent entry makes this loop throw.
        if (this.trackingInfo != null) {
            for (Object e : this.trackingInfo) {
                // Each event is prefixed by five spaces, and TrackingEvent.toString adds no line
                // break, so several events run on one line.
                sb.append("     " + ((TrackingEvent) e).toString());
            }
        }
        return sb.toString();
    }

}
