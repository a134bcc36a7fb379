/*
 * Last-in, first-out stack backed by a LinkedList. pop returns null when empty, and
 * BitmapQueueThread checks isEmpty before popping.
 */
package com.ali.andlabs.media;

import java.util.LinkedList;
import java.util.List;

public final class ObjectStack {
	private List items = new LinkedList();

	public final Object pop() {
		Object element;
		if (items.size() == 0)
			element = null;
		else {
			element = items.get(items.size() - 1);
			items.remove(items.size() - 1);
		}
		return element;
	}

	public final void push(Object object) {
		items.add(object);
	}

	public final boolean isEmpty() {
		return items.size() == 0;
	}
}
