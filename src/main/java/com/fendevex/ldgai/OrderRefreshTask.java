/*
 * Resets order paging: it clears orderItems and sets pageCount to 0, so that loadTask requests
 * page 1. It then starts loadTask on a new thread and calls finishLoading.
 */
package com.fendevex.ldgai;

//刷新显示列表
final class OrderRefreshTask implements Runnable {
	final OrderActivity activity;

	OrderRefreshTask(OrderActivity activity)
	  {
	    this.activity = activity;
	  }

	  public final void run()
	  {
	    this.activity.orderItems.clear();
	    this.activity.pageCount = 0;
	    new Thread(this.activity.loadTask).start();
	    this.activity.listView.requestLayout();
	    OrderActivity.finishLoading(this.activity);
	  }
}
