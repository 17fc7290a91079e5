/*
 * Sends a delete request for the activity's selectedId on a worker thread, and posts the reply,
 * parsed into an error flag, to refreshHandler with message code 1.
 */
package com.fendevex.ldgai;

import android.os.Looper;

import com.fendevex.xmlparser.BooleanErrorParser;
import com.fendevex.xmlparser.XmlStreamParser;

final class DiscountDownDeleteRunnable implements Runnable {
	DiscountDownDeleteRunnable(DiscountDownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Gives this worker thread a Looper, which Android needs for any Handler created on it.
		Looper.prepare();
		activity.parser = new XmlStreamParser();
		// The id is appended directly to deleteUrl, so deleteUrl must end where the id value
		// belongs.
		String url = (new StringBuilder()).append(activity.deleteUrl).append(activity.selectedId).append("&type=1&userid=")
				.append(activity.userId).toString();
		activity.parser.load(url, new BooleanErrorParser(), activity.refreshHandler, 1);
	}

	final DiscountDownActivity activity;
}
