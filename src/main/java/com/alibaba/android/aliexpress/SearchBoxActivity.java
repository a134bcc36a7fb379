/*
 * Entry point for system search requests. It takes the query from the data string of a VIEW intent
 * or the SearchManager.QUERY extra of a SEARCH intent and forwards it to SearchListActivity under
 * "SearchWord", then finishes. It handles both a fresh launch and a reused instance through
 * onNewIntent. An empty query shows a dialog instead.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

public class SearchBoxActivity extends Activity {

    private void handleIntent(Intent intent) {
        String action = intent.getAction();

        // Any other action does nothing, and the activity stays open with no content.
        if (Intent.ACTION_VIEW.equals(action)) {
            launchSearch(intent.getDataString());
        } else if (Intent.ACTION_SEARCH.equals(action)) {
            launchSearch(intent.getStringExtra(SearchManager.QUERY));
        }
    }

    private void launchSearch(String query) {
        // Only the exact empty string shows the dialog. Whitespace passes through, and so does
        // null, because "".equals(null) is false.
        if ("".equals(query)) {
            AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this);
            dlgBuilder.setTitle(R.string.alert_dialog_name)
                    .setMessage(R.string.alert_dialog_msg_empty)
                    .setPositiveButton(R.string.alert_dialog_ok_button,
                            new SearchBoxDialogCancelListener(this)).create().show();
        } else {
            Intent searchIntent = new Intent();
            // CLEAR_TOP removes any activities above an existing SearchListActivity in the task.
            searchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            searchIntent.setClass(this, SearchListActivity.class);

            Bundle searchData = new Bundle();
            searchData.putString("SearchWord", query);
            searchIntent.putExtras(searchData);
            startActivity(searchIntent);
            // Finishing keeps this content-less screen off the back stack.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
