/*
 * Request payload made of a merchant id, a source name and contract ids. toEncodedString puts them
 * in a JSON object and passes its text to Base64Encoder.encode.
 */
package com.alibaba.android.aliexpress.model;

import com.ali.andlabs.media.Base64Encoder;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PaymentContracts
 * 
 *
 */
public final class PaymentContracts implements Serializable {

	/**
     * merchantId
     */
    private String merchantId = "YOUR_MERCHANT_ID";
    
    /**
     * source
     */
    private String source = "escrow.mobile";
    
    /**
     * contracts Ids
     */
    private String[] contractIds;
    
    /**
     * Constructor.
     */
    public PaymentContracts() {
        // contractIds stays null with this constructor, so calling toEncodedString on such an
        // instance throws NullPointerException at contractIds.length.
        super();
    }
    
    /**
     * Constructor.
     */
    public PaymentContracts(String[] ids) {
        super();
        // Keeps the caller's array itself, so later changes to its elements show up in the next
        // encoding.
        this.contractIds = ids;
    }
    
    /**
     * Builds the request JSON and returns it encoded.
     */
    public final String toEncodedString() throws JSONException {
        JSONObject reqObj = new JSONObject();
        reqObj.put("merchantId", merchantId);
        reqObj.put("source", source);
        
        JSONArray arr = new JSONArray();
        // Ids are added in array order. For example, ids a and b give a contractIds array of a
        // then b, next to merchantId and source.
        for (int i = 0; i < contractIds.length; i++) {
            arr.put(contractIds[i]);
        }
        reqObj.put("contractIds", arr);
        String jsonStr = reqObj.toString();
        
        return Base64Encoder.encode(jsonStr);
    }
}
