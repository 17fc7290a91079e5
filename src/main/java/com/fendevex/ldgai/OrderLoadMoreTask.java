/*
 * Starts loadTask on a new thread and, without waiting for it, relayouts the list, notifies the
 * adapter and ends the loading state. The notify therefore reflects orderItems as they are before
 * the load.
 */
package com.fendevex.ldgai;

//通知刷新处理
final class OrderLoadMoreTask implements Runnable {
	final OrderActivity activity;

	OrderLoadMoreTask(OrderActivity activity)
	  {
	    this.activity = activity;
	  }

	  public final void run()
	  {
		new Thread(this.activity.loadTask).start();
	    this.activity.listView.requestLayout();
	    //刷新动态列表
	    this.activity.orderAdapter.notifyDataSetChanged();
	    OrderActivity.finishLoading(this.activity);
	  }
}
