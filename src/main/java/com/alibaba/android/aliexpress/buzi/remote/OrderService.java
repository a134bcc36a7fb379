/*
 * Calls the order endpoints of the mobile gateway and parses each body with its own parser. These
 * cover message listing, reply and count, order counting and listing, coupon checks and order
 * placement. Most calls build GET URLs by appending values passed through ParamUtil.toQueryValue
 * to fixed gateway addresses; reply and placement POST form maps instead. No call here signs its
 * request, and access tokens travel as ordinary parameters. The coupon and placement addresses
 * come from one ApiConfig held statically.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.environment.ApiConfig;
import com.alibaba.android.aliexpress.environment.EnvironmentHolder;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.ItemList;
import com.alibaba.android.aliexpress.model.NameValuePair;
import com.alibaba.android.aliexpress.model.OrderCount;
import com.alibaba.android.aliexpress.model.PagedEntries;
import com.alibaba.android.aliexpress.model.PagedResult;
import com.alibaba.android.aliexpress.model.PagingInfo;
import com.alibaba.android.aliexpress.model.GeoResult;
import com.alibaba.android.aliexpress.model.RequestParams;
import com.alibaba.android.aliexpress.model.SearchParams;
import com.alibaba.android.aliexpress.model.StringPair;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.BaseResultParser;
import com.alibaba.android.aliexpress.parser.BusinessOrderListParser;
import com.alibaba.android.aliexpress.parser.CouponParser;
import com.alibaba.android.aliexpress.parser.CreateOrderParser;
import com.alibaba.android.aliexpress.parser.OrderMsgCountParser;
import com.alibaba.android.aliexpress.parser.OrderMsgListParser;
import com.alibaba.android.aliexpress.parser.OrderNumParser;
import com.alibaba.android.aliexpress.util.ParamUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 订单消息接口
 */
