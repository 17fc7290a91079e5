/*
 * Renders Food items into the same adapter_food_list layout that FoodCardAdapter and
 * FoodListAdapter use, and differs from them only in its FoodItemHolder tag type. A new row is
 * inflated only when no recycled view arrives. Either way the name, price and image request are
 * applied again, because a recycled row still shows the previous item.
 */
package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevex.ldgai.Ldgai;
import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.Food;

import java.util.List;

public final class FoodItemAdapter extends ArrayAdapter<Food>
{
	private Food currentItem;

	public FoodItemAdapter(Context context, List<Food> foodItemList)
	{
		super(context, 0, foodItemList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);
		FoodItemHolder holder = null;

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_food_list, null);
			holder = new FoodItemHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.food_list_adapter_thumbnail);
			holder.nameView = (TextView) view.findViewById(R.id.food_list_adapter_name);
			holder.priceView = (TextView) view.findViewById(R.id.food_list_adapter_price);
			view.setTag(holder);
		} else
		{
			// Assumes the recycled row came from this adapter; a row tagged with another holder
			// type would fail this cast.
			holder = (FoodItemHolder) view.getTag();
		}

		holder.nameView.setText(currentItem.name);
		holder.priceView.setText(currentItem.price);

		String thumbnailUrl = "http://www.catalog.example/" + currentItem.imagePath;
		Ldgai.imageLoader.displayImage(thumbnailUrl, holder.thumbnail);

		return view;
	}
}
