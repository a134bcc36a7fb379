/*
 * Pages through the products of one promotion with a ViewFlow that drives a title indicator and a
 * circle indicator. onCreate attaches the page listener and the previous, next and grid buttons,
 * then runs PromotionLoadTask with its load and error listeners. updateUI sets the previous and
 * next buttons from a page position and the adapter's count.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.adapter.ProductDetailAdapter;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * Pages through the products of one promotion, one product a page or four; the grid button
 * switches between the two, and previous and next move a page.
 */
public class PromotionActivity extends TitleBarActivity {
    ViewFlow viewFlow;
    /**
     * Its getCount is the page count that updateUI checks against.
     */
    ProductDetailAdapter promotionAdapter;
    private Button previousButton;
    private Button nextButton;

    /**
     * The promotion id goes in the "promotionId" extra that PromotionLoadTask reads.
     */
    public static void launch(Context context, String promotionId) {
        // The launcher's context starts the activity, so no activity result comes back.
        Intent intent = new Intent(context, PromotionActivity.class);
        intent.putExtra("promotionId", promotionId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.promotion_title));
        addContentLayout(R.layout.ac_promotion);
        viewFlow = (ViewFlow) findViewById(R.id.promotionFlow);
        viewFlow.addFlowIndicator((TitleFlowIndicator) findViewById(R.id.promotionTitleIndicator));
        viewFlow.addFlowIndicator((CircleFlowIndicator) findViewById(R.id.promotionIndicator));
        viewFlow.setOnViewSwitchListener(new PromotionPageChangeListener(this));
        promotionAdapter = new ProductDetailAdapter(this);
        previousButton = (Button) findViewById(R.id.promotionPrevious);
        nextButton = (Button) findViewById(R.id.promotionNext);
        previousButton.setOnClickListener(new PromotionPreviousClickListener(this));
        nextButton.setOnClickListener(new PromotionNextClickListener(this));
        findViewById(R.id.promotionToggle).setOnClickListener(new PromotionGridToggleClickListener(this));
        runTask(new PromotionLoadTask(this), new PromotionLoadListener(this), new PromotionErrorListener(this), true);
    }

    /**
     * Previous is off on the first page and next on the last.
     */
    final void updateUI(int position) {
        // Example: with 5 pages, position 0 turns previous off and next on, and position 4 turns
        // next off. With 1 page both are off; with 0 pages next is off too, since 0 < -1 is false.
        previousButton.setEnabled(position > 0);
        nextButton.setEnabled(position < promotionAdapter.getCount() - 1);
    }
}
