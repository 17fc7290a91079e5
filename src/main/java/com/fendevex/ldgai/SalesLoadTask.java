package com.fendevex.ldgai;

/** Loads the next page, which DelayedLoadTask has counted up. */
final class SalesLoadTask implements Runnable {
	final SalesActivity activity;

	SalesLoadTask(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SalesActivity.loadSalesPage(activity.pageUrl, activity.pageIndex);
		activity.dataHandler.sendEmptyMessage(1);
	}
}
