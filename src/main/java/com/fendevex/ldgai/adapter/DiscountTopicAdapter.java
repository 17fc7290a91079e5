/*
 * Binds ParserDiscountSpecialTopic.Info entries into adapter_discount_topic rows. When no recycled
 * row is passed in, getView inflates a new row and caches its five child views in a
 * DiscountTopicHolder stored as the view's tag; otherwise it reuses the holder from that tag.
 * Either way it then copies the title, subtitle, price and count text into the row. Last, it hands
 * a fixed base URL plus the item's imagePath to Ldgai.imageLoader for the thumbnail.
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
import com.fendevex.ldgai.parser.ParserDiscountSpecialTopic;

import java.util.List;

public final class DiscountTopicAdapter extends ArrayAdapter<ParserDiscountSpecialTopic.Info>
{
	/**
	 * Overwritten on every getView call, so it only ever refers to the row bound last; nothing
	 * else reads it.
	 */
	private ParserDiscountSpecialTopic.Info currentItem;

	public DiscountTopicAdapter(Context context, List<ParserDiscountSpecialTopic.Info> discountTopicList)
	{
		// Layout id 0 is never used because getView inflates its own row, and the list is passed
		// as is rather than copied as CategoryAdapter does.
		super(context, 0, discountTopicList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);
		DiscountTopicHolder holder = null;

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_discount_topic, null);
			holder = new DiscountTopicHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.discount_topic_adapter_thumbnail);
			holder.titleView = (TextView) view.findViewById(R.id.discount_topic_adapter_title);
			holder.subtitleView = (TextView) view.findViewById(R.id.discount_topic_adapter_subtitle);
			holder.priceView = (TextView) view.findViewById(R.id.discount_topic_adapter_price);
			holder.countView = (TextView) view.findViewById(R.id.discount_topic_adapter_count);
			view.setTag(holder);
		} else
		{
			// The cast relies on the recycled row having been inflated by this method, which tags
			// it with a DiscountTopicHolder.
			holder = (DiscountTopicHolder) view.getTag();
		}

		holder.titleView.setText(currentItem.title);
		holder.subtitleView.setText(currentItem.subtitle);
		holder.priceView.setText(currentItem.price);
		holder.countView.setText(currentItem.count);

		String thumbnailUrl = "http://www.catalog.example/" + currentItem.imagePath;
		Ldgai.imageLoader.displayImage(thumbnailUrl, holder.thumbnail);

		return view;
	}
}
