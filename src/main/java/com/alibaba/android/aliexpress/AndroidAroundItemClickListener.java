/*
 * Grid click handler for AndroidAroundActivity: the tapped entry's id becomes the search word for
 * a new SearchListActivity.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.MessageDraft;

final class AndroidAroundItemClickListener implements AdapterView.OnItemClickListener {
    AndroidAroundItemClickListener(AndroidAroundActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, SearchListActivity.class);
        // Adapter items must be MessageDraft objects, or this cast throws; only SearchWord is set,
        // with no Title extra.
        intent.putExtra("SearchWord", ((MessageDraft)parent.getAdapter().getItem(position)).getId());
        this.activity.startActivity(intent);
    }

    final AndroidAroundActivity activity;
}
