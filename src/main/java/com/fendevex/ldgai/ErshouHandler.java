/*
 * Rebuilds the category adapter from the static ErshouActivity.categoryList and closes the loading
 * dialog; what 0 adds a failure toast.
 */
package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

//分类加载完成: 列表显示已加载的分类并关闭加载框; 加载失败(0)时提示
final class ErshouHandler extends Handler {
	final ErshouActivity activity;

	ErshouHandler(ErshouActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Clearing first keeps a repeated load from duplicating rows.
		activity.adapter.clear();
		activity.adapter.addAll(ErshouActivity.categoryList);
		activity.loadingDialog.dismiss();
		if (msg.what == 0) {
			Toast.makeText(activity, "加载失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
