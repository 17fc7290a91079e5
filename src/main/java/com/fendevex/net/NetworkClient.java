/*
 * Sends form-encoded POST requests and downloads files over HttpURLConnection, routing through the
 * carrier's HTTP proxy on mobile networks. Each request first calls detectProxy, which rewrites
 * the shared proxy field. It then opens its connection with 30-second connect and read timeouts.
 * Creating a client also replaces the process-wide default HTTPS hostname verifier.
 */
package com.fendevex.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public final class NetworkClient {

	private int connectTimeout = 30000;
	private int readTimeout = 30000; // time out is 30 seconds.

	Context context;
	Proxy proxy = null;

	public NetworkClient(Context context) {
		this.context = context;

		// This default applies to every HttpsURLConnection in the process, not just this client's
		// requests.
		HttpsURLConnection.setDefaultHostnameVerifier(new DelegatingHostnameVerifier(this));
	}

	private void detectProxy() {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

		// With no usable network, the previous proxy value is kept.
		if (networkInfo == null || !networkInfo.isAvailable()) {
			return;
		}
		int netType = networkInfo.getType();
		// a network without a carrier proxy goes direct
		proxy = null;
		// only mobile connections use the carrier proxy
		if (netType == ConnectivityManager.TYPE_MOBILE) {
			final String proxyHost = android.net.Proxy.getDefaultHost();
			final int port = android.net.Proxy.getDefaultPort();

			// A null host means no proxy is configured, so the request goes direct.
			if (proxyHost != null) {
				final InetSocketAddress sa = new InetSocketAddress(proxyHost, port);
				proxy = new Proxy(Proxy.Type.HTTP, sa);
			}
		}
	}

	public final String postData(String data, String url) {
		detectProxy();
		String response = null;
		OutputStream outputStream = null;

		HttpURLConnection HttpConn = null;

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// The whole payload travels as one form field named requestData, URL-encoded as UTF-8.
		nvps.add(new BasicNameValuePair("requestData", data));

		try {
			UrlEncodedFormEntity urlfEntity = new UrlEncodedFormEntity(nvps, "utf-8");

			URL urlObject = new URL(url);
			if (proxy != null) {
				HttpConn = (HttpURLConnection) urlObject.openConnection(proxy);
			} else {
				HttpConn = (HttpURLConnection) urlObject.openConnection();
			}

			HttpConn.setConnectTimeout(connectTimeout); // 设置此 HttpURLConnection
														// 实例的连接超时时间。
			HttpConn.setReadTimeout(readTimeout);
			// Enabling output makes HttpURLConnection send a POST.
			HttpConn.setDoOutput(true);
			HttpConn.addRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=utf-8");
			HttpConn.connect();

			outputStream = HttpConn.getOutputStream();
			urlfEntity.writeTo(outputStream);
			outputStream.flush();

			// getInputStream throws for error statuses such as 404, so those end in the catch and
			// a null return.
			response = ResponseParser.readStream(HttpConn.getInputStream());

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (HttpConn != null) {
				HttpConn.disconnect();
			}
		}
		// The result is null when any I/O step failed.
		return response;
	}

	public final boolean downloadFile(String urlString, String sdPath) {
		detectProxy();

		InputStream inputStream = null;
		HttpURLConnection HttpConn = null;
		FileOutputStream fos = null;
		boolean result = false;
		try {
			URL urlObject = new URL(urlString);

			if (proxy != null) {
				HttpConn = (HttpURLConnection) urlObject.openConnection(proxy);
			} else {
				HttpConn = (HttpURLConnection) urlObject.openConnection();
			}

			HttpConn.setConnectTimeout(connectTimeout); // 设置此 HttpURLConnection
														// 实例的连接超时时间。
			HttpConn.setReadTimeout(readTimeout);
			HttpConn.setDoInput(true);
			HttpConn.connect();

			inputStream = HttpConn.getInputStream();

			File sdFile = new File(sdPath);
			// createNewFile leaves an existing file in place, and the FileOutputStream then
			// truncates it; the parent directory must already exist.
			sdFile.createNewFile();

			fos = new java.io.FileOutputStream(sdFile);
			byte[] data = new byte[1024];
			int r = 0;
			// Copies in 1 KB chunks until read returns -1 at end of stream.
			while ((r = inputStream.read(data)) > 0) {
				fos.write(data, 0, r);
			}
			fos.close();
			inputStream.close();
			HttpConn.disconnect();
			// The result is true only after the whole body is written; any IOException returns
			// false.
			result = true;

		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

}
