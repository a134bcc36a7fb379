/*
 * Background service for Trade Manager chat. onCreate starts a worker HandlerThread and prepares
 * the binder, the notification manager and the contact store. onStartCommand reads the client and
 * user ids and posts a single TradeManagerPollTask to the worker. showNotification posts one
 * notification for each sender. onDestroy stops the worker, closes the store, sends a logout chat
 * message if a session exists, clears it and cancels all notifications.
 */
package com.alibaba.android.aliexpress;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.service.MessageType;
import com.alibaba.android.aliexpress.cache.RecentContactStore;
import com.alibaba.android.aliexpress.error.ClientException;
import com.alibaba.android.aliexpress.error.HttpStatusException;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;

public class TradeManagerService
        extends Service {
    String userName;
    String clientId;

    TradeManagerBinder binder;

    NotificationManager notificationManager;

    HandlerThread handlerThread;

    Handler workerHandler;

    TradeManagerPollTask pollTask;

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the service, which is
     * the main thread.
     */
    Handler messageHandler = new TradeManagerHandler(this);

    RecentContactStore contactStore;

    // Shows a status bar notification that opens the chat with the sender.
    static void showNotification(TradeManagerService service, TradeManagerMessage message) {
        // The template gets sender id and content, in that order.
        String text = String.format(service.getResources().getString(R.string.toast_trade_manager_get_message),
                message.getSenderId(), message.getContent());
        Notification notification = new Notification(R.drawable.tab_trademanager, text, System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        Intent intent = new Intent(service, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ClientId", message.getSenderId());
        intent.putExtras(bundle);
        notification.setLatestEventInfo(service, text, text,
                PendingIntent.getActivity(service, message.getSenderId().hashCode(), intent,
                        PendingIntent.FLAG_CANCEL_CURRENT));
        String tag = message.getSenderId();
        // Same tag and id for a sender, so a new message from them replaces their previous
        // notification instead of adding another.
        int hashCode = message.getSenderId().hashCode();
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        service.notificationManager.notify(tag, hashCode, notification);
    }

    @Override
    public IBinder onBind(Intent unused) {
        // The binder exists once onCreate has run.
        return binder.asBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        handlerThread = new HandlerThread("otherHandlerThread");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());

        binder = new TradeManagerBinder(this);
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        contactStore = new RecentContactStore(this);
    }

    @Override
    public void onDestroy() {
        // Stops the worker looper, so tasks posted to workerHandler no longer run.
        handlerThread.quit();
        handlerThread = null;

        contactStore.close();

        if (ServiceRegistry.tradeSession.hasSession()) {
            try {
                // Uses clientId from the latest onStartCommand; the call runs on the thread
                // running onDestroy.
                ServiceRegistry.chatService.sendChatMessage(clientId,
                        null, null,
                        0, MessageType.LogOutMessage);
            } catch (HttpStatusException e) {
                // bury this exception
            } catch (ClientException e) {
                // bury this exception
            }
            // Reached whether or not the logout message went through, because both exceptions are
            // swallowed.
            ServiceRegistry.tradeSession.clearSession();
        }
        notificationManager.cancelAll();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent extra, int flags, int startId) {
        try {
            // The system can restart the service with a null intent; the resulting
            // NullPointerException ends the start with START_NOT_STICKY.
            clientId = extra.getStringExtra("clientID");
            userName = extra.getStringExtra("userName");
        } catch (NullPointerException e) {
            e.printStackTrace();
            return Service.START_NOT_STICKY;
        }

        // One poll loop a service: a further start only hands it the new client id.
        if (pollTask == null) {
            pollTask = new TradeManagerPollTask(this);
            workerHandler.post(pollTask);
        }

        return super.onStartCommand(extra, flags, startId);
    }
}
