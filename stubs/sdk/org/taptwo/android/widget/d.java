/*
 * Stand-in for the outside page-flow widget library (org.taptwo.android.widget), which no registry
 * serves under these names: only the members the app calls. d is the listener that ViewFlow tells
 * the position of each page it switches to.
 */
package org.taptwo.android.widget;

public interface d {
	void a(int position);
}
