/*
 * Backs one topic's discount rows with the static DiscountTopicSecActivity.discountList, so every
 * adapter instance sees the same data and row count. Each row inflates discount_theme_item when no
 * recycled view is given, then fills its title, shop and time fields from a ThemeListItemInfo.
 */
package com.fendevex.ldgai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendevex.xmlparser.DiscountThemeListParser.ThemeListItemInfo;

/**
 * The rows of a topic's discounts: title, shop and dates.
 */
final class DiscountTopicSecAdapter extends BaseAdapter {
	final DiscountTopicSecActivity activity;
	final Context context;

	DiscountTopicSecAdapter(DiscountTopicSecActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public int getCount() {
		return DiscountTopicSecActivity.discountList.size();
	}

	public Object getItem(int position) {
		return DiscountTopicSecActivity.discountList.get(position);
	}

	/**
	 * Row ids are just positions, so they shift whenever the list is cleared and refilled.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as it is; all three fields are overwritten below, so no stale
		// text stays.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.discount_theme_item, parent, false);
		}
		ThemeListItemInfo item = (ThemeListItemInfo) getItem(position);
		((TextView) view.findViewById(R.id.discount_theme_title)).setText(item.title);
		((TextView) view.findViewById(R.id.discount_theme_shop)).setText(item.shopName);
		((TextView) view.findViewById(R.id.discount_theme_time)).setText(item.startTime + " -- " + item.endTime);
		return view;
	}
}
