/*
 * A pick at index which becomes typeId which + 1, so 0 gives "1". The title shows the matching
 * types entry, and the URL is rebuilt without a city filter before the dialog closes and the list
 * refreshes.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

//选择分类: 数组 types 按服务的分类 ID (从1起) 排列
final class CategoryChoiceListener implements DialogInterface.OnClickListener {
	final BussinessActivity activity;

	CategoryChoiceListener(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.typeId = String.valueOf(which + 1);
		activity.typeName = activity.getResources().getStringArray(R.array.types)[which];
		activity.titleView.setText(activity.typeName);
		activity.requestUrl = activity.baseUrl + "bussiness?" + activity.appKey + "&type=" + activity.typeId + "&page=";
		dialog.dismiss();
		activity.refresh();
	}
}
