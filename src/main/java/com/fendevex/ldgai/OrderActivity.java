/*
 * Lists orders in a pull-to-refresh list with three filter tabs: all, pending and done. Loading
 * runs on worker threads. onCreate reads the user id from the "share_user" preferences, shows a
 * loading dialog and starts loadTask. Each tab sets orderType and calls reloadOrders, which
 * empties the list and starts the same load again. Tapping a row opens OrderPayedActivity for that
 * order. A long press stores the order's id and number and asks to confirm deletion through
 * listener objects given this activity. loadHandler and refreshHandler bring results back, and
 * pull gestures post delayed tasks on refreshHandler.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.android.widget.PullListRefreshListener;
import com.fendevex.android.widget.PullListView;
import com.fendevex.common.AppConfig;
import com.fendevex.image.AsyncImageLoader;
import com.fendevex.image.ImageConfig;
import com.fendevex.xmlparser.DingdanResult;
import com.fendevex.xmlparser.ErrorFlagResult;
import com.fendevex.xmlparser.TuangouDingdanParser;
import com.fendevex.xmlparser.XmlStreamParser;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends Activity implements 
	View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
	AdapterView.OnItemLongClickListener, PullListRefreshListener {
	
	String baseUrl;
	
	Context context;
	ImageButton backButton;
	
	private TextView titleView;
	private TextView tabAll;
	private TextView tabPending;
	private TextView tabDone;
	
	PullListView listView;
	OrderListAdapter orderAdapter;
	
	/**
	 * Holds DingdanItemInfo objects and backs orderAdapter. The click handlers read index position
	 * - 1, so list row 1 maps to index 0.
	 */
	List orderItems = new ArrayList();
	
	XmlStreamParser listParser;
	DingdanResult listResult;
	ErrorFlagResult deleteResult;
	
	ProgressDialog loadingDialog;
	String imageDir = ImageConfig.imageDir;

	// the row being bound by OrderListAdapter
	AsyncImageLoader imageLoader;
	int itemId, itemStatus;
	String itemDate, itemName, itemQuantity, itemAmount, itemImageUrl;
	
	int userId;
	/**
	 * orderType selects the filter: 0 for all, 2 for pending, 1 for done. Pending is 2, not 1.
	 */
	int orderStatus;
	int orderType;
	int pageIndex;
	int pageSize;
	int pageCount;
	int selectedId;
	
	String keyword;
	String statusFilter;
	String orderNoFilter;
	String startDate;
	String endDate;
	String selectedOrderNo;
	
	boolean loggedIn;
	/**
	 * True only when the "error" extra is the text "true" in any case; a missing extra parses as
	 * false.
	 */
	boolean fromError;
	boolean deleting=false;
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	Handler loadHandler = new OrderResultHandler(this);
	
	Handler refreshHandler = new OrderDeleteHandler(this);

	Runnable loadTask = new OrderListLoader(this);

	Runnable deleteTask = new OrderOperationTask(this);
	
	/**
	 * baseUrl is copied from AppConfig when the activity is constructed, before onCreate runs.
	 */
	public OrderActivity()
	{
		baseUrl = AppConfig.baseUrl;
	}
	
	private void showLoadingDialog() {
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}
	
	/**
	 * Clears the rows and notifies the adapter before the new load, so no stale rows stay on
	 * screen while it runs. It touches the adapter, so it must run on the UI thread.
	 */
	private void reloadOrders() {
		orderItems.clear();
		orderAdapter.notifyDataSetChanged();
		pageCount = 0;

		showLoadingDialog();
		new Thread(loadTask).start();
	}
	
	/**
	 * Reuses the loadingDialog field, so whichever dialog was shown last is the one a later
	 * dismiss reaches.
	 */
	static void showDeletingDialog(OrderActivity activity) {
		activity.loadingDialog = new ProgressDialog(activity);
		activity.loadingDialog.setMessage("删除中...");
		activity.loadingDialog.setIndeterminate(false);
		activity.loadingDialog.setCancelable(true);
		activity.loadingDialog.show();
	}
	
	/**
	 * Ends both the pull-down and pull-up animations together and stamps the refresh label with
	 * "刚刚".
	 */
	static void finishLoading(OrderActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime("刚刚");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1 (Activity.RESULT_FIRST_USER) from the order screen resets to the All tab
		// and reloads. Any other result leaves the list as it is.
		switch(resultCode) {
		case 1:
			tabAll.setBackgroundResource(R.drawable.tab_middle_light);
			tabPending.setBackgroundResource(R.drawable.tab_middle);
			tabDone.setBackgroundResource(R.drawable.tab_middle);
			orderType = 0;
			reloadOrders();
			break;
		default:
			break;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.order_button_all:
			tabAll.setBackgroundResource(R.drawable.tab_middle_light);
			tabPending.setBackgroundResource(R.drawable.tab_middle);
			tabDone.setBackgroundResource(R.drawable.tab_middle);
			orderType = 0;
			reloadOrders();
			break;
		case R.id.order_button_pending:
			tabAll.setBackgroundResource(R.drawable.tab_middle);
			tabPending.setBackgroundResource(R.drawable.tab_middle_light);
			tabDone.setBackgroundResource(R.drawable.tab_middle);
			orderType = 2;
			reloadOrders();
			break;
		case R.id.order_button_done:
			tabAll.setBackgroundResource(R.drawable.tab_middle);
			tabPending.setBackgroundResource(R.drawable.tab_middle);
			tabDone.setBackgroundResource(R.drawable.tab_middle_light);
			orderType = 1;
			reloadOrders();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Paging counters start at zero; reloadOrders resets pageCount again each time it clears
		// the list.
		pageCount = 0;
		pageSize = 0;
		
		orderItems.clear();

		setContentView(R.layout.order_layout);
		prefs = getSharedPreferences("share_user", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		loggedIn = prefs.getBoolean("lgoinerror", false);
		
		fromError = Boolean.parseBoolean(getIntent().getStringExtra("error"));
		
		tabAll = (TextView) findViewById(R.id.order_button_all);
		tabPending = (TextView) findViewById(R.id.order_button_pending);
		tabDone = (TextView) findViewById(R.id.order_button_done);

		// Opening from an error selects the Pending tab, the same state that tapping it gives, but
		// without a second load, because onCreate starts one below.
		if(fromError)
		{
			tabAll.setBackgroundResource(R.drawable.tab_middle);
			tabPending.setBackgroundResource(R.drawable.tab_middle_light);
			tabDone.setBackgroundResource(R.drawable.tab_middle);
			orderType = 2;
		}
		
		context = getApplicationContext();
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(getString(R.string.order_manage));

		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OrderBackListener(this));
		
		listView = (PullListView) findViewById(R.id.order_list);
		listView.setDividerHeight(0);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullListListener(this);

		// The dialog is shown before the load thread starts, so the load is covered by the dialog
		// from its beginning.
		showLoadingDialog();
		orderAdapter = new OrderListAdapter(this, context);

		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setAdapter(orderAdapter);

		// userId is 0 when no id is stored. It is set before Thread.start, so the new thread is
		// guaranteed to see it.
		userId = prefs.getInt("userid", 0);
		new Thread(loadTask).start();

		
		tabAll.setOnClickListener(this);
		tabPending.setOnClickListener(this);
		tabDone.setOnClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Index position - 1 matches orderItems to the row; the item is passed on as a Parcelable
		// extra.
		TuangouDingdanParser.DingdanItemInfo info = 
			(TuangouDingdanParser.DingdanItemInfo)
			orderItems.get(position - 1);
		Intent intent = new Intent(this, OrderPayedActivity.class);
		intent.putExtra("tuangou_dingdan_item", info);
		// Request code 0; the child's result code is handled in onActivityResult.
		startActivityForResult(intent, 0);
		
		return;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		// selectedId and selectedOrderNo stay on the activity so the delete confirmation listener
		// can use them after the dialog closes.
		selectedId = 
			((TuangouDingdanParser.DingdanItemInfo)
				(orderItems.get(position - 1))).orderId;
		
		// An unpaid order (status 1) has no transaction yet, so its number is sent as "0".
		orderStatus = ((TuangouDingdanParser.DingdanItemInfo) orderItems.get(position - 1)).status;
		if(orderStatus == 1)
		{
			selectedOrderNo = "0";
		}
		else
		{
			selectedOrderNo = 
				((TuangouDingdanParser.DingdanItemInfo)
					(orderItems.get(position - 1))).orderNumber;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon_alert);
		builder.setTitle("删除订单");
		builder.setMessage("是否群定删除订单？");
		builder.setNegativeButton("取消", new OrderCancelListener(this));
		builder.setPositiveButton("确定", new OrderDeleteListener(this));
		builder.create().show();

		return true;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
			int itemPosition = view.getLastVisiblePosition();
			int numItem = view.getChildCount();
		}
	}

	@Override
	public final void onRefresh() {
		// Both pull gestures wait 500 ms on refreshHandler before their task runs on that
		// handler's thread.
		refreshHandler.postDelayed(new OrderRefreshTask(this), 500);
	}

	@Override
	public final void onLoadMore() {
		refreshHandler.postDelayed(new OrderLoadMoreTask(this), 500);
	}

	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
