/*
 * Shows the detail page of one sale from SalesMoreList.salesItems, indexed by the "position"
 * extra. onCreate fills the text views from that entry, builds the hit-counter URL and starts the
 * loader thread. The loader downloads and scales the shop logo, posts to the handler so the UI
 * thread shows it or the app icon, and then calls countHit. logoBitmap is shared between the
 * loader and handler, and url must be set before the thread starts because countHit reads it. The
 * call button opens the dialer with the shop's phone.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SalesMoreMain extends Activity {
	TextView shopNameView;
	TextView startView;
	TextView endView;
	TextView contentView;
	TextView hitsView;
	ImageView imageView;
	Button actionButton;
	ImageButton backButton;
	RelativeLayout actionLayout;
	TextView titleView;

	/**
	 * Set on the loader thread and read in the handler on the UI thread; it stays null when the
	 * logo fails to load or scale.
	 */
	Bitmap logoBitmap;

	String shopName;
	String title;
	String startTime;
	String endTime;
	String content;
	String hits;
	String buttonText;
	String imageUrl;
	/**
	 * Read by countHit on the loader thread, so onCreate assigns it before starting that thread.
	 */
	String url;

	Intent intent;

	/**
	 * Index into SalesMoreList.salesItems, already adjusted there for the list header; it stays 0
	 * without the extra.
	 */
	int position;

	ProgressBar progressBar;
	Message message = new Message();
	/**
	 * Built on the UI thread at construction, so handleMessage may update imageView; only
	 * logoBitmap decides what is shown.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (logoBitmap != null) {
				imageView.setImageBitmap(logoBitmap);
			} else {
				imageView.setImageResource(R.drawable.icon);
			}
		}
	};

	Runnable loader = new Runnable() {

		@Override
		public void run() {
			try {
				// A null from loadBitmap makes createScaledBitmap throw, so logoBitmap stays null
				// and the icon is shown. A logo that loads is always stretched to 300 by 225 with
				// filtering.
				logoBitmap = Bitmap.createScaledBitmap(loadBitmap(SalesMoreList.salesItems
						.get(position).getShopLogo()), 300, 225, true);
			} catch (Exception e) {
			}
			// Sent before countHit, so the logo does not wait for the hit request.
			handler.sendMessage(message);

			countHit();
		}
	};

	/**
	 * GET with a 5000 ms connect timeout, decoded from the response stream; when any step throws,
	 * the catch returns the bitmap as it stood, normally null.
	 */
	public static Bitmap loadBitmap(String urlString) {
		InputStream inputStream = null;
		Bitmap bitmap = null;
		try {
			URL url = new URL(urlString);
			HttpURLConnection httpConn = (HttpURLConnection) url
					.openConnection();
			httpConn.setConnectTimeout(5000);
			httpConn.setRequestMethod("GET");
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
				inputStream = httpConn.getInputStream();
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			httpConn.disconnect();
		} catch (Exception e) {
		}
		return bitmap;
	}

	// Reports a view of this sale to the hit counter service
	private void countHit() {
		// Runs on the loader thread; every failure is swallowed, so the page never depends on this
		// request.
		try {
			int i = 0;
			URL hitsUrl = new URL(url);
			System.out.println(url);
			System.out.println("url");
			HttpURLConnection httpConn = (HttpURLConnection) hitsUrl
					.openConnection();
			// getResponseCode sends the request and blocks this background thread for the status.
			int response = httpConn.getResponseCode();
			System.out.println(response);
			if (response == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = httpConn.getInputStream();
				NodeList item = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder().parse(inputStream)
						.getDocumentElement().getElementsByTagName("url");
				inputStream.close();
				httpConn.disconnect();
				// Each url element must contain an Operation child with text; a missing one throws
				// and the catch ends the method.
				if (item != null && item.getLength() > 0) {
					for (; i < item.getLength(); i++) {
						((Element) ((Element) item.item(i))
								.getElementsByTagName("Operation").item(0))
								.getFirstChild().getNodeValue();
					}
					return;
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * ACTION_DIAL only fills in the number, so the user confirms the call and no call permission
	 * is needed.
	 */
	private void dial(String number) {
		Uri data = Uri.parse("tel:" + number);
		startActivity(new Intent(Intent.ACTION_DIAL, data));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since features cannot be requested once content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sales_main);

		progressBar = (ProgressBar) findViewById(R.id.mainProgressBar);
		titleView = (TextView) findViewById(R.id.fhView);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		shopNameView = (TextView) findViewById(R.id.shopName);
		startView = (TextView) findViewById(R.id.startTime);
		contentView = (TextView) findViewById(R.id.content);
		endView = (TextView) findViewById(R.id.endTime);
		hitsView = (TextView) findViewById(R.id.hinTimes);
		imageView = (ImageView) findViewById(R.id.img_main);
		actionButton = (Button) findViewById(R.id.call);
		actionLayout = (RelativeLayout) findViewById(R.id.imgFooter);

		intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null && bundle.containsKey("position")) {
			position = bundle.getInt("position");
		}

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// Requires salesItems to still hold an entry at position; SalesMoreList only appends or
		// clears it on its UI thread.
		shopName = SalesMoreList.salesItems.get(position).getShopName();
		title = SalesMoreList.salesItems.get(position).getTitle();
		startTime = SalesMoreList.salesItems.get(position).getStartTime();
		endTime = SalesMoreList.salesItems.get(position).getEndTime();
		content = SalesMoreList.salesItems.get(position).getContent();
		hits = SalesMoreList.salesItems.get(position).getHits();
		buttonText = SalesMoreList.salesItems.get(position).getShopTel();

		// loadPage stores "" for an empty shoptel tag, so those sales get the call footer hidden
		// here.
		if (buttonText.equals("") || buttonText == null) {
			actionLayout.setVisibility(View.GONE);
		} else {
			actionButton.setText(buttonText);
		}

		imageUrl = getString(R.string.salephone)
				+ SalesMoreList.salesItems.get(position).getSytp();
		System.out.println("sytpStr = " + imageUrl);

		String id = SalesMoreList.salesItems.get(position).getId();
		// The api_key resource goes in as-is between & separators, so it must carry a whole
		// parameter; ID picks the sale.
		url = "http://www.city-deals.example/webservice.asmx/hits?type=1&"
				+ getString(R.string.api_key) + "&ID=" + id;

		titleView.setText(title);
		shopNameView.setText(shopName);
		startView.setText("开始:" + startTime);
		endView.setText("结束:" + endTime);
		// The HTML in content is rendered as formatting rather than shown as tags.
		contentView.setText(Html.fromHtml(content));
		hitsView.setText("点击:" + hits);

		// Started after url is set; both downloads run off the UI thread.
		new Thread(loader).start();

		actionButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dial(buttonText);
			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses and resumes the analytics session with the activity lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
