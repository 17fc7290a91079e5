/*
 * Shows ShopHD items in adapter_shop_hd rows: an image loaded through Ldgai.imageLoader from a
 * fixed base URL plus imagePath, and a title and subtitle. Child views are looked up once per
 * inflated row and kept in a CateViewHolder on its tag.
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
import com.fendevex.ldgai.model.ShopHD;

import java.util.List;

public final class ShopHdAdapter extends ArrayAdapter<ShopHD>
{
	/**
	 * Only the row being bound uses this; each getView call replaces it with the holder of the new
	 * or recycled row.
	 */
	private CateViewHolder holder;
	private ShopHD currentItem;

	public ShopHdAdapter(Context context, List<ShopHD> shopHdList)
	{
		super(context, 0, shopHdList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_hd, null);
			holder = new CateViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.shop_hd_adapter_image);
			holder.title = (TextView) view.findViewById(R.id.shop_hd_adapter_title);
			holder.subtitle = (TextView) view.findViewById(R.id.shop_hd_adapter_subtitle);
			view.setTag(holder);
		} else
		{
			// A recycled row carries the CateViewHolder set at inflation, so no findViewById runs
			// on this path.
			holder = (CateViewHolder) view.getTag();
		}

		String url = "http://www.catalog.example/" + currentItem.imagePath;
		Ldgai.imageLoader.displayImage(url, holder.image);

		holder.title.setText(currentItem.title);
		holder.subtitle.setText(currentItem.subtitle);

		return view;
	}
}
