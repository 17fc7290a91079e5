/*
 * Renders ShopYH items into adapter_shop_yh rows with a title, an HTML description, a price, tag
 * text and a thumbnail. A ShopYhHolder on each row's tag saves the view lookups for recycled rows.
 * Every bind resets all four texts and requests the image from Ldgai.imageLoader using a fixed
 * base URL plus imagePath.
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

public final class ShopYhAdapter extends ArrayAdapter<ShopYH>
{
	private ShopYH currentItem;

	public ShopYhAdapter(Context context, List<ShopYH> shopYhList)
	{
		super(context, 0, shopYhList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);
		ShopYhHolder holder = null;

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_yh, null);
			holder = new ShopYhHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.shop_yh_adapter_thumbnail);
			holder.titleView = (TextView) view.findViewById(R.id.shop_yh_adapter_title);
			holder.descView = (TextView) view.findViewById(R.id.shop_yh_adapter_desc);
			holder.priceView = (TextView) view.findViewById(R.id.shop_yh_adapter_price);
			holder.tagView = (TextView) view.findViewById(R.id.shop_yh_adapter_tag);
			view.setTag(holder);
		} else
		{
			holder = (ShopYhHolder) view.getTag();
		}

		holder.titleView.setText(currentItem.title);
		// The description is parsed as HTML, so markup such as a bold tag shows as styled text
		// rather than literal tags; this layout also has a tag view that ShopYhListAdapter lacks.
		holder.descView.setText(Html.fromHtml(currentItem.description));
		holder.priceView.setText(currentItem.price);
		holder.tagView.setText(currentItem.tag);

		String thumbnailUrl = "http://www.catalog.example/" + currentItem.imagePath;
		Ldgai.imageLoader.displayImage(thumbnailUrl, holder.thumbnail);

		return view;
	}
}
