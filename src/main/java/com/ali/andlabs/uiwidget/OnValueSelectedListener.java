/*
 * Takes no arguments; the choice is read from the group's public selected fields.
 */
package com.ali.andlabs.uiwidget;

/**
 * Told by an AttributeGroupView each time the user picks one of its values.
 */
public interface OnValueSelectedListener {
	void onValueSelected();
}
