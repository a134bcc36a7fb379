/*
 * ApiResponse for one trade. It carries its own code, order id, remark, item list and contract
 * list, and isCode8000 tests the stored code.
 */
package com.alibaba.android.aliexpress.model;

import java.util.Collections;
import java.util.List;

public final class TradeDetails extends ApiResponse {

    private String code;

    private String orderId;

    private String remark;

    /**
     * Starts as the shared immutable empty list, so getItems returns an empty list rather than
     * null until setItems is called. Adding to this default throws UnsupportedOperationException.
     */
    private List items = Collections.emptyList();

    private List contracts = Collections.emptyList();

    public final List getItems() {
        return items;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * Replaces the list with the caller's own list, which may be null or mutable.
     */
    public final void setItems(List items) {
        this.items = items;
    }

    public final String getCode() {
        return code;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setContracts(List contracts) {
        this.contracts = contracts;
    }

    public final String getRemark() {
        return remark;
    }

    /**
     * Sets remark value.
     * 
     * @param remark
     *            remark value.
     */
    public final void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return Whether the code is 8000.
     */
    public final boolean isCode8000() {
        return "8000".equals(code);
    }
}
