package com.fendevex.ldgai;

/** loadSales(): loads the current page again. */
final class SalesRefreshTask implements Runnable {
	final SalesActivity activity;

	SalesRefreshTask(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SalesActivity.loadSalesPage(activity.pageUrl, activity.pageIndex);
		activity.dataHandler.sendEmptyMessage(1);
	}
}
