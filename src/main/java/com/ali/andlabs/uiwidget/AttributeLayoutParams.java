/*
 * Example: new AttributeLayoutParams(8, 4) leaves 8 px to the right of each button, 4 px below it,
 * and none on the left or top.
 */
package com.ali.andlabs.uiwidget;

import android.widget.RadioGroup;

/**
 * Layout of one value button in an AttributeGroupView: wraps its content and keeps the given
 * spacing, in pixels, to its right and below it.
 */
public class AttributeLayoutParams extends RadioGroup.LayoutParams {

	public AttributeLayoutParams(int horizontalSpacing, int verticalSpacing) {
		super(WRAP_CONTENT, WRAP_CONTENT);
		setMargins(0, 0, horizontalSpacing, verticalSpacing);
	}
}
