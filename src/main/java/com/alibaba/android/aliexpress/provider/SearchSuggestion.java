/*
 * Builds the suggestion entries that SearchProvider shows, either from remote keyword counts or
 * from the locally stored search history. An entry made from text alone keeps a result count of
 * -1, which buildRow treats as having no count. Only fetchSuggestions attaches a real count,
 * through the private constructor.
 */
package com.alibaba.android.aliexpress.provider;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.remote.SuggestionService;
import com.alibaba.android.aliexpress.model.KeywordCount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchSuggestion {

    private String text;
    private int resultCount = -1;

    public SearchSuggestion(String text) {
        this.text = text;
    }

    private SearchSuggestion(String text, int resultCount) {
        this.text = text;
        this.resultCount = resultCount;
    }

    public static List<SearchSuggestion> fetchSuggestions(String keyword) {

        SuggestionService suggestionService = new SuggestionService();
        List<KeywordCount> keywords = suggestionService.fetchKeywords(keyword);
        List<SearchSuggestion> suggestions = null;

        // A null or empty service reply gives an immutable empty list, so callers must not add to
        // the result.
        if (keywords == null || keywords.isEmpty()) {
            suggestions = Collections.emptyList();
        } else {
            suggestions = new ArrayList<SearchSuggestion>();
            for (KeywordCount keywordCount : keywords) {
                suggestions.add(new SearchSuggestion(keywordCount.getKeyword(), keywordCount.getCount()));
            }

        }

        return suggestions;
    }

    public static List<SearchSuggestion> loadHistory() {
        List<SearchSuggestion> suggestions = new ArrayList<SearchSuggestion>();
        // Each call builds a new mutable list, which SearchProvider then extends with its fixed
        // terms.
        List<String> suggestionKeywords = ServiceRegistry.createSearchHistory(AERunTime.getInstance()).listHistory();
        for (String keyword : suggestionKeywords) {
            suggestions.add(new SearchSuggestion(keyword));
        }
    	
        return suggestions;
    }

    public final String getText() {
        return this.text;
    }

    public final int getResultCount() {
        return this.resultCount;
    }
}
