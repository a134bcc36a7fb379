package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.service.CategoryService;
import com.alibaba.android.aliexpress.error.ResponseParseException;

import java.util.concurrent.Callable;

final class CategoryLoader implements Callable
{
	final CategoryActivity activity;

	CategoryLoader( CategoryActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final Object call() throws ResponseParseException
	{
		// Parse failures are not caught here; they reach whoever runs this Callable as
		// ResponseParseException.
		return CategoryService.load();
	}
}
