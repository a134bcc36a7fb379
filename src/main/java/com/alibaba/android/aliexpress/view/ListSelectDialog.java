/*
 * A plain Dialog with the list-select theme; SelectDialogBuilder.create adds its content and list.
 */
package com.alibaba.android.aliexpress.view;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.aliexpress.R;

public final class ListSelectDialog extends Dialog {

	public ListSelectDialog(Context context) {
		super(context, R.style.Theme_Dialog_ListSelect);

	}

}
