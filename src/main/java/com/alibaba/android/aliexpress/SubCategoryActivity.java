package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.ali.andlabs.uiwidget.TitleBarListActivity;
import com.alibaba.android.aliexpress.adapter.CategoryAdapter;
import com.alibaba.android.aliexpress.buzi.remote.HotCategoryFetcher;

import java.util.List;

public class SubCategoryActivity extends TitleBarListActivity {
    private CategoryAdapter adapter;

    /**
     * Both extras are plain Strings: subList holds unparsed category text that onCreate turns into
     * list items.
     */
    public static void launch(Context context, String subList, String name) {
        Intent localIntent = new Intent(context, SubCategoryActivity.class);
        localIntent.putExtra("subList", subList);
        localIntent.putExtra("name", name);

        context.startActivity(localIntent);
    }

    private AdapterView.OnItemClickListener itemClickListener =
            new SubCategoryItemClickListener(this);

    public void onCreate(Bundle bundle) {
        super.onCreate (bundle);

        adapter = new CategoryAdapter(this);
        Intent localIntent = getIntent();
        // Strings are Serializable, so getSerializableExtra returns the values launch stored under
        // the same keys.
        String subList = (String) localIntent.getSerializableExtra("subList");
        String name = (String) localIntent.getSerializableExtra("name");
        setTitleText(name);
        setLeftButtonHidden(false);
        setRightButtonHidden(false);

        // Parsing runs on the main thread during onCreate, so a large subList string delays the
        // first draw.
        List list = HotCategoryFetcher.parseCategories(subList);

        adapter.setItems(list);
        setListAdapter(adapter);

        setItemClickListener(itemClickListener);
    }
}
