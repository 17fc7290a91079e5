package com.fendevex.ldgai.activity;

import android.os.Handler;
import android.os.Message;

import com.fendevex.xmlparser.ErrorFlagResult;

//处理程序
final class OrderListHandler extends Handler {
	final OrderActivity activity;

	OrderListHandler(OrderActivity paramOrderActivity)
	  {
	    this.activity = paramOrderActivity;
	  }

	  //重载消息处理，实例化解析结果，刷新动态列表
	  public final void handleMessage(Message paramMessage)
	  {
	    if (paramMessage.what == 1)
	    {
	      this.activity.operationResult = ((ErrorFlagResult)paramMessage.obj);
	      if (this.activity.operationResult.error)
	      {
	        this.activity.orderList.clear();
	        this.activity.page = 0;
	        new Thread(this.activity.listLoader).start();
	      }
	    }
	  }
}
