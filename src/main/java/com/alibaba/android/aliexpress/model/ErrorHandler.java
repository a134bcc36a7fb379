/*
 * Reports failed API calls to the user as toasts through a shared instance, whose protected show
 * methods subclasses may override. handle first runs checkResult, and looks at the result's own
 * success code only when the response exists and reports success.
 */
package com.alibaba.android.aliexpress.model;

import android.content.Context;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.country.ToastHelper;

/**
 * 错误处理
 */
public class ErrorHandler implements ModelHandler {
	
	protected ErrorHandler() {
	}

	public static ErrorHandler instance = new ErrorHandler();

	protected void showSystemError(Context context) {
		ToastHelper.show(context, R.string.exception_system);
	}
	/**
	 * 显示错误信息
	 */
	protected void showMessageError(Context context, BaseResult result) {
		ToastHelper.show(context, result.getMessage());
	}

	protected void showOceanError(Context context) {
		ToastHelper.show(context, R.string.exception_ocean);
	}

	/**
	 * Returns true after showing a toast when the response is null or not successful, and returns
	 * false, with no toast, only for a successful response.
	 */
	public final boolean checkResult(Context context, ApiResponse apiResponse) {
		boolean isSuccess = true;
		if (apiResponse == null ){
			showSystemError(context);
		}else if ( !apiResponse.isSuccess()) {
			showOceanError(context);
		} else {
			isSuccess = false;
		}

		return isSuccess;
	}
	
	@Override
	public final boolean handle(Context context, BaseResult result) {
		boolean isSuccess = true;
		if (!checkResult(context, result)) {
			if (result.isSuccessCode()) {
				isSuccess = false;
			} else {
				showMessageError(context, result);
			}
		}
		return isSuccess;
	}
}