public class OrderService implements
        com.alibaba.android.aliexpress.buzi.service.OrderService {

	/**
	 * Shared by every instance and read once, when the class is initialized.
	 */
	private static ApiConfig apiConfig = EnvironmentHolder
			.getCurrentEnvironment();

	public static ItemList listOrderMessages(StringPair tokenParams)
			throws AppException {
		// The two %s slots are filled in order: the pair's key becomes access_token and its value
		// becomes orderId.
		final String listOrderMsgApi = "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/order.listOrderMsgList/6?access_token=%s&orderId=%s&_aop_responseFormat=json";
		String url = String.format(listOrderMsgApi,
				ParamUtil.toQueryValue(tokenParams.getKey()),
				ParamUtil.toQueryValue(tokenParams.getValue()));
		String result = HttpUtil.doGetRetry(url, "utf-8");
		return new OrderMsgListParser(result).parse();
	}

	/**
	 * Returns false when encoding fails; otherwise the result of isSuccessWithCode. Network and
	 * parse failures propagate as AppException rather than as false.
	 */
	public static boolean replyOrderMessage(String access_token, String orderId,
			String msg) throws AppException {

		final String msgReplyQueryMethod = "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/order.msgReply/6";
		Map<String, String> params = new HashMap<String, String>();
		try {
			// The message is URL-encoded before it goes into the form map, so "a b" becomes "a+b".
			// Every Java platform must support UTF-8, so the false branch is not expected to run.
			msg = URLEncoder.encode(msg, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return false;
		}
		params.put("access_token", access_token);
		params.put("orderId", orderId);
		params.put("msgBody", msg);
		String result = HttpUtil.doPost(msgReplyQueryMethod, params,
				"utf-8");
		BaseResult baseResult = new BaseResultParser(result)
				.parse();
		// Success is judged by isSuccessWithCode on the parsed result.
		return baseResult.isSuccessWithCode();
	}

	@Override
	public final PagingInfo countOrders(NameValuePair options)
			throws AppException {
		StringBuilder buffer = new StringBuilder();

		// 查询代码
		final String queryCode = "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/order.countOrderNum/6?_aop_responseFormat=json";
		// The base URL already carries ?_aop_responseFormat=json, so each added parameter starts
		// with &.
		buffer.append(queryCode);
		// The pair's name is sent as access_token and its value as isAdmin.
		buffer.append("&access_token=").append(
				ParamUtil.toQueryValue(options.getName()));
		buffer.append("&isAdmin=").append(
				ParamUtil.toQueryValue(options.getValue()));
		String param = HttpUtil.doGetRetry(buffer.toString(),
				"utf-8");
		return new OrderNumParser(param).parse();
	}

	@Override
	public final PagedEntries listOrders(SearchParams orderParameter)
			throws AppException {
		StringBuilder csr = new StringBuilder();
		// This path uses API version 2, while the other order calls use 1. keyword is sent as
		// access_token, category as isAdmin and sortOrder as status.
		final String orderQueryCode = "https://gw.api.alibaba.com/openapi/param/2/aliexpress.mobile/order.listBusinessOrderList/6?_aop_responseFormat=json";
		csr.append(orderQueryCode);
		csr.append("&access_token=").append(
				ParamUtil.toQueryValue(orderParameter.getKeyword()));
		csr.append("&isAdmin=").append(
				ParamUtil.toQueryValue(orderParameter.getCategory()));
		csr.append("&status=").append(
				ParamUtil.toQueryValue(orderParameter.getSortOrder()));
		// Page number and size are appended without toQueryValue.
		csr.append("&currentPage=").append(orderParameter.getPageNo());
		csr.append("&pageSize=").append(orderParameter.getPageSize());
		String param = HttpUtil.doGetRetry(csr.toString(),
				"utf-8");
		return new BusinessOrderListParser(param).parse();
	}

	@Override
	public final GeoResult checkCoupon(String couponCode,
			String access_token) throws AppException {
		StringBuilder sb = new StringBuilder();
		// couponCode= is appended directly, so the configured URL must already end with ? or & to
		// produce a valid query.
		sb.append(apiConfig.getCheckCouponUrl());
		sb.append("couponCode=").append(ParamUtil.toQueryValue(couponCode));
		// orderAmount is always zero, written "0.00" whatever the phone's locale.
		DecimalFormat orderAmt = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		sb.append("&orderAmount=").append(orderAmt.format(0.00));
		sb.append("&access_token=").append(
				ParamUtil.toQueryValue(access_token));
		String param = HttpUtil.doGetRetry(sb.toString(),
				"utf-8");
		return new CouponParser(param).parse();
	}

	@Override
	public final PagedResult placeOrder(RequestParams options)
			throws AppException {

		// RequestParams values are mapped onto order parameters as paired below, and wsOrderFrom
		// is fixed to "android".
		Map sysParams = new HashMap();

		sysParams.put("access_token", options.getKeyword());
		sysParams.put("aop_responseFormat", options.getFormat());
		sysParams.put("objectId", options.getCategory());
		sysParams.put("objectType", options.getBizType());
		sysParams.put("standard", options.getSort());
		sysParams.put("quantity", options.getPageSize());
		sysParams.put("shippingCompany", options.getPageNo());
		sysParams.put("oddUnitName", options.getCurrency());
		sysParams.put("multiUnitName", options.getLocale());

		sysParams.put("mailingAddressId", options.getRegion());
		sysParams.put("reOrderClosed", options.getLang());
		sysParams.put("parentId", options.getShipping());
		sysParams.put("messageToSupplier", options.getMinPrice());
		sysParams.put("couponCode", options.getMaxPrice());
		sysParams.put("refId", options.getSign());
		sysParams.put("affiliate", options.getToken());
		sysParams.put("wsOrderFrom", "android");
		// 附加参数原样加入请求
		if (null != options.getExtras() && options.getExtras().size() > 0) {
			// Extras are copied after the fixed fields, so an extra with the same key replaces
			// them. For example, an extra "couponCode" overrides the value taken from getMaxPrice.
			// Null or empty extras are skipped.
			for (String key : (Set<String>) options.getExtras().keySet()) {
				sysParams.put(key, options.getExtras().get(key));
			}
		}
		// Placement is posted with doPostNoRetry, while the other calls here use doGet, doGetRetry
		// or doPost.
		String param = HttpUtil.doPostNoRetry(apiConfig.getPlaceOrderUrl(),
				sysParams, "utf-8");
		return new CreateOrderParser(param).parse();
	}

	@Override
	public final OrderCount getOrderMessageCount(String access_token,
			String order_id) throws AppException {
		// No _aop_responseFormat is added here, and the request uses plain doGet rather than the
		// retrying GET.
		String get_msgAmount_query = "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/order.getOrderMsgCount/6?access_token="
				+ ParamUtil.toQueryValue(access_token) + "&orderId="
				+ ParamUtil.toQueryValue(order_id);
		String body = HttpUtil.doGet(get_msgAmount_query, "utf-8");
		return new OrderMsgCountParser(body).parse();
	}
}
