/*
 * Declares the member account calls: binding or creating a partner user, registering, checking
 * whether a partner user is bound, signing in, refreshing the token and asking for the phone's
 * country. Each result comes back as a model object, and every call reports failure through the
 * checked AppException rather than a null result.
 */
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
 * login takes a user name and password, refreshAccessToken a refresh token and the member's
 * sequence number. getCountryCode takes no arguments but may still throw AppException, so
 * callers must handle that failure.
 */
public interface AccountService
{

    public abstract SerializableAttr bindPartnerUser(ProfileInfo query)
        throws AppException;

    public abstract RecordBean createAndBindPartnerUser(PartnerRegistration query)
        throws AppException;

    public abstract BaseResult register(UserProfile query)
        throws AppException;

    public abstract PartnerBoundResult isPartnerUserBound(PartnerUser query)
        throws AppException;

    /**
     * The country comes back as a bare String, not a model object.
     */
    public abstract String getCountryCode()
        throws AppException;

    public abstract MessageRecord login(String userName, String password)
        throws AppException;

    /**
     * Answers with a MessageRecord, like login, so a fresh sign-in and a refreshed token can be
     * handled the same way.
     */
    public abstract MessageRecord refreshAccessToken(String refreshToken, int memberSeq)
        throws AppException;
}
