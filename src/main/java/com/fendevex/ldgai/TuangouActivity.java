/*
 * Shows group-buy products in a pull-to-refresh list, 20 per page, sorted by one of three tabs.
 * Loads run on a background thread through loader, which builds a URL from category and page and
 * passes the parsed list to handler. handler, on the UI thread, appends that list to productList
 * and redraws. The layout, the login-dependent buttons and the adapter are built in onResume, so
 * they are rebuilt each time the screen returns to the front, while productList, page and category
 * persist. Tapping a product hands its ItemInfo to TuangouDetailActivity.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.android.widget.PullListRefreshListener;
import com.fendevex.android.widget.PullListView;
import com.fendevex.common.Urls;
import com.fendevex.xmlparser.TuangouListParser;
import com.fendevex.xmlparser.TuangouProductParser.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class TuangouActivity extends Activity implements OnClickListener, OnScrollListener, OnItemClickListener, PullListRefreshListener {

	Context context;
	
	TuangouListAdapter productAdapter;
	/**
	 * Raw list of ItemInfo objects; it grows as pages arrive and is cleared on reload or refresh.
	 */
	List productList = new ArrayList();
	
	ProgressDialog progressDialog;
	
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	
	PullListView listView;
	
	/**
	 * category selects the sort: 0 is default, 1 sales and 2 price, as set by onClick. page is the
	 * zero-based page number, 20 rows each.
	 */
	int category, page;
	
	String baseUrl = Urls.GROUP_BUY_URL;
	
	private TextView titleView;
	private TextView tabDefault;
	private TextView tabSales;
	private TextView tabPrice;
	
	boolean loggedIn;
	
	private Button ordersButton;
	private Button logoutButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The first load starts here, before onResume builds the layout and adapter.
		page = 0;
		
		productList.clear();
		showProgress();
		
		System.gc();
	    
	    Thread thread = new Thread(loader);
	    thread.start();
	    
	}

	@Override
	public void onResume() {
		super.onResume();
		
		preferences = getSharedPreferences("share_user", Context.MODE_PRIVATE);
	    preferencesEditor = preferences.edit();
	    	    
	    // The stored flag, under its key as written, decides which buttons and actions are wired
	    // below; it is false when never written.
	    loggedIn = preferences.getBoolean("lgoinerror", false);
		
		// Setting the content view here rebuilds every view on each resume, so all listeners below
		// are attached again and productAdapter is replaced.
		setContentView(R.layout.group_shop);
		
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(getString(R.string.group_shopping));
		
		ordersButton = (Button) findViewById(R.id.btn_target);
		ordersButton.setVisibility(View.VISIBLE);
		ordersButton.setText(getString(R.string.order_list));
		
		logoutButton = (Button) findViewById(R.id.login_button);
		logoutButton.setText(getString(R.string.login_something));
	    	    
	    if (loggedIn) {
	    	logoutButton.setVisibility(View.VISIBLE);
	    	ordersButton.setOnClickListener(new OnClickListener() {
		
				@Override
				public void onClick(View v) {
					
					Intent tuangouIntent = new Intent(TuangouActivity.this, OrderActivity.class);
					TuangouActivity.this.startActivity(tuangouIntent);
				}
	    	});
	    
	    	logoutButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showLogoutDialog();
				}
	    	});
	    	
	    } else {
        	ordersButton.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// When not logged in, the orders button goes to login first; the outcome
					// arrives in onActivityResult.
					Intent tuangouIntent = new Intent(TuangouActivity.this, LoginActivity.class);
					TuangouActivity.this.startActivityForResult(tuangouIntent, 0);
				}
        	});
	    }
		
		context = getApplicationContext();
		
		tabDefault = (TextView) findViewById(R.id.sort_default);
		tabSales = (TextView) findViewById(R.id.sort_sales);
		tabPrice = (TextView) findViewById(R.id.sort_price);
				
		tabDefault.setText(R.string.default_sort);
		tabSales.setText(R.string.sales_sort);
		tabPrice.setText(R.string.price_sort);

		listView = (PullListView) findViewById(R.id.listv_phones);
		listView.setDividerHeight(0);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullListListener(this);
		
		listView.setOnItemClickListener(this);
	
		productAdapter = new TuangouListAdapter(this, context);
		listView.setAdapter(productAdapter);
		
		tabDefault.setOnClickListener(this);
		tabSales.setOnClickListener(this);
		tabPrice.setOnClickListener(this);
		
	    MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
	
	Runnable loader = new Runnable() {
		@Override
		public void run() {
			// Also updates baseUrl. For example, category 1 and page 2 request GROUP_BUY_URL +
			// "1/40", the offset of the third page of 20.
			baseUrl = Urls.GROUP_BUY_URL + category + "/" + page * 20;
			// the rows join the list on the UI thread, where the list view reads it
			handler.sendMessage(handler.obtainMessage(0, TuangouListParser.parse(baseUrl)));
		}
	};
	
	private void showProgress() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
	
	/**
	 * Starts over at the first page for the current category, emptying the list first so the new
	 * sort does not mix with old rows.
	 */
	private void reload() {
		productList.clear();
        productAdapter.notifyDataSetChanged();

		page = 0;
		showProgress();
	    Thread thread = new Thread(loader);
	    thread.start();

	}

	private void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle("用户注销");
		builder.setMessage("是否注销用户登陆？");
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only clears the flag; the buttons keep their logged-in wiring until the next
				// onResume reads it again.
				preferencesEditor.putBoolean("lgoinerror", false);
				preferencesEditor.commit();
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public final void onRefresh() {
		// After a 500 ms delay, empties the list, resets to page 0 and starts a new load. The pull
		// header closes at once, while the rows arrive later through handler.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = 0;
				productList.clear();
				productAdapter.notifyDataSetChanged();
				new Thread(loader).start();
				onLoad();
			}
		}, 500L);
	}

	@Override
	public final void onLoadMore() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Requests the next page; once page becomes 1 the list jumps to row 19 (1 * 20 -
				// 1). The notify here runs before the new rows arrive, and handler notifies again
				// when they do.
				page ++;
				new Thread(loader).start();
				productAdapter.notifyDataSetChanged();
				listView.setSelection(page * 20 -1);
				onLoad();
			}
		}, 500L);
	}
	
	@Override
	public void onClick(View v) {
		
		// Each tab highlights itself, dims the other two, sets category and reloads from page 0.
		switch (v.getId()) {
			case R.id.sort_default:
				tabDefault.setBackgroundResource(R.drawable.tab_activated);
				tabSales.setBackgroundResource(R.drawable.tab_normal);
				tabPrice.setBackgroundResource(R.drawable.tab_normal);
				category = 0;
				reload();
				
				break;
				
			case R.id.sort_sales:
				tabDefault.setBackgroundResource(R.drawable.tab_normal);
				tabSales.setBackgroundResource(R.drawable.tab_activated);
				tabPrice.setBackgroundResource(R.drawable.tab_normal);
				category = 1;
				reload();
				
				break;
				
			case R.id.sort_price:
				tabDefault.setBackgroundResource(R.drawable.tab_normal);
				tabSales.setBackgroundResource(R.drawable.tab_normal);
				tabPrice.setBackgroundResource(R.drawable.tab_activated);
				category = 2;
				reload();

				break;
		}
	}
	
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
		    super.handleMessage(msg);
		    // Dismisses the dialog from the last showProgress call; refresh and load-more do not
		    // open a new one.
		    progressDialog.dismiss();
			// Appends and never replaces; reload and onRefresh do the clearing before they start a
			// load.
			productList.addAll((List) msg.obj);
			productAdapter.notifyDataSetChanged();
		}
	};
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// The row position is shifted down by one: row 1 maps to productList.get(0).
		ItemInfo result = (ItemInfo) productList.get(position - 1);
		
		Intent intent = new Intent(this, TuangouDetailActivity.class);
		// ItemInfo travels as a Parcelable extra, and TuangouDetailActivity reads it back under
		// the same key.
		intent.putExtra("tuangou_item", result);
		this.startActivity(intent);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		view.getLastVisiblePosition();

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			
			view.getLastVisiblePosition();
			view.getChildCount();
		}
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	// Switches on resultCode, not requestCode. 0 is also Activity.RESULT_CANCELED, so backing
    	// out of the login screen shows the failure toast, while 1 opens the order list.
    	switch (resultCode) {
    		case 0:
    			
    			Toast.makeText(TuangouActivity.this, "登陆失败！", Toast.LENGTH_SHORT).show();
                break;
                
    		case 1:
    			
    	    	Intent tuangouIntent = new Intent(TuangouActivity.this, OrderActivity.class);
            	TuangouActivity.this.startActivity(tuangouIntent);
                break;
    	}
    	
    	super.onActivityResult(requestCode, resultCode, data);
    }
}
