/*
 * Keeps the search screen in step with the keyword text: after every edit, it toggles the clear
 * button and refills the suggestion list. Empty text loads stored history and registers the list
 * for the context menu. Any other text fetches suggestions for that text and unregisters the list.
 */
package com.alibaba.android.aliexpress;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.aliexpress.provider.SearchSuggestion;

import java.util.List;

final class SearchTextWatcher implements TextWatcher {
   final SearchActivity activity;

   final Button button;

   SearchTextWatcher(SearchActivity searchactivity, Button button) {
      activity = searchactivity;
      this.button = button;
   }

   @Override
   public void afterTextChanged(Editable editable) {
       List items;
       if (editable.length() == 0) {
           // The clear button hides when there is nothing to clear.
           button.setVisibility(View.GONE);
           items = SearchSuggestion.loadHistory();
           activity.registerForContextMenu(activity.suggestionList);
       } else {
           button.setVisibility(View.VISIBLE);
           items = SearchSuggestion.fetchSuggestions(editable.toString());
           // While text is present, long-pressing a suggestion row opens no context menu, because
           // the list is unregistered.
           activity.unregisterForContextMenu(activity.suggestionList);
       }
       SearchActivity.applySuggestions(activity, items);
   }

   /**
    * Only afterTextChanged acts; the other two callbacks are empty.
    */
   @Override
   public void beforeTextChanged(CharSequence charsequence, int start,
           int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence charsequence, int start, int before,
           int count) {
   }
}
