/*
 * Adapts a product list for a list view in two modes kept in the expanded flag: collapsed, where
 * each row holds up to four products in square cells, and expanded, where each row holds one
 * product with a square image almost as wide as the screen. Cell sizes are fixed in the
 * constructor from the screen width. getCount and getView both branch on the flag, and
 * toggleExpanded flips it and notifies the list. View holders are stored as view tags, and the
 * tag's type shows which mode a recycled row was built for. Each product cell gets a click
 * listener that carries that product.
 */
package com.alibaba.android.aliexpress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.andlabs.uiwidget.DiscountImageView;
import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.DetailInfo;

import java.util.List;

public final class ProductDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Raw list of DetailInfo objects, kept by reference from setItems; null until set, which
	 * getCount reports as zero rows.
	 */
	private List items;
	/**
	 * Side of each square cell in collapsed mode; itemParams carries the same size for the image
	 * views.
	 */
	private int itemWidth;
	private LinearLayout.LayoutParams itemParams;
	/**
	 * Side of the single square image in expanded mode; wideParams carries the same size.
	 */
	private int wideWidth;
	private LinearLayout.LayoutParams wideParams;
	/**
	 * Starts false, so a new adapter shows the collapsed four-per-row layout.
	 */
	private boolean expanded;

	/**
	 * Package-visible so RowClickListener can read it when a cell is clicked.
	 */
	Context context;
	/**
	 * Builds the price label from two DetailInfo fields: with remark "9.99" and origin "piece" the
	 * result is "US $ 9.99 /piece".
	 */
	private static String formatPrice(final DetailInfo product) {
		StringBuilder builder = new StringBuilder("US $ ");

		builder.append(product.getRemark()).append(" /")
				.append(product.getOrigin());
		return builder.toString();

	}

	public ProductDetailAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Sizes come from the screen width when the adapter is built. For 1080 px, itemWidth =
		// 1080/2 - 40 = 500 and wideWidth = 1080 - 50 = 1030, both used as width and height.
		int width = context.getResources().getDisplayMetrics().widthPixels;
		this.itemWidth = width / 2 - 40;
		itemParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
		wideWidth = width - 50;
		wideParams = new LinearLayout.LayoutParams(wideWidth, wideWidth);
	}

	/**
	 * The notify call makes the list query getCount and getView again, so the row count switches
	 * between products and groups of four.
	 */
	public final void toggleExpanded() {
		this.expanded = !this.expanded;

		// notify dataset changed
		super.notifyDataSetChanged();
	}

	/**
	 * Does not notify observers, so rows change only after a later notifyDataSetChanged or
	 * toggleExpanded.
	 */
	public final void setItems(List items) {
		this.items = items;
	}

	public final boolean isExpanded() {
		return expanded;
	}

	@Override
	public final int getCount() {
		int count;
		if (items == null) {
			count = 0;
		} else if (expanded) {
			count = items.size();
		} else {
			// collapsed mode shows four products per row
			count = (int) Math.ceil((double) (items.size()) / 4);

		}
		return count;
	}

	@Override
	public final Object getItem(final int position) {
		return items == null ? null : (DetailInfo) items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	/**
	 * These four arrays run in parallel: index i names the container, image, name and price views
	 * of the i-th cell in promotion_item_x4.
	 */
	private int[] containerIds = { R.id.item1, R.id.item2, R.id.item3,
			R.id.item4 };
	private int[] imageIds = { R.id.imageView1, R.id.imageView2, R.id.imageView3,
			R.id.imageView4 };
	private int[] nameIds = { R.id.textView1_name, R.id.textView2_name,
			R.id.textView3_name, R.id.textView4_name };
	private int[] priceIds = { R.id.textView1_price, R.id.textView2_price,
			R.id.textView3_price, R.id.textView4_price };


	/**
	 * In expanded mode position is a product index; in collapsed mode it is a row index covering
	 * products position*4 to position*4+3.
	 */
	@Override
	public final View getView( int position,  View convertView,
			 ViewGroup parent) {
		View wrapper = convertView;
		if (this.expanded) {
			DiscountHolder tag;
			// A recycled view may have been built for the other mode; it is then not reused.
			if (convertView != null && convertView.getTag() instanceof DiscountHolder) {
				tag = (DiscountHolder) convertView.getTag();

			} else {
				tag = new DiscountHolder(this, (byte) 0);
				wrapper = this.inflater.inflate(R.layout.promotion_item_x1,
						null);
				tag.discountImage = (DiscountImageView) wrapper
						.findViewById(R.id.imageView1);
				tag.titleView = (TextView) wrapper
						.findViewById(R.id.textView1_name);
				tag.priceView = (TextView) wrapper
						.findViewById(R.id.textView1_price);

				wrapper.setTag(tag);
			}

			DetailInfo product = ((DetailInfo) this.items.get(position));
			tag.discountImage.setLayoutParams(wideParams);
			// The discount label is shown only when the note is exactly the string "true".
			// Otherwise it is cleared, so a recycled view drops the previous product's label.
			if ("true".equals(product.getNote())) {
				tag.discountImage.setDiscountText(product.getExtraInfo());

			} else {
				tag.discountImage.setDiscountText(null);

			}

			// The image address comes from getSubtitle and is loaded through the shared loader,
			// which AERunTime creates in onCreate.
			AERunTime.imageViewLoader.displayImageDefault(product.getSubtitle(),
					tag.discountImage);
			tag.discountImage.setOnClickListener(new DetailClickListener(this, product));
			tag.titleView.setText(product.getTitle());
			tag.titleView.setMaxWidth(wideWidth);
			tag.priceView.setText(formatPrice(product));
			tag.priceView.setMaxWidth(wideWidth);

			return wrapper;
		} else {
			DiscountArrayHolder aHolder = null;
			if (convertView != null && convertView.getTag() instanceof DiscountArrayHolder) {
				aHolder = (DiscountArrayHolder) convertView.getTag();
			} else {
				aHolder = new DiscountArrayHolder(this, (byte) 0);
				wrapper = this.inflater.inflate(R.layout.promotion_item_x4,
						null);

				// The four cells are looked up once per inflated row and kept in the holder for
				// later binds.
				for (int i = 0; i < 4; i++) {
					aHolder.rows[i] = wrapper.findViewById(containerIds[i]);
					aHolder.titleViews[i] = (TextView) wrapper
							.findViewById(nameIds[i]);
					aHolder.priceViews[i] = (TextView) wrapper
							.findViewById(priceIds[i]);
					aHolder.discountImages[i] = (DiscountImageView) wrapper
							.findViewById(imageIds[i]);
				}
				wrapper.setTag(aHolder);
			}

			for (int i = 0; i < 4; i++) {
				// Maps a row and cell to a list index: row 2, cell 1 gives 2*4+1 = 9.
				final int offset = position * 4 + i;
				if (offset < this.items.size()) {
					final DetailInfo product = (DetailInfo) this.items
							.get(position * 4 + i);
					// Made visible again because a recycled row may have had this cell hidden for
					// a shorter last row.
					aHolder.rows[i].setVisibility(View.VISIBLE);
					aHolder.rows[i].setOnClickListener(new RowClickListener(
							this, product));

					aHolder.titleViews[i].setText(product.getTitle());
					aHolder.titleViews[i].setMaxWidth(itemWidth);
					aHolder.priceViews[i].setText(formatPrice(product));
					aHolder.priceViews[i].setMaxWidth(itemWidth);

					if ("true".equals(product.getNote())) {
						aHolder.discountImages[i].setDiscountText(product.getExtraInfo());
					}else{
						aHolder.discountImages[i].setDiscountText(null);
					}
					aHolder.discountImages[i]
							.setLayoutParams(itemParams);
					AERunTime.imageViewLoader.displayImageDefault(
							product.getSubtitle(), aHolder.discountImages[i]);
				} else {
					// INVISIBLE keeps the cell's space, so a short last row keeps its grid
					// alignment. With 9 products, row 2 shows product 8 in cell 0 and hides cells
					// 1 to 3.
					aHolder.rows[i].setVisibility(View.INVISIBLE);
				}

			}
			return wrapper;

		}
	}
}
