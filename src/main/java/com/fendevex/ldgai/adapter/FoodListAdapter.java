/*
 * Fills adapter_food_list rows from a list of Food and caches the child views it looks up in a
 * FoodListHolder on each row's tag. Each bind sets the name and price and starts the thumbnail
 * load through Ldgai.imageLoader.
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

public final class FoodListAdapter extends ArrayAdapter<Food>
{
	private Food currentItem;

	public FoodListAdapter(Context context, List<Food> foodItemList)
	{
		// The caller's list goes in without the copy CategoryAdapter makes, so the caller and this
		// adapter work on the same rows.
		super(context, 0, foodItemList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);
		FoodListHolder holder = null;

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_food_list, null);
			holder = new FoodListHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.food_list_adapter_thumbnail);
			holder.nameView = (TextView) view.findViewById(R.id.food_list_adapter_name);
			holder.priceView = (TextView) view.findViewById(R.id.food_list_adapter_price);
			view.setTag(holder);
		} else
		{
			holder = (FoodListHolder) view.getTag();
		}

		holder.nameView.setText(currentItem.name);
		holder.priceView.setText(currentItem.price);

		String thumbnailUrl = "http://www.catalog.example/" + currentItem.imagePath;
		// The path is appended directly after the base's trailing slash, so an imagePath of
		// "img/a.jpg" is requested as that base followed by "img/a.jpg".
		Ldgai.imageLoader.displayImage(thumbnailUrl, holder.thumbnail);

		return view;
	}
}
