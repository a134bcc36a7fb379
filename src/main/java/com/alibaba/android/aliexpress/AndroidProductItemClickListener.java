/*
 * Routes taps on AndroidProductActivity's list by row position rather than by item content, so the
 * row order the adapter gives must match these cases.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.MessageDraft;

final class AndroidProductItemClickListener implements AdapterView.OnItemClickListener {
    AndroidProductItemClickListener(AndroidProductActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch(position) {
            // Only row 0 reads its adapter item, which must be a MessageDraft; its id is used both
            // as the search word and as the title.
            case 0: {
                Intent intent = new Intent(this.activity, SearchListActivity.class);
                MessageDraft item = MessageDraft.class.cast(parent.getAdapter().getItem(position));
                intent.putExtra("SearchWord", item.getId());
                intent.putExtra("Title", item.getId());
                this.activity.startActivity(intent);
                return;
            }
            // Row 1 opens the equipment screen, just as every row from 4 up does.
            case 1: {
                AndroidEquippmentActivity.launch(this.activity);
                return;
            }
            // Row 2 is consumed with no action.
            case 2: {
                return;
            }
            // Row 3 opens the around screen.
            case 3: {
                AndroidAroundActivity.launch(this.activity);
                return;
            }
            // Any position of 4 or more falls here, so extra rows all open the equipment screen.
            default: {
                AndroidEquippmentActivity.launch(this.activity);
                return;
            }
        }
    }

    final AndroidProductActivity activity;
}
