/*
 * Supplies search suggestions to the platform's search dialog as a read-only content provider.
 * query removes the suggest prefix from the URI to see whether text was typed. With no text it
 * lists saved search history followed by five fixed popular terms; otherwise it asks
 * SearchSuggestion for remote keyword matches. Both paths turn each suggestion into a four-column
 * MatrixCursor row through buildRow. Insert, update and delete throw
 * UnsupportedOperationException.
 */
package com.alibaba.android.aliexpress.provider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Search Content Provider
 */
public class SearchProvider extends ContentProvider {

    // UriMatcher stuff
    private static final int SEARCH_SUGGEST = 0;
    /**
     * Match codes are used only by getType; query parses the URI string itself.
     */
    private static final int SHORTCUT_REFRESH = 1;
    /**
     * The same authority registers the matcher paths and forms the prefix that query strips.
     */
    public static String authority = "com.aliexpress.mobile.android.provider.searchsuggestion";
    private static UriMatcher uriMatcher;

    /**
     * Columns are listed in row order, and buildRow fills its values in this same order, so the
     * two must change together.
     */
    private static final String[] columns = {
            BaseColumns._ID,                       // must include this column
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA
    };

    static {
        uriMatcher = new UriMatcher(0);
        // to get suggestions...
        uriMatcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
        uriMatcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY + "/user_query", SHORTCUT_REFRESH);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        // An unmatched URI throws instead of falling through, so only the two registered paths get
        // a MIME type.
        switch (uriMatcher.match(uri)) {
            case SEARCH_SUGGEST:
                return SearchManager.SUGGEST_MIME_TYPE;
            case SHORTCUT_REFRESH:
            	return SearchManager.SHORTCUT_MIME_TYPE;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String uriStr = uri.toString();

        // Drops any query string, then strips the fixed suggest prefix and any slash, to see
        // whether anything was typed.
        String[] params = uriStr.split("\\?");
        String realUri = params[0];
        String searchKeyword = realUri.replace("content://" + authority
                + "/" + SearchManager.SUGGEST_URI_PATH_QUERY, "").replace("/", "");

        Cursor c = null;
        if (searchKeyword == null || searchKeyword.trim().length() == 0) {
            String keyword = null;
            if (uri.getPathSegments().size() > 1) {
                keyword = uri.getLastPathSegment();
            }

            c = buildDefaultCursor();
        } else {
            String keyword = null;
            // The typed text is taken again from the last path segment and lowercased, so "MP3" is
            // looked up as "mp3"; keyword stays null when the URI has a single path segment.
            if (uri.getPathSegments().size() > 1) {
                keyword = uri.getLastPathSegment().toLowerCase();
            }

            c = buildSearchCursor(keyword);
        }

        return c;
    }

    private static Cursor buildDefaultCursor() {

        MatrixCursor c = new MatrixCursor(columns);
        long curID = 0L; // increments as we add rows...

        // loadHistory returns a new ArrayList, so appending works here. History entries come first
        // and the fixed terms follow, so with three history entries the fixed terms get IDs 3 to
        // 7.
        List<SearchSuggestion> searchSuggestions = SearchSuggestion.loadHistory();
        List<SearchSuggestion> enhancedSuggestions = new ArrayList<SearchSuggestion>();
        enhancedSuggestions.add(new SearchSuggestion("mp3"));
        enhancedSuggestions.add(new SearchSuggestion("mobile phone"));
        enhancedSuggestions.add(new SearchSuggestion("wedding dress"));
        enhancedSuggestions.add(new SearchSuggestion("home garden"));
        enhancedSuggestions.add(new SearchSuggestion("tablet"));

        searchSuggestions.addAll(enhancedSuggestions);

        for (SearchSuggestion searchSuggestion : searchSuggestions) {
            Object[] row = buildRow(curID, searchSuggestion);
            c.addRow(row);
            curID++;
        }

        return c;
    }

    private static Cursor buildSearchCursor(String keyword) {

        MatrixCursor c = new MatrixCursor(columns);
        long curID = 0L; // increments as we add rows...

        // When nothing matches, the reply is an empty list and the cursor has no rows.
        List<SearchSuggestion> searchSuggestions = SearchSuggestion.fetchSuggestions(keyword);
        for (SearchSuggestion searchSuggestion : searchSuggestions) {
            Object[] row = buildRow(curID, searchSuggestion);
            c.addRow(row);
            curID++;
        }

        return c;
    }

    private static Object[] buildRow(long curID, SearchSuggestion suggestion) {
        Object[] row = null;

        // A count of -1 marks a suggestion built from text alone, such as history or the fixed
        // terms, so its second line stays empty.
        if (suggestion.getResultCount() == -1) {
            row = new Object[]{
                    curID, // _ID
                    suggestion.getText(), // TEXT_1
                    "", // TEXT_2
                    suggestion.getText() // INTENT_DATA
            };
        } else {
            // In a locale that groups with commas, a count of 12345 is shown as "12,345 Results".
            NumberFormat numberFormat = new DecimalFormat("#,### Results");
            row = new Object[]{
                    curID, // _ID
                    suggestion.getText(), // TEXT_1
                    numberFormat.format(suggestion.getResultCount()), // TEXT_2
                    suggestion.getText() // INTENT_DATA
            };
        }

        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
