package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fendevex.xmlparser.DiscountThemeListParser.ThemeListItemInfo;

/**
 * A discount of the topic opens the coupon by its id (the list has a header row, hence - 1).
 */
final class DiscountTopicSecItemClickListener implements AdapterView.OnItemClickListener {
	final DiscountTopicSecActivity activity;

	DiscountTopicSecItemClickListener(DiscountTopicSecActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		ThemeListItemInfo item = (ThemeListItemInfo) DiscountTopicSecActivity.discountList.get(position - 1);
		Intent intent = new Intent(activity, DiscountADActivity.class);
		intent.putExtra("cpid", String.valueOf(item.id));
		intent.putExtra("page", "1");
		activity.startActivity(intent);
	}
}
