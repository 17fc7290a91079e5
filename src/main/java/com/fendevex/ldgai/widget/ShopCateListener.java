/*
 * Callback that receives the CategoryItem of a tapped category cell.
 */
package com.fendevex.ldgai.widget;

import com.fendevex.ldgai.model.CategoryItem;

public interface ShopCateListener {

	public abstract void onCateSelected(CategoryItem item);
	
}
