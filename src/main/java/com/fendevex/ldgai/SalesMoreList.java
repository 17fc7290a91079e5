/*
 * Shows the paged sales of the category chosen in SalesMoreActivity, with pull to refresh and pull
 * to load more. onCreate finds the category in SalesMoreActivity.salesTypes by the "position"
 * extra, builds listUrl ending in "&page=" and starts the loader. The loader fetches page number
 * page through loadPage and posts the rows to the handler, which appends them to the static
 * salesItems, rebinds the adapter and ends the dialog and pull indicators. onRefresh resets page
 * to 0 and clears the adapter, and onLoadMore increments page. Both wait 500 ms through the
 * handler before reloading. salesItems is static so SalesMoreMain can read the tapped row.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.android.widget.PullListRefreshListener;
import com.fendevex.android.widget.PullListView;
import com.fendevex.ldgai.adapter.SalesAdapter;
import com.fendevex.ldgai.model.SalesItem;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SalesMoreList extends Activity implements PullListRefreshListener {
	Activity activity;
	Context context;
	ProgressDialog loadingDialog;

	PullListView listView;

	SalesAdapter adapter;

	/**
	 * Shared with SalesMoreMain; onCreate clears it so each visit starts empty, and rows are only
	 * appended in the handler on the UI thread.
	 */
	public static ArrayList<SalesItem> salesItems = new ArrayList<SalesItem>();
	String baseUrl;
	String apiKey;
	String pageKey;
	String headerText;
	String titleText;
	String listUrl;
	String path;
	/**
	 * Zero-based page number appended to listUrl; changed on the UI thread and read by each loader
	 * thread.
	 */
	int page;

	int position;

	TextView titleView;
	ImageButton backButton;

	Intent intent;

	Message message = new Message();
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// the loaded rows join the list here, on the UI thread, where the rows and SalesMoreMain read it
				if (msg.obj != null) {
					// Appends rather than replaces, so each loaded page extends the list below the
					// earlier ones.
					salesItems.addAll((ArrayList<SalesItem>) msg.obj);
				} else {
					Toast.makeText(context, "加载失败,请检查网络!", Toast.LENGTH_SHORT).show();
				}
				// A new adapter over the same salesItems is set for every page load.
				adapter = new SalesAdapter(context, salesItems, activity,
						listView);
				listView.setAdapter(adapter);

				// Closes the dialog and stops both pull indicators, on failure as well as success.
				loadingDialog.cancel();
				finishLoading();
			}
		}
	};

	Runnable loader = new Runnable() {

		@Override
		public void run() {
			ArrayList<SalesItem> rows = loadPage(page);

			// obtainMessage gives each load its own Message, so overlapping loads never resend one
			// that is still queued.
			Message message = handler.obtainMessage();
			message.what = 1;
			message.obj = rows;
			handler.sendMessage(message);
		}
	};

	Runnable refresher = new Runnable() {

		@Override
		public void run() {
		}
	};

	private void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/** The rows of the page, or null when the load failed. */
	private ArrayList<SalesItem> loadPage(int pageIndex) {
		// Runs on a loader thread. It returns null for a non-200 status or any exception, and an
		// empty list when the reply has no url elements.
		ArrayList<SalesItem> rows = new ArrayList<SalesItem>();
		try {
			// The page number is appended as text; for example, pageIndex 2 requests listUrl +
			// "2", which ends in "&page=2".
			URL url = new URL(listUrl + pageIndex);
			System.out.println(url.toString());
			System.out.println("url");
			HttpURLConnection httpConn = (HttpURLConnection) url
					.openConnection();
			int response = httpConn.getResponseCode();
			System.out.println(response);

			if (response == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = httpConn.getInputStream();
				NodeList item = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder().parse(inputStream)
						.getDocumentElement().getElementsByTagName("url");
				inputStream.close();
				httpConn.disconnect();
				if (item != null && item.getLength() > 0) {
					for (int i = 0; i < item.getLength(); i++) {
						Element node = (Element) item.item(i);
						System.out.println("urlNOde");

						Element cID = (Element) node.getElementsByTagName(
								"PTID").item(0);
						Element cShopName = (Element) node.getElementsByTagName(
								"shopname").item(0);
						Element cIntro = (Element) node.getElementsByTagName(
								"intro").item(0);
						Element cTitle = (Element) node.getElementsByTagName(
								"title").item(0);
						Element cContent = (Element) node.getElementsByTagName(
								"content").item(0);
						Element cStart = (Element) node.getElementsByTagName(
								"starttime").item(0);
						Element cEnd = (Element) node.getElementsByTagName(
								"endtime").item(0);
						Element cUpdated = (Element) node.getElementsByTagName(
								"gxsj").item(0);
						Element cHits = (Element) node.getElementsByTagName(
								"hits").item(0);
						Element cSytp = (Element) node.getElementsByTagName(
								"sytp").item(0);
						Element cLogo = (Element) node.getElementsByTagName(
								"shoplogo").item(0);
						Element cRunFlag = (Element) node.getElementsByTagName(
								"runflag").item(0);
						Element cTel = (Element) node.getElementsByTagName(
								"shoptel").item(0);

						// All fields except endtime and shoptel must have text, and an empty one
						// of those throws so the whole page comes back null. An empty endtime
						// becomes "1" and an empty shoptel becomes "", which makes SalesMoreMain
						// hide its call footer.
						String id = cID.getFirstChild().getNodeValue();
						String shopName = cShopName.getFirstChild()
								.getNodeValue();
						String intro = cIntro.getFirstChild().getNodeValue();
						String title = cTitle.getFirstChild().getNodeValue();
						String startTime = cStart.getFirstChild().getNodeValue();
						String endTime = cEnd.getFirstChild() != null
								? cEnd.getFirstChild().getNodeValue() : "1";
						String content = cContent.getFirstChild()
								.getNodeValue();
						String updated = cUpdated.getFirstChild().getNodeValue();
						String hits = cHits.getFirstChild().getNodeValue();
						String sytp = cSytp.getFirstChild().getNodeValue();
						String logo = cLogo.getFirstChild().getNodeValue();
						String runFlag = cRunFlag.getFirstChild().getNodeValue();
						String phone = cTel.getFirstChild() != null
								? cTel.getFirstChild().getNodeValue() : "";
						System.out.println("csid");

						SalesItem sales = new SalesItem(id, shopName, title,
								intro, content, startTime, endTime, updated,
								hits, sytp, logo, phone, runFlag);
						rows.add(sales);
					}
				}
				return rows;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Deletes depth first, so each subdirectory is emptied by the recursive call before its own
	 * delete runs. An empty directory removes itself, while a non-empty one keeps itself and loses
	 * only its contents. A missing path or a plain file is left alone.
	 */
	public final void clearDirectory(String path) {
		File directory = new File(path);
		if (directory.exists() && directory.isDirectory()) {
			if (directory.listFiles().length == 0) {
				directory.delete();
				return;
			} else {
				File[] files = directory.listFiles();
				int size = directory.listFiles().length;
				for (int i = 0; i < size; i++) {
					if (files[i].isDirectory()) {
						clearDirectory(files[i].getAbsolutePath());
					}
					files[i].delete();
				}
			}
		}
	}

	/**
	 * Replaces loadingDialog with a new dialog on each call; the handler cancels whichever one is
	 * current.
	 */
	private void showLoadingDialog() {
		loadingDialog = new ProgressDialog(SalesMoreList.this);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	@Override
	public final void onRefresh() {
		// Runs on the UI thread after the delay, so page and the adapter change there before the
		// new loader thread reads page.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Resets to the first page and clears the adapter before the reload appends page
				// 0.
				page = 0;
				adapter.clear();
				new Thread(loader).start();
			}
		}, 500);
	}

	@Override
	public final void onLoadMore() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Advances to the next page; for example, after pages 0 and 1 have loaded this
				// requests "&page=2", and the handler appends its rows.
				page++;
				new Thread(loader).start();
			}
		}, 500);
	}

	RadioGroup radioGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sales_more_list);

		activity = SalesMoreList.this;

		pageKey = "0";
		// The list is static and outlives the activity, so rows from a previous category are
		// dropped here.
		salesItems.clear();
		path = "sales?";
		page = 0;

		radioGroup = (RadioGroup) findViewById(R.id.salesCheckGroup);
		radioGroup.setVisibility(View.GONE);

		titleView = (TextView) findViewById(R.id.salesView);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		context = getApplicationContext();
		apiKey = getString(R.string.api_key);
		baseUrl = getString(R.string.api_url);

		headerText = getString(R.string.updating);
		titleText = getString(R.string.updated);

		showLoadingDialog();

		intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Without the extra no listUrl is built and no load starts.
		if (bundle != null && bundle.containsKey("position")) {
			position = bundle.getInt("position");
			String typeId = SalesMoreActivity.salesTypes.get(position)
					.getId();
			String typeName = SalesMoreActivity.salesTypes.get(position)
					.getName();

			titleView.setText(typeName);

			// For example, typeId "7" makes loadPage(0) request baseUrl + "sales?" + apiKey +
			// "&type=7&page=0".
			listUrl = baseUrl + "sales?" + apiKey + "&type=" + typeId + "&page=";

			// Started before listView and adapter are assigned. The handler's message is handled
			// on the UI thread only after onCreate returns, and by then both are set.
			new Thread(loader).start();
		}

		listView = (PullListView) findViewById(R.id.salesMoreListView);
		listView.setDividerHeight(0);

		// With both enabled, the list calls back onRefresh and onLoadMore on this activity.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullListListener(this);

		adapter = new SalesAdapter(context, salesItems, activity, listView);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3){
				Intent main = new Intent();
				Bundle data = new Bundle();

				// Shifted by one so the first data row below the list's header maps to salesItems
				// index 0.
				data.putInt("position", position - 1);
				main.putExtras(data);
				main.setClass(SalesMoreList.this, SalesMoreMain.class);
				startActivity(main);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 and 1 match the cases in onOptionsItemSelected.
		menu.add(Menu.NONE, 0, 1, "刷新").setIcon(R.drawable.refresh);
		menu.add(Menu.NONE, 1, 2, "退出").setIcon(
				android.R.drawable.ic_menu_close_clear_cancel);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			new Thread(refresher).start();
			// Empties the shared list and the adapter, resets page and shows a new dialog before
			// page 0 loads again.
			salesItems.clear();
			adapter.clear();
			page = 0;

			showLoadingDialog();
			new Thread(loader).start();
			break;
		case 1:
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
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
}
