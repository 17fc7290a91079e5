/*
 * Opens BussinessMain for a tapped entry, passing position minus 1 under the key position.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

//点击信息: 打开详情 (列表第0行是下拉刷新的头部)
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final BussinessActivity activity;

	ItemClickListener(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, BussinessMain.class);
		// Row 0 is the refresh header, so list row 3 maps to entry index 2; tapping the header
		// itself passes -1.
		intent.putExtra("position", position - 1);
		activity.startActivity(intent);
	}
}
