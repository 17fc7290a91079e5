/*
 * Builds the login URL from baseUrl, urlSuffix and the encoded phone and password, opens an HTTP
 * connection, and parses the reply with a DOM builder. The worker thread writes userId on the
 * activity before it messages the handler. As a result, LoginHandler can read userId safely when
 * it gets what 1.
 */
package com.fendevex.ldgai;


import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

// Asks the service login?key=..&phone=..&password=.., which answers <url><login>true</login><ID>n</ID></url>.
// The handler gets 1 when logged in (userId holds ID), 0 when refused, -1 when the service can't be read.
final class LoginTask implements Runnable {
	final LoginActivity activity;

	LoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		int result;
		try {
			// Encoding in UTF-8 keeps characters such as &, + or spaces in the phone or password
			// from splitting the query string.
			URL url = new URL(activity.baseUrl + "login?" + activity.urlSuffix + "&phone="
					+ URLEncoder.encode(activity.phone, "UTF-8") + "&password="
					+ URLEncoder.encode(activity.password, "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			Element record = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(conn.getInputStream()).getDocumentElement().getElementsByTagName("url").item(0);
			// Boolean.valueOf accepts only "true", ignoring case, so any other text gives 0. If
			// the ID element is missing, the next line throws on null, and the catch turns even a
			// refusal into -1.
			result = Boolean.valueOf(record.getElementsByTagName("login").item(0).getTextContent()) ? 1 : 0;
			activity.userId = record.getElementsByTagName("ID").item(0).getTextContent();
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
		}
		activity.handler.sendEmptyMessage(result);
	}
}
