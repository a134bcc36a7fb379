/*
 * Lists four message kinds; ChatService.sendChatMessage takes one as its last parameter.
 */
package com.alibaba.android.aliexpress.buzi.service;

public enum MessageType
{
    SendMessage,
    ReceivemsgAckmessage,
    ReceiveOfflineMessage,
    LogOutMessage
}
