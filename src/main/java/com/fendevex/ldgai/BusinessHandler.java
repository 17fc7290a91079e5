/*
 * The list is emptied and refilled from the static businesses list, so it shows the whole list
 * rather than appending. The dialog is dismissed and loading ends whatever the message, and only
 * what 0 adds the failure toast.
 */
package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

//页面加载完成: 关闭加载框, 列表显示已加载的信息, 结束下拉/上拉状态; 加载失败(0)时提示
final class BusinessHandler extends Handler {
	final BussinessActivity activity;

	BusinessHandler(BussinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		activity.adapter.clear();
		activity.adapter.addAll(BussinessActivity.businesses);
		BussinessActivity.finishLoading(activity);
		if (msg.what == 0) {
			Toast.makeText(activity, "加载失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
