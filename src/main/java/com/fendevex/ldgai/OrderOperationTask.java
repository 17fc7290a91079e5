package com.fendevex.ldgai;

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
        this.activity.listParser = new XmlStreamParser();
	    String str = "http://www.service-host.example/webservice.asmx/OrderOperation?key=YOUR_API_KEY&OID=" + this.activity.selectedId + "&type=4&TransactionID="+ this.activity.selectedOrderNo;
	    this.activity.listParser.load(str, new ErrorFlagParser(), this.activity.refreshHandler, 1);
	  }
}
