/*
 * Listens to its own check changes. onCheckedChanged finds the checked AliRadioButton and copies
 * its attributeId, valueId, text and customName into the public fields, then calls the listener.
 * Every child that can be checked must be an AliRadioButton, or the cast fails.
 */
package com.ali.andlabs.uiwidget;

import android.content.Context;
import android.widget.RadioGroup;

/**
 * One SKU attribute: its values as AliRadioButtons, of which at most one is checked. The checked
 * button's attribute id, value id, name (its text) and custom name are kept here, and the listener
 * is told of every new choice.
 */
public class AttributeGroupView extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

	public String attributeName;
	/** -1 while no value is checked. */
	public int selectedAttributeId = -1;
	public int selectedValueId = -1;
	public String selectedValueName;
	public String customValueName;

	private OnValueSelectedListener listener;

	public AttributeGroupView(Context context) {
		super(context);
		setOnCheckedChangeListener(this);
	}

	public void setOnSelectedListener(OnValueSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		AliRadioButton button = (AliRadioButton) findViewById(checkedId);
		// A clearCheck reports id -1, which finds no view; the fields then keep the last choice.
		if (button == null || !button.isChecked()) {
			return;
		}
		selectedAttributeId = button.attributeId;
		selectedValueId = button.valueId;
		selectedValueName = button.getText().toString();
		customValueName = button.customName;
		if (listener != null) {
			listener.onValueSelected();
		}
	}
}
