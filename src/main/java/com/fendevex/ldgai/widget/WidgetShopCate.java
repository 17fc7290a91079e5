/*
 * Category grid. addCate inflates a cell for each CategoryItem, fills in its icon and name,
 * attaches a click listener and stores the cell in a list, and bindAdapter hands that list to the
 * grid.
 */
package com.fendevex.ldgai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class WidgetShopCate extends LinearLayout {

	private GridView gridView;
	private List items = new ArrayList();
	ShopCateListener listener;
	
	public WidgetShopCate(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(R.layout.widget_shop_cate, this);
		gridView = (GridView) findViewById(R.id.widget_shop_cate_list);
	}
	
	public final void bindAdapter() {
		// The adapter reads this same list, and nothing here tells it about later additions, so
		// call addCate for every category before binding.
		gridView.setAdapter(new ShopCateAdapter(this, getContext(), this.items));
	}
	
	public final void addCate(CategoryItem item) {
		View itemView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_shop_type, null);
		ImageView iconView = (ImageView) itemView
				.findViewById(R.id.listitem_icon);
		TextView nameView = (TextView) itemView
				.findViewById(R.id.listitem_name);
		iconView.setImageResource(item.getIcon());
		nameView.setText(item.getName());
		// Clicks reach the listener set through setOnShopTypeItemClickListener, which must be set
		// before the first tap.
		itemView.setOnClickListener(new ShopCateClickListener(this, item));
		this.items.add(itemView);
	}
	
	/**
	 * 设置列表项选择监听器
	 * @param l 列表项选择监听器
	 */
	public void setOnShopTypeItemClickListener(ShopCateListener l) {
		listener = l;
	}
	
}
