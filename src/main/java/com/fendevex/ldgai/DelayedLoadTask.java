/*
 * Increments pageIndex first, then runs the activity's loadTask on a new thread, so each run moves
 * one page further.
 */
package com.fendevex.ldgai;

/** Pull-up: loads the next page. */
final class DelayedLoadTask implements Runnable {
	final SalesActivity activity;

	DelayedLoadTask(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageIndex++;
		new Thread(activity.loadTask).start();
	}
}
