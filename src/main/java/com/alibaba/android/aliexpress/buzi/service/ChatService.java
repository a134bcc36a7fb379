package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.ChatInfo;
import com.alibaba.android.aliexpress.model.ChatStatus;

/**
 * Only getChatInfo declares ServiceException. sendChatMessage reports its outcome as a boolean.
 */
public interface ChatService
{

    public abstract ChatStatus getChatStatus(String chatId);

    public abstract String getChatText(String chatId, String key);

    public abstract ChatInfo getChatInfo(String chatId)
        throws ServiceException;

    public abstract boolean sendChatMessage(String from, String to, String text, int type, MessageType messageType);
}
