/*
 * Lists Food entries as text-only adapter_food_text rows that show a name and a price and load no
 * image. Views are looked up once per inflated row and kept in a FoodTextHolder on its tag.
 */
package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.Food;

import java.util.List;

public final class FoodTextAdapter extends ArrayAdapter<Food>
{
	/**
	 * Shared across calls and reassigned each time getView runs, so it only ever points at the
	 * holder of the row being bound.
	 */
	private FoodTextHolder holder;
	private Food currentItem;

	public FoodTextAdapter(Context context, List<Food> foodItemList)
	{
		super(context, 0, foodItemList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_food_text, null);
			holder = new FoodTextHolder();
			holder.nameView = (TextView) view.findViewById(R.id.food_text_adapter_name);
			holder.priceView = (TextView) view.findViewById(R.id.food_text_adapter_price);
			view.setTag(holder);
		} else
		{
			holder = (FoodTextHolder) view.getTag();
		}

		holder.nameView.setText(currentItem.name);
		holder.priceView.setText(currentItem.price);

		return view;
	}
}
