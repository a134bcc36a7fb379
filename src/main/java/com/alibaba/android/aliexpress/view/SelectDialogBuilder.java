/*
 * Collects a title, entries, a checked index and a click listener through chained setters, and
 * create then builds a ListSelectDialog that holds a single-choice ListView. Taps on the list go
 * through DialogItemClickListener, which reads this builder's listener field at tap time. setItems
 * must be called before create, because create throws when entries is null.
 */
package com.alibaba.android.aliexpress.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;

public final class SelectDialogBuilder {
	private CharSequence title;
	private CharSequence[] entries;

	DialogInterface.OnClickListener listener;
	private int checkedIndex;

	private Context context;

	public SelectDialogBuilder(Context context) {
		this.context = context;
	}

	public final ListSelectDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ListSelectDialog dialog = new ListSelectDialog(context);
		// Inflated with no parent, so the params given to addContentView set its size: full width,
		// height wrapped.
		View layout = inflater.inflate(R.layout.single_selection_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		if (entries != null) {
			ListView lv = ((ListView) layout.findViewById(R.id.lvListItem));
			lv.setAdapter(new ArrayAdapter<CharSequence>(context, R.layout.single_selection_list_item, R.id.ctvListItem, entries));
			lv.setOnItemClickListener(new DialogItemClickListener(this, dialog));
			lv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
			// The starting row is marked checked and then scrolled into view; for example, 5
			// checks the sixth entry.
			lv.setItemChecked(checkedIndex, true);
			lv.setSelection(checkedIndex);
			lv.setFastScrollEnabled(true);
		} else {
			// A non-null empty array passes this check and gives an empty list.
			throw new RuntimeException("Entries should not be empty");
		}

		((TextView) layout.findViewById(R.id.title)).setText(title);

		return dialog;
	}

	public final SelectDialogBuilder setTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	public final SelectDialogBuilder setItems(CharSequence[] entries, int checkedIndex, DialogInterface.OnClickListener listener) {
		this.entries = entries;
		this.listener = listener;
		this.checkedIndex = checkedIndex;
		return this;
	}
}
