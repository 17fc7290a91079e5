/*
 * Fills the coupon detail screen from the first item of the loaded result, and points the image
 * gallery at that item's pictures.
 */
package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.fendevex.xmlparser.DiscountThemeListParser.ThemeListItemInfo;
import com.fendevex.xmlparser.ThemeListResult;

/**
 * Shows the loaded coupon: shop, title, dates, count, text and its pictures in the gallery.
 */
final class UpdateHandler extends Handler {
	final DiscountADActivity activity;

	UpdateHandler(DiscountADActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The dialog is dismissed before the checks, so the failure path closes it too.
		activity.progressDialog.dismiss();
		ThemeListResult result = (ThemeListResult) msg.obj;
		if (result == null || result.items.isEmpty()) {
			Toast.makeText(activity, "加载失败！", Toast.LENGTH_SHORT).show();
			return;
		}
		ThemeListItemInfo item = (ThemeListItemInfo) result.items.get(0);
		String name = item.shopName == null ? "" : item.shopName;
		// Names longer than 8 characters are cut, e.g. a 10-character name shows only its first 8.
		activity.titleView.setText(name.length() > 8 ? name.substring(0, 8) : name);
		activity.nameView.setText(item.title);
		// Only the part before the first space is kept, so a time "A B" shows as "A".
		activity.dateView.setText("开始时间:" + item.startTime.split(" ")[0] + "  结束时间:" + item.endTime.split(" ")[0]);
		activity.limitView.setText(item.downCount + "人已下载");
		activity.sizeView.setText("共" + item.quantity + "张");
		activity.priceView.setText(Html.fromHtml(item.content == null ? "" : item.content));
		// items is static and shared, so it is cleared first; otherwise the previous coupon's
		// pictures would stay.
		DiscountADActivity.items.clear();
		activity.imageUrls = item.image == null ? new String[0] : item.image.split("@");
		for (String image : activity.imageUrls) {
			DiscountADActivity.items.add(activity.getString(R.string.asyncloading_url) + image);
		}
		activity.adapter.images = DiscountADActivity.items;
		// Setting the adapter again makes the gallery read the new list.
		activity.gallery.setAdapter(activity.adapter);
		activity.gallery.setVisibility(View.VISIBLE);
	}
}
