package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ClientException;
import com.alibaba.android.aliexpress.error.HttpStatusException;
import com.alibaba.android.aliexpress.model.ItemPage;
import com.alibaba.android.aliexpress.model.ResultCode;

/**
 * login and getTokenId declare AppException. sendChatMessage reports its outcome as a
 * boolean; the HTTP failures it declares are for implementations that pass them on.
 */
public interface ChatService
{

    public abstract ItemPage pollMessages(String clientId);

    public abstract String getTokenId(String userId, String password)
        throws AppException;

    public abstract ResultCode login(String tokenId)
        throws AppException;

    public abstract boolean sendChatMessage(String clientId, String targetId, String text, int ackSeq, MessageType messageType)
        throws HttpStatusException, ClientException;
}
