/*
 * Shows a web page whose address comes in the "URL" intent extra, under the about-us title.
 * onCreate shows a progress dialog and starts a thread that sends an HTTP HEAD request through
 * checkUrlStatus. handler then loads the page into the WebView with JavaScript on when the status
 * was 200, and otherwise shows a failure toast.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;

public class WebActivity extends Activity implements GestureDetector.OnDoubleTapListener{
	
	ProgressDialog progressDialog;
	
	WebView webView;
	
	private TextView titleView;
	
	private ImageButton backButton;
	
	WebSettings webSettings;
	
	String url;
	
	/**
	 * Returns the HTTP status of a HEAD request, or -1 when it throws an IOException; the route
	 * planner takes proxy settings from the system default selector.
	 */
	static int checkUrlStatus(String url) {
	    HttpResponse response;  
	    int statusCode = -1;  
	    try {  
	        HttpHead request = new HttpHead(url);  
	        HttpClient httpClient = new DefaultHttpClient();  
	        ((DefaultHttpClient) httpClient).setRoutePlanner(new SystemDefaultRoutePlanner(null));
	        response = httpClient.execute(request);  
	        statusCode = response.getStatusLine().getStatusCode();  
	    } catch (IOException e) {}  
	    return statusCode;  
	}  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.web);
		
		Intent intent = getIntent();
		
		url = intent.getStringExtra("URL");
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.about_us);
		
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		webView = (WebView) findViewById(R.id.web_content);
		
		webSettings = webView.getSettings();
		
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Any status other than 200, including -1 for a network error, takes the failure
				// path.
				if (checkUrlStatus(url) == 200) {
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			}
		});
			
		thread.start();
		
		// The dialog is shown after the thread starts, but handler cannot dismiss it first: both
		// run on the UI thread, and onCreate finishes before any message is handled.
		progressDialog = new ProgressDialog(WebActivity.this);
		progressDialog.setMessage("加载中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();

	}
	
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			progressDialog.dismiss();
			// A what of 0 means the status check passed.
			if (msg.what != 0) {
				Toast.makeText(WebActivity.this, "加载失败！", Toast.LENGTH_SHORT).show();
				return;
			}
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl(url);
		}
	};

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Returning true reports the double tap as handled.
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// Returning false leaves single taps unhandled.
		return false;
	}
}
