/*
 * Turns a failed operation's exception into a toast, choosing the text by the exception's type.
 * The types are tested in a fixed order, and the handled flag stops later tests once one matches,
 * so each call shows at most one toast. A silent exception shows nothing. Anything that no test
 * matches falls through to a generic message followed by the exception's toString.
 */
package com.alibaba.android.aliexpress.error;

import android.app.Activity;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.country.ToastHelper;

@SuppressWarnings("unused")
public final class ExceptionHandler {

    public static ExceptionHandler INSTANCE = new ExceptionHandler();
    private static String TAG = "DefaultExceptionHandler";

    public static void handle(Activity activity, Exception e) {
        // Returns without showing anything when either argument is null.
        if(activity == null || e == null) {
            return;
        }

        boolean handled = false;
        
        if(e instanceof ClientException) {
       		handled = true;
       		ToastHelper.show(activity, R.string.exception_client);
        }

        if(!handled) {
            if(e instanceof HttpStatusException) {
                handled = true;
                // Text is the server-error string, then the status code, then the message taken
                // from the JSON body. For example, a 500 whose body has no readable message gives
                // the string followed by ": 500 " and nothing after it.
                ToastHelper.show(activity, activity.getString(R.string.exception_http_server_error) + ": " +
                         ((HttpStatusException)e).getStatusCode() + " " + ((HttpStatusException)e).getErrorMessage());
            }
        }

        if(!handled) {
            if(e instanceof ResponseParseException) {
            	handled = true;
            	ToastHelper.show(activity, activity.getString(R.string.exception_parse_error) + " " + e.getMessage());

            }
        }

        if(!handled) {
            if(e instanceof com.ali.andlabs.exception.SilentException) {
            	// no message is shown for this type
            	handled = true;
            }
        }
        if(!handled) {
        	if(e instanceof com.ali.andlabs.exception.ServerException) {
                handled = true;
                ToastHelper.show(activity, R.string.exception_http_server_error);
        	}
        }
        
        if(!handled) {
            // Fallback for every other type, for example an IOException, which shows its class
            // name and message.
            ToastHelper.show(activity, activity.getString(R.string.exception_other_error) + " " + e.toString());
        }
    }
}
