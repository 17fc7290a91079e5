/*
 * Starts loadTask on a new thread without clearing items or resetting page, so new results add to
 * the list, then refreshes the list and ends loading.
 */
package com.fendevex.ldgai;

final class DiscountDownLoadMoreRunnable implements Runnable {

	DiscountDownLoadMoreRunnable(DiscountDownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		new Thread(activity.loadTask).start();
		activity.listView.requestLayout();
		activity.adapter.notifyDataSetChanged();
		DiscountDownActivity.finishLoading(activity);
	}

	final DiscountDownActivity activity;
}
