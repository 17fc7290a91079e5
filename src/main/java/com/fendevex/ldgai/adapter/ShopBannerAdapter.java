/*
 * Binds Notice entries into adapter_shop_banner rows with a thumbnail, a title, a subtitle and a
 * value. getView takes the ShopBannerHolder from a recycled view's tag, or builds one when it
 * inflates a new row. It then starts the thumbnail load from a fixed base URL plus imagePath
 * through Ldgai.imageLoader and sets the three texts.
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
import com.fendevex.ldgai.model.Notice;

import java.util.List;

public final class ShopBannerAdapter extends ArrayAdapter<Notice>
{
	/**
	 * Reassigned on every getView call and keeps no state between rows; the per-row holder lives
	 * in each view's tag.
	 */
	private ShopBannerHolder holder;
	private Notice currentItem;

	public ShopBannerAdapter(Context context, List<Notice> bannerList)
	{
		super(context, 0, bannerList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_banner, null);
			holder = new ShopBannerHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.shop_banner_adapter_thumbnail);
			holder.titleView = (TextView) view.findViewById(R.id.shop_banner_adapter_title);
			holder.subtitleView = (TextView) view.findViewById(R.id.shop_banner_adapter_subtitle);
			holder.valueView = (TextView) view.findViewById(R.id.shop_banner_adapter_value);
			view.setTag(holder);
		} else
		{
			holder = (ShopBannerHolder) view.getTag();
		}

		// The image is requested on every bind, recycled or not, so a reused row is pointed at the
		// new item's picture.
		String thumbnailUrl = "http://www.catalog.example/" + currentItem.imagePath;
		Ldgai.imageLoader.displayImage(thumbnailUrl, holder.thumbnail);

		holder.titleView.setText(currentItem.title);
		holder.subtitleView.setText(currentItem.subtitle);
		holder.valueView.setText(currentItem.value);

		return view;
	}
}
