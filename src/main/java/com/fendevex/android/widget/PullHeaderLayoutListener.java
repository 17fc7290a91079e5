/*
 * Records the header container's laid-out height as the pull list's refresh threshold once, then
 * unregisters itself so later layout passes leave the threshold alone.
 */
package com.fendevex.android.widget;

import android.view.ViewTreeObserver;

/**
 * 设置头布局高度
 * 
 */
final class PullHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	private final PullListView pullListView;

	PullHeaderLayoutListener(PullListView pullListView) {
		this.pullListView = pullListView;
	}

	/**
	 * 设置头布局阈值
	 */
	@Override
	public final void onGlobalLayout() {
		this.pullListView.refreshThreshold = this.pullListView.headerContainer.getHeight();
		this.pullListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

}
