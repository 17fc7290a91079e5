package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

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
	      this.activity.orderParser = ((ErrorFlagResult)paramMessage.obj);
	      if (this.activity.orderParser != null && this.activity.orderParser.error)
	      {
	        this.activity.orderItems.clear();
	        this.activity.pageCount = 0;
	        new Thread(this.activity.loadTask).start();
	      }
	      else
	      {
	        this.activity.loadingMore = false;
	        this.activity.loadingDialog.dismiss();
	        Toast.makeText(this.activity, "删除失败！", 1).show();
	      }
	    }
	  }
}
