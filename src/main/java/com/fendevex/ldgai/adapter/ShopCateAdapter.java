package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.ShopCate;

import java.util.List;

/**
 * Shows ShopCate names in single-label adapter_shop_cate rows.
 */
public final class ShopCateAdapter extends ArrayAdapter<ShopCate>
{
	private TextView labelView;
	private ShopCate currentItem;

	public ShopCateAdapter(Context context, List<ShopCate> shopCateList)
	{
		super(context, 0, shopCateList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_cate, null);
			labelView = (TextView) view.findViewById(R.id.shop_cate_adapter_label);
			// With only one child view, the TextView itself serves as the tag instead of a holder.
			view.setTag(labelView);
		} else
		{
			labelView = (TextView) view.getTag();
		}

		labelView.setText(currentItem.name);

		return view;
	}
}
