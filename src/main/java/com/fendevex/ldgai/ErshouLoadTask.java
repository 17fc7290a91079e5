/*
 * Runs loadCategories on the calling thread, then posts what 1 to the activity's handler once it
 * returns.
 */
package com.fendevex.ldgai;

//后台加载二手分类, 完成后(失败也)通知界面
final class ErshouLoadTask implements Runnable {
	final ErshouActivity activity;

	ErshouLoadTask(ErshouActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.loadCategories();
		activity.handler.sendEmptyMessage(1);
	}
}
