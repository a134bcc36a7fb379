/*
 * Builds the recommendation address from a country and member sequence, fetches it and maps each
 * JSON entry to a MessageDraft. Any answer other than code "200", and any malformed JSON, becomes
 * a ResponseParseException, so callers see one failure type for refusals and bad data.
 */
package com.alibaba.android.aliexpress.buzi.service;

import android.content.Context;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.MessageDraft;
import com.alibaba.android.aliexpress.net.HttpUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the products recommended on the home screen for a shipping country and member.
 */
public final class HomeService {

    /**
     * Only static methods, so no instance is ever made.
     */
    private HomeService() {
    }

    /**
     * Each recommendation becomes a MessageDraft whose id is the product id and whose content is
     * the image URL. A memberSeq of -1 asks for the recommendations of a signed-out visitor.
     */
    public static ArrayList load(Context context, String countryCode, int memberSeq) throws AppException {
        // memberSeq goes in as a String so MessageFormat doesn't group its digits; 12345 passed as
        // a number would appear as "12,345".
        String json = HttpUtil.doGet(MessageFormat.format(
                "http://mobi.shop.example/HttpRecommendProduct.htm?country={0}&memberSeq={1}",
                new Object[] { countryCode, String.valueOf(memberSeq) }), "utf-8");
        try {
            JSONObject object = new JSONObject(json);
            // A missing code reads as "" and is treated as a refusal, with the server's message
            // put in the exception.
            if (!"200".equals(object.optString("code"))) {
                throw new ResponseParseException("recommendations refused: " + object.optString("message"));
            }
            JSONArray array = object.getJSONArray("result");
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new MessageDraft(item.getString("productId"), item.getString("imageUrl"), 0));
            }
            return list;
        } catch (JSONException e) {
            // The raw body goes into the message to show what failed to parse.
            throw new ResponseParseException("failed to parse the recommendations: " + json, e);
        }
    }
}
