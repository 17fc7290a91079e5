/*
 * Loads the next page of orders on a worker thread: it increments pageCount, then fetches and
 * parses the order list XML for the current type and user, and sends the result to loadHandler.
 */
package com.fendevex.ldgai;

import android.os.Looper;

import com.fendevex.xmlparser.TuangouDingdanParser;
import com.fendevex.xmlparser.XmlStreamParser;

//更新动态列表线程
final class OrderListLoader implements Runnable {
	final OrderActivity activity;

	OrderListLoader(OrderActivity activity)
	  {
	    this.activity = activity;
	  }

	  public final void run()
	  {
	    Looper.prepare();
	    this.activity.pageCount = (1 + this.activity.pageCount);
	    this.activity.listParser = new XmlStreamParser();
	    
	    // The URL is the same in both branches; code 2 while deleting makes OrderResultHandler
	    // show a delete toast and clear the flag, otherwise code 1.
	    if (!this.activity.deleting)
      {
	      this.activity.listParser.load("http://www.service-host.example/webservice.asmx/orderDisplay?key=YOUR_API_KEY&type=" + this.activity.orderType  + "&page=" + this.activity.pageCount + "&userid=" + this.activity.userId, new TuangouDingdanParser(), this.activity.loadHandler, 1);
}
	    else
	    {
	      this.activity.listParser.load("http://www.service-host.example/webservice.asmx/orderDisplay?key=YOUR_API_KEY&type=" + this.activity.orderType + "&page=" + this.activity.pageCount + "&userid=" + this.activity.userId, new TuangouDingdanParser(), this.activity.loadHandler, 2);
	    }
	  }

}
