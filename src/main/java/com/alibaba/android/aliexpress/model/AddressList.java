/*
 * Result holder for one address-list answer that adds the addresses and two counts to the
 * BaseResult envelope.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;
import java.util.List;

/**
 * The account's mailing addresses, as AddressListParser reads them. Items stay null until set.
 * Page size has a setter but no getter here.
 */
public final class AddressList extends BaseResult implements Serializable {
    
    /**
     * Raw list; AddressListParser always sets it, to an empty list when the answer has no
     * addresses.
     */
    private List items;
    /**
     * Set from the answer's remaining key, how many more addresses the account may add.
     */
    private int pageNo;
    /**
     * Set from the count key, how many addresses the account has.
     */
    private int pageSize;
    
    public final List getItems() {
        return items;
    }
    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
    public final void setItems(List items) {
        this.items = items;
    }
    public final int getPageNo() {
        return pageNo;
    }
    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
