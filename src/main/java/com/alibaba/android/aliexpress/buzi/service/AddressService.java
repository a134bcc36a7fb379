/*
 * Declares the user's address book calls: listing, deleting, adding and updating. The three
 * changes answer with a Pagination, while listing answers with an AddressList.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.AddressList;
import com.alibaba.android.aliexpress.model.Pagination;

/**
 * Every call is keyed by the access token and may throw AppException. The address id and Address
 * are passed through unchanged to the implementation.
 */
public interface AddressService
{

    public abstract AddressList getAddressList(String accessToken)
        throws AppException;

    /**
     * An address is deleted by its int id, while add and update take the whole Address.
     */
    public abstract Pagination deleteAddress(String accessToken, int id)
        throws AppException;

    public abstract Pagination addAddress(String accessToken, Address address)
        throws AppException;

    public abstract Pagination updateAddress(String accessToken, Address address)
        throws AppException;
}
