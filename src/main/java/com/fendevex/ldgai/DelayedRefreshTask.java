package com.fendevex.ldgai;

/** Pull-down: the list starts again from its first page. */
final class DelayedRefreshTask implements Runnable {
	final SalesActivity activity;

	DelayedRefreshTask(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshSales();
	}
}
