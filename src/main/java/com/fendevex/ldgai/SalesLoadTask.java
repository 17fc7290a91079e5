package com.fendevex.ldgai;

/** Loads the page at pageIndex: the first, the next one that DelayedLoadTask has counted up, or the same again. */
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
