package com.alibaba.android.aliexpress.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 带分页的接口返回对象
 */
public final class PagedResult extends BaseResult implements Serializable {
	
	/** 错误信息 **/
	public String message = "";
	/** 总的记录数 */
	public int totalCount;
	/** 分页的数据 **/
	public ArrayList items = new ArrayList();
}
