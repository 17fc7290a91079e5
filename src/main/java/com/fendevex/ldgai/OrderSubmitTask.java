/*
 * Submits an order on a worker thread. It reads the user id from prefs (0 if absent) and builds
 * the SubmitOrders URL from the group id, the count and phone text, the unit price and the total,
 * then posts the parsed reply to handler as code 3.
 */
package com.fendevex.ldgai;

import android.os.Looper;

import com.fendevex.xmlparser.OrderNumberParser;
import com.fendevex.xmlparser.XmlStreamParser;

//订单提交线程
final class OrderSubmitTask implements Runnable {
	final OrderDetailsActivity activity;

	OrderSubmitTask(OrderDetailsActivity activity)
	  {
	    this.activity = activity;
	  }

	public final void run()
	  {
	    Looper.prepare();
	    this.activity.xmlParser = new XmlStreamParser();
	    this.activity.userId = this.activity.prefs.getInt("userid", 0);
	    String url = "http://www.service-host.example/webservice.asmx/SubmitOrders?key=YOUR_API_KEY&UserID=" + this.activity.userId + "&TGID=" + this.activity.groupId+ "&Quantity=" + this.activity.countView.getText().toString() +
	    "&Tel=" + this.activity.userView.getText().toString() + "&Unitprice=" + this.activity.price + "&Totalprice=" + this.activity.totalPrice ;
	    this.activity.xmlParser.load(url, new OrderNumberParser(), this.activity.handler, 3);
	  }
}
