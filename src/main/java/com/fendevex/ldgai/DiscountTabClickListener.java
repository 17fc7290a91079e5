package com.fendevex.ldgai;

import android.view.View;

/**
 * The four type tabs: each one sets its type ("0" to "3"), empties the grid and loads page 1.
 */
final class DiscountTabClickListener implements View.OnClickListener {
	final DiscountActivity activity;

	DiscountTabClickListener(DiscountActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		int id = view.getId();
		activity.type = id == R.id.tab_second_text ? "1" : id == R.id.tab_third_text ? "2"
				: id == R.id.tab_four_text ? "3" : "0";
		activity.listUrl = activity.baseUrl + activity.pageName + activity.key + "&type=" + activity.type + "&page=";
		DiscountActivity.discountItems.clear();
		activity.currentPage = 0;
		activity.adapter.notifyDataSetChanged();
		activity.showProgress();
		new Thread(activity.loadRunnable).start();
	}
}
