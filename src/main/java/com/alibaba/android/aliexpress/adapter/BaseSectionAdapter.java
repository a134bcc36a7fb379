/*
 * Base for sectioned list adapters: subclasses map flat positions to sections through
 * getSectionForPosition and getPositionForSection, and supply the item view and header binding.
 * Because getView is final, every row is built by getItemView and then passed to
 * bindSectionHeader, which is told to show a header only on the first position of its section. The
 * adapter also acts as the list's scroll listener and hands the first visible index to a
 * SuperdealsListView.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.alibaba.android.aliexpress.view.SuperdealsListView;

public abstract class BaseSectionAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer {
	public static final String TAG = BaseSectionAdapter.class.getSimpleName();
	public Activity activity = null;

	public BaseSectionAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public abstract int getPositionForSection(int section);

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only a SuperdealsListView receives the first visible index; other list types are left
		// alone.
		if (view instanceof SuperdealsListView) {
            ((SuperdealsListView) view).setFirstVisibleItem(firstVisibleItem);
		}
	}

    @Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public abstract int getSectionForPosition(int position);

    public abstract View getItemView(int position, View convertView);

    public abstract void bindSectionLabel(View view, int position);

    // 0 for an invalid position or empty list, 2 for the last item of a section, 1 otherwise
    public final int getSectionItemType(int position) {
	    int positionInSection = 0;
	    int thisSection = 0;

        int res = 0;

        if (0 > position || getCount() == 0) {
		    return 0;
	    } else  {
            thisSection = getSectionForPosition(position);
            // The start of the next section minus one is the last position of this section. For
            // example, if section 0 covers positions 0 to 4 and section 1 starts at 5, then 5 - 1
            // = 4, so position 4 gives 2 and positions 0 to 3 give 1.
            positionInSection = getPositionForSection(thisSection + 1);
		    if (positionInSection == -1) {
			    res = 1;
		    } else {
                if (position == --positionInSection) {
                    res = 2;
                } else {
                    res = 1;
                }
		    }
		    return res;
	    }
	}

    protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

	int firstItemType = 1;
	int lastItemType = 1;

	boolean showFooter = false;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
	    final View view = getItemView(position, convertView);

	    if (position == getCount() - 1 && showFooter) {
	    	int itemType = firstItemType;
	    }

        // With sections of 3 and 2 items, position 3 maps to section 1, which starts at 3, so the
        // header is shown. Position 4 also maps to start 3, so its header is hidden.
        bindSectionHeader(view, position, getPositionForSection(getSectionForPosition(position)) == position);
        return view;
    }

    ItemMarker listener;

    public final void setListener(ItemMarker listener) {
        this.listener = listener;
    }
}
