package com.fendevex.ldgai;

/** 获取广告列表: loads the adverts and hands their count to the page handler. */
final class BannerLoadTask implements Runnable {
	final SalesActivity activity;

	BannerLoadTask(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int count = activity.loadAds();
		activity.pageHandler.obtainMessage(0, count, 0).sendToTarget();
	}
}
