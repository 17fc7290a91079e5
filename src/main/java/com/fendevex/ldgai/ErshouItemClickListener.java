/*
 * Opens BussinessActivity with the tapped row's raw position under the extra key positions. No
 * header offset is applied, so row 0 passes 0.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

//点击分类: 打开该分类的二手信息列表
final class ErshouItemClickListener implements AdapterView.OnItemClickListener {
	final ErshouActivity activity;

	ErshouItemClickListener(ErshouActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, BussinessActivity.class);
		intent.putExtra("positions", position);
		activity.startActivity(intent);
	}
}
