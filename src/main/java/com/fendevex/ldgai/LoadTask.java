/*
 * Loads activity.page on the running thread and posts what 1 to the handler once loadPage returns;
 * NextPageTask increments page before starting it.
 */
package com.fendevex.ldgai;

//后台加载当前页, 完成后(失败也)通知界面
final class LoadTask implements Runnable {
	final BussinessActivity activity;

	LoadTask(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.loadPage(activity.page);
		activity.handler.sendEmptyMessage(1);
	}
}
