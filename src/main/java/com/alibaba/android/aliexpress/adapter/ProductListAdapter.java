/*
 * Lists ProductFilter entries using holder-based view recycling. The list's calls to getItemId set
 * the selected position, which getSelectedItem and getSelectedPosition read back. removeItem also
 * deletes the entry's category from the recent-item cache before it drops the row.
 */
package com.alibaba.android.aliexpress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.model.ProductFilter;

import java.util.ArrayList;

public final class ProductListAdapter extends BaseAdapter {
	/**
	 * setItems copies the new contents into this list, so the list passed in by the caller is not
	 * kept.
	 */
	private ArrayList items = new ArrayList<ProductFilter>();

	/**
	 * Starts at 0 and changes only in getItemId. On an empty list, getSelectedItem throws an index
	 * exception.
	 */
	private int selectedPosition;
	private LayoutInflater inflater;
    private Context context;

	public ProductListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
        this.context=context;
	}

	public final ProductFilter getSelectedItem() {
		return (ProductFilter) items.get(this.selectedPosition);
	}

	/**
	 * items.get runs first, so an out-of-range index throws before the cache or the list is
	 * touched. The cache entry is keyed by the product's getCategory value.
	 */
	public final void removeItem(int index) {
	    ProductFilter product=(ProductFilter) items.get(index);
        ServiceRegistry.createRecentItemCache(this.context).removeEntry(product.getCategory());
		this.items.remove(index);
		super.notifyDataSetChanged();
	}

	/**
	 * Passing null clears the list and still notifies observers.
	 */
	public final void setItems(ArrayList newItems) {
		this.items.clear();
		if (newItems != null)
			this.items.addAll(newItems);
		super.notifyDataSetChanged();
	}

	public final int getSelectedPosition() {
		return this.selectedPosition;
	}

	public final int getCount() {
		return items.size();
	}

	/**
	 * A position at or past the end returns null. A negative position throws.
	 */
	public final Object getItem(int position) {
		if (position < items.size())
			return (ProductFilter) items.get(position);
		else
			return null;
	}

	/**
	 * Every call records the position it was asked about as the selection, so the last id the list
	 * requested becomes the selected item.
	 */
	public final long getItemId(int position) {
		this.selectedPosition = position;
		return this.selectedPosition;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ProductFilter product = (ProductFilter) items.get(position);

		ProductViewHolder holder;
        if (convertView != null) {
            holder = (ProductViewHolder)convertView.getTag();
        } else {
            holder = new ProductViewHolder();
            convertView = inflater.inflate(R.layout.ac_productlist_item, null);

            holder.titleView=(TextView)convertView.findViewById(R.id.textView1);
            holder.priceView=(TextView)convertView.findViewById(R.id.textView2);
            holder.unitView=(TextView)convertView.findViewById(R.id.textView2_2);
            holder.minOrderView=(TextView)convertView.findViewById(R.id.textView3);
            holder.quantityView=(TextView)convertView.findViewById(R.id.textView3_2);
            holder.image=(ImageView)convertView.findViewById(R.id.imgView1);

            convertView.setTag(Integer.valueOf(position));
        }

        // Making the image non-clickable and non-focusable lets the row itself, not the image,
        // receive taps and focus.
        holder.image.setClickable(false);
        holder.image.setFocusable(false);
        holder.image.setFocusableInTouchMode(false);

		// The tag ends up as the holder on every path, so the cast is valid when the view is
		// reused.
		convertView.setTag(holder);
		holder.titleView.setText(product.getColor());
		holder.priceView.setText("US $"+product.getTitle());
		holder.unitView.setText(" / "+product.getOrigin());
		holder.minOrderView.setText("Min. Order: ");
		
		holder.quantityView.setText(" "+product.getBrand()+" "+product.getModel());

		// A bitmap already stored in extras is shown directly. Otherwise the loader fetches from
		// getPriceMax(), with a drawable resource as the fallback, and extras is passed along.
		if(product.extras.image != null) {
			holder.image.setImageBitmap(product.extras.image);
		} else {
			AERunTime.imageViewLoader.displayImageWithResource(product.getPriceMax(), holder.image, R.drawable.aliexpress, product.extras);
		}

		return convertView;
	}
}
