package com.fendevex.ldgai;

/** 版本检查: a newer version than the installed one sends 2 to the page handler. */
final class UpdateCheckTask implements Runnable {
	final SalesActivity activity;

	UpdateCheckTask(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// An empty update list counts as up to date.
		if (activity.loadVersionList().size() > 0) {
			activity.latestVersion = Double.valueOf((String) activity.updateList.get(0));
		} else {
			activity.latestVersion = activity.currentVersion;
		}
		if (activity.currentVersion < activity.latestVersion) {
			activity.pageHandler.sendEmptyMessage(2);
		}
	}
}
