/*
 * Mutable container for one search response on top of BaseResult. It holds item, suggestion and
 * recent lists, eight raw maps of related data, two long times, several request strings, a token,
 * a page number and an admin sequence. Each getter returns the stored reference and each setter
 * replaces it, so callers share the collections. Only recentItems is created by the constructor;
 * the other lists and all the maps stay null until their setters run.
 */
package com.alibaba.android.aliexpress.model;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchResult extends BaseResult {

    /**
     * Public and created empty in the constructor, so it is non-null on a fresh result; it has no
     * accessors and is reached only through the field.
     */
    public ArrayList recentItems;
    ArrayList items;
    ArrayList suggestions;

    HashMap filters;
    HashMap attributes;
    HashMap facets;
    HashMap ranges;
    HashMap extras;
    HashMap options;
    HashMap meta;
    HashMap summary;

    /**
     * timestamp and expireTime are set separately; nothing here derives one from the other or
     * compares them.
     */
    long timestamp;
    long expireTime;

    String keyword;
    String category;
    String sortField;
    String sortOrder;
    String locale;
    String currency;
    /**
     * The only private field, so code in this package must use getToken and setToken to reach it.
     */
    private String token;

    /**
     * Public with no accessors; 0 until assigned.
     */
    public int pageNo;

    /**
     * The seller's admin sequence, which opens the supplier's page and feedback.
     */
    int adminSeq;

    public SearchResult() {
        this.recentItems = new ArrayList();
    }

    public final HashMap getSummary() {
        return this.summary;
    }

    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setKeyword(final String keyword) {
        this.keyword = keyword;
    }

    public final void setItems(final ArrayList items) {
        this.items = items;
    }

    public final void setSummary(final HashMap summary) {
        this.summary = summary;
    }

    public final String getKeyword() {
        return keyword;
    }

    public final void setExpireTime(final long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setCategory(final String category) {
        this.category = category;
    }

    public final void setSuggestions(final ArrayList suggestions) {
        this.suggestions = suggestions;
    }

    public final void setFilters(final HashMap filters) {
        this.filters = filters;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setSortField(final String sortField) {
        this.sortField = sortField;
    }

    public final void setAttributes(final HashMap attributes) {
        this.attributes = attributes;
    }

    public final String getSortField() {
        return this.sortField;
    }

    public final void setSortOrder(final String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setFacets(final HashMap facets) {
        this.facets = facets;
    }

    public final void setCurrency(final String currency) {
        this.currency = currency;
    }

    public final void setRanges(final HashMap ranges) {
        this.ranges = ranges;
    }

    public final void setLocale(final String locale) {
        this.locale = locale;
    }

    public final void setExtras(final HashMap extras) {
        this.extras = extras;
    }

    public final void setToken(final String token) {
        this.token = token;
    }

    public final void setOptions(final HashMap options) {
        this.options = options;
    }

    public final String getSortOrder() {
        return sortOrder;
    }

    public final void setMeta(final HashMap meta) {
        this.meta = meta;
    }

    public final String getCurrency() {
        return currency;
    }

    /**
     * Returns the list passed to setItems, not a copy, so a change made through it is seen by
     * every holder of this result; null before setItems.
     */
    public final ArrayList getItems() {
        return this.items;
    }

    public final ArrayList getSuggestions() {
        return this.suggestions;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final HashMap getFilters() {
        return this.filters;
    }

    public final HashMap getAttributes() {
        return this.attributes;
    }

    public final HashMap getFacets() {
        return this.facets;
    }

    public final HashMap getRanges() {
        return this.ranges;
    }

    public final HashMap getExtras() {
        return this.extras;
    }

    public final HashMap getOptions() {
        return this.options;
    }

    public final String getToken() {
        return this.token;
    }

    public final int getAdminSeq() {
        return this.adminSeq;
    }

    public final void setAdminSeq(final int adminSeq) {
        this.adminSeq = adminSeq;
    }

}
