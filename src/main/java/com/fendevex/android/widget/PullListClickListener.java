/*
 * Forwards every click on the view it is registered on to startLoadMore of the list given at
 * construction.
 */
package com.fendevex.android.widget;

import android.view.View;

/**
 * 上拉加载视图点击事件
 */
final class PullListClickListener implements View.OnClickListener {

	private final PullListView pullListView;

	PullListClickListener(PullListView pullListView) {
		this.pullListView = pullListView;
	}

	@Override
	public final void onClick(View v) {
		// 加载更多
		pullListView.startLoadMore();
	}

}
