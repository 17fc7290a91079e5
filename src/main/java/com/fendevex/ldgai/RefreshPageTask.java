/*
 * A Runnable that only calls the business screen's refresh, on whatever thread runs it.
 */
package com.fendevex.ldgai;

//下拉: 从第一页重新加载
final class RefreshPageTask implements Runnable {
	final BussinessActivity activity;

	RefreshPageTask(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.refresh();
	}
}
