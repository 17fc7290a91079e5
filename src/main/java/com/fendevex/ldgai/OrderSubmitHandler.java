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
	
	OrderSubmitHandler(OrderDetailsActivity paramOrderDetailsActivity)
	  {
	    this.activity = paramOrderDetailsActivity;
	  }

	public final void handleMessage(Message paramMessage)
	  {
	    if (paramMessage.what == 3)
	    {
	      this.activity.orderResult = ((OrderNumberResult)paramMessage.obj);
	      this.activity.submitted = this.activity.orderResult != null && this.activity.orderResult.error;
	      if (this.activity.submitted)
	      {
	        Intent localIntent = new Intent(this.activity, PaymentOrdersActivity.class);
	        localIntent.putExtra("price", this.activity.price);
	        localIntent.putExtra("name", this.activity.title);
	        localIntent.putExtra("num", Integer.parseInt(this.activity.countView.getText().toString()));
	        localIntent.putExtra("all_price", this.activity.totalView.getText().toString());
	        localIntent.putExtra("onum", this.activity.orderResult.number);
	        localIntent.putExtra("oid", this.activity.orderResult.oid);
	        this.activity.startActivity(localIntent);
	      }
	      else
	      {
	        Toast.makeText(this.activity, "提交失败！", Toast.LENGTH_SHORT).show();
	      }
	      this.activity.headerView.setVisibility(View.GONE);
	    }
	  }

}
