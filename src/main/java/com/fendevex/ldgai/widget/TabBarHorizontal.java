/*
 * Horizontal tab strip built from CategoryItem entries. addTab inflates one equal-weight cell per
 * item, stores the cell on the item and wires its click to TabBarClickListener. setSelectItem
 * shows only that item's indicator and then notifies the listener.
 */
package com.fendevex.ldgai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.CategoryItem;

public class TabBarHorizontal extends LinearLayout
{
	private TabItemSelectListener itemSelectListener;

	public TabBarHorizontal(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public final void addTab(CategoryItem item)
	{
		LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.list_item_tab_city, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));

		((TextView) view.findViewById(R.id.tab_city_name)).setText(item.getName());

		// The divider is shown on every tab except the first, so dividers sit only between tabs.
		if (getChildCount() > 0)
		{
			View divider = view.findViewById(R.id.tab_divider);
			divider.setVisibility(View.VISIBLE);
		}

		view.setOnClickListener(new TabBarClickListener(this, item));

		// setSelectItem finds the cell through item.getData(), so an item must be added before it
		// is selected.
		item.setData(view);
		addView(view);
	}

	public void setOnItemSelect(TabItemSelectListener listener)
	{
		this.itemSelectListener = listener;
	}

	public void setSelectItem(CategoryItem item)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).findViewById(R.id.tab_indictor).setVisibility(INVISIBLE);
		}

		((View) (item.getData())).findViewById(R.id.tab_indictor).setVisibility(VISIBLE);
		// setOnItemSelect must be called first, since the listener is called without a null check.
		itemSelectListener.onItemSelected(item);
	}
}
