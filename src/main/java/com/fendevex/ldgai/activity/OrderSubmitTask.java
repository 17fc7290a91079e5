package com.fendevex.ldgai.activity;

import android.os.Looper;

import com.fendevex.xmlparser.OrderNumberParser;
import com.fendevex.xmlparser.XmlStreamParser;

//订单提交线程
final class OrderSubmitTask implements Runnable {
	final OrderDetailsActivity activity;

	OrderSubmitTask(OrderDetailsActivity paramOrderDetailsActivity)
	  {
	    this.activity = paramOrderDetailsActivity;
	  }

	public final void run()
	  {
	    Looper.prepare();
	    this.activity.streamParser = new XmlStreamParser();
	    this.activity.userId = Integer.valueOf(this.activity.getAppData().getUser().userId);
	    String str = "http://www.service-host.example/webservice.asmx/SubmitOrders?key=YOUR_API_KEY&UserID=" + this.activity.userId + "&TGID=" + this.activity.groupBuyId+ "&Quantity=" + this.activity.quantityView.getText().toString() +
	    "&Tel=" + this.activity.phoneView.getText().toString() + "&Unitprice=" + this.activity.unitPrice + "&Totalprice=" + this.activity.totalPrice ;
	    this.activity.streamParser.load(str, new OrderNumberParser(), this.activity.submitHandler, 3);
	  }
}
