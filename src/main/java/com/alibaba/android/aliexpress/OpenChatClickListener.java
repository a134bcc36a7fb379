/*
 * Opens the chat screen for the product page's current clientId, which is passed as the "ClientId"
 * string extra.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenChatClickListener implements OnClickListener {

    final ProductDetailActivity activity;
    
    OpenChatClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChatActivity.class);
        Bundle bundle = new Bundle();
        // The value is copied at click time, so a clientId set later on the activity is seen by
        // later clicks.
        bundle.putString("ClientId", activity.clientId);
        intent.putExtras(bundle);         
        activity.startActivity(intent);
    }

}
