package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.MapRequest;
import com.alibaba.android.aliexpress.model.MapResponse;

/**
 * Maps one request object to one response and may throw ServiceException.
 */
public interface RequestMapper
{

    public abstract MapResponse mapRequest(MapRequest request)
        throws ServiceException;
}
