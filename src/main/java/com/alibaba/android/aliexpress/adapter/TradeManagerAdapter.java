/*
 * Shows recent contacts: each row inflates a fresh layout and shows the name of the TimedRecord at
 * that position, using the items and activity fields inherited from ObjectListAdapter.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.TimedRecord;

public final class TradeManagerAdapter extends ObjectListAdapter {
    public TradeManagerAdapter(Activity context) {
        super(context);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = this.activity.getLayoutInflater().inflate(R.layout.trademanager_row, null);
        ((TextView)view.findViewById(R.id.tvTrRecentContact)).setText(((TimedRecord)this.items.get(position)).getName());
        return view;
    }
}
