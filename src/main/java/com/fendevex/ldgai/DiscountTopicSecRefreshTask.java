/*
 * Empties the shared discountList, tells the adapter so the rows vanish, resets page and reloads
 * on a new thread.
 */
package com.fendevex.ldgai;

/**
 * Pull-down: empties the list and loads page 1 again.
 */
final class DiscountTopicSecRefreshTask implements Runnable {
	final DiscountTopicSecActivity activity;

	DiscountTopicSecRefreshTask(DiscountTopicSecActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		DiscountTopicSecActivity.discountList.clear();
		activity.adapter.notifyDataSetChanged();
		// Zero, because DiscountTopicSecLoadTask increments page before building its URL, so this
		// reload asks for page=1.
		activity.page = 0;
		new Thread(activity.loadRunnable).start();
		DiscountTopicSecActivity.stopLoading(activity);
	}
}
