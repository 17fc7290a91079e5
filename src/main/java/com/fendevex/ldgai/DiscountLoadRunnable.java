package com.fendevex.ldgai;

/**
 * Loads the next page off the main thread and hands the last item (null: nothing new) to the
 * handler.
 */
final class DiscountLoadRunnable implements Runnable {
	final DiscountActivity activity;

	DiscountLoadRunnable(DiscountActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.currentPage++;
		Object last = activity.loadPage(activity.currentPage);
		activity.handler.sendMessage(activity.handler.obtainMessage(1, last));
	}
}
