/*
 * Hosts two child activities inside one screen and switches between them with two tab labels.
 * onCreate maps the tags "mscan" and "mcreate" to intents for DiscountTopicActivity and
 * DiscountActivity and shows "mscan" first. switchTab starts the tagged child through the local
 * activity manager and places its window's decor view in the content layout. The title bar button
 * opens DiscountDownActivity when the saved login flag is set; otherwise it opens LoginActivity,
 * whose result decides whether DiscountDownActivity opens.
 */
package com.fendevex.ldgai;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

public class DiscountActivityGroup extends ActivityGroup {

	TextView titleView;
	ImageView logoView;
	TextView tabScanView;
	TextView tabCreateView;

	private LinearLayout contentLayout;
	private Button actionButton;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Keys are the tags given to switchTab, each mapped to the intent of its child; an unknown tag
	 * would pass a null intent.
	 */
	private HashMap pages = new HashMap();

	final void switchTab(String tag) {
		// The old content is removed first, so only one child's view is in the layout at a time.
		this.contentLayout.removeAllViews();
		Window window = this.getLocalActivityManager().startActivity(tag,
				(Intent) pages.get(tag));
		this.contentLayout.addView(window.getDecorView());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked: 1 opens the downloaded coupon list, 0 shows the login
		// failure toast, and any other code does nothing.
		switch (resultCode) {
		case 1:
			startActivity(new Intent(DiscountActivityGroup.this, DiscountDownActivity.class));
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_group);
		prefs = this.getSharedPreferences("share_user", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(getString(R.string.title_discount));
		actionButton = (Button)findViewById(R.id.go_next);
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setText(R.string.go_usercenter);
		logoView = (ImageView)findViewById(R.id.logo_image);
		logoView.setVisibility(View.GONE);
		tabScanView = (TextView) findViewById(R.id.second_text);
		tabCreateView = (TextView) findViewById(R.id.first_text);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		Intent discountScanIntent = new Intent(this, DiscountTopicActivity.class).setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Intent discountCreateIntent = new Intent(this, DiscountActivity.class).setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		pages.put("mscan", discountScanIntent);
		pages.put("mcreate", discountCreateIntent);
		switchTab("mscan");
		tabScanView.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				switchTab("mscan");
			}
		});
		tabCreateView.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				switchTab("mcreate");
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is reread on every resume and the listener replaced each time, so a login
		// completed elsewhere takes effect when this screen returns.
		if (prefs.getBoolean("lgoinerror", false)){
			actionButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					startActivity(new Intent(DiscountActivityGroup.this, DiscountDownActivity.class));
				}
			});
		}else{
			actionButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent intent = new Intent(DiscountActivityGroup.this, LoginActivity.class);
					startActivityForResult(intent, 1);
				}
			});			
		}
	}
}
