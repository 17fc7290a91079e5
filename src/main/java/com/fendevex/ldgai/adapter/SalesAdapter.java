/*
 * Adapts the sales list into sales_list rows, with shop logos fetched by an AsyncImageLoader
 * cached in the sales image directory. The count is a snapshot taken at construction and at each
 * notifyDataSetChanged, so rows added by a loading thread stay hidden until the screen notifies on
 * the UI thread.
 */
package com.fendevex.ldgai.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevex.android.widget.PullListView;
import com.fendevex.image.AsyncImageLoader;
import com.fendevex.image.ImageConfig;
import com.fendevex.image.ImageLoadListener;
import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.SalesItem;

import java.util.ArrayList;

/**
 * 降价信息列表适配器: one row a sale (shop logo, shop, title, dates, state). The sales tab fills the list
 * on a loading thread, so the rows shown are counted again only when the screen notifies the adapter.
 */
public final class SalesAdapter extends BaseAdapter implements ImageLoadListener {
	final Context context;
	final ArrayList<SalesItem> items;
	final Activity activity;
	final PullListView listView;
	final AsyncImageLoader imageLoader = new AsyncImageLoader();
	/**
	 * The row count last shown to the ListView, not the live size of items.
	 */
	int count;

	public SalesAdapter(Context context, ArrayList<SalesItem> items, Activity activity,
			PullListView listView) {
		this.context = context;
		this.items = items;
		this.activity = activity;
		this.listView = listView;
		// The count starts at the list's size when the adapter is built.
		this.count = items.size();
		//图片缓存在降价信息目录中,菜单刷新时清空
		imageLoader.cacheDir = ImageConfig.imageDir + ImageConfig.salesDirName;
	}

	@Override
	public void notifyDataSetChanged() {
		// The count is refreshed only here, just before the ListView is told of the change.
		count = items.size();
		super.notifyDataSetChanged();
	}

	/** Empties the list and the rows. */
	public void clear() {
		// The list is shared with the screen, so clearing it here also empties the screen's list;
		// the notify then drops the count to 0.
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returning the snapshot keeps the ListView's count equal to what it was last told, even
		// while items grows in the background.
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.sales_list, parent, false);
		}
		SalesItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.sales_shopname)).setText(item.getShopName());
		((TextView) convertView.findViewById(R.id.sales_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.sales_starttime)).setText("开始:" + item.getStartTime());
		((TextView) convertView.findViewById(R.id.sales_endtime)).setText("结束:" + item.getEndTime());
		((TextView) convertView.findViewById(R.id.sales_runflag)).setText(item.getRunFlag());
		ImageView logoView = (ImageView) convertView.findViewById(R.id.sales_shoplogo);
		// The cache key is "sales" plus the item id, e.g. id 7 gives "sales7". The adapter passes
		// itself as listener for a bitmap that arrives later.
		Bitmap logo = imageLoader.loadImage(item.getShopLogo(), "sales" + item.getId(), logoView,
				context, this);
		// Called directly with the immediate result, so a null result sets the icon and a recycled
		// row drops the previous shop's logo.
		onImageLoaded(logo, logoView);
		return convertView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, ImageView imageView) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			// The icon stands in until a logo arrives.
			imageView.setImageResource(R.drawable.icon);
		}
	}
}
