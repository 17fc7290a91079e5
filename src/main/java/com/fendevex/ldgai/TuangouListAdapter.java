/*
 * Binds the group-buy activity's productList to order_item rows: the texts, a struck-through old
 * price, the buyer count and a thumbnail loaded asynchronously. The adapter keeps no list of its
 * own, so its count and items follow productList directly, and the screen must notify after
 * changing that list.
 */
package com.fendevex.ldgai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevex.image.AsyncImageLoader;
import com.fendevex.image.ImageLoadListener;
import com.fendevex.xmlparser.TuangouProductParser.ItemInfo;

//团购列表适配器
final class TuangouListAdapter extends BaseAdapter {
	final TuangouActivity activity;
	final Context context;
	final AsyncImageLoader imageLoader = new AsyncImageLoader();

	TuangouListAdapter(TuangouActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}

	public int getCount()
	{
		return this.activity.productList.size();
	}

	public Object getItem(int position)
	{
		return this.activity.productList.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView != null ? convertView
				: LayoutInflater.from(this.context).inflate(R.layout.order_item, parent, false);
		// Every entry of productList must be an ItemInfo, or this cast throws.
		ItemInfo item = (ItemInfo) getItem(position);
		((TextView) view.findViewById(R.id.item_title)).setText(item.title);
		((TextView) view.findViewById(R.id.item_content)).setText(item.content);
		((TextView) view.findViewById(R.id.now_price)).setText("￥" + item.price);
		TextView oldPrice = (TextView) view.findViewById(R.id.old_price);
		oldPrice.setText("￥" + item.oldPrice);
		// The strike-through is set on every bind, so recycled rows show it too.
		oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		((TextView) view.findViewById(R.id.item_pay)).setText(item.buyCount + "人购买");
		ImageView thumb = (ImageView) view.findViewById(R.id.tuangou_thumb);
		// The icon is set first, so a recycled row never keeps the previous product's picture
		// while the new one loads.
		thumb.setImageResource(R.drawable.icon);
		if (item.thumbnailUrl != null)
		{
			// The cache key is "TG" plus csId, e.g. csId 42 gives "TG42". A bitmap returned at
			// once is shown directly; the listener sets one delivered later and ignores a null.
			Bitmap bitmap = this.imageLoader.loadImage(item.thumbnailUrl, "TG" + item.csId, thumb, this.context, new ImageLoadListener() {
				public void onImageLoaded(Bitmap loaded, ImageView imageView)
				{
					if (loaded != null)
						imageView.setImageBitmap(loaded);
				}
			});
			if (bitmap != null)
				thumb.setImageBitmap(bitmap);
		}
		return view;
	}
}
