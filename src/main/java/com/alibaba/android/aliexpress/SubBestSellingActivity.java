/*
 * Lists the child nodes of one CategoryTree: launch sends the tree in the intent, and onCreate
 * reads it back, uses its name as the title and shows its nodes through a BrandRowAdapter.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.ali.andlabs.uiwidget.TitleBarListActivity;
import com.alibaba.android.aliexpress.adapter.BrandRowAdapter;
import com.alibaba.android.aliexpress.model.CategoryTree;

public class SubBestSellingActivity extends TitleBarListActivity {
    private BrandRowAdapter adapter;

    public static void launch(Context context, CategoryTree item) {
        Intent intent = new Intent(context, SubBestSellingActivity.class);
        // The key must match the one onCreate reads with getSerializableExtra.
        intent.putExtra("bestSelling", item);
        context.startActivity(intent);
    }

    /**
     * Created with the activity instance, before onCreate; it is attached only after the adapter
     * is set on the list.
     */
    private AdapterView.OnItemClickListener itemClickListener =
            new SubBestSellingItemClickListener(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new BrandRowAdapter(this);

        // Started without this extra, item is null and the next line throws.
        CategoryTree item = (CategoryTree) getIntent().getSerializableExtra("bestSelling");

        setTitleText(item.getName());
        setLeftButtonHidden(false);
        setRightButtonHidden(false);

        // Nodes are shown as they come, with no fetch; the whole subtree travels inside the
        // intent.
        adapter.setItemsArray(item.getNodes());
        setListAdapter(adapter);

        setItemClickListener(itemClickListener);
    }
}
