package com.fendevex.ldgai.widget;

import com.fendevex.ldgai.model.CategoryItem;

/**
 * 栏目项过滤器
 */
public interface TabItemFilter {

	/**
	 * 栏目项匹配接口
	 * 
	 * @param item
	 *            栏目项
	 * @return 返回true/false
	 */
	public abstract boolean matches(CategoryItem item);
	
}
