/*
 * Grid click handler for AndroidEquippmentActivity that opens SearchListActivity for the tapped
 * MessageDraft entry.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.MessageDraft;

final class AndroidEquippmentItemClickListener implements AdapterView.OnItemClickListener {
    AndroidEquippmentItemClickListener(AndroidEquippmentActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, SearchListActivity.class);
        MessageDraft item = MessageDraft.class.cast(parent.getAdapter().getItem(position));
        // The search word is prefixed while the title is not: an entry with id "Cables" searches
        // "Android Cables" but shows "Cables" as the title.
        intent.putExtra("SearchWord", "Android " + item.getId());
        intent.putExtra("Title", item.getId());
        this.activity.startActivity(intent);
    }

    final AndroidEquippmentActivity activity;
}
