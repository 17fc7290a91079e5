/*
 * Handles the reply to an order submission (code 3). On success it opens PaymentOrdersActivity
 * with price, title, count, total and the new order's number and id; otherwise it shows a failure
 * toast.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fendevex.xmlparser.OrderNumberResult;

//处理程序
final class OrderSubmitHandler extends Handler {
	final OrderDetailsActivity activity;
	
	OrderSubmitHandler(OrderDetailsActivity activity)
	  {
	    this.activity = activity;
	  }

	public final void handleMessage(Message msg)
	  {
	    if (msg.what == 3)
	    {
	      this.activity.orderResult = ((OrderNumberResult)msg.obj);
	      // Success here means a non-null result whose error flag is true; a false flag or a null
	      // result counts as failure.
	      this.activity.submitted = this.activity.orderResult != null && this.activity.orderResult.error;
	      if (this.activity.submitted)
	      {
	        Intent intent = new Intent(this.activity, PaymentOrdersActivity.class);
	        intent.putExtra("price", this.activity.price);
	        intent.putExtra("name", this.activity.title);
	        intent.putExtra("num", Integer.parseInt(this.activity.countView.getText().toString()));
	        intent.putExtra("all_price", this.activity.totalView.getText().toString());
	        intent.putExtra("onum", this.activity.orderResult.number);
	        intent.putExtra("oid", this.activity.orderResult.oid);
	        this.activity.startActivity(intent);
	      }
	      else
	      {
	        Toast.makeText(this.activity, "提交失败！", Toast.LENGTH_SHORT).show();
	      }
	      // headerView is hidden in both outcomes.
	      this.activity.headerView.setVisibility(View.GONE);
	    }
	  }

}
