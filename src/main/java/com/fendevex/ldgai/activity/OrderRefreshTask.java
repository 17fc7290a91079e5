package com.fendevex.ldgai.activity;

//刷新显示列表
final class OrderRefreshTask implements Runnable {
	final OrderActivity activity;

	OrderRefreshTask(OrderActivity paramOrderActivity)
	  {
	    this.activity = paramOrderActivity;
	  }

	  public final void run()
	  {
	    this.activity.orderList.clear();
	    this.activity.page = 0;
	    new Thread(this.activity.listLoader).start();
	    this.activity.listView.requestLayout();
	    OrderActivity.finishRefresh(this.activity);
	  }
}
