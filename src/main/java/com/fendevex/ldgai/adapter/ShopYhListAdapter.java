/*
 * Shows ShopYH items in the shorter adapter_shop_yh_list rows, which carry a thumbnail, a title,
 * an HTML description and a price but no tag text. Views are cached per row in a ShopYhListHolder
 * stored as the view tag and reused when the list recycles a row.
 */
package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevex.ldgai.Ldgai;
import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.ShopYH;

import java.util.List;

public final class ShopYhListAdapter extends ArrayAdapter<ShopYH>
{
	private ShopYH currentItem;

	public ShopYhListAdapter(Context context, List<ShopYH> shopYhList)
	{
		super(context, 0, shopYhList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);
		ShopYhListHolder holder = null;

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_yh_list, null);
			holder = new ShopYhListHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.shop_yh_list_adapter_thumbnail);
			holder.titleView = (TextView) view.findViewById(R.id.shop_yh_list_adapter_title);
			holder.descView = (TextView) view.findViewById(R.id.shop_yh_list_adapter_desc);
			holder.priceView = (TextView) view.findViewById(R.id.shop_yh_list_adapter_price);
			view.setTag(holder);
		} else
		{
			holder = (ShopYhListHolder) view.getTag();
		}

		holder.titleView.setText(currentItem.title);
		// Html.fromHtml turns markup in the description into spans, so "<b>50%</b> off" shows 50%
		// in bold.
		holder.descView.setText(Html.fromHtml(currentItem.description));
		holder.priceView.setText(currentItem.price);

		// Requested on every bind so that a recycled row is pointed at the current item's image.
		String thumbnailUrl = "http://www.catalog.example/" + currentItem.imagePath;
		Ldgai.imageLoader.displayImage(thumbnailUrl, holder.thumbnail);

		return view;
	}
}
