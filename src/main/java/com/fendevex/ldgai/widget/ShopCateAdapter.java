/*
 * Grid adapter over prebuilt category views. getView returns the stored view for each position and
 * ignores convertView, so no views are reused.
 */
package com.fendevex.ldgai.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 列表数据适配器
 */
final class ShopCateAdapter extends ArrayAdapter<View> {

	final WidgetShopCate cate;
	
	public ShopCateAdapter(
			WidgetShopCate cate, Context context, List objects) {
		super(context, 0, objects);
		this.cate = cate;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return getItem(position);
	}

}
