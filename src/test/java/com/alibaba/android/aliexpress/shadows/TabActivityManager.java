/*
 * Robolectric shadow for LocalActivityManager. startActivity builds each tab's activity once per
 * id, keeps it in children, and switches tabs by pausing the current child and resuming the one
 * asked for. getActivity, getCurrentActivity and getCurrentId all answer from that map and from
 * currentId.
 */
package com.alibaba.android.aliexpress.shadows;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The platform's LocalActivityManager launches a tab's activity through ActivityThread, which
 * Robolectric doesn't run; this one builds it with Robolectric as a child of the group activity
 * and hands its window to the TabHost, pausing the tab left and resuming the tab shown.
 */
@Implements(LocalActivityManager.class)
public class TabActivityManager {

	@RealObject
	private LocalActivityManager realObject;

	/**
	 * Tab id mapped to its controller, in insertion order. Entries are never removed, so a child
	 * lives as long as this manager.
	 */
	private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();

	private String currentId;

	@Implementation
	protected Window startActivity(String id, Intent intent) {
		// Pausing happens only on a switch to a different id. Asking again for the tab already
		// shown leaves it running.
		ActivityController<? extends Activity> current = currentId == null ? null : children.get(currentId);
		if (current != null && !id.equals(currentId)) {
			current.pause();
		}
		ActivityController<? extends Activity> child = children.get(id);
		if (child == null) {
			try {
				// The intent must name an explicit component, whose class name picks the activity
				// type.
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class);
				child = Robolectric.buildActivity(type, intent);
			} catch (ClassNotFoundException e) {
				// A component that names a missing class fails the call instead of returning no
				// window.
				throw new IllegalArgumentException(e);
			}
			// The child's mParent is copied from the manager so it runs as part of the group
			// activity. It is set before create, so it is in place for the whole lifecycle.
			Activity parent = ReflectionHelpers.getField(realObject, "mParent");
			ReflectionHelpers.setField(child.get(), "mParent", parent);
			children.put(id, child);
			currentId = id;
			child.create().start().postCreate(null).resume();
		} else if (!id.equals(currentId)) {
			currentId = id;
			child.resume();
		}
		return child.get().getWindow();
	}

	@Implementation
	protected Activity getActivity(String id) {
		ActivityController<? extends Activity> child = children.get(id);
		return child == null ? null : child.get();
	}

	@Implementation
	protected Activity getCurrentActivity() {
		// Gives null before any tab has started, since currentId is then null and the map holds no
		// null key.
		return getActivity(currentId);
	}

	@Implementation
	protected String getCurrentId() {
		return currentId;
	}
}
