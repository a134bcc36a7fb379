/*
 * Polls chatService for new trade messages with the service's clientId and reposts itself on
 * workerHandler so polling continues. A non-null result is turned into a message for
 * messageHandler: status 0 with items gives arg1 1 and the items, 404 gives arg1 2, 403 gives arg1
 * 3, and anything else is sent with arg1 left at 0.
 */
package com.alibaba.android.aliexpress;

import android.os.Message;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.model.ItemPage;

final class TradeManagerPollTask implements Runnable {
    final TradeManagerService service;

    @Override
    public final void run() {
        ItemPage retval = null;
        try {
            // Any exception leaves retval null, which later selects the 5000 ms delay before the
            // next poll.
            retval = ServiceRegistry.chatService.pollMessages(service.clientId);
        } catch (Exception e) {
        }
        if (retval != null) {
            Message msg = service.messageHandler.obtainMessage();
            if (retval.getStatus() == 0) {
                if (retval.getItems() != null && retval.getItems().size() != 0) {
                    msg.arg1 = 1;
                    msg.obj = retval.getItems();
                }
            } else if (retval.getStatus() == 404) {
                msg.arg1 = 2;
            } else if (retval.getStatus() == 403) {
                msg.arg1 = 3;
            }
            service.messageHandler.sendMessage(msg);
        }
        // Keep polling while the worker thread is alive; back off after a failed request
        if (service.handlerThread != null) {
            if (retval == null) {
                service.workerHandler.postDelayed(this, 5000);
            } else {
                service.workerHandler.post(this);
            }
        }
    }

    TradeManagerPollTask(TradeManagerService service) {
        this.service = service;
    }
}
