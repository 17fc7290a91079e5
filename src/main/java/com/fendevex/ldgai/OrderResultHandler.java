/*
 * Applies parsed order list results on the handler's thread: code 1 appends a page, and code 2
 * appends after a delete and shows a success or failure toast.
 */
package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fendevex.xmlparser.DingdanResult;

//处理程序
final class OrderResultHandler extends Handler {
	final OrderActivity activity;

	OrderResultHandler(OrderActivity activity)
	  {
	    this.activity = activity;
	  }

	  //重载消息处理，实例化解析结果，刷新动态列表
	  public final void handleMessage(Message msg)
	  {
	    if (msg.what == 1)
	    {
	      this.activity.listResult = ((DingdanResult)msg.obj);
	      // A null result leaves the loading dialog open and the list unchanged.
	      if (this.activity.listResult != null)
	      {
	        this.activity.loadingDialog.dismiss();
	        this.activity.orderItems.addAll(this.activity.listResult.items);
	        this.activity.orderAdapter.notifyDataSetChanged();
	      }
	    }
	    if (msg.what == 2)
	    {
	      this.activity.listResult = ((DingdanResult)msg.obj);
	      if (this.activity.listResult != null)
	      {
	        this.activity.loadingDialog.dismiss();
	        this.activity.orderItems.addAll(this.activity.listResult.items);
	        this.activity.orderAdapter.notifyDataSetChanged();
	        Toast.makeText(this.activity, "删除成功！", Toast.LENGTH_LONG).show();
	      }
	      else
	      {
	        Toast.makeText(this.activity, "删除失败！", Toast.LENGTH_LONG).show();
	      }
	      // deleting is cleared whatever the result, so the next load uses code 1 again.
	      this.activity.deleting = false;
	    }
	  }

}
