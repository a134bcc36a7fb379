/*
 * Base for adapters backed by a plain List that subclasses read in getView. Replacing the list
 * notifies observers, and a null list counts as empty.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectListAdapter extends BaseAdapter {

	protected Activity activity;

	protected List items;

	public ObjectListAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Keeps the given list by reference, without copying it.
	 */
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Copies the array element by element into a new list, then goes through setItems.
	 */
	public void setItemsArray(Object[] items) {
		List list = new ArrayList(items.length);
		for (Object o : items) {
			list.add(o);
		}
		setItems(list);
	}

	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

}
