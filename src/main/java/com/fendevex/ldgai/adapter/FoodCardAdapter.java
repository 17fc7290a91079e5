/*
 * Shows Food entries as adapter_food_list rows with a name, a price and a thumbnail. getView
 * recycles rows through a FoodCardHolder kept in the view tag, sets the two texts and hands a
 * fixed base URL plus imagePath to Ldgai.imageLoader for the picture.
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

public final class FoodCardAdapter extends ArrayAdapter<Food>
{
	private Food currentItem;

	public FoodCardAdapter(Context context, List<Food> foodItemList)
	{
		super(context, 0, foodItemList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);
		FoodCardHolder holder = null;

		if (null == view)
		{
			// With a null root the row is inflated without a parent, so the layout_ attributes on
			// the XML root are not applied as parent layout parameters.
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_food_list, null);
			holder = new FoodCardHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.food_list_adapter_thumbnail);
			holder.nameView = (TextView) view.findViewById(R.id.food_list_adapter_name);
			holder.priceView = (TextView) view.findViewById(R.id.food_list_adapter_price);
			view.setTag(holder);
		} else
		{
			holder = (FoodCardHolder) view.getTag();
		}

		holder.nameView.setText(currentItem.name);
		holder.priceView.setText(currentItem.price);

		String thumbnailUrl = "http://www.catalog.example/" + currentItem.imagePath;
		Ldgai.imageLoader.displayImage(thumbnailUrl, holder.thumbnail);

		return view;
	}
}
