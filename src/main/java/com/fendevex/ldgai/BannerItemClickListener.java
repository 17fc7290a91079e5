/*
 * On a click, builds an intent for DiscountADActivity from the clicked advert and starts it from
 * the sales activity.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fendevex.ldgai.model.AdItem;

/** An advert opens its coupon: extras "cpid" and "page". */
final class BannerItemClickListener implements AdapterView.OnItemClickListener {
	final SalesActivity activity;

	BannerItemClickListener(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is looked up in the static SalesActivity.adList, not in the adapter's
		// bannerUrls.
		AdItem item = (AdItem) SalesActivity.adList.get(position);
		Intent intent = new Intent(activity, DiscountADActivity.class);
		intent.putExtra("cpid", item.getId());
		intent.putExtra("page", item.getPage());
		activity.startActivity(intent);
	}
}
