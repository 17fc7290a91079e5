package com.fendevex.ldgai.activity;

import android.os.Looper;

import com.fendevex.xmlparser.ErrorFlagParser;
import com.fendevex.xmlparser.XmlStreamParser;

//删除订单线程
final class OrderOperationTask implements Runnable {
	final OrderActivity activity;

	OrderOperationTask(OrderActivity paramOrderActivity)
	  {
	    this.activity = paramOrderActivity;
	  }

	  public final void run()
	  {
	    Looper.prepare();
        this.activity.streamParser = new XmlStreamParser();
	    String str = "http://www.service-host.example/webservice.asmx/OrderOperation?key=YOUR_API_KEY&OID=" + this.activity.orderId + "&type=4&TransactionID="+ this.activity.transactionId;
	    this.activity.streamParser.load(str, new ErrorFlagParser(), this.activity.operationHandler, 1);
	  }
}
