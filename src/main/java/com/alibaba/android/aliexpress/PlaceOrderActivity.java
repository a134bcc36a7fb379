/*
 * Shows the order form for one product option. onCreate reads the product, option index, SKU
 * attributes, quantity and an optional SKU price from the launching intent, then fills in the
 * product, stock and minimum-order views. After login, onAuthenticated starts the initial load.
 * The chosen addressItem and shippingMethod, the coupon fields and orderEnabled are shared state.
 * updateAddress always clears the shipping method, and updateShippingMethod ends in updateTotals,
 * which recomputes every amount and sets errorMessage and orderEnabled. placeOrder copies the form
 * into a RequestParams and submits it as a background task.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.andlabs.media.PriceFormatter;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.country.PriceCalculator;
import com.alibaba.android.aliexpress.country.PriceResult;
import com.alibaba.android.aliexpress.error.ExceptionHandler;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.ContactInfo;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.NavigationNode;
import com.alibaba.android.aliexpress.model.RequestParams;
import com.alibaba.android.aliexpress.model.SearchResult;
import com.alibaba.android.aliexpress.model.ShipmentDetail;
import com.alibaba.android.aliexpress.model.ThumbnailInfo;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class PlaceOrderActivity extends CommonAuthActivity {
    /**
     * Put in front of each price string this screen shows, including the zero placeholders.
     * Because it is public static, changing it affects every instance.
     */
    public static String currencyPrefix = "US $";

    private ImageView productImage;

    private TextView productNameText;

    private TextView optionText;

    private TextView priceText;

    private TextView priceUnitText;

    private TextView minOrderText;

    private TextView quantityUnitText;
    /**
     * Read as raw text by updateTotals and placeOrder. It holds the quantity the user has typed.
     */
    EditText quantityEdit;
    private TextView skuStockText;

    private LinearLayout shipmentLayout;
    private LinearLayout addressDetailLayout;
    private TextView shipToText;
    private TextView shipToNameText;
    private TextView shipToAddressText;
    private TextView shipToCountryText;
    private TextView shipToCodeText;
    private TextView shipToTelText;

    private TextView shippingMethodPrompt;
    private LinearLayout shippingMethodContent;
    private LinearLayout shippingMethodLayout;
    private TextView shippingCompanyText;
    private TextView shippingCostText;
    private TextView deliveryTimeText;

    Button couponCodeButton;
    RelativeLayout couponValueLayout;
    TextView couponValueText;
    TextView couponValuedTagText;

    TextView orderMessageText;

    private TextView subtotalText;
    private TextView shippingTotalText;
    private TextView couponSubtractText;
    private TextView orderTotalText;

    private Button placeOrderButton;

    /**
     * Comes from the intent. getItems() holds NavigationNode entries indexed by optionIndex, and
     * each entry gives the option's description, its minimum (getStatus) and its maximum
     * (getLevel).
     */
    SearchResult product;
    int optionIndex;
    /**
     * Its "skuAttrName" entry is only for display. The remaining entries go with the order request
     * as extras.
     */
    HashMap skuAttributes;
    /**
     * Stays null unless the intent carried "skuPrice". PriceCalculator reads it only for page-2
     * products that have recentItems.
     */
    private ShipmentDetail skuPrice;
    private int initialQuantity;
    /**
     * Set on authentication. placeOrder reads a fresh token from the session manager instead of
     * this field.
     */
    String accessToken;
    /**
     * Holds the last validation message set by updateTotals. Paths that find no problem leave it
     * unchanged.
     */
    String errorMessage = "";

    /**
     * A null value means nothing has been chosen yet. updateTotals keeps ordering disabled while
     * either of these is null.
     */
    Address addressItem = null;
    ContactInfo shippingMethod = null;

    /**
     * The only dialog id that onCreateDialog builds.
     */
    static final int DIALOG_COUPON_CODE = 1;

    /**
     * A product whose getCurrency() is the string "true" is sold by lot and gets "lot" or "lots".
     * Otherwise the plural unit comes from getSortOrder() and the singular from getKeyword(). Only
     * quantities above 1 count as plural, so 0 and 1 get the singular form. For example, quantity
     * 3 on a lot product gives "lots".
     */
    private static String getQuantityUnit(SearchResult product, int quantity) {

        String quantityUnit = "";
        if (product.getCurrency().equals("true")) {

            // lot
            if (quantity > 1) {
                quantityUnit = "lots";
            } else {
                quantityUnit = "lot";
            }

        } else {

            if (quantity > 1) {
                quantityUnit = product.getSortOrder();
            } else {
                quantityUnit = product.getKeyword();
            }

        }
        return quantityUnit;
    }

    /**
     * Stores each argument as an extra under the key onCreate reads back. skuPrice is left out
     * when null, so onCreate never sets its field.
     */
    public static void start(Activity activity, SearchResult product, int optionIndex,
                             HashMap skuAttributes, int quantity, ShipmentDetail skuPrice) {
        Intent intent = new Intent(activity, PlaceOrderActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("option", optionIndex);
        intent.putExtra("ppSKU", skuAttributes);
        intent.putExtra("quantity", quantity);
        if (skuPrice != null) {
            intent.putExtra("skuPrice", skuPrice);
        }
        activity.startActivity(intent);
    }

    @Override
    protected final void onAuthenticated(Object obj) {
        // obj must be a LoginInfo. The token is stored before the initial-load task starts, so the
        // task's callables can already see it.
        final LoginInfo loginInfo = (LoginInfo) obj;
        accessToken = loginInfo.getAccessToken();

        runTask(new InitialLoadCallable(this), new InitialLoadSuccessCallback(this),
                new InitialLoadFailureCallback(this), false);
        super.trackSession();
    }

    @Override
    protected final void onLoginCancelled() {
        // Without a login the form is closed instead of being shown.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 10004 returns an Address under "addressItem", and request 10005 returns a
        // ContactInfo under "shippingMethod". Other codes and non-OK results are ignored, so the
        // earlier selection stays.
        switch (requestCode) {
            case 10004:
                if (resultCode == RESULT_OK) {
                    // Choosing an address also clears the shipping method, so the method must be
                    // picked again afterwards.
                    updateAddress((Address) data.getSerializableExtra("addressItem"));
                }
                break;
            case 10005:
                if (resultCode == RESULT_OK) {
                    updateShippingMethod((ContactInfo) data.getSerializableExtra("shippingMethod"));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.ac_place_order);
        setTitleText(getString(R.string.po_place_order));

        setLeftButtonHidden(false);

        productImage = (ImageView) findViewById(R.id.img_po_product);
        productNameText = (TextView) findViewById(R.id.txt_po_productName);
        optionText = (TextView) findViewById(R.id.txt_po_option);
        priceText = (TextView) findViewById(R.id.tv_po_price);
        priceUnitText = (TextView) findViewById(R.id.tv_po_price_unit);
        minOrderText = (TextView) findViewById(R.id.tvMinOrderContent);
        quantityUnitText = (TextView) findViewById(R.id.tv_po_quantity_unit);
        quantityEdit = (EditText) findViewById(R.id.edit_po_quantity);
        skuStockText = (TextView) findViewById(R.id.tv_po_sku_stock);

        shipmentLayout = (LinearLayout) findViewById(R.id.layout_po_shipment);
        addressDetailLayout = (LinearLayout) findViewById(R.id.layout_po_address_detail);
        shipToText = (TextView) findViewById(R.id.txt_po_shipto);
        shipToNameText = (TextView) findViewById(R.id.txt_po_shipto_name);
        shipToAddressText = (TextView) findViewById(R.id.txt_po_shipto_address);
        shipToCountryText = (TextView) findViewById(R.id.txt_po_shipto_country);
        shipToCodeText = (TextView) findViewById(R.id.txt_po_shipto_code);
        shipToTelText = (TextView) findViewById(R.id.txt_po_shipto_tel);

        shippingMethodPrompt = (TextView) findViewById(R.id.txt_po_shipping_method);
        shippingMethodContent = (LinearLayout) findViewById(R.id.layout_po_shipping_method_content);
        shippingMethodLayout = (LinearLayout) findViewById(R.id.layout_po_shipping_method);
        shippingCompanyText = (TextView) findViewById(R.id.txt_po_shipping_method_company);
        shippingCostText = (TextView) findViewById(R.id.txt_po_shipping_method_cost);
        deliveryTimeText = (TextView) findViewById(R.id.txt_po_shipping_method_delivery_time);

        couponCodeButton = (Button) findViewById(R.id.btn_po_coupon_code);
        couponValueLayout = (RelativeLayout) findViewById(R.id.layout_po_coupon_value);
        couponValueText = (TextView) findViewById(R.id.txt_po_coupon_value);
        couponValuedTagText = (TextView) findViewById(R.id.txt_po_coupon_valued_tag);

        orderMessageText = (TextView) findViewById(R.id.edit_po_message);

        subtotalText = (TextView) findViewById(R.id.txt_po_subtotal_value);
        shippingTotalText = (TextView) findViewById(R.id.txt_po_shipping_cost_total_value);
        couponSubtractText = (TextView) findViewById(R.id.txt_po_coupon_subtract_value);
        orderTotalText = (TextView) findViewById(R.id.txt_po_total_value);

        placeOrderButton = (Button) findViewById(R.id.btn_po_place_order);

        // A missing "option" or "quantity" extra defaults to 0. In that case the first option is
        // used and the quantity is empty, which fails validation.
        Intent intent = getIntent();
        product = (SearchResult) intent.getSerializableExtra("product");
        optionIndex = intent.getIntExtra("option", 0);
        skuAttributes = (HashMap) intent.getSerializableExtra("ppSKU");
        initialQuantity = intent.getIntExtra("quantity", 0);

        if (intent.hasExtra("skuPrice")) {
            skuPrice = (ShipmentDetail) intent.getSerializableExtra("skuPrice");
        }

        // load product info

        // load image
        ArrayList<String> suggestions = product.getSuggestions();
        // The first suggestion is used as the image URL. If there are none, an empty string is
        // passed to the loader.
        String imageUrl = "";
        if (suggestions != null && suggestions.size() > 0) {
            imageUrl = (String) product.getSuggestions().get(0);
        }
        AERunTime.imageViewLoader.displayImage(imageUrl, productImage);

        productNameText.setText(product.getCategory());

        try {
            // Without a "skuAttrName" entry, the option node's description is shown unless it is
            // null or the literal string "null". Any exception here, such as a bad index, is
            // passed to ExceptionHandler and onCreate carries on.
            if (skuAttributes == null || !skuAttributes.containsKey("skuAttrName")) {
                String desc = ((NavigationNode) product.getItems().get(optionIndex))
                        .getDescription();
                if (desc != null && !"null".equals(desc)) {
                    optionText.setText(((NavigationNode) product.getItems().get(optionIndex))
                            .getDescription());
                }
            } else {
                optionText.setText(new StringBuilder().append("")
                        .append((String) skuAttributes.get("skuAttrName")).toString());
                // The display name is removed so the map later attached to the order request no
                // longer carries this key.
                skuAttributes.remove("skuAttrName");
            }
        } catch (Exception e) {
            ExceptionHandler.handle(this, e);
        }


        // Fetched outside any try, so an out-of-range optionIndex throws here.
        NavigationNode nd = (NavigationNode) product.getItems().get(optionIndex);

        // min order
        if (product.getCurrency().equals("true"))// 判断是否是"lot"ppid
        {
            // Lot example: status 2 with sortField "1" and keyword "piece" gives "2 lot (1
            // piece/lot)". Any other sortField uses getSortOrder() as the per-lot unit instead.
            if (product.getSortField().equals("1")) {
                minOrderText.setText(nd.getStatus() + " lot" + " (" + product.getSortField() + " "
                        + product.getKeyword() + "/lot)");
            } else {
                minOrderText.setText(nd.getStatus() + " lot" + " (" + product.getSortField() + " "
                        + product.getSortOrder() + "/lot)");
            }

        } else {
            // A non-lot minimum above 1 uses the plural unit from getSortOrder(). Otherwise the
            // singular from getKeyword() is used.
            if (nd.getStatus() > 1) {
                minOrderText.setText(nd.getStatus() + " " + product.getSortOrder());
            } else {
                minOrderText.setText(nd.getStatus() + " " + product.getKeyword());
            }
        }

        // default quantity
        quantityEdit.setText("" + initialQuantity);
        // stock
        if ((product.pageNo == 2)
                && (product.recentItems != null && product.recentItems.size() > 0)) {
            // Stock is shown only for page-2 products that have recentItems, and it is calculated
            // at quantity 1. A stock of -1 shows "(In Stock)" and 0 shows "(Out of Stock)". Any
            // other count is shown with its unit, for example 5 gives "(Stock: 5 lots)" on a lot
            // product.
            try {
                PriceResult priceResult;
                priceResult = PriceCalculator.calculate(skuPrice, 1);

                if (priceResult.stock == -1) {
                    skuStockText.setText("(In Stock)");
                } else if (priceResult.stock == 0) {
                    skuStockText.setText("(Out of Stock)");
                } else {
                    skuStockText.setText("(Stock: " + priceResult.stock + " "
                            + getQuantityUnit(product, priceResult.stock) + ")");
                }

            } catch (Exception e) {
                ExceptionHandler.handle(this, e);
            }
        }

        // listen quantity modify
        quantityEdit.addTextChangedListener(new QuantityTextWatcher(this));

        // Both selections start out empty. updateAddress(null) already clears the shipping method,
        // so the totals are recomputed more than once during startup.
        updateAddress(null);
        updateShippingMethod(null);

        shipmentLayout.setOnClickListener(new AddressClickListener(this));
        shippingMethodLayout.setOnClickListener(new ShippingMethodClickListener(this));

        couponCodeButton.setOnClickListener(new CouponCodeClickListener(this));
        // The coupon value row stays hidden until something shows it again.
        couponValueLayout.setVisibility(View.GONE);

        placeOrderButton.setOnClickListener(new PlaceOrderClickListener(this));

        // Runs last, once every listener is attached and both selections are reset.
        updateTotals();
    }

    /**
     * A null argument shows the "ship to" prompt and hides the detail block. Otherwise the Address
     * fields are copied into the five detail views. Both paths end by clearing the shipping
     * method, which also recomputes the totals.
     */
    final void updateAddress(Address addressItem) {

        if (addressItem == null) {
            this.addressItem = null;
            shipToText.setVisibility(View.VISIBLE);
            addressDetailLayout.setVisibility(View.GONE);
        } else {
            this.addressItem = addressItem;
            shipToText.setVisibility(View.GONE);
            addressDetailLayout.setVisibility(View.VISIBLE);
            shipToNameText.setText(addressItem.getStreetAddress());
            shipToAddressText.setText(addressItem.getFullName());
            shipToCountryText.setText(addressItem.getDistrict());
            shipToCodeText.setText(addressItem.getAddressLine2());
            shipToTelText.setText(addressItem.getAddressLine1());
        }

        updateShippingMethod(null);
    }

    /**
     * The company is read from getAddress(), the cost from getZipCode() with currencyPrefix in
     * front, and the day count from getCountry(). The same getZipCode() value is parsed later as
     * the shipping cost in updateTotals.
     */
    final void updateShippingMethod(ContactInfo shippingMethodItem) {

        if (shippingMethodItem == null) {
            shippingMethod = null;
            shippingMethodPrompt.setVisibility(View.VISIBLE);
            shippingMethodContent.setVisibility(View.GONE);
        } else {
            shippingMethod = shippingMethodItem;
            shippingMethodPrompt.setVisibility(View.GONE);
            shippingMethodContent.setVisibility(View.VISIBLE);

            shippingCompanyText.setText(shippingMethod.getAddress());
            shippingCostText.setText(currencyPrefix + shippingMethod.getZipCode());
            deliveryTimeText.setText(shippingMethod.getCountry() + " "
                    + getString(R.string.po_shipping_method_days));

        }

        // Every change of shipping method, including a reset, recomputes the totals and the order
        // state.
        updateTotals();

    }

    /**
     * Picks the unit price from one of three sources. Page-2 products with recentItems use
     * PriceCalculator at this quantity. Other page-2 products use the first item's getName() as a
     * single price. All other products look up the selected option's price tiers. Quantities of 0
     * or below throw a RuntimeException, which the ResponseParseException catch in updateTotals
     * does not handle.
     */
    private String getUnitPrice(int quantity) throws ResponseParseException {

        if (quantity <= 0) {
            throw new RuntimeException("quantity less than zero");
        }

        String price = null;
        if ((product.pageNo == 2)
                && (product.recentItems != null && product.recentItems.size() > 0)) {
            price = PriceCalculator.calculate(skuPrice, quantity).unitPrice;
        } else {
            if (product.pageNo == 2) {
                NavigationNode nd;
                nd = (NavigationNode) product.getItems().get(0);
                price = PriceFormatter.formatPrice(PriceFormatter.parsePrice(nd.getName()));
            } else {
                NavigationNode nd = (NavigationNode) product.getItems().get(optionIndex);

                // Each ThumbnailInfo is a tier running from getWidth() to getHeight(), both
                // inclusive. The first matching tier's label wins, and getIconUrl() is the
                // fallback.
                ArrayList<ThumbnailInfo> prices = nd.getItems();
                price = nd.getIconUrl();

                // Example: tiers 1–9 at "5.00" and 10–99 at "4.50". A quantity of 10 gives "4.50",
                // while 150 matches no tier and keeps the getIconUrl() value.
                for (ThumbnailInfo thumbnail : prices) {
                    if (quantity >= thumbnail.getWidth() && quantity <= thumbnail.getHeight()) {
                        price = thumbnail.getLabel();
                        break;
                    }
                }
                // Parsing and then formatting puts the chosen tier or fallback value into
                // PriceFormatter's standard form.
                price = PriceFormatter.formatPrice(PriceFormatter.parsePrice(price));

            }
        }

        return price;

    }

    /*
     * Builds the order request from the current form and submits it, if the user is logged in.
     */
    final void placeOrder() {
        // Does nothing when not logged in. addressItem and shippingMethod must already be set,
        // because both are dereferenced here.
        if (ServiceRegistry.sessionManager.isLoggedIn()) {
            String accessToken = ServiceRegistry.sessionManager.getLoginInfo().getAccessToken();
            String orderProductId = product.getToken();
            String optionDescription = ((NavigationNode) product.getItems().get(optionIndex))
                    .getDescription();
            String shippingCompany = shippingMethod.getAddress();
            int addressId = addressItem.getId();

            // The form fields fill RequestParams slots: token as keyword, product token as
            // category, and shipping company as pageNo. The option description goes to sort, the
            // quantity text to pageSize, the two unit names to currency and locale, and the
            // address id to region.
            RequestParams orderRequest = new RequestParams();
            orderRequest.setKeyword(accessToken);
            orderRequest.setCategory(orderProductId);
            orderRequest.setPageNo(shippingCompany);
            orderRequest.setSort(optionDescription);
            orderRequest.setPageSize(quantityEdit.getText().toString());
            orderRequest.setCurrency(product.getKeyword());
            orderRequest.setLocale(product.getSortOrder());
            orderRequest.setRegion(String.valueOf(addressId));
            // skuAttributes no longer holds "skuAttrName" here, because onCreate removed it after
            // showing it.
            orderRequest.setExtras(skuAttributes);
            // A coupon code is attached only when one has been entered. The order message always
            // travels in minPrice.
            if (couponCode != null) {
                orderRequest.setMaxPrice(couponCode);
            }
            orderRequest.setMinPrice(orderMessageText.getText().toString());

            // The true flag here differs from the false used in the initial load. Both tasks
            // report through their own success and failure callbacks.
            runTask(new PlaceOrderCallable(this, orderRequest), new PlaceOrderSuccessCallback(this),
                    new PlaceOrderFailureCallback(this), true);
        }
    }

    /*
     * Recalculates the price, subtotal, shipping, coupon and total, and enables or disables ordering.
     */
    final void updateTotals() {
        boolean disableOrder = false;
        float subtotal;
        float total;
        boolean couponCodeVisibility;

        // An empty or zero quantity shows zero totals and the quantity error. BigInteger is used
        // so that text like "000" still counts as zero.
        String quantityStr = quantityEdit.getText().toString();
        if (quantityStr == null || quantityStr.length() == 0 || new BigInteger(quantityStr).signum() == 0) {
            disableOrder = true;
            String priceZero = currencyPrefix + "0.00";
            subtotalText.setText(priceZero);
            shippingTotalText.setText(priceZero);
            orderTotalText.setText(priceZero);

            disableOrder();
            errorMessage = getString(R.string.po_validate_quantity_error);

        } else {

            // A number too long for an int counts as the largest int, so it is over the maximum.
            int quantity = new BigInteger(quantityStr).min(BigInteger.valueOf(Integer.MAX_VALUE)).intValue();
            NavigationNode nd;
            int minQuantity;
            int maxQuantity;

            // The minimum comes from getStatus() and the maximum from getLevel(). The page-2
            // branch below may replace the maximum.
            nd = (NavigationNode) product.getItems().get(optionIndex);
            minQuantity = nd.getStatus();
            maxQuantity = nd.getLevel();

            // Page 2 replaces the node's getLevel() maximum. SKU stock is used, with -1
            // (unlimited) becoming 10000. Otherwise styleInfo.width (its maximum quantity) is used when hasMore is
            // set, and a missing or negative value becomes 10000. Lookup errors keep the fallback.
            if (product.pageNo == 2) {

                if ((product.recentItems != null) && (product.recentItems.size() > 0)) {
                    try {
                        PriceResult priceResult;
                        // Stock is computed at the entered quantity here, unlike the stock label
                        // in onCreate, which uses 1.
                        priceResult = PriceCalculator.calculate(skuPrice, quantity);

                        maxQuantity = priceResult.stock;
                        if (maxQuantity == -1) {
                            maxQuantity = 10000;
                        }

                    } catch (Exception e) {
                        ExceptionHandler.handle(this, e);
                    }
                } else {
                    // -1 acts as "not found", so a missing hasMore or a failed lookup both fall
                    // through to 10000.
                    maxQuantity = -1;
                    try {
                        if (((NavigationNode) product.getItems().get(0)).hasMore) {
                            maxQuantity = ((NavigationNode) product.getItems().get(0)).styleInfo.width;
                        }
                    } catch (Exception e) {
                    }

                    if (maxQuantity < 0) {
                        maxQuantity = 10000;
                    }
                }
            }

            // The minimum is checked first, then the maximum, and 99999 is a hard cap even when
            // the maximum is higher. With a minimum of 2 and a maximum of 10000, a quantity of 1
            // gives the minimum error and 20000 gives the maximum error naming 10000.
            if (quantity < minQuantity) {
                disableOrder = true;
                errorMessage = MessageFormat.format(
                        getString(R.string.po_validate_quantiy_must_more_than_min), minQuantity,
                        getQuantityUnit(product, minQuantity));
            } else if (quantity > maxQuantity || quantity > 99999) {
                disableOrder = true;
                errorMessage = MessageFormat.format(
                        getString(R.string.po_validate_quantiy_must_less_than_max), maxQuantity,
                        getQuantityUnit(product, maxQuantity));
            } else {
                String unitPrice;
                try {
                    // If the price cannot be parsed, the method stops early. The later views keep
                    // their old values, and the final enable step is skipped.
                    unitPrice = getUnitPrice(quantity);
                } catch (ResponseParseException e1) {
                    e1.printStackTrace();
                    disableOrder();
                    errorMessage = " Price not correct.";
                    return;
                }
                priceText.setText(currencyPrefix + unitPrice);
                // Shows "/ lot" for lot products, otherwise "/ " followed by the singular unit
                // from getKeyword().
                priceUnitText.setText(new StringBuilder().append("/ ")
                        .append(product.getCurrency().equals("true") ? "lot" : product.getKeyword())
                        .toString());
                quantityUnitText.setText(getQuantityUnit(product, quantity));
                try {
                    // The subtotal is a float product. For example, unit price "4.50" times 10
                    // gives 45.0, which is formatted for display.
                    subtotal = PriceFormatter.parsePrice(unitPrice) * quantity;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    disableOrder();
                    errorMessage = " Price not correct2.";

                    return;
                }
                subtotalText.setText(currencyPrefix + PriceFormatter.formatPrice(subtotal));
                float shippingCost;
                try {

                    // The shipping cost is 0 until a method is chosen, so the totals can be shown
                    // before the form is complete.
                    shippingCost = 0;
                    if (shippingMethod != null) {
                        shippingCost = PriceFormatter.parsePrice(shippingMethod.getZipCode());
                    }
                    shippingTotalText.setText(currencyPrefix
                            + PriceFormatter.formatPrice(shippingCost));

                } catch (Exception e2) {
                    e2.printStackTrace();
                    disableOrder();
                    errorMessage = " Shipping fee is not correct.";

                    return;
                }
                float couponSubtract;
                couponSubtract = 0;
                // The coupon is subtracted only when a code is set and not marked invalid. Its
                // value is not capped by the subtotal.
                if (!couponInvalid && couponCode != null) {
                    couponSubtract = couponValue;
                }

                couponSubtractText.setText(currencyPrefix
                        + PriceFormatter.formatPrice(couponSubtract));

                // Example: subtotal 45, shipping 5 and coupon 10 give a total of 40. A total of 0
                // or below blocks ordering further down.
                total = subtotal + shippingCost - couponSubtract;
                orderTotalText.setText(currencyPrefix + PriceFormatter.formatPrice(total));

                couponCodeVisibility = false;
                if (!couponInvalid && couponCode != null) {
                    // The coupon minimum is compared with subtotal plus shipping before the coupon
                    // is taken off. For example, a minimum of 50 against 45 + 3 = 48 shows the tip
                    // and blocks ordering.
                    if (couponMinOrder > (subtotal + shippingCost)) {
                        couponCodeVisibility = true;
                        String tip = MessageFormat.format(
                                getString(R.string.po_validate_coupon_result_order_too_small),
                                couponMinOrder);
                        couponValuedTagText.setText(tip);
                        couponValuedTagText.setVisibility(View.VISIBLE);

                        errorMessage = tip;
                    } else {
                        couponCodeVisibility = false;
                        couponValuedTagText.setVisibility(View.GONE);
                        couponValuedTagText.setText("");
                    }
                }

                // Only one message is kept, in this order of priority: address, shipping method,
                // invalid coupon, then a total of 0 or below. If none applies, any coupon tip set
                // above remains.
                if (addressItem == null) {
                    errorMessage = getString(R.string.po_validate_addressItem_null);
                } else if (shippingMethod == null) {
                    errorMessage = getString(R.string.po_validate_shippingMethod_null);
                } else if (couponInvalid) {
                    errorMessage = getString(R.string.po_validate_coupon_result_not_valid);
                } else if (total <= 0) {
                    errorMessage = getString(R.string.po_place_order_alert);
                }

                // A coupon tip that is showing also blocks the order, even though it has no entry
                // in the message chain above.
                if (addressItem == null || shippingMethod == null || couponInvalid
                        || couponCodeVisibility || total <= 0) {
                    disableOrder = true;
                } else {
                    disableOrder = false;
                }

            }
        }

        // Only this enable branch calls setEnabled. disableOrder only clears orderEnabled and
        // greys the background.
        if (disableOrder) {
            disableOrder();
        } else {
            orderEnabled = true;
            placeOrderButton.setEnabled(true);

            placeOrderButton.setBackgroundResource(R.drawable.bg_aebt);
        }
    }

    /**
     * Clears orderEnabled and greys the background. It is also called from the early returns in
     * updateTotals.
     */
    private void disableOrder() {
        orderEnabled = false;
        placeOrderButton.setBackgroundColor(getResources().getColor(R.color.lightGray));
    }

    /**
     * Only DIALOG_COUPON_CODE builds a dialog, and other ids return null. Both button listeners
     * get the inflated view so they can read what the user typed. Android caches dialogs created
     * this way per id, so the same view is shown again on later requests.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dialog = null;

        switch (id) {
            case DIALOG_COUPON_CODE:

                LayoutInflater factory = LayoutInflater.from(this);
                final View couponCodeDialogView = factory.inflate(
                        R.layout.ac_place_order_coupon_code_dialog, null);

                dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.po_fill_coupon_code)
                        .setView(couponCodeDialogView)
                        .setPositiveButton(R.string.po_fill_coupon_code_ok,
                                new CouponCodeOkListener(this, couponCodeDialogView))

                        .setNegativeButton(R.string.po_fill_coupon_code_cancel,
                                new CouponCodeCancelListener(this, couponCodeDialogView)).create();
                break;
        }

        return dialog;
    }

    /* whether the order can currently be placed */
    boolean orderEnabled = false;

    /* coupon state */
    boolean couponInvalid = false;
    /**
     * A null couponCode means no coupon has been entered. couponValue is subtracted from the
     * total, and couponMinOrder is compared with subtotal plus shipping in updateTotals.
     */
    String couponCode = null;
    float couponValue = 0;
    float couponMinOrder = 0;

}
