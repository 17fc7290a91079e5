package com.fendevex.ldgai;

/** 获取降价信息列表: loads the current page (the first, or the first after a refresh). */
final class AdLoadTask implements Runnable {
	final SalesActivity activity;

	AdLoadTask(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SalesActivity.loadSalesPage(activity.pageUrl, activity.pageIndex);
		activity.dataHandler.sendEmptyMessage(1);
	}
}
