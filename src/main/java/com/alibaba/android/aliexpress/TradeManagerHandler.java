/*
 * Processes poll results for TradeManagerService, choosing the work by arg1 as set by
 * TradeManagerPollTask. Case 1 routes each message to its chat channel or to a notification,
 * records the sender as a contact, and then broadcasts RECENT_CONTACT_UPDATED_ACTION. Cases 2 and
 * 3 end the trade session, broadcast ACTION_TRADE_MANAGER_CLOSED and stop the service. Any other
 * arg1 does nothing, including the default 0 of a message the poll task sent without setting it.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.model.IChat;
import com.alibaba.android.aliexpress.model.TradeManagerClosedReceiver;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;
import com.alibaba.android.aliexpress.country.ToastHelper;

import java.util.List;

final class TradeManagerHandler extends Handler {
    final TradeManagerService service;

    @Override
    public final void handleMessage(Message message) {
        List<TradeManagerMessage> messages;

        switch (message.arg1) {
            case 1:
                // obj holds the polled item list, cast unchecked to TradeManagerMessage elements;
                // the poll task sets arg1 to 1 only together with a non-empty list.
                messages = (List<TradeManagerMessage>) message.obj;
                for (TradeManagerMessage tradeMessage : messages) {
                    // A RemoteException skips the remaining steps for that one message, including
                    // recordContact, but the loop goes on to the next message.
                    try {
                        // Sessions are keyed by sender id, so each sender gets a single channel.
                        IChat chat = service.binder.openChat(tradeMessage.getSenderId());
                        // A chat with no session or with notify off gets the message queued on
                        // its channel, created if needed, plus a notification. Otherwise the
                        // message is relayed to the open chat.
                        if (chat == null || !chat.isNotifyEnabled()) {
                            service.binder.openChatWithListener(tradeMessage.getSenderId(),
                                    null).getRecentMessages().add(tradeMessage);
                            TradeManagerService.showNotification(service, tradeMessage);
                        } else {
                            chat.relayMessage(chat, tradeMessage);
                        }

                        service.contactStore.recordContact(tradeMessage.getSenderId());
                    } catch (RemoteException e) {
                    }
                }

                // Sent once per batch, after all the messages, so TradeManagerActionReceiver
                // refreshes the list one time.
                service.sendBroadcast(new Intent(TradeManagerActivity.RECENT_CONTACT_UPDATED_ACTION));
                break;
            case 2:
                // Cases 2 and 3 stop the service only while the trade manager session is set. Case 2 also shows a
                // toast first.
                if (ServiceRegistry.tradeSession.hasSession()) {
                    ToastHelper.show(service, R.string.toast_trade_manager_kid_out);

                    ServiceRegistry.tradeSession.clearSession();
                    service.sendBroadcast(new Intent(TradeManagerClosedReceiver.ACTION_TRADE_MANAGER_CLOSED));
                    service.stopSelf();
                }
                break;
            case 3:
                if (ServiceRegistry.tradeSession.hasSession()) {
                    ServiceRegistry.tradeSession.clearSession();
                    service.sendBroadcast(new Intent(TradeManagerClosedReceiver.ACTION_TRADE_MANAGER_CLOSED));
                    service.stopSelf();
                }
                break;
        }
    }

    TradeManagerHandler(TradeManagerService service) {
        this.service = service;
    }
}
