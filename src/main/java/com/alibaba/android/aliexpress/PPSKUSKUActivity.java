/*
 * Shows one product's buy-now screen (price, minimum order, image and one row of selectable values
 * per sku attribute), then checks the quantity and hands the order to PlaceOrderActivity. onCreate
 * reads the product from the intent and builds one attribute group per sku attribute into
 * attributeViews. Each selection change goes through onSkuSelectionChanged, which runs a load task
 * keyed by the joined attribute ids once every group has a value. loadSkuPrice serves prices from
 * skuPriceCache or the product service. selectedSkuPrice, once set, feeds the stock, price,
 * subtotal and order checks. placeOrder needs both a complete selection and a loaded price before
 * it starts the next screen.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.andlabs.media.PriceFormatter;
import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.ali.andlabs.uiwidget.AliRadioButton;
import com.ali.andlabs.uiwidget.AttributeGroupView;
import com.ali.andlabs.uiwidget.AttributeLayoutParams;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.remote.ProductService;
import com.alibaba.android.aliexpress.common.DisplayUtil;
import com.alibaba.android.aliexpress.country.ColorUtil;
import com.alibaba.android.aliexpress.country.PriceCalculator;
import com.alibaba.android.aliexpress.country.PriceResult;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ExceptionHandler;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.AttributeValue;
import com.alibaba.android.aliexpress.model.NavigationNode;
import com.alibaba.android.aliexpress.model.SearchResult;
import com.alibaba.android.aliexpress.model.ShipmentDetail;
import com.alibaba.android.aliexpress.model.SkuAttribute;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class PPSKUSKUActivity extends TitleBarActivity {
    /** sku prices already loaded, keyed by sku attribute string */
    HashMap skuPriceCache = new HashMap();
    /** Detail of this product */
    SearchResult productDetail = null;
    /**
     * Price data of the current sku. While it is null, getSkuStock returns 0, getSkuPrice throws
     * and placeOrder refuses to proceed.
     */
    ShipmentDetail selectedSkuPrice;

    private LinearLayout skuContainer;
    LinearLayout secondaryLayout;

    private TextView titleText;
    TextView priceText;
    private TextView priceUnitText;
    private TextView minOrderLabel;// "Min. Order"
    private TextView minOrderText;
    private ImageView productImage;
    RelativeLayout oldPriceLayout;
    TextView oldPriceText;
    private TextView oldPriceUnitText;
    TextView selectedSkusText;
    TextView unitText;
    TextView bulkHintText;
    TextView subTotalText;
    TextView stockText;
    EditText quantityEdit;

    private Button nextButton;

    /**
     * Start activity, pass in the searchResult and used index.
     * 
     * @param outerActivity from where to go to PPSKUSKUActivity
     * @param searchResult detail of this product
     */
    public static void start(Activity outerActivity, SearchResult searchResult) {
        final Intent intent = new Intent(outerActivity, PPSKUSKUActivity.class);
        intent.putExtra("productDetail", searchResult);
        // This entry point always passes price option 0; onCreate reads it back under the same
        // key.
        intent.putExtra("priceOptIdx", 0);
        outerActivity.startActivity(intent);
    }

    /**
     * Returns the cached sku price for the given sku attributes, loading and
     * caching it when it is not known yet.
     */
    static ShipmentDetail loadSkuPrice(PPSKUSKUActivity activity, String productId, String skuAttr) throws AppException {
        // The cache is keyed by the full attribute string, so each combination is fetched from the
        // service at most once per activity while it succeeds.
        ShipmentDetail skuPrice = (ShipmentDetail) activity.skuPriceCache.get(skuAttr);
        if (skuPrice == null) {
            skuPrice = new ProductService().getSkuPrice(productId, skuAttr);
            // A null response and an unsuccessful one both throw before anything is cached, so the
            // caller sees the failure and a later call fetches again.
            if (skuPrice == null || !skuPrice.isSuccess()) {
                throw new ResponseParseException(" No such skuprice found. " + (skuPrice == null ? null : skuPrice.getMessage()));
            }
            activity.skuPriceCache.put(skuAttr, skuPrice);
        }
        return skuPrice;
    }

    /**
     * Index into productDetail.getItems() of the chosen price option; it decides the minimum order
     * quantity and the displayed price.
     */
    private int priceOptIndex = 0;

    /**
     * Holds one AttributeGroupView per sku attribute, in the order onCreate created them. That
     * order fixes the order of pairs in getSkuAttrIds and of names in getSkuAttrNames.
     */
    private ArrayList attributeViews = new ArrayList();

    /**
     * Sku stock.
     * 
     * @return will return 0 when there's no one selected or the stock could
     *         not be read
     */
    private int getSkuStock() {
        int stock = 0;
        if (selectedSkuPrice != null) {
            try {
                // Only the stock field of the result is used here, so a quantity of 1 is passed.
                PriceResult calculatePrice = PriceCalculator.calculate(selectedSkuPrice, 1);
                stock = calculatePrice.stock;
            } catch (ResponseParseException e) {
                stock = 0;
            }
        }
        // A stock of -1 passes through, and placeOrder treats it as no limit. Anything lower
        // becomes 0, the same as out of stock: -5 gives 0 and 12 stays 12.
        return stock < -1 ? 0 : stock;
    }

    /**
     * Sku price for the given quantity.
     * 
     * @return selected sku price
     * @throws ResponseParseException thrown if there're errors in querying the
     *             sku price.
     */
    private float getSkuPrice(int quantity) throws ResponseParseException {
        if (selectedSkuPrice == null) {
            // Callers such as updateSubTotal catch this exception to mean that no price is loaded
            // yet.
            throw new ResponseParseException("Null sku selected, may be at first.");
        }

        float price;
        try {
            PriceResult calculatePrice = PriceCalculator.calculate(selectedSkuPrice, quantity);
            price = calculatePrice.price;
        } catch (Exception e) {
            // Any calculator failure is wrapped, so callers only need to handle
            // ResponseParseException.
            throw new ResponseParseException("GetSkuPrice error.", e);
        }

        // A zero or negative price counts as missing, so no subtotal of 0 is ever computed from
        // it.
        if (price <= 0) {
            throw new ResponseParseException("SkuPrice is 0.");
        }

        return price;
    }

    static String getQuantityUnit(SearchResult product, int count) {
        // A currency value of "true" switches to lot units. Otherwise getSortOrder supplies the
        // plural unit and getKeyword the singular. Any count of 1 or less, including 0, takes the
        // singular: 3 gives "lots" and 1 gives "lot".
        if (product.getCurrency().equals("true")) {
            return count > 1 ? "lots" : "lot";
        } else {
            return count > 1 ? product.getSortOrder() : product.getKeyword();
        }
    }

    /**
     * Get attribute id string as submit format for value of
     * skuAttr("14:202760188"). Any attribute ids would not be empty.
     * <p>
     * Note that all different attribute ids splited by ';'. Thus a valid
     * attribute id string looks like "0:125;1:256".
     * <p>
     * Unfortunately, one attribute will only have one valid attribute id among
     * any of its attribute values. thus,for any attribute result in empty. This
     * method will return null unless all the attribute is selected properly.
     * 
     * @return valid attribute id string or null when could not get valid one
     */
    final String getSkuAttrIds() {
        StringBuilder attrStr = new StringBuilder();
        for (Object obj : attributeViews) {
            AttributeGroupView ariv = (AttributeGroupView) obj;
            // A group without a selection makes the whole result null, so a price is requested
            // only for complete selections.
            if (ariv.selectedAttributeId == -1)
                return null;
            // Each group adds "attributeId:valueId", then "#customName" when a custom name is set,
            // then ';'. For example, groups 14/202760188 with custom name Red and 5/100 give
            // "14:202760188#Red;5:100" once the last ';' is removed.
            attrStr.append(ariv.selectedAttributeId).append(":").append(ariv.selectedValueId);
            // The literal text "null" is treated like a missing custom name.
            if (ariv.customValueName != null && ariv.customValueName.length() > 0 && !ariv.customValueName.equals("null"))//is empty or not
                attrStr.append("#").append(ariv.customValueName);
            attrStr.append(";");
        }
        try {//maybe string is empty
        	// Drops the trailing ';'. With no attribute groups the builder is empty, the removal
        	// throws and the exception is swallowed, so an empty string is returned.
        	attrStr.deleteCharAt(attrStr.length() - 1);
        } catch (Exception e) {
            //ignore
        }
        return attrStr.toString();
    }

    /**
     * Get attribute name string as display format for value of
     * skuAttr("14:202760188"). Any attribute ids would not be empty.
     * 
     * @return valid attribute name string
     */
    final String getSkuAttrNames() {
        StringBuilder attrStr = new StringBuilder();
        for (Object obj : attributeViews) {
            AttributeGroupView ariv = (AttributeGroupView) obj;
            // Unlike getSkuAttrIds, unselected groups are skipped, so a partial selection still
            // shows the names picked so far.
            if (ariv.selectedAttributeId == -1)
                continue;
            // A custom name replaces the chosen value's name in the display.
            if (ariv.customValueName != null && ariv.customValueName.length() > 0 && !ariv.customValueName.equals("null"))//is empty or not
            	attrStr.append(ariv.customValueName);
            else
            	attrStr.append(ariv.selectedValueName);
            attrStr.append(", ");
        }
        // Removes the final ", " separator: Red and XL give "Red, XL".
        attrStr.delete(attrStr.length() - 2, attrStr.length());
        return attrStr.toString();
    }

    /**
     * Shows the selected sku names and loads the price of the selected sku
     * once every attribute has a value.
     */
    static void onSkuSelectionChanged(PPSKUSKUActivity activity) {
        // Names are refreshed on every change, even an incomplete one; the price load starts only
        // when getSkuAttrIds returns a full string.
        activity.selectedSkusText.setText(activity.getSkuAttrNames());
        String skuAttr = activity.getSkuAttrIds();
        if (skuAttr != null) {
            // The load task receives the attribute string, and its result and error listeners are
            // each built on this activity.
            activity.runTask(true, new PPSKUSKULoadTask(activity, skuAttr), new PPSKUSKUResultListener(activity), new PPSKUSKUErrorListener(activity), false);
        }
    }

    /**
     * Updates the sub total and the unit for the entered quantity.
     */
    static void updateSubTotal(PPSKUSKUActivity activity, String quantityText) {
        try {
            try {
                // Text that is not an integer, such as an empty field, leaves the quantity at 0
                // instead of aborting.
                int quantity = 0;
                try {
                    quantity = Integer.parseInt(quantityText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Throws ResponseParseException when no sku price is loaded or the price is not
                // positive; the inner catch then leaves the previous texts in place.
                float price = activity.getSkuPrice(quantity);
                // Shows the quantity times the unit price plus the price for a single unit. For
                // example, quantity 3 at 2.5 shows a subtotal formatted from 7.5 and a unit price
                // formatted from 2.5.
                activity.subTotalText.setText("US $" + PriceFormatter.formatPrice(quantity * price) + "\n(US $" + PriceFormatter.formatPrice(price) + "/"
                        + getQuantityUnit(activity.productDetail, 1) + ")");
                // The unit follows the entered quantity, so it switches between singular and
                // plural as the number changes.
                activity.unitText.setText(getQuantityUnit(activity.productDetail, quantity));
            } catch (ResponseParseException e) {
                // no sku price available yet
            }
        } catch (Exception e) {
            // Any other failure goes to the shared exception handler instead of propagating to the
            // caller.
            ExceptionHandler.handle(activity, e);
        }
    }

    /**
     * Place order.
     * <p>
     * 1. judge if a sku is selected
     * <p>
     * 2. judge if the sku is filled correctly
     * <p>
     * 3. goto place order activity.
     */
    public final void placeOrder() {
        // Carries the selection to PlaceOrderActivity under the keys skuAttr and skuAttrName.
        final HashMap skuSkuFilled = new HashMap();
        String skuAttr = getSkuAttrIds();
        // Both a complete attribute selection and a loaded price are required before the quantity
        // is even read.
        if (skuAttr == null || selectedSkuPrice == null) {
            ToastHelper.show(this, R.string.ppskusku_notselected);
            return;
        }
        skuSkuFilled.put("skuAttr", skuAttr);
        skuSkuFilled.put("skuAttrName", getSkuAttrNames());
        int orderCount;
        try {
            // The quantity is trimmed before parsing; blank or non-numeric text shows an error
            // toast and stops here.
            orderCount = Integer.parseInt(quantityEdit.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.show(this, R.string.ppsku_quantiy_not_correct);
            return;
        }

        try {
            boolean proceedPlaceOrder = true;
            if (skuSkuFilled.size() == 0 || selectedSkuPrice == null) {
                ToastHelper.show(this, R.string.ppsku_notselected);
                proceedPlaceOrder = false;
            } else {
                final NavigationNode selectedPriceOption = (NavigationNode) productDetail.getItems().get(priceOptIndex);
                // The chosen price option's getStatus value serves as the minimum order quantity,
                // the same value onCreate displays and pre-fills.
                final int moq = selectedPriceOption.getStatus();
                final int stockCount = getSkuStock();
                // Checks run in order: below the minimum, out of stock, within stock (or stock -1)
                // and at most 99999, otherwise too many. With minimum 2 and stock 50, an order of
                // 1 shows the minimum, 30 proceeds and 60 shows a maximum of 50.
                if (orderCount < moq) {
                    final String moqDisplay = MessageFormat.format(getString(R.string.ppsku_quantiy_must_more_than_min), moq, getQuantityUnit(productDetail, moq));
                    ToastHelper.show(this, moqDisplay);
                    proceedPlaceOrder = false;
                } else if (stockCount == 0) {
                    ToastHelper.show(this, getString(R.string.ppsku_quantiy_out_of_stock));
                    proceedPlaceOrder = false;
                } else if ((stockCount == -1 || orderCount <= stockCount) && (orderCount <= 99999)) {
                    proceedPlaceOrder = true;
                } else {
                    // The lower of the stock and the cap is shown; a stock of -1 (no limit) leaves the cap.
                    final int max = stockCount == -1 ? 99999 : Math.min(stockCount, 99999);
                    ToastHelper.show(this, MessageFormat.format(getString(R.string.ppsku_quantiy_must_less_than_max), max, getQuantityUnit(productDetail, max)));
                    proceedPlaceOrder = false;
                }
            }
            if (proceedPlaceOrder) {
                // Passes the product, price option index, selection map, quantity and loaded sku
                // price on to the next screen.
                PlaceOrderActivity.start(this, productDetail, priceOptIndex, skuSkuFilled, orderCount, selectedSkuPrice);
            }
        } catch (Exception e) {
            ExceptionHandler.handle(this, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be added before the findViewById lookups below can find its views.
        addContentLayout(R.layout.ac_ppskusku);

        setTitleText("Buy Now");

        skuContainer = (LinearLayout) findViewById(R.id.ll_ppsku_area);
        secondaryLayout = (LinearLayout) findViewById(R.id.layout2);

        titleText = (TextView) findViewById(R.id.textView1);
        priceText = (TextView) findViewById(R.id.textView2);
        priceUnitText = (TextView) findViewById(R.id.textView2_2);
        minOrderLabel = (TextView) findViewById(R.id.textView3);
        minOrderText = (TextView) findViewById(R.id.textView3_2);
        oldPriceLayout = (RelativeLayout) findViewById(R.id.rl_oldPrice);
        oldPriceText = (TextView) findViewById(R.id.tv_old_price);
        oldPriceUnitText = (TextView) findViewById(R.id.tv_old_price_unit);
        productImage = (ImageView) findViewById(R.id.imgView1);
        productImage.setClickable(false);
        productImage.setFocusable(false);
        productImage.setFocusableInTouchMode(false);
        nextButton = (Button) findViewById(R.id.btnNext);
        nextButton.setOnClickListener(new PPSKUSKUConfirmClickListener(this));
        selectedSkusText = (TextView) findViewById(R.id.tv_selected_skus);
        unitText = (TextView) findViewById(R.id.tv_ppsku_unit);
        bulkHintText = (TextView) findViewById(R.id.tv_bulk_hint);
        subTotalText = (TextView) findViewById(R.id.tv_ppsku_subTotalValue);
        stockText = (TextView) findViewById(R.id.tv_ppsku_stock);
        quantityEdit = (EditText) findViewById(R.id.et_ppsku_quantity);
        // Every edit of the quantity is reported to this watcher, which is built on this activity.
        quantityEdit.addTextChangedListener(new PPSKUSKUTextWatcher(this));

        productDetail = (SearchResult) getIntent().getSerializableExtra("productDetail");
        // Without a serialized product in the intent the screen cannot be built, so it shows a
        // message and closes.
        if (productDetail == null) {
            ToastHelper.show(this, "productDetail passage failed.");
            finish();
            return;
        }
        // Defaults to 0 when absent, matching what start passes.
        priceOptIndex = getIntent().getIntExtra("priceOptIdx", 0);

        // draw sku
        productDetail.getSummary();
        try {
            // Any exception while building the screen is handed to the exception handler, and the
            // views filled so far stay as they are.
            final NavigationNode selectedPriceOption = ((NavigationNode) productDetail.getItems().get(priceOptIndex));
            titleText.setText(productDetail.getCategory());
            // The styleInfo min/max range (its scale and alpha) is used only for the first price option with hasMore.
            // Equal min and max show a single price.
            if (selectedPriceOption.hasMore && selectedPriceOption.styleInfo != null && priceOptIndex == 0) {
                if (selectedPriceOption.styleInfo.scale == selectedPriceOption.styleInfo.alpha) {
                    priceText.setText("US $" + PriceFormatter.formatPrice(selectedPriceOption.styleInfo.alpha));
                } else {
                    priceText.setText("US $" + PriceFormatter.formatPrice(selectedPriceOption.styleInfo.scale) + " - " + PriceFormatter.formatPrice(selectedPriceOption.styleInfo.alpha));
                }
            } else {
                // Otherwise the getIconUrl and getName strings are parsed as prices: equal strings
                // show one price and different ones show the two prices as a range.
                if (Objects.equals(selectedPriceOption.getIconUrl(), selectedPriceOption.getName())) {
                    priceText.setText("US $" + PriceFormatter.formatPrice(PriceFormatter.parsePrice(selectedPriceOption.getName())));
                } else {
                    priceText.setText("US $" + PriceFormatter.formatPrice(PriceFormatter.parsePrice(selectedPriceOption.getIconUrl())) + " - " + PriceFormatter.formatPrice(PriceFormatter.parsePrice(selectedPriceOption.getName())));
                }
            }
            // Bulk products show prices per lot, and a struck-through copy of the unit goes next
            // to the old price.
            if (productDetail.getCurrency().equals("true")) {
                // Bulk product
                priceUnitText.setText(" / lot");
                SpannableString spannablePriceUnit = new SpannableString(" / lot");
                spannablePriceUnit.setSpan(new StrikethroughSpan(), 0, spannablePriceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPriceUnitText.setText(spannablePriceUnit);
                // A getSortField of "1" takes the singular getKeyword unit and any other value the
                // plural getSortOrder. For example, status 2 with sort field 10 shows "2 lot (10 "
                // plus the plural unit and "/lot)".
                if (productDetail.getSortField().equals("1")) {
                    // means piece
                    minOrderText.setText(selectedPriceOption.getStatus() + " lot (" + productDetail.getSortField() + " " + productDetail.getKeyword() + "/lot)");
                } else {
                    minOrderText.setText(selectedPriceOption.getStatus() + " lot (" + productDetail.getSortField() + " " + productDetail.getSortOrder() + "/lot)");
                }
            } else {
                priceUnitText.setText(" / " + productDetail.getKeyword());
                SpannableString spannablePriceUnit = new SpannableString(" / " + productDetail.getKeyword());
                spannablePriceUnit.setSpan(new StrikethroughSpan(), 0, spannablePriceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPriceUnitText.setText(spannablePriceUnit);
                // Same singular and plural choice as getQuantityUnit: a minimum above 1 uses
                // getSortOrder.
                if (selectedPriceOption.getStatus() > 1) {
                    minOrderText.setText(selectedPriceOption.getStatus() + " " + productDetail.getSortOrder());
                } else {
                    minOrderText.setText(selectedPriceOption.getStatus() + " " + productDetail.getKeyword());
                }
            }
            // (end) for bulk product.

            minOrderLabel.setText("Min. Order: ");

            // Only the first suggestion URL is loaded into the product image.
            if (productDetail.getSuggestions() != null && productDetail.getSuggestions().size() > 0) {
                final String iUrl = (String) productDetail.getSuggestions().get(0);
                AERunTime.imageViewLoader.displayImage(iUrl, productImage);
            }

            // Both 10dp values are converted to pixels for the current screen density, and this
            // one params object is reused for every value button.
            final AttributeLayoutParams layoutParams = new AttributeLayoutParams(DisplayUtil.dipToPx(this, 10.0F), DisplayUtil.dipToPx(this, 10.0F));
            final Resources res = getResources();
            // For each sku attribute, appends a bold name label and then a group of value buttons
            // to skuContainer.
            for (final SkuAttribute attribute : (ArrayList<SkuAttribute>)productDetail.recentItems) {
                final String name = attribute.name;

                final TextView nameTextView = new TextView(this);
                nameTextView.setText(name);
                nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.text_size_medium));
                nameTextView.setTypeface(null, Typeface.BOLD);
                skuContainer.addView(nameTextView);

                final AttributeGroupView attributeGroupView = new AttributeGroupView(this);
                attributeGroupView.setOrientation(LinearLayout.HORIZONTAL);
                final LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                attributeGroupView.setLayoutParams(linearParams);
                attributeGroupView.attributeName = name;
                // Registering the group here sets its place in getSkuAttrIds and getSkuAttrNames.
                attributeViews.add(attributeGroupView);

                // add a radio button for each attribute value
                for (final AttributeValue value : (ArrayList<AttributeValue>)attribute.children) {
                    final String value_name = value.value;

                    String bgColor = "";
                    // Only attributes named color or colour, in any letter case, get a background
                    // color parsed from the value name; a value that parses to null falls back to
                    // an empty string.
                    if (name.toLowerCase().equals("color") || name.toLowerCase().equals("colour")) {
                        bgColor = ColorUtil.parseColor(value_name);
                        bgColor = (bgColor == null) ? "" : bgColor;
                    }
                    AliRadioButton radioButton = new AliRadioButton(this, value_name, bgColor);
                    // Each button carries its attribute id, value id and image URL.
                    radioButton.attributeId = attribute.id;
                    radioButton.valueId = value.id;
                    radioButton.imageUrl = value.imageUrl;
                    attributeGroupView.addView(radioButton, layoutParams);
                }
                // Every group reports selections to its own listener instance, each built on this
                // activity.
                attributeGroupView.setOnSelectedListener(new PPSKUSKUAttributeSelectListener(this));
                skuContainer.addView(attributeGroupView);
            }

            // Pre-fills the minimum order quantity; setText notifies the watcher added above, and
            // the unit label matches that quantity.
            quantityEdit.setText(String.valueOf(selectedPriceOption.getStatus()));
            unitText.setText(getQuantityUnit(productDetail, selectedPriceOption.getStatus()));
        } catch (Exception e) {
            ExceptionHandler.handle(this, e);
        }
    }
}
