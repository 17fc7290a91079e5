/*
 * Builds the register request, parses the XML reply and reports exactly one result code to the
 * screen's handler.
 */
package com.fendevex.ldgai;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

// Sends register?key=..&phone=..&password=..&email=..; the service answers <url><Error>true</Error></url>
// when the user is added. The handler gets 1 when registered, 0 when refused, -1 when the service can't be read.
final class RegisterTask implements Runnable {
	final RegisterActivity activity;

	RegisterTask(RegisterActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		int result;
		try {
			// URLEncoder escapes each value, so a '&' or a space in a password cannot split the
			// query.
			URL url = new URL(activity.apiPath + "register?" + activity.apiKey + "&phone="
					+ URLEncoder.encode(activity.phone, "UTF-8") + "&password="
					+ URLEncoder.encode(activity.password, "UTF-8") + "&email="
					+ URLEncoder.encode(activity.email, "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Takes the first url element under the root; if there is none, item(0) is null, the
			// next line throws, and the catch turns that into -1.
			Element record = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(conn.getInputStream()).getDocumentElement().getElementsByTagName("url").item(0);
			// Boolean.valueOf ignores case, so "TRUE" also gives 1; any other text gives 0.
			result = Boolean.valueOf(record.getElementsByTagName("Error").item(0).getTextContent()) ? 1 : 0;
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
		}
		// One message is sent on both the success and the failure path, so RegisterHandler can
		// always dismiss its progress dialog.
		activity.asyncHandler.sendEmptyMessage(result);
	}
}
