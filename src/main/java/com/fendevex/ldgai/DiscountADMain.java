/*
 * Shows the detail page of one discount picked from the static discountItems list that
 * DiscountActivity fills, using the "position" extra as the index. onCreate copies that item's
 * fields into the views. It starts one image load per image name through the shared ImageLoader,
 * and starts a background thread that sends the hit request built from the discount id. The
 * download button depends on the saved login flag: when it is set, the button opens a confirmation
 * dialog; otherwise it opens LoginActivity for a result, and onActivityResult rebinds the button
 * once a result code of 1 comes back.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.android.widget.MyGallery;
import com.fendevex.xmlparser.CertificateResult;
import com.fendevex.xmlparser.XmlStreamParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DiscountADMain extends Activity {

	int pageNum;	
	String discountId;
	
	String shortName;
	String[]startTimes;
	String[]endTimes;
	String[]imageUrls;
	String quantity;
	String downloadCount;
	
	TextView shortNameView;
	TextView descriptionView;
	TextView downloadCountView;
	TextView startTimeView;
	TextView endTimeView;
	TextView contentView;
	TextView quantityView;
	
	MyGallery gallery;
	
	int position;
	ImageButton backButton;
	ImageLoader imageLoader;
	String titleText;
	String contentHtml;
	ProgressBar progressBar;
	String discountName;
	String hitsUrl;
	Button actionButton;
	boolean loggedIn;
	RelativeLayout rootLayout;
	Intent intent;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	int screenWidth;
	int screenHeight;
	XmlStreamParser xmlParser;
	CertificateResult xmlResult;
	ProgressDialog progressDialog;

	// Sends the view counter request for the current discount; the response is only read.
	static void requestHits(DiscountADMain main) {
		// Any failure is swallowed by the catch below, so the hit is simply lost and nothing
		// reaches the UI. Failures include a malformed URL, a non-200 code, a parse error, or a
		// url element without an Operation child.
		try {
			URL url = new URL(main.hitsUrl);
			System.out.println("url");
			HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
			int responseCode = urlConn.getResponseCode();
			System.out.println(responseCode);
			if (responseCode == HttpURLConnection.HTTP_OK) {
				InputStream in = urlConn.getInputStream();
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				try {
					// With this feature on, a response that carries a DOCTYPE fails to parse, so
					// no DTD or external entity in it is processed.
					factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException ignored) {
					// not every platform parser knows this feature
				}
				// The whole document is built in memory before the stream is closed on the next
				// lines, so closing it early does not shorten the node list.
				NodeList nl = factory.newDocumentBuilder().parse(in).getDocumentElement()
						.getElementsByTagName("url");
				in.close();
				urlConn.disconnect();
				if (nl != null && nl.getLength() > 0) {
					// Each url element's first Operation text is fetched and discarded. A url
					// element without an Operation child makes item(0) null, and the resulting
					// exception ends the loop through the outer catch.
					for (int i = 0; i < nl.getLength(); i++) {
						((Element) nl.item(i)).getElementsByTagName("Operation").item(0)
								.getFirstChild().getNodeValue();
					}
					return;
				}
			}
		} catch (Exception e) {
		}
	}

	static void showDownloadDialog(DiscountADMain main) {
		// A new dialog is built on every call and no reference to it is kept; each button gets a
		// listener object that is handed this activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(main);
		builder.setIcon(R.drawable.discount_list);
		builder.setTitle("下载优惠券");
		builder.setMessage("确认下载优惠券");
		builder.setNegativeButton("取消", new DownloadCancelListener(main));
		builder.setPositiveButton("确定", new DownloadConfirmListener(main));
		builder.create().show();
	}

	static void showProgress(DiscountADMain main) {
		// The dialog is kept in the activity's field rather than a local, so it stays reachable
		// after this returns; a second call replaces the reference to the earlier one. Being
		// cancelable, it can be closed with the back key.
		main.progressDialog = new ProgressDialog(main);
		main.progressDialog.setMessage("下载中...");
		main.progressDialog.setIndeterminate(false);
		main.progressDialog.setCancelable(true);
		main.progressDialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Only the result code is checked, not the request code. A code of 1 rebinds the button so
		// the next tap asks to download instead of opening login again. A code of 0 shows the
		// login failure toast, and any other code leaves the button as it was.
		switch (resultCode) {
		case 1:
			actionButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					showDownloadDialog(DiscountADMain.this);
				}
			});
			break;
		case 0:
			Toast.makeText(this,"登陆失败！", Toast.LENGTH_SHORT).show();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; calling it after content is added
		// throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_discount_detail);


		rootLayout = (RelativeLayout)findViewById(R.id.root_layout);
		actionButton = (Button)findViewById(R.id.go_download);
		quantityView = (TextView)findViewById(R.id.discount_detailquantitytext);

		progressBar = (ProgressBar)findViewById(R.id.detail_progressbar);
		shortNameView = (TextView)findViewById(R.id.title_text);
		backButton = (ImageButton)findViewById(R.id.back_button);
		descriptionView = (TextView)findViewById(R.id.discount_detaildestext);
		downloadCountView = (TextView)findViewById(R.id.discount_detaildowntext);
		startTimeView = (TextView)findViewById(R.id.discount_detailstartetext);
		endTimeView = (TextView)findViewById(R.id.discount_detailendtext);
		gallery = (MyGallery)findViewById(R.id.discount_detailimgview);
		contentView = (TextView)findViewById(R.id.discount_detailtext);
		// The gallery starts hidden, and nothing in this method makes it visible again.
		gallery.setVisibility(View.GONE);

		prefs = this.getSharedPreferences("share_user", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// The flag is read once here. A login finished from this screen changes the button through
		// onActivityResult, not through this field.
		loggedIn = prefs.getBoolean("lgoinerror", false);	
		rootLayout.setVisibility(View.VISIBLE);
		if (loggedIn){
			actionButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					showDownloadDialog(DiscountADMain.this);
				}
			});

		}else {
			actionButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					intent = new Intent(DiscountADMain.this, LoginActivity.class);
					startActivityForResult(intent, 1);
				}
			});
		}
		imageLoader = ImageLoader.getInstance();
		// The image loader needs its configuration once, before its first use below.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}

		intent = getIntent();
		Bundle extras = intent.getExtras();
		// Without the extra, position stays 0 and the first list item is shown.
		if ((extras != null) && (extras.containsKey("position"))) {
			position = extras.getInt("position");
		}
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		// The static list must already hold the item: if it was cleared or has fewer than position
		// + 1 entries, get throws IndexOutOfBoundsException.
		discountId = DiscountActivity.discountItems.get(position).getId();
		shortName = DiscountActivity.discountItems.get(position).getName();
		downloadCount = DiscountActivity.discountItems.get(position).getDownCount();
		titleText = DiscountActivity.discountItems.get(position).getTitle();
		// Only element 0 of each split is shown below, so a start time "d t" displays as "d", and
		// a value with no space is shown whole.
		startTimes = DiscountActivity.discountItems.get(position).getStartTime().split(" ");
		endTimes = DiscountActivity.discountItems.get(position).getEndTime().split(" ");
		contentHtml = DiscountActivity.discountItems.get(position).getContent();
		quantity = DiscountActivity.discountItems.get(position).getQuantity();
		DisplayMetrics dm = new DisplayMetrics();    
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		imageUrls = DiscountActivity.discountItems.get(position).getImages().split("@");
		for (int i = 0; i < imageUrls.length; i++){
			imageLoader.loadImage(getString(R.string.asyncloading_url)+imageUrls[i],
					new DetailImageCallback(this));
		}

		// Names longer than 8 characters are cut to their first 8, so a 10-character name loses
		// its last 2; shorter names stay whole.
		if(shortName.length()>8){
			shortName = shortName.substring(0, 8);
		}
		shortNameView.setText(shortName);
		descriptionView.setText(titleText);
		downloadCountView.setText(downloadCount+"人已下载");
		startTimeView.setText("开始时间:"+startTimes[0]);
		endTimeView.setText("结束时间:"+endTimes[0]);
		// Html.fromHtml turns the content's markup into styled text rather than showing the raw
		// tags.
		contentView.setText(Html.fromHtml(contentHtml));
		quantityView.setText("共"+quantity+"张");
		// The userkey string is placed between "&" and "&ID=" with no name of its own. It must
		// therefore already be a complete name=value pair, as it is in DiscountActivity, where it
		// follows the '?' directly.
		hitsUrl = "http://www.coupon-service.example/webservice.asmx/hits?type=3&"+getString(R.string.userkey)+"&ID="+discountId;
		// The request runs on its own thread because Android rejects network calls on the main
		// thread; nothing waits for it or reads a result.
		new Thread(hitsRunnable).start();	
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	List items = new ArrayList<>();
	/**
	 * These handlers are created while the activity is constructed on the main thread, so they are
	 * bound to its looper and their messages run on the UI thread.
	 */
	Handler handler = new Handler();
	Message message = new Message();
	Handler resultHandler = new DetailResultHandler(this);
	Handler updateHandler = new DetailUpdateHandler(this);
	/**
	 * Field initializers run at construction, before onCreate, so this runnable already exists
	 * when onCreate starts it; it reads hitsUrl only when run, after onCreate has set it.
	 */
	Runnable hitsRunnable = new Runnable() {
		public void run() {
			requestHits(DiscountADMain.this);
		}
	};
	Runnable downloadRunnable = new CouponDownloadRunnable(this);
}
