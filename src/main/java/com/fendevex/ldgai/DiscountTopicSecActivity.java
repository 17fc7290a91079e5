/*
 * Shows a pull-to-refresh list for one discount topic that arrives in the launching intent, and
 * fills it from a background load. onCreate reads the topic, resets the static list and the page
 * counter, shows a progress dialog, attaches the adapter, then starts loadRunnable on a new
 * thread. Pull gestures post a refresh or load-more task onto handler after a short delay, and
 * stopLoading is the shared step that ends both pull indicators and stamps the refresh time. The
 * fields have package access, so the helper classes in this package that are built with this
 * activity can read and change them.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.fendevex.android.widget.PullListRefreshListener;
import com.fendevex.android.widget.PullListView;
import com.fendevex.xmlparser.DiscountThemeListParser;
import com.fendevex.xmlparser.DiscountTopicListParser.TopicListItemInfo;
import com.fendevex.xmlparser.XmlStreamParser;

import java.util.ArrayList;
import java.util.List;

public class DiscountTopicSecActivity extends Activity implements PullListRefreshListener {

	int page;

	String topicUrl,baseUrl;
    
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Static, so every instance of this activity shares one list. onCreate clears it, so a newly
	 * opened topic starts from an empty list rather than the previous topic's items.
	 */
	static List discountList=new ArrayList();
	TopicListItemInfo topicInfo;
	XmlStreamParser helper;
	DiscountThemeListParser parser;

	PullListView listView;
	ProgressDialog loadingDialog;

	Context context;
	Runnable loadRunnable;
	Handler handler;
	DiscountTopicSecAdapter adapter;

	{
		// Instance initializer that runs at construction, before onCreate, so handler and
		// loadRunnable already exist when onCreate starts the load thread and when pull callbacks
		// post to handler.
		topicUrl = "http://service.example/webservice.asmx/ThemeDiscount?key=YOUR_API_KEY&disIdList=";
		baseUrl=com.fendevex.util.Urls.BASE_URL;
		handler = new DiscountTopicSecHandler(this);
		loadRunnable = new DiscountTopicSecLoadTask(this);
	}

	// stops both pull indicators and updates the refresh time text
	static void stopLoading(DiscountTopicSecActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime("刚刚");
	}

	@Override
	public final void onRefresh() {
		// Waits 500 ms before running the refresh task through handler; onLoadMore below uses the
		// same delay.
		handler.postDelayed(new DiscountTopicSecRefreshTask(this), 500);
	}

	@Override
	public final void onLoadMore() {
		handler.postDelayed(new DiscountTopicSecLoadMoreTask(this), 500);
	}

	private AdapterView.OnItemClickListener itemClickListener = new DiscountTopicSecItemClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only resultCode 0 shows a toast. 1 and any other value do nothing here before the super
		// call.
		switch (resultCode) {
		case 1:
			break;
		case 0:
			Toast.makeText(DiscountTopicSecActivity.this, "登陆失败！", Toast.LENGTH_SHORT).show();
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);		 
		setContentView(R.layout.newcomm_listbg);	
		prefs = getSharedPreferences("share_user",0);
		prefsEditor = prefs.edit();
		context = this.getApplicationContext();
		
		Intent intent = getIntent();		
		// The intent must carry the topic under this key. Without it topicInfo is null and reading
		// its title below throws.
		topicInfo = intent.getParcelableExtra("discount_topic_item");		
		// A new screen always starts counting pages from 0.
		page=0;
		discountList.clear();
		
		//标题名称设置
		TextView titleText = (TextView) findViewById(R.id.central_title);
		titleText.setText(topicInfo.title);
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.back_button);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(new DiscountTopicSecBackClickListener(this));
	
		listView = (PullListView) findViewById(R.id.tab_listview);
		listView.setDividerHeight(0);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullListListener(this);
		listView.setOnItemClickListener(itemClickListener);

		loadingDialog = new ProgressDialog(DiscountTopicSecActivity.this);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCancelable(true);
		// Shown before the load thread starts. Because it is cancelable, the user can dismiss it
		// with back while the load keeps running.
		loadingDialog.show();
		 
		adapter = new DiscountTopicSecAdapter(this,context);
		listView.setAdapter(adapter);
	 
		// The load runs off the main thread, so onCreate returns while the network work is still
		// going on.
		Thread loadThread = new Thread(loadRunnable);
		loadThread.start();

	}
 

}
