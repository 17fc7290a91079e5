/*
 * Binds ShopTG offers into adapter_shop_tg rows showing a title, a subtitle, a price, a
 * struck-through original price, sales text and a thumbnail. getView caches the child views in a
 * ShopTgHolder on the row tag and formats both prices through
 * DecimalUtil.INSTANCE.trimTrailingZeros. It hands the thumbnail URL, a fixed base plus imagePath,
 * to Ldgai.imageLoader.
 */
package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendevex.ldgai.Ldgai;
import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.ShopTG;
import com.fendevex.ldgai.image.DecimalUtil;
import com.fendevex.ldgai.widget.WidgetImageView;

import java.util.List;

public final class ShopTgAdapter extends ArrayAdapter<ShopTG>
{
	private ShopTG currentItem;

	public ShopTgAdapter(Context context, List<ShopTG> shopTgList)
	{
		super(context, 0, shopTgList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);
		ShopTgHolder holder = null;

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_tg, null);
			holder = new ShopTgHolder();
			holder.thumbnail = (WidgetImageView) view.findViewById(R.id.shop_tg_adapter_thumbnail);
			holder.titleView = (TextView) view.findViewById(R.id.shop_tg_adapter_title);
			holder.subtitleView = (TextView) view.findViewById(R.id.shop_tg_adapter_subtitle);
			holder.priceView = (TextView) view.findViewById(R.id.shop_tg_adapter_price);
			holder.originalPriceView = (TextView) view.findViewById(R.id.shop_tg_adapter_oprice);
			// Done once at inflation because the paint stays with the view when the row is
			// recycled; setFlags replaces all paint flags, leaving only strike-through and
			// anti-aliasing.
			holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			holder.salesView = (TextView) view.findViewById(R.id.shop_tg_adapter_sales);
			view.setTag(holder);
		} else
		{
			holder = (ShopTgHolder) view.getTag();
		}

		holder.titleView.setText(currentItem.title);
		holder.subtitleView.setText(currentItem.subtitle);
		holder.priceView.setText(DecimalUtil.INSTANCE.trimTrailingZeros(currentItem.price));
		// Only the original price gets the 元 suffix: if the trim call returns "12.5", this view
		// reads "12.5元".
		holder.originalPriceView.setText(String.valueOf(DecimalUtil.INSTANCE.trimTrailingZeros(currentItem.originalPrice)) + "元");
		holder.salesView.setText(currentItem.sales);

		String thumbnailUrl = "http://www.catalog.example/" + currentItem.imagePath;
		Ldgai.imageLoader.displayImage(thumbnailUrl, holder.thumbnail);

		return view;
	}
}
