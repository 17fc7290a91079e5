/*
 * Starts the activity's loadRunnable on a new thread for the next page, then calls stopLoading at
 * once without waiting for the fetch.
 */
package com.fendevex.ldgai;

/**
 * Pull-up: loads the next page.
 */
final class DiscountTopicSecLoadMoreTask implements Runnable {
	final DiscountTopicSecActivity activity;

	DiscountTopicSecLoadMoreTask(DiscountTopicSecActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		new Thread(activity.loadRunnable).start();
		DiscountTopicSecActivity.stopLoading(activity);
	}
}
