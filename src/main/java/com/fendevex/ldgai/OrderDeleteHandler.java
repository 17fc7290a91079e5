/*
 * Receives the delete reply as an ErrorFlagResult in msg.obj with what 1; messages with any other
 * what are ignored.
 */
package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fendevex.xmlparser.ErrorFlagResult;

//处理程序
final class OrderDeleteHandler extends Handler {
	final OrderActivity activity;

	OrderDeleteHandler(OrderActivity activity)
	  {
	    this.activity = activity;
	  }

	  //重载消息处理，实例化解析结果，刷新动态列表
	  public final void handleMessage(Message msg)
	  {
	    if (msg.what == 1)
	    {
	      this.activity.deleteResult = ((ErrorFlagResult)msg.obj);
	      // A true error flag takes the reload path, and a null or false flag gets the 删除失败 toast,
	      // so true is treated as success here. On this path deleting stays true, the dialog stays
	      // open, orderItems is emptied and pageCount goes back to 0 before loadTask restarts.
	      if (this.activity.deleteResult != null && this.activity.deleteResult.error)
	      {
	        this.activity.orderItems.clear();
	        this.activity.pageCount = 0;
	        new Thread(this.activity.loadTask).start();
	      }
	      else
	      {
	        this.activity.deleting = false;
	        this.activity.loadingDialog.dismiss();
	        Toast.makeText(this.activity, "删除失败！", Toast.LENGTH_LONG).show();
	      }
	    }
	  }
}
