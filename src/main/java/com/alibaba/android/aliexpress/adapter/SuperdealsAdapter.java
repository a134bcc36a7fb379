/*
 * Adapter for sectioned deal listings. Sections is a list of Pairs, each holding a String title
 * and a List of DetailInfo. Flat positions run through the sections in order. getCount,
 * getProductAt, getSectionForPosition and getPositionForSection each walk the sections with a
 * running base offset. The base class getView calls getItemView and then bindSectionHeader, which
 * shows a section's title on its first row.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.DetailInfo;

import java.util.List;

public final class SuperdealsAdapter extends BaseSectionAdapter {
	
    /**
     * Example: sections holding 3 and 2 items give flat positions 0 to 2 for section 0 and 3 to 4
     * for section 1.
     */
    List sections;
	public SuperdealsAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * Titles are read from each Pair's first value. When sections is null, the result is an empty
	 * array.
	 */
	private String[] getSectionTitles() {
		String[] result;
		if (sections != null) {
			result = new String[sections.size()];
			for (int i = 0; i < sections.size(); i++) {
                result[i] = (String) ((Pair) sections.get(i)).first;
			}
		} else {
			result = new String[0];
		}
		return result;
	}

	/**
	 * Position 4 with sizes 3 and 2: at base 0 the check 4 < 3 fails, base becomes 3, then 4 < 5
	 * holds, so index 4 - 3 = 1 of the second list is returned. Positions past the end return
	 * null.
	 */
	private DetailInfo getProductAt(int position) {
		if (sections != null) {
			int base = 0;
			for (int i = 0; i < sections.size(); i++) {
				if (position >= base && position < base + ((List)((Pair)sections.get(i)).second).size()) {
                    return (DetailInfo) ((List) ((Pair) sections.get(i)).second).get(position - base);
				}
                base += ((List) ((Pair) sections.get(i)).second).size();
			}
		}
		return null;
	}
	
	@Override
    public final View getItemView(int position, View convertView) {
        SuperdealsViewHolder viewHolder;
		if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.ac_superdeals_item, null);

            viewHolder = new SuperdealsViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.textView1);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.textView2);
            viewHolder.unitView = (TextView) convertView.findViewById(R.id.textView2_2);
            viewHolder.originalPriceView = (TextView) convertView.findViewById(R.id.textView3);
            viewHolder.originalUnitView = (TextView) convertView.findViewById(R.id.textView3_2);
            viewHolder.shippingView = (TextView) convertView.findViewById(R.id.textView4);
            viewHolder.minOrderView = (TextView) convertView.findViewById(R.id.textView5);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.imgView1);

            viewHolder.image.setClickable(false);
            viewHolder.image.setFocusable(false);
            viewHolder.image.setFocusableInTouchMode(false);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SuperdealsViewHolder) convertView.getTag();
        }

        // The original price is built from getSize and getWeight and struck through across its
        // full length. Every getProductAt call walks the sections again.
        String originalPrice = "US $" + getProductAt(position).getSize() + " - " + getProductAt(position).getWeight();
        SpannableString spannable = new SpannableString(originalPrice);
        StrikethroughSpan priceStrike = new StrikethroughSpan();
        spannable.setSpan(priceStrike, 0, originalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewHolder.titleView.setText(getProductAt(position).getTitle());
        viewHolder.priceView.setText("US $" + getProductAt(position).getModel() + " - " + getProductAt(position).getColor());
        viewHolder.unitView.setText(" / " + getProductAt(position).getOrigin());
        viewHolder.originalPriceView.setText(spannable);

        String originalUnit = " / " + getProductAt(position).getOrigin();
        SpannableString unitSpannable = new SpannableString(originalUnit);
        StrikethroughSpan unitStrike = new StrikethroughSpan();
        unitSpannable.setSpan(unitStrike, 0, originalUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.originalUnitView.setText(unitSpannable);

        // Only the string "true" shows the label. Otherwise the view is set to GONE, so a recycled
        // row does not keep the label from an earlier item.
        if (getProductAt(position).getWarranty().equals("true")) {
            viewHolder.shippingView.setVisibility(View.VISIBLE);
            viewHolder.shippingView.setText("Free Shipping");
        } else {
            viewHolder.shippingView.setVisibility(View.GONE);
        }
        viewHolder.minOrderView.setText("Min. Order: " + getProductAt(position).getPacking());

        // A stored bitmap is used first. Otherwise the image is loaded from getSubtitle() if that
        // is non-null.
        if (getProductAt(position).extra.image != null) {
            viewHolder.image.setImageBitmap(getProductAt(position).extra.image);
        } else if(getProductAt(position).getSubtitle() != null) {
            AERunTime.imageViewLoader.displayImageWithResource(getProductAt(position).getSubtitle(), viewHolder.image, R.drawable.aliexpress, getProductAt(position).extra);
        }

		return convertView;
	}

	/**
	 * The view must be a TextView. Its text is the title of the section that the position falls
	 * in.
	 */
	@Override
    public final void bindSectionLabel(View view, int position) {
		((TextView) view).setText(getSectionTitles()[getSectionForPosition(position)]);
		((TextView) view).setBackgroundResource(R.drawable.shadow_gray);
		((TextView) view).setTextColor(Color.WHITE);
	}

	@Override
    protected final void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
		// The header is only visible on the first position of a section, as decided by the base
		// getView.
		if (displaySectionHeader) {
			view.findViewById(R.id.header).setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.header)).setText(getSectionTitles()[getSectionForPosition(position)]);
		} else {
			view.findViewById(R.id.header).setVisibility(View.GONE);
		}
	}

	/**
	 * Keeps the caller's list and does not notify observers, so the caller must call
	 * notifyDataSetChanged to refresh.
	 */
	public final void setSections(List sections) {
		this.sections = sections;
	}

	@Override
	public final int getCount() {
		int c = 0;

		if (sections != null) {
			for (int i = 0; i < sections.size(); i++) {
				c += ((List)((Pair)sections.get(i)).second).size();
			}
		}

		return c;
	}

	public final Object getItem(int position) {
		return getProductAt(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getPositionForSection(int sectionIndex) {
		if (sectionIndex < 0) {
			sectionIndex = 0;
		}
		if (sections != null && sectionIndex >= sections.size()) {
			sectionIndex = sections.size() - 1;
		}

		if (sections != null) {
			int base = 0;
			for (int i = 0; i < sections.size(); i++) {
				if (sectionIndex == i) {
					return base;
				}
                base += ((List) ((Pair) sections.get(i)).second).size();
			}
		}

		return 0;
	}

	@Override
	public final int getSectionForPosition(int position) {
		if (sections != null) {
			int base = 0;
			for (int i = 0; i < sections.size(); i++) {
				if (position >= base && position < base + ((List)((Pair)sections.get(i)).second).size()) {
					return i;
				}
                base += ((List) ((Pair) sections.get(i)).second).size();
			}
		}
		return -1;
	}

	@Override
	public final Object[] getSections() {
		return getSectionTitles();
	}
}
