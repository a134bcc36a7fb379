/*
 * Carries both lookup results from PaymentLoadCallable to its listener; paymentOptions stays null
 * when orderDetail is unsuccessful.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.model.ArrayResult;
import com.alibaba.android.aliexpress.model.TradeDetails;

final class PaymentLoadResult {
	TradeDetails paymentOptions = null;
	ArrayResult orderDetail = null;

	PaymentLoadResult() {
	}
}
