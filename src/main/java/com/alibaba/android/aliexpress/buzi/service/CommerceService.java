package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ProfileInfo;
import com.alibaba.android.aliexpress.model.SerializableAttr;
import com.alibaba.android.aliexpress.model.PartnerRegistration;
import com.alibaba.android.aliexpress.model.RecordBean;
import com.alibaba.android.aliexpress.model.UserProfile;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.MessageRecord;
import com.alibaba.android.aliexpress.model.PartnerUser;
import com.alibaba.android.aliexpress.model.PartnerBoundResult;

/**
 * queryItemByCode and queryItemByIndex take the same itemId, selected either by a String code or
 * by an int index. getSessionToken takes no arguments but may still throw AppException, so
 * callers must handle that failure.
 */
public interface CommerceService
{

    public abstract SerializableAttr queryAccount(ProfileInfo query)
        throws AppException;

    public abstract RecordBean queryBalance(PartnerRegistration query)
        throws AppException;

    public abstract BaseResult queryCategory(UserProfile query)
        throws AppException;

    public abstract PartnerBoundResult queryRecord(PartnerUser query)
        throws AppException;

    public abstract String getSessionToken()
        throws AppException;

    public abstract MessageRecord queryItemByCode(String itemId, String code)
        throws AppException;

    public abstract MessageRecord queryItemByIndex(String itemId, int index)
        throws AppException;
}
