/*
 * ErrorHandler whose three display hooks do nothing. The constructor is private, so callers share
 * the single INSTANCE.
 */
package com.alibaba.android.aliexpress.model;

import android.content.Context;

public final class NoOpHandler extends ErrorHandler {

    private NoOpHandler() {
        super();
    }

    public static NoOpHandler INSTANCE = new NoOpHandler();
    
    /**
     * The empty bodies mean errors routed to this handler are dropped without any message being
     * shown.
     */
    @Override
    protected final void showMessageError(Context context, BaseResult result) {
    
    }
    
    @Override
    protected final void showOceanError(Context context) {
    
    }
    
    @Override
    protected final void showSystemError(Context context) {
    
    }
    
}
