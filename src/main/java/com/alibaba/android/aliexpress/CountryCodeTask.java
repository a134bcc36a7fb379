/*
 * Looks up the user's country code with MemberService in the background and stores it on the
 * registration screen, where RegisterTask later reads it.
 */
package com.alibaba.android.aliexpress;

import android.os.AsyncTask;

import com.alibaba.android.aliexpress.buzi.remote.MemberService;

final class CountryCodeTask extends AsyncTask<Object, Void, Object> {
    
    final RegisterActivity activity;
    
    CountryCodeTask(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected Object doInBackground(Object... args) {
        // doInBackground runs off the UI thread, so the network lookup does not block the screen.
        return fetchCountryCode();
    }

    @Override
    public void onPostExecute(Object result) {
        String countryCode = (String) result;
        // A null result (any lookup failure) or "CN" leaves activity.countryCode as it was.
        if (countryCode != null && !countryCode.equals("CN")) {
            activity.countryCode = countryCode;
        }
    }
    
    private static String fetchCountryCode() {
        String result = null;
        try {
            MemberService memberService = new MemberService();
            result = memberService.getCountryCode();
        } catch (Exception e) {
            // ignored, no country code is returned
        }
        return result;
    }
}
