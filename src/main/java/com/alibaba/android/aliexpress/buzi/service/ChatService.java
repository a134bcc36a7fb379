package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ClientException;
import com.alibaba.android.aliexpress.error.HttpStatusException;
import com.alibaba.android.aliexpress.model.ItemPage;
import com.alibaba.android.aliexpress.model.ResultCode;

/**
 * getChatInfo and getChatText declare AppException. sendChatMessage reports its outcome as a
 * boolean; the HTTP failures it declares are for implementations that pass them on.
 */
public interface ChatService
{

    public abstract ItemPage getChatStatus(String chatId);

    public abstract String getChatText(String chatId, String key)
        throws AppException;

    public abstract ResultCode getChatInfo(String chatId)
        throws AppException;

    public abstract boolean sendChatMessage(String from, String to, String text, int type, MessageType messageType)
        throws HttpStatusException, ClientException;
}
