package com.fendevex.android.widget;

/**
 * 列表刷新事件监听器
 * 
 */
public interface PullListRefreshListener {

	/**
	 * 刷新事件
	 */
	public abstract void onRefresh();

	/**
	 * 加载更多
	 */
	public abstract void onLoadMore();
	
}
