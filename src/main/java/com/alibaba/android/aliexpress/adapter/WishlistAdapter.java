/*
 * The adapter keeps a list of items that can be appended to, removed from, or cleared. Each row
 * shows the name, a price range and unit, and a minimum order. When newPriceFlag is 1, the old
 * price and unit are struck through and the new range is shown beside them. The list's getItemId
 * calls set the selected position, which getSelectedItem reads back.
 */
package com.alibaba.android.aliexpress.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over MediaInfo wishlist entries, each shown with a WishlistItemHolder.
 */
public final class WishlistAdapter extends BaseAdapter {
	/**
	 * Created in the constructor. addItems recreates it if it is null.
	 */
	private ArrayList items;
	private int selectedPosition;
	private LayoutInflater inflater;

	public WishlistAdapter(Context context) {
		this.items = new ArrayList();

		inflater = LayoutInflater.from(context);
	}

	/**
	 * No notification is sent, so the list keeps showing old rows until the next
	 * notifyDataSetChanged.
	 */
	public final void clear() {
		this.items.clear();
	}

    /**
     * The strike covers the whole string.
     */
    private static SpannableString strikethrough(String s) {
        SpannableString ss = new SpannableString(s);
        StrikethroughSpan sp = new StrikethroughSpan();
        ss.setSpan(sp, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Equal bounds give a single value, for example 2.5 and 2.5 give "US $2.5". Otherwise a range
     * is shown, for example 2.5 and 4.0 give "US $2.5 - 4.0".
     */
    private static String formatPriceRange(float from, float to) {
        return (from == to) ? ("US $" + String.valueOf(from)) : ( "US $" + from + " - " + to);
    }

	public final void removeItem(int index) {
		this.items.remove(index);
		super.notifyDataSetChanged();
	}

	public final void addItems(List item) {
		if(this.items == null) {
			this.items = new ArrayList();
		}

		this.items.addAll(item);
		super.notifyDataSetChanged();
	}

	/**
	 * This is the adapter's own list, so changes made through it bypass notifyDataSetChanged.
	 */
	public final List getItems() {
		return this.items;
	}

	public final int getSelectedPosition() {
		return this.selectedPosition;
	}

	/**
	 * Uses the position last passed to getItemId.
	 */
	public final MediaInfo getSelectedItem() {
		return (MediaInfo)this.items.get(this.selectedPosition);
	}

	public final int getCount() {
        return items == null ? 0 : items.size();
	}

	public final Object getItem(int position) {
		if (position < items.size())
			return (MediaInfo)items.get(position);
		else
			return null;
	}

	/**
	 * Records the requested position as the selection, as ProductListAdapter does.
	 */
	public final long getItemId(int position) {
		this.selectedPosition = position;
		return this.selectedPosition;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MediaInfo item = (MediaInfo)items.get(position);

		View view = convertView;
        WishlistItemHolder holder=null;
		if(view == null) {
			view = inflater.inflate(R.layout.wishlist_item, null);
            holder=new WishlistItemHolder();
			holder.name = (TextView)view.findViewById(R.id.textViewName);
			holder.newPrice = (TextView)view.findViewById(R.id.textViewNewPrice);
			holder.newUnit = (TextView)view.findViewById(R.id.textViewNewPriceUnit);

			holder.price = (TextView)view.findViewById(R.id.textViewPrice);
			holder.unit = (TextView)view.findViewById(R.id.textViewPriceUnit);

			holder.minOrder = (TextView)view.findViewById(R.id.textViewMinOrder);
			holder.image = (ImageView)view.findViewById(R.id.imgView1);

            view.setTag(holder);
		} else {
            holder = (WishlistItemHolder)view.getTag();
		}

		holder.name.setText(item.name);
		String priceText = formatPriceRange(item.minPrice, item.maxPrice);
        String unitText = " / "+item.unit;
        // The new-price layout is not cached in the holder, so it is looked up on each bind. Any
        // flag value other than 1 hides it and shows the plain price.
        if(item.newPriceFlag == 1) {
            view.findViewById(R.id.layoutNewPrice).setVisibility(View.VISIBLE);
            holder.price.setText(strikethrough(priceText));
            holder.unit.setText(strikethrough(unitText));

            holder.newPrice.setText(formatPriceRange(item.newMinPrice, item.newMaxPrice));
            holder.newUnit.setText(" / "+item.newUnit);
        } else {
            holder.price.setText(priceText);
            holder.unit.setText(unitText);

            view.findViewById(R.id.layoutNewPrice).setVisibility(View.GONE);
        }

		holder.minOrder.setText("Min. Order:  "+item.minOrder+" "+item.orderUnit);

		// The image URL is a fixed prefix plus item.url, and it is loaded on every bind without
		// checking for a stored bitmap.
		AERunTime.imageViewLoader.displayImage("http://img.example"+item.url, holder.image);

		return view;
	}
}
