/*
 * Shows the signed-in user's downloaded coupons in a pull-to-refresh list and offers deletion of
 * one. onCreate reads the stored user id, sets this activity as the list's pull listener, shows a
 * loading dialog and runs loadTask on a new thread. Pulls down and up post refresh and load-more
 * runnables to refreshHandler after 500 ms, and finishLoading stops the list's indicators.
 * showDeleteDialog asks for confirmation before a deletion, and showDeleteProgress shows a dialog
 * while it runs.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fendevex.android.widget.PullListRefreshListener;
import com.fendevex.android.widget.PullListView;
import com.fendevex.common.Constants;
import com.fendevex.image.AsyncImageLoader;
import com.fendevex.image.ImageConfig;
import com.fendevex.xmlparser.DiscountDownListParser.DownListItemInfo;
import com.fendevex.xmlparser.DownListResult;
import com.fendevex.xmlparser.ErrorFlagHolder;
import com.fendevex.xmlparser.XmlStreamParser;

import java.util.ArrayList;
import java.util.List;

public class DiscountDownActivity extends Activity implements PullListRefreshListener {
	int selectedId;
	DiscountDownListAdapter adapter;
	PullListView listView;

	ProgressDialog progressDialog;
	List<DownListItemInfo> items = new ArrayList<>();
	/**
	 * Both URLs end with a parameter name, so the user id or the discount id is appended directly
	 * to the string.
	 */
	String listUrl = "http://www.coupon-service.example/webservice.asmx/discountDisplay?key=YOUR_API_KEY&userid=";
	String deleteUrl = "http://www.coupon-service.example/webservice.asmx/DeleteDiscount?key=YOUR_API_KEY&Did=";
	String emptyText = Constants.EMPTY_TEXT;

	AsyncImageLoader imageLoader;
	String imageCache = ImageConfig.imageDir;

	/**
	 * Handlers built in field initializers are created on the main thread during construction, so
	 * their messages and posted runnables run on the UI thread.
	 */
	Handler handler = new DiscountDownResultHandler(this);

	int userId;
	int totalPages;
	int page;
	// 1 while a delete reloads the list, so that load answers with "删除成功！"
	int loadMode;

	DownListResult listResult;

	ErrorFlagHolder errorHolder;

	XmlStreamParser parser;

	XmlStreamParser streamParser;

	SharedPreferences prefs;

	SharedPreferences.Editor prefsEditor;

	Context context;

	/**
	 * Confirmation before deletion; the positive button hands over to DiscountDownDeleteListener.
	 */
	static void showDeleteDialog(DiscountDownActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(R.drawable.discount_list);
		builder.setTitle("删除优惠券");
		builder.setMessage("是否群定删除优惠券？");
		builder.setNegativeButton("取消", new DiscountDownCancelListener(activity));
		builder.setPositiveButton("确定", new DiscountDownDeleteListener(activity));
		builder.create().show();
	}

	static void showDeleteProgress(DiscountDownActivity activity) {
		// Replaces the field, so the dialog created in onCreate is no longer reachable through it.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("删除中...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	static void finishLoading(DiscountDownActivity activity) {
		// Both indicators are stopped whichever pull started, and the refresh time label is set to
		// the fixed text "刚刚".
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime("刚刚");
	}

	@Override
	public final void onRefresh() {
		// Each pull posts a new runnable that runs half a second later on the main thread;
		// repeated pulls queue repeated runs.
		refreshHandler.postDelayed(new DiscountDownRefreshRunnable(this), 500L);
	}

	private AdapterView.OnItemLongClickListener longClickListener = new DiscountDownLongClickListener(this);

	Handler refreshHandler = new DiscountDownDeleteHandler(this);

	Runnable deleteRunnable = new DiscountDownDeleteRunnable(this);

	@Override
	public final void onLoadMore() {
		refreshHandler.postDelayed(new DiscountDownLoadMoreRunnable(this), 500L);
	}

	private AdapterView.OnItemClickListener clickListener = new DiscountDownItemClickListener(this);

	Runnable loadTask = new DiscountDownPageLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount_list);
		prefs = this.getSharedPreferences("share_user", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		context = this.getApplicationContext();
		page = 0;
		totalPages = 0;
		// Defaults to 0 when no user id was saved.
		userId = prefs.getInt("userid", 0);
		((TextView) findViewById(R.id.list_title_text)).setText(getString(R.string.title_main));
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
		listView = (PullListView) findViewById(R.id.discount_list);
		listView.setDividerHeight(0);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		// Registering this activity sends pulls to onRefresh and onLoadMore.
		listView.setPullListListener(this);
		listView.setOnItemClickListener(this.clickListener);
		listView.setOnItemLongClickListener(longClickListener);
		// This loading dialog is built inline, not through showDeleteProgress, and stays in the
		// field until a later call replaces it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();

		adapter = new DiscountDownListAdapter(this, context);
		listView.setAdapter(adapter);
		// The first page is loaded off the main thread; page and totalPages were set to 0 above.
		new Thread(loadTask).start();
	}
}
