/*
 * Search entry screen: a keyword field, a search button, a clear-text button and a list of past
 * searches loaded from SearchSuggestion.loadHistory. showSuggestions turns each suggestion into a
 * row map with "keyword" and "count" for a SimpleAdapter and keeps the list in the suggestions
 * field. onResume reloads the history only while the field is empty. doSearch rejects blank input
 * with a dialog and otherwise opens SearchListActivity with the trimmed keyword. Long-pressing a
 * row offers to search it again or delete it.
 */
package com.alibaba.android.aliexpress;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.provider.SearchSuggestion;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends TitleBarActivity {

    ListView suggestionList;
    EditText keywordInput;
    /**
     * The list last passed to showSuggestions, whose positions match the rows in the adapter.
     */
    List suggestions;

    /**
     * Static entry point that lets the listener classes replace the shown list.
     */
    static void applySuggestions(SearchActivity activity, List list) {
        activity.showSuggestions(list);
    }

    static void doSearch(SearchActivity activity) {
        String keyword = activity.keywordInput.getText().toString();
        // Whitespace-only input counts as empty and shows the dialog instead of searching.
        if (keyword != null && "".equals(keyword.trim())) {
            new AlertDialog.Builder(activity).setTitle(R.string.alert_dialog_name)
                    .setMessage(R.string.alert_dialog_msg_empty)
                    .setPositiveButton(R.string.alert_dialog_ok_button, new SearchDialogCancelListener(activity))
                    .create().show();
        } else {
            // The keyword is sent trimmed, so "  shoes " searches "shoes".
            SearchListActivity.startSearchList(activity, keyword.trim());
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through confirmExit instead of closing the screen directly.
        confirmExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addContentLayout(R.layout.ac_search);

        this.suggestionList = (ListView) this.findViewById(R.id.search_suggestion_list);
        suggestionList.setOnItemClickListener(new SearchSuggestionItemClickListener(this));
        this.showSuggestions(SearchSuggestion.loadHistory());
        registerForContextMenu(suggestionList);
        final Button clearButton = (Button) this.findViewById(R.id.btnClear);
        clearButton.setOnClickListener(new SearchClearTextClickListener(this));

        this.keywordInput = (EditText) this.findViewById(R.id.etKeyword1);
        keywordInput.setOnKeyListener(new SearchEnterKeyListener(this));
        keywordInput.addTextChangedListener(new SearchTextWatcher(this, clearButton));

        Button searchButton = (Button) this.findViewById(R.id.btSearch1);
        searchButton.setOnClickListener(new SearchRefreshClickListener(this));

        setTitleText(getString(R.string.search));
        setRightButtonHidden(false);
        Button clearHistoryBtn = getRightButton();
        clearHistoryBtn.setText(getString(R.string.clear));
        clearHistoryBtn.setOnClickListener(new SearchClearHistoryClickListener(this));

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Reads the keyword from the row map at the long-pressed position. The delete listener
        // also receives that position so it can remove the right row.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int pos = info.position;
        ListAdapter adapter = suggestionList.getAdapter();
        Map data = (Map) adapter.getItem(pos);
        String keyword = data.get("keyword").toString();
        menu.setHeaderTitle(R.string.action);
        menu.setHeaderIcon(R.drawable.ic_menu_action);
        menu.add(R.string.search).setOnMenuItemClickListener(new SearchHistoryItemMenuListener(this, keyword));
        menu.add(R.string.delete).setOnMenuItemClickListener(new SearchHistoryRemoveMenuListener(this, keyword, pos));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded only while the field is empty, so a list shown for typed text is not
        // replaced on return.
        if (this.keywordInput.getText() != null && this.keywordInput.getText().toString().length() == 0) {
            showSuggestions(SearchSuggestion.loadHistory());
        }
    }

    private void showSuggestions(List suggestions) {
        this.suggestions = suggestions;
        List rows = new ArrayList();
        for (int i = 0; i < suggestions.size(); i++) {
            SearchSuggestion suggestion = (SearchSuggestion) suggestions.get(i);
            Map map = new HashMap();
            map.put("keyword", suggestion.getText());
            // A count of zero or less shows nothing, and a positive count is formatted with
            // grouping, so 12345 shows as "12,345 Results".
            if (suggestion.getResultCount() <= 0) {
                map.put("count", "");
            } else {
                final DecimalFormat count = new DecimalFormat("#,### Results");
                map.put("count", count.format(suggestion.getResultCount()));
            }
            rows.add(map);
        }
        // The two keys fill the keyword and count views of each row, matched by array order.
        SimpleAdapter adapter = new SimpleAdapter(this, rows, R.layout.search_suggest_row,
                new String[]{"keyword", "count"}, new int[]{R.id.search_suggest_keywoyd, R.id.search_suggest_count});
        this.suggestionList.setAdapter(adapter);
    }
}
