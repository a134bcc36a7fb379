/*
 * Broadcast receiver that, on the TRADE_MANAGER_CLOSED action, opens AliTabActivity. Intents with
 * any other action are ignored.
 */
package com.alibaba.android.aliexpress.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.aliexpress.AliTabActivity;

/**
 * 
 * 后台负责接收TradeManager退出时的通知，然后打开客户端首页。
 * 
 *
 */
public class TradeManagerClosedReceiver extends BroadcastReceiver {

	public static String ACTION_TRADE_MANAGER_CLOSED = "TRADE_MANAGER_CLOSED";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_TRADE_MANAGER_CLOSED.equals(intent.getAction())) {
			Intent tabIntent = new Intent(context, AliTabActivity.class);
			// Adds the tab-change extra with the value 0, which AliTabActivity can read when it
			// starts.
			tabIntent.putExtra("com.alibaba.action.ACTION_TAB_CHANGE", 0);
			context.startActivity(tabIntent);
		}
	}
}
