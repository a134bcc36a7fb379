/*
 * Opens a chat with the tapped contact, taking it from the activity's contacts list by row
 * position and passing its name as ClientId.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.TimedRecord;

final class TradeManagerItemClickListener implements AdapterView.OnItemClickListener {
	
	final TradeManagerActivity activity;
	
	TradeManagerItemClickListener(TradeManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, ChatActivity.class);
        Bundle bundle = new Bundle();
        // Position indexes contacts directly, so the list rows must follow the order of contacts,
        // with no header rows before them.
        TimedRecord contact = (TimedRecord) this.activity.contacts.get(position);
        bundle.putString("ClientId", contact.getName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
	}
}
