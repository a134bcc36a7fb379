/*
 * Application subclass that holds process-wide state: a static reference to itself, two static
 * image loaders, the logged-in user, the trade session, an extras map and locale and site
 * defaults. onCreate sets the static instance and creates the loaders, so getInstance and both
 * loaders are null until the platform has run it. TradeSessionManager reads and writes the trade
 * session through getInstance.
 */
package com.alibaba.android.aliexpress.buzi;

import android.app.Application;

import com.ali.andlabs.media.ImageLoader;
import com.ali.andlabs.media.MemoryImageLoader;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.PaymentInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * App.
 *
 */
public class AERunTime extends Application {
    public static String freeShippingFilter = "a";
    public static MemoryImageLoader imageViewLoader = null;
    public static ImageLoader imageLoader = null;
    public static int paymentRequiredCount = -1;
    /**
     * Public mutable defaults that any code holding the instance can change directly.
     */
    public String language = "none";
    public String siteId = "1";
    public String countryCode = "US";
    public String countryName = "United States";
    /**
     * getExtras returns this same raw, unsynchronized map, so callers share and change it
     * directly.
     */
    private Map extras = new HashMap();
    private static AERunTime instance;
    /**
     * User info.
     */
    private LoginInfo userInfo;
    /**
     * Trade manager session.
     */
    private PaymentInfo tradeSession;

    /**
     * Returns null before onCreate has run.
     */
    public static AERunTime getInstance() {
        return AERunTime.instance;
    }


    public final void setUserInfo(final LoginInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final void setTradeSession(PaymentInfo paymentInfo) {
        this.tradeSession = paymentInfo;
    }

    public final LoginInfo getUserInfo() {
        return userInfo;
    }

    public final PaymentInfo getTradeSession() {
        return tradeSession;
    }

    public final Map getExtras() {
        return extras;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        AERunTime.instance = this;
        // The shared image loader exists only after onCreate. Code that reads imageViewLoader
        // earlier gets null.
        AERunTime.imageViewLoader = new MemoryImageLoader(this);
        AERunTime.imageLoader = new ImageLoader(this);
    }

    /**
     * Only calls super and leaves all static fields as they are.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
