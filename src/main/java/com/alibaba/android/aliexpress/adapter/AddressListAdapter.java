/*
 * Shows Address items as rows bound through an AddressItemHolder kept in each row's tag, and marks
 * one row as checked by its index. The mutators keep selectedPosition in step with each change and
 * call notifyDataSetChanged when something changed, so getView redraws the check images. With
 * hideCheck set, no check image is shown.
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
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.country.CountryEntry;
import com.alibaba.android.aliexpress.country.CountryRegions;

import java.util.ArrayList;
import java.util.List;

public final class AddressListAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	/**
	 * getView casts every element to Address, so only Address objects may be stored here.
	 */
	private List items = new ArrayList();

	private boolean hideCheck;

	/**
	 * Index into items of the checked row, or -1 for none.
	 */
	private int selectedPosition = -1;

	public AddressListAdapter(Context context, boolean hideCheck) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.hideCheck = hideCheck;
	}

	/**
	 * Removing a row before the selection shifts it down (selected 3, remove 1 gives 2). Removing
	 * the selected row clears it to -1, and removing a row after it changes nothing.
	 */
	public void removeItem(int pos) {
		items.remove(pos);
		if (pos < selectedPosition) {
			selectedPosition--;
		} else if (pos == selectedPosition) {
			selectedPosition = -1;
		}
		notifyDataSetChanged();
	}

	/**
	 * The new head becomes the selected row; the old selection is replaced, not shifted.
	 */
	public void addToTop(Address a) {
		items.add(0, a);
		selectedPosition = 0;
		notifyDataSetChanged();
	}

	public void appendItems(List list) {
		items.addAll(list);
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int pos) {
		this.selectedPosition = pos;
		notifyDataSetChanged();
	}

	/**
	 * Copies the new values into the first item with an equal id and selects it. With no match
	 * nothing changes and no redraw is asked for.
	 */
	public void updateItem(Address address) {
		for (int i = 0; i < items.size(); i++) {
			Address a = (Address) items.get(i);
			if (a.getId() == address.getId()) {
				a.copyFrom(address);
				selectedPosition = i;
				notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// A position past the end returns null rather than throwing.
		return position < items.size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Address p = (Address) items.get(position);
		AddressItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ac_address_list_item, null);
			holder = new AddressItemHolder();
			holder.name = (TextView) convertView
					.findViewById(R.id.txt_po_address_item_name);
			holder.address = (TextView) convertView
					.findViewById(R.id.txt_po_address_item_address);
			holder.province = (TextView) convertView
					.findViewById(R.id.txt_po_adress_province);
			holder.country = (TextView) convertView
					.findViewById(R.id.txt_po_adress_item_country);
			holder.tel = (TextView) convertView
					.findViewById(R.id.txt_po_address_item_tel);
			holder.mobile = (TextView) convertView
					.findViewById(R.id.txt_po_address_item_mobile);
			holder.fax = (TextView) convertView
					.findViewById(R.id.txt_po_address_item_fax);
			holder.checkImage = (ImageView) convertView
					.findViewById(R.id.img_po_check);
			convertView.setTag(holder);
		} else {
			holder = (AddressItemHolder) convertView.getTag();
		}

		holder.name.setText(p.getStreetAddress());

		holder.address.setText(p.getFullName());

		holder.province.setText(p.getPhone() + "  " + p.getProvince() + " "
				+ p.getAddressLine2());

		// The country name is worked out once per Address by matching its city field against the
		// country codes, with 'unknown' when none match. It is stored as the district, so later
		// binds skip the loop.
		if (p.getDistrict() == null) {
			List<CountryEntry> countries = CountryRegions.getCountries();
			String country = "unknown";
			for (CountryEntry item : countries) {
				if (item.code.equals(p.getCity())) {
					country = item.name;
					break;
				}
			}
			p.setDistrict(country);
		}
		holder.country.setText(p.getDistrict());

		// Empty optional lines are hidden and filled ones made visible again, so recycled rows
		// show no stale entries. Mobile also counts as empty when it is blank after trim.
		if (p.getAddressLine1() == null || p.getAddressLine1().length() == 0) {
			holder.tel.setVisibility(View.GONE);
		} else {
			holder.tel.setVisibility(View.VISIBLE);
			holder.tel.setText(context.getString(R.string.po_address_item_tel)
					+ p.getAddressLine1());
		}
		if (p.getMobileNo() == null || p.getMobileNo().trim().length() == 0) {
			holder.mobile.setVisibility(View.GONE);
		} else {
			holder.mobile.setVisibility(View.VISIBLE);
			holder.mobile.setText(context
					.getString(R.string.po_address_item_mobile)
					+ p.getMobileNo());
		}
		// joinCodes() is called without a null check, so it must not return null.
		if (p.joinCodes().trim().length() == 0) {
			holder.fax.setVisibility(View.GONE);
		} else {
			holder.fax.setVisibility(View.VISIBLE);
			holder.fax.setText(context.getString(R.string.po_address_item_fax)
					+ p.joinCodes());
		}
		if (hideCheck) {
			holder.checkImage.setVisibility(View.GONE);
		} else {
			holder.checkImage.setVisibility(View.VISIBLE);
			if (position == selectedPosition) {
				holder.checkImage.setImageResource(R.drawable.checked);
			} else {
				holder.checkImage.setImageResource(R.drawable.uncheck);
			}

		}
		return convertView;
	}

}
