package com.fendevex.ldgai.widget;

import com.fendevex.ldgai.model.CategoryItem;

/**
 * 栏目项选择监听器
 */
public interface TabItemSelectListener {

	/**
	 * 列表项选择事件处理接口
	 * 
	 * @param item
	 *            选择的列表项
	 */
	public abstract void onItemSelected(CategoryItem item);
	
}
