/*
 * Reports a tapped category cell by passing its bound CategoryItem to the shop-category widget's
 * listener, which must be set first.
 */
package com.fendevex.ldgai.widget;

import android.view.View;

import com.fendevex.ldgai.model.CategoryItem;

final class ShopCateClickListener implements View.OnClickListener {

	private final CategoryItem item;
	final WidgetShopCate cate;
	
	ShopCateClickListener(WidgetShopCate cate, CategoryItem item) {
		this.cate = cate;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		cate.listener.onCateSelected(item);
	}

}
