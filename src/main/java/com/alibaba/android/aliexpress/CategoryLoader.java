package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

final class CategoryLoader implements Callable
{
	final CategoryActivity activity;

	CategoryLoader( CategoryActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final Object call() throws AppException
	{
		// Load and parse failures are not caught here; they reach whoever runs this Callable as
		// AppException.
		return ServiceRegistry.hotCategorySource.getHotCategories();
	}
}
