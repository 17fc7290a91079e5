/*
 * Loads discounts page by page from the list web service and shows them in a grid. onCreate builds
 * the page URL, shows a progress dialog, wires the grid, scroll view and four tab labels to
 * listener objects, then runs loadRunnable on a new thread. loadPage does the network fetch and
 * XML parsing and appends each parsed item to the static discountItems list, which DiscountADMain
 * reads by position. That list outlives any one instance and is cleared whenever a new instance is
 * created.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.android.widget.MyGridView;
import com.fendevex.common.Constants;
import com.fendevex.image.AsyncImageLoader;
import com.fendevex.ldgai.model.DiscountItem;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DiscountActivity extends Activity {

	String type;
	String baseUrl;
	String pageName;
	String key;
	String listUrl;
	/**
	 * Static, so one list is shared by every instance and by DiscountADMain; items keep the order
	 * in which the service returned them.
	 */
	static ArrayList<DiscountItem> discountItems = new ArrayList<>();
	AsyncImageLoader fetcher;
	int screenWidth;
	int screenHeight;
	ProgressDialog progressDialog;
	int currentPage;
	Context context;
	GridView gridView;
	ScrollView scrollView;
	LinearLayout contentLayout;
	Activity parentActivity;
	DiscountGridAdapter adapter;
	TextView tabOneView;
	TextView tabTwoView;
	TextView tabThreeView;
	TextView tabFourView;
	Message message = new Message();
	LinearLayout loadingLayout;
	String emptyText = Constants.EMPTY_TEXT;

	private View.OnClickListener tabClickListener = new DiscountTabClickListener(this);

	/**
	 * Created at construction on the main thread, so this handler runs its messages on the UI
	 * thread.
	 */
	Handler handler = new DiscountListHandler(this);

	final void showProgress() {
		// The dialog is built on the parent activity because this activity is embedded in
		// DiscountActivityGroup. parentActivity must therefore be set before this is called, as
		// onCreate does just before calling it.
		progressDialog = new ProgressDialog(parentActivity);
		progressDialog.setMessage("加载中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	// Loads one page of discounts, appends them to discountItems and returns the last one.
	final DiscountItem loadPage(int page) {
		// Returns null on a non-200 response, on a response with no data elements, or on any
		// network or parse error. Otherwise it returns the last item added, which may come before
		// the page's last data element.
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					listUrl + page).openConnection();
			if (connection.getResponseCode() == 200) {
				DiscountItem item = null;
				InputStream inputStream = connection.getInputStream();
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				try {
					// Rejects any response that declares a DOCTYPE, so the list XML is parsed
					// without DTD processing.
					factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException ignored) {
					// not every platform parser knows this feature
				}
				Document document = factory.newDocumentBuilder().parse(
						inputStream);
				inputStream.close();
				connection.disconnect();
				NodeList nodeList = document.getDocumentElement().getElementsByTagName("data");
				if ((nodeList == null) || (nodeList.getLength() <= 0))
					return null;
				// The loop has no exit test of its own: each parsed element increments i and
				// continues. The method returns when i reaches the element count or when any
				// element fails.
				for (int i = 0;;) {
					try {
						if (i < nodeList.getLength()) {
							Element dataElement = (Element) nodeList.item(i);
							Element idElement = (Element) dataElement.getElementsByTagName("CPID")
									.item(0);
							Element shopNameElement = (Element) dataElement.getElementsByTagName("shopname")
									.item(0);
							Element titleElement = (Element) dataElement.getElementsByTagName("title")
									.item(0);
							Element contentElement = (Element) dataElement.getElementsByTagName("content")
									.item(0);
							Element startTimeElement = (Element) dataElement.getElementsByTagName("starttime")
									.item(0);
							Element endTimeElement = (Element) dataElement.getElementsByTagName("endtime")
									.item(0);
							Element updateTimeElement = (Element) dataElement.getElementsByTagName("gxsj")
									.item(0);
							Element hitsElement = (Element) dataElement.getElementsByTagName("hits")
									.item(0);
							Element homeImageElement = (Element) dataElement.getElementsByTagName("sytp").item(0);
							Element imageElement = (Element) dataElement.getElementsByTagName("image").item(0);
							Element shopLogoElement = (Element) dataElement.getElementsByTagName("shoplogo")
									.item(0);
							Element downCountElement = (Element) dataElement.getElementsByTagName("Downcount")
									.item(0);
							Element quantityElement = (Element) dataElement.getElementsByTagName("Quantity")
									.item(0);
							// Every field is read as its tag's first child text. A missing tag
							// makes item(0) null and an empty tag has no first child, and either
							// case throws a NullPointerException that the inner catch handles. For
							// example, with three data elements where the second lacks "title",
							// only the first is added and returned, and the third is never read.
							String id = idElement.getFirstChild().getNodeValue();
							String shopName = shopNameElement.getFirstChild().getNodeValue();
							String title = titleElement.getFirstChild().getNodeValue();
							String startTime = startTimeElement.getFirstChild().getNodeValue();
							String endTime;
							// If the end time's first child has a null value, the string "1" is
							// stored instead.
							if (endTimeElement.getFirstChild().getNodeValue() != null)
								endTime = endTimeElement.getFirstChild().getNodeValue();
							else
								endTime = "1";
							String content = contentElement.getFirstChild().getNodeValue();
							String updateTime = updateTimeElement.getFirstChild().getNodeValue();
							String hits = hitsElement.getFirstChild().getNodeValue();
							String homeImage = homeImageElement.getFirstChild().getNodeValue();
							String image = imageElement.getFirstChild().getNodeValue();
							String downCount = downCountElement.getFirstChild().getNodeValue();
							String shopLogo = shopLogoElement.getFirstChild().getNodeValue();
							String quantity = quantityElement.getFirstChild().getNodeValue();

							DiscountItem newItem = new DiscountItem(id, shopName, title, content, startTime, endTime,
									updateTime, hits, homeImage, downCount, shopLogo, quantity, image);
							// Items are added one at a time, so when a later element fails, those
							// already parsed from this page stay in the static list.
							discountItems.add(newItem);
							i++;
							item = newItem;
							continue;
						}
						return item;
					} catch (Exception e) {
						return item;
					}
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount);
		pageName = "discount?";
		System.gc();
		baseUrl = getString(R.string.homeurl);
		key = getString(R.string.userkey);
		// Inside DiscountActivityGroup this returns the hosting group, which showProgress below
		// uses as its dialog context.
		parentActivity = getParent();
		currentPage = 0;
		type = "0";
		// The static list survives earlier instances, so it is emptied here before the first page
		// is loaded; any position taken from before this reset no longer matches.
		discountItems.clear();
		// The URL ends in "&page=" so that loadPage only appends a number; type "0" is fixed here,
		// and paging starts from currentPage 0.
		listUrl = baseUrl + pageName + key + "&type=" + type + "&page=";
		showProgress();
		context = getApplicationContext();
		DisplayMetrics dm = new DisplayMetrics();    
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		adapter = new DiscountGridAdapter(this, context);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		contentLayout = (LinearLayout) findViewById(R.id.grid_content_layout);
		// The layout view must be a MyGridView, or this cast throws ClassCastException.
		gridView = (MyGridView) findViewById(R.id.my_gridview);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		gridView.setAdapter(adapter);
		// A fully transparent drawable as selector hides the highlight on pressed grid cells.
		gridView.setSelector(new ColorDrawable(0));
		gridView.setOnItemClickListener(new DiscountItemClickListener(this));
		scrollView.setOnTouchListener(new DiscountScrollTouchListener(this));
		tabTwoView = (TextView) findViewById(R.id.tab_second_text);
		tabOneView = (TextView) findViewById(R.id.tab_first_text);
		tabThreeView = (TextView) findViewById(R.id.tab_third_text);
		tabFourView = (TextView) findViewById(R.id.tab_four_text);
		tabTwoView.setOnClickListener(tabClickListener);
		tabOneView.setOnClickListener(tabClickListener);
		tabFourView.setOnClickListener(tabClickListener);
		tabThreeView.setOnClickListener(tabClickListener);
		// loadRunnable was built during construction, even though it is declared below, so it
		// exists by the time this thread starts.
		new Thread(loadRunnable).start();
	}

	Runnable loadRunnable = new DiscountLoadRunnable(this);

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
