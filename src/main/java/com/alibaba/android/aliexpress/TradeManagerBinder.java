/*
 * Keeps the chat channels of TradeManagerService in a map keyed by chat id and serves them through
 * the stub interface. openChatWithListener creates a TradeMessageChannel on first use from the
 * service's clientId and userName and reuses it afterwards, openChat only looks one up, and
 * closeChat removes an entry using the chat's title as the key.
 */
package com.alibaba.android.aliexpress;

import android.os.RemoteException;

import com.alibaba.android.aliexpress.model.IChat;
import com.alibaba.android.aliexpress.model.IMessageListener;
import com.alibaba.android.aliexpress.model.TradeMessageChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TradeManagerBinder extends com.alibaba.android.aliexpress.model.TradeManagerStub {
    final TradeManagerService service;
    private Map sessions = new HashMap();

    @Override
    public final IChat openChat(String chatId) {
        // Returns null when no channel exists for the id; this method never creates one.
        return (IChat) sessions.get(chatId);
    }

    @Override
    public final IChat openChatWithListener(String chatId, IMessageListener listener) {
        TradeMessageChannel channel;
        if (sessions.containsKey(chatId)) {
            channel = (TradeMessageChannel) sessions.get(chatId);
        } else {
            channel = new TradeMessageChannel(service.clientId, chatId, service.userName);
            sessions.put(chatId, channel);
        }
        channel.addListener(listener);
        return channel;
    }

    @Override
    public final List getChatIds() {
        // A new list is built on each call, so callers cannot change the map's keys through it.
        List ids = new ArrayList();
        ids.addAll(sessions.keySet());
        return ids;
    }

    @Override
    public final void closeChat(IChat chat) throws RemoteException {
        // The title is used as the key, so it must match the chat id given when the channel was
        // opened.
        if (sessions.containsKey(chat.getTitle())) {
            sessions.remove(chat.getTitle());
        }
    }

    public TradeManagerBinder(TradeManagerService service) {
        this.service = service;
    }
}
