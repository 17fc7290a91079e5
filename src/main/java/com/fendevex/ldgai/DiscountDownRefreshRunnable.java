/*
 * Restarts the list: items are cleared and page set to 0 before loadTask starts, so the clear
 * cannot race with the new load's results.
 */
package com.fendevex.ldgai;

final class DiscountDownRefreshRunnable implements Runnable {
	DiscountDownRefreshRunnable(DiscountDownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.items.clear();
		activity.page = 0;
		new Thread(activity.loadTask).start();
		activity.listView.requestLayout();
		DiscountDownActivity.finishLoading(activity);
	}

	final DiscountDownActivity activity;
}
