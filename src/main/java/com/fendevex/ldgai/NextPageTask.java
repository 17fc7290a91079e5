/*
 * Increments page on the running thread before starting loadTask, so LoadTask fetches the
 * following page.
 */
package com.fendevex.ldgai;

//上拉: 加载下一页
final class NextPageTask implements Runnable {
	final BussinessActivity activity;

	NextPageTask(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.page++;
		new Thread(activity.loadTask).start();
	}
}
