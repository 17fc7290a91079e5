/*
 * Makes a tap on a tab item select that item's CategoryItem in the horizontal tab bar through
 * setSelectItem.
 */
package com.fendevex.ldgai.widget;

import android.view.View;

import com.fendevex.ldgai.model.CategoryItem;

/**
 * 列表项布局点击事件监听器
 */
final class TabBarClickListener implements View.OnClickListener {
	
	private final CategoryItem item;
	final TabBarHorizontal tabBar;

	TabBarClickListener(TabBarHorizontal tabBar, CategoryItem item) {
		this.tabBar = tabBar;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		tabBar.setSelectItem(item);
	}

}
