/*
 * Orders OrderDetail items by parsing each getOrderId with the pattern yyyyMMddHHmmssSSSZ and
 * comparing the resulting dates. When either value fails to parse, the failure is logged and the
 * pair counts as equal.
 */
package com.alibaba.android.aliexpress;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

import com.alibaba.android.aliexpress.model.OrderDetail;

/**
 * this is the date comparator for order messages
 * 
 */
final class OrderMessageDateComparator implements Comparator {

    final OrderMessageActivity activity;

    OrderMessageDateComparator(OrderMessageActivity context) {
        super();
        this.activity = context;
    }

    private static int compareDates(final OrderDetail lhs,
            final OrderDetail rhs) {
        // Built on each call; SimpleDateFormat keeps mutable state, so a single shared instance
        // would need guarding.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSSZ");
        int result = 0;

        try {
            result = sdf.parse(lhs.getOrderId()).compareTo(
                    sdf.parse(rhs.getOrderId()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public final int compare(Object lhs, Object rhs) {
        return compareDates((OrderDetail) lhs, (OrderDetail) rhs);
    }

}
