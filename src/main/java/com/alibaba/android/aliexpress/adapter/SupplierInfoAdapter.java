/*
 * Shows four fixed rows built from one ProductInfo. Row 0 is a store summary with a badge, row 1
 * is a feedback table, and rows 2 and 3 are text-and-arrow rows. Each position has its own view
 * type, and only rows 2 and 3 are enabled for clicks. getView inflates a fresh layout on every
 * call.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.common.DrawableLookup;
import com.alibaba.android.aliexpress.model.ProductInfo;
import com.alibaba.android.aliexpress.model.ShippingAddress;

import java.text.MessageFormat;

public final class SupplierInfoAdapter extends BaseAdapter {
	private Activity activity;
	private ProductInfo productInfo;

	public SupplierInfoAdapter(Activity activity, ProductInfo productInfo) {
		this.activity = activity;
		this.productInfo = productInfo;
	}

	/**
	 * The row count is fixed at 4 whatever productInfo holds.
	 */
	public int getCount() {
		return 4;
	}

	public Object getItem(int position) {
		return productInfo;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Each row has its own type, so the list never offers one row a recycled view from another
	 * row's layout.
	 */
	public int getItemViewType(int position) {
		return position;
	}

	public int getViewTypeCount() {
		return 4;
	}

	/**
	 * Rows 0 and 1 only display data. Only rows 2 and 3 respond to clicks.
	 */
	public boolean isEnabled(int position) {
		switch (position) {
		case 2:
		case 3:
			return true;
		default:
			return false;
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Resources res = this.activity.getResources();
		ViewGroup layout = null;
		// convertView is never used; each call inflates anew.
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		switch (position) {
		case 0:
			layout = (LinearLayout) inflater.inflate(R.layout.ab_listitem_supplier_info, null);
			((TextView) layout.findViewById(R.id.supplier_store_name)).setText(productInfo.getName());
			((TextView) layout.findViewById(R.id.supplier_location)).setText(MessageFormat.format(res
					.getString(R.string.supplier_localtion), productInfo.getCategory()));
			((TextView) layout.findViewById(R.id.supplier_since)).setText(MessageFormat.format(res
					.getString(R.string.supplier_since), productInfo.getTitle()));
			((TextView) layout.findViewById(R.id.supplier_feedback_score)).setText(MessageFormat.format(res
					.getString(R.string.supplier_feedback_score), productInfo.getPrice()));

			// Android resource names cannot contain '-', so for example "a-b" becomes "a_b" before
			// DrawableLookup resolves it together with "badge".
			String badge = productInfo.getBrand().replace('-', '_');
			int id = DrawableLookup.getDrawableId(res, "badge", badge);
			((ImageView) layout.findViewById(R.id.supplier_badge)).setImageResource(id);

			((TextView) layout.findViewById(R.id.supplier_positive_feedback)).setText(MessageFormat.format(res
					.getString(R.string.supplier_feedback_rating), productInfo.getCurrency()));
			// The line is the formatted getDescription() text, then two spaces, then
			// getImageUrl().
			StringBuffer ratingOutput = new StringBuffer();
			ratingOutput.append(MessageFormat.format(res.getString(R.string.supplier_percentage_tsr_level), productInfo
					.getDescription()));
			ratingOutput.append("  " + productInfo.getImageUrl());
			((TextView) layout.findViewById(R.id.supplier_percentage_tsr_level)).setText(ratingOutput.toString());
			return layout;
		case 1:
			// The attributes map must hold ShippingAddress values under "one", "six" and
			// "overall". For each period, getAddressLine gives the positive count, getPostalCode
			// the neutral count and getPhone the negative count.
			layout = (LinearLayout) inflater.inflate(R.layout.ab_listitem_supplier_feedback, null);
			((TextView) layout.findViewById(R.id.supplier_feedback_positive_one_month)).setText(((ShippingAddress) productInfo.getAttributes().get(
					"one")).getAddressLine());
			((TextView) layout.findViewById(R.id.supplier_feedback_positive_six_month)).setText(((ShippingAddress) productInfo.getAttributes().get(
					"six")).getAddressLine());
			((TextView) layout.findViewById(R.id.supplier_feedback_positive_overall)).setText(((ShippingAddress) productInfo.getAttributes().get(
					"overall")).getAddressLine());
			((TextView) layout.findViewById(R.id.supplier_feedback_neutral_one_month)).setText(((ShippingAddress) productInfo.getAttributes().get(
					"one")).getPostalCode());
			((TextView) layout.findViewById(R.id.supplier_feedback_neutral_six_month)).setText(((ShippingAddress) productInfo.getAttributes().get(
					"six")).getPostalCode());
			((TextView) layout.findViewById(R.id.supplier_feedback_neutral_overall)).setText(((ShippingAddress) productInfo.getAttributes().get(
					"overall")).getPostalCode());
			((TextView) layout.findViewById(R.id.supplier_feedback_negative_one_month)).setText(((ShippingAddress) productInfo.getAttributes().get(
					"one")).getPhone());
			((TextView) layout.findViewById(R.id.supplier_feedback_negative_six_month)).setText(((ShippingAddress) productInfo.getAttributes().get(
					"six")).getPhone());
			((TextView) layout.findViewById(R.id.supplier_feedback_negative_overall)).setText(((ShippingAddress) productInfo.getAttributes().get(
					"overall")).getPhone());
			return layout;
		case 2:
			// Rows 2 and 3 share one layout and differ only in their text.
			layout = (LinearLayout) inflater.inflate(R.layout.ab_listitem_supplier_textarrow, null);
			((TextView) layout.findViewById(R.id.supplier_button_text)).setText(res
					.getString(R.string.supplier_view_feedback));
			return layout;
		case 3:
			layout = (LinearLayout) inflater.inflate(R.layout.ab_listitem_supplier_textarrow, null);
			((TextView) layout.findViewById(R.id.supplier_button_text)).setText(res
					.getString(R.string.supplier_view_other_items));
		}

		// Row 3 returns here. Any position outside 0 to 3 gives null.
		return layout;
	}
}
