/*
 * Lists price-reduction entries in a pull-to-refresh list whose header holds a banner gallery.
 * onCreate builds the paged list URL, binds the adapter to the static salesList, and starts one
 * thread for the first page and one for the banners. The refresh menu item calls refreshSales,
 * which resets the page and list before reloading. Pull-down and pull-up post delayed tasks to
 * uiHandler, and load-more is gated by loadFlag. The network helpers parse url elements into
 * SalesItem entries, AdItem entries or version/URL pairs. They swallow exceptions, so a failed
 * load just yields fewer entries.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fendevex.android.widget.MyGallery;
import com.fendevex.android.widget.PullListRefreshListener;
import com.fendevex.android.widget.PullListView;
import com.fendevex.ldgai.model.AdItem;
import com.fendevex.ldgai.model.SalesItem;
import com.fendevex.util.Config;
import com.fendevex.util.PageState;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 降价信息列表
 *
 */
public class SalesActivity extends Activity implements PullListRefreshListener {
	Context context;
	Activity activity;
	
	int dpWidth;
	String typeCode;
	View headerView;
	
	//广告列表
	List bannerUrls;	
	//加载进度对话框
	ProgressDialog loadingDialog;
	RadioButton radioHot,radioNew,radioNearby,radioPopular,radioAll;
	
	//Gallery控件
	MyGallery gallery;
	
	BannerAdapter bannerAdapter;
	
	//降价信息列表视图
	PullListView listView;
	
	//降价信息列表适配器
  	com.fendevex.ldgai.adapter.SalesAdapter salesAdapter;
  	
	/**
	 * Filled by loadVersionList with alternating version and download-URL strings.
	 */
	ArrayList updateList;
	
	//信息描述部分
	String textHot,textNew;
	
	/**
	 * 按当前位置重绘广告指示条
	 */
	static void updateIndicator(SalesActivity activity, int position) {
		// Removes the previous bar first so the strip shows one marker for the current position.
		activity.indicatorContainer.removeAllViews();
		LinearLayout layout = new LinearLayout(activity.context);
		// The bar is 6 px high and as wide as one banner's share of the screen, offset by position
		// shares. Example: screenWidth 720 with 4 banners gives a 180 px bar with left margin 180
		// * 2 = 360 for position 2. bannerUrls must be non-empty here or the division throws.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				activity.screenWidth / activity.bannerUrls.size(), 6);
		params.setMargins(activity.screenWidth / activity.bannerUrls.size() * position, 0, 0, 0);
		layout.setBackgroundColor(Color.parseColor("#DD3300"));
		layout.setLayoutParams(params);
		activity.indicatorContainer.addView(layout);
	}
	
	/**
	 * 加载指定页的信息列表
	 */
	static void loadSalesPage(String prefix, int page) {
		try {
			// page is appended straight to prefix; for example, pageUrl ending in "&page=" plus 3
			// asks for page 3. Results are appended to the static salesList, so a fresh load needs
			// the list cleared first, as refreshSales does.
			URL url = new URL(prefix + page);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			int code = conn.getResponseCode();
			System.out.println(code);
			// Any status other than 200 adds nothing and reports nothing.
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(in).getDocumentElement().getElementsByTagName("url");
				in.close();
				conn.disconnect();
				if (list != null && list.getLength() > 0) {
					for (int i = 0; i < list.getLength(); i++) {
						Element prodElement = (Element) list.item(i);
						System.out.println("urlNOde");
						Element idNode = (Element) prodElement.getElementsByTagName("PTID").item(0);
						Element shopNameNode = (Element) prodElement.getElementsByTagName("shopname").item(0);
						Element introNode = (Element) prodElement.getElementsByTagName("intro").item(0);
						Element titleNode = (Element) prodElement.getElementsByTagName("title").item(0);
						Element contentNode = (Element) prodElement.getElementsByTagName("content").item(0);
						Element startNode = (Element) prodElement.getElementsByTagName("starttime").item(0);
						Element endNode = (Element) prodElement.getElementsByTagName("endtime").item(0);
						Element updateNode = (Element) prodElement.getElementsByTagName("gxsj").item(0);
						Element hitsNode = (Element) prodElement.getElementsByTagName("hits").item(0);
						Element imageNode = (Element) prodElement.getElementsByTagName("sytp").item(0);
						Element logoNode = (Element) prodElement.getElementsByTagName("shoplogo").item(0);
						Element runFlagNode = (Element) prodElement.getElementsByTagName("runflag").item(0);
						Element telNode = (Element) prodElement.getElementsByTagName("shoptel").item(0);
						// Every child element read here must exist and contain text. A missing one
						// throws, and the empty catch ends the loop while keeping items already
						// added from earlier url elements.
						String id = idNode.getFirstChild().getNodeValue();
						String shopName = shopNameNode.getFirstChild().getNodeValue();
						String intro = introNode.getFirstChild().getNodeValue();
						String title = titleNode.getFirstChild().getNodeValue();
						String startTime = startNode.getFirstChild().getNodeValue();
						// Only endtime and shoptel tolerate an empty element, defaulting to "1"
						// and "" respectively.
						String endTime = endNode.getFirstChild() != null
								? endNode.getFirstChild().getNodeValue() : "1";
						String content = contentNode.getFirstChild().getNodeValue();
						String updateTime = updateNode.getFirstChild().getNodeValue();
						String hits = hitsNode.getFirstChild().getNodeValue();
						String image = imageNode.getFirstChild().getNodeValue();
						String logo = logoNode.getFirstChild().getNodeValue();
						String runFlag = runFlagNode.getFirstChild().getNodeValue();
						String tel = telNode.getFirstChild() != null
								? telNode.getFirstChild().getNodeValue() : "";
						System.out.println("csid");
						// The constructor takes title before intro and tel before runFlag, which
						// differs from the order in which the values are read above.
						SalesItem item = new SalesItem(id, shopName, title, intro, content, startTime, endTime,
								updateTime, hits, image, logo, tel, runFlag);
						salesList.add(item);
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 提示发现新版本
	 */
	static void showUpdateDialog(SalesActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(R.drawable.icon);
		// latestVersion is a double, so a version 2.1 shows as 2.1 and a version 2 shows as 2.0.
		builder.setTitle("发现新版本:" + activity.latestVersion);
		builder.setMessage("点击升级按钮,升级到最新版本,获得最新功能和信息.");
		builder.setNegativeButton("取消", new UpdateCancelListener(activity));
		builder.setPositiveButton("升级", new UpdateConfirmListener(activity));
		builder.create().show();
	}
	
	/**
	 * 结束列表的刷新和加载状态
	 */
	static void finishLoading(SalesActivity activity) {
		// Stops both the pull-down and pull-up indicators whichever one was active, and labels the
		// refresh time with fixed text rather than a clock time.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime("刚刚");
	}
	
	@Override
	public final void onRefresh() {
		// Defers the refresh by 500 ms; the task runs on the thread that owns uiHandler.
		Runnable task=new DelayedRefreshTask(this);
		
		uiHandler.postDelayed(task, 500);
	}
	
	/**
	 * 清理目录中所有文件
	 */
	public final void clearDirectory(String folder) {
		// Recursively empties a directory. An already-empty directory is itself deleted, while a
		// non-empty one is emptied and kept. A missing path or a plain file is left alone.
		// Example: for dir holding a.txt and sub/b.txt, b.txt is deleted, sub is then deleted once
		// empty, a.txt is deleted, and dir stays.
		File file = new File(folder);
		if (file.exists() && file.isDirectory())
			if (file.listFiles().length == 0) {
				file.delete();
			} else {
				File[] files = file.listFiles();
				int size = file.listFiles().length;
				for (int i = 0; i < size; i++) {
					if (files[i].isDirectory()) {
						clearDirectory(files[i].getAbsolutePath());
					}
					files[i].delete();
				}
			}
	}
	
	@Override
	public final void onLoadMore() {
		// loadFlag is a one-shot gate: it is cleared here so further pull-ups are ignored until it
		// is set above zero again.
		if (loadFlag > 0) {
			showLoadingDialog();
			loadFlag = 0;
			Runnable r=new DelayedLoadTask(this);
			
			uiHandler.postDelayed(r, 500);
		}
	}
	
	
	/**
	 * 加载信息列表
	 */
	
	public final void loadSales() {
		// Starts a new thread on each call; loadSalesTask, loadTask and firstPageTask are separate
		// SalesLoadTask instances over this activity.
		Thread listThread=new Thread(loadSalesTask);
		listThread.start();
		
	}
	
	/**
	 * 刷新信息列表和广告
	 */
	final void refreshSales() {
		// clearTask runs on its own thread alongside the rest of this method.
		Thread clearThread=new Thread(clearTask);
		
	    clearThread.start();
	    
	    //清空现有信息列表内容
	    salesList.clear();
	    
	    //重设页码
	    pageIndex=0;
	    // salesList is emptied and pageIndex reset before firstPageTask's thread starts, so the
	    // reload begins from an empty list at page 0.
	    bannerAdapter.notifyDataSetChanged();
	    salesAdapter.clear();

	    //显示加载对话框
	    showLoadingDialog();
	    
	    Thread listThread=new Thread(firstPageTask);
	    listThread.start();

	}
	
	private void showLoadingDialog() {
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}
	
	
	/**
	 * 获取版本更新信息
	 */
	final ArrayList loadVersionList() {

		
		// A new list is built on every call. It holds pairs: even indexes are versions and odd
		// indexes are the download_base resource plus app_url. Example: one url element with
		// version 1.2 and app_url x.apk gives ["1.2", download_base + "x.apk"]. On a network or
		// parse failure the pairs read so far are returned.
		updateList = new ArrayList();

		try {

			// listUrl is built in onCreate, so this must run after onCreate.
			URL url = new URL(listUrl);
			System.out.println("url");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            int code = conn.getResponseCode();
            System.out.println(code);
			
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();

				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse(in);
				in.close();
				conn.disconnect();
				Element root=doc.getDocumentElement();
				
				NodeList list = root.getElementsByTagName("url");

				
				//判断是否包含url节点
				if (list != null&&list.getLength()>0) {
					for (int i = 0; i < list.getLength(); i++) {
						Element prodElement = (Element)list.item(i);
						
                        //获取响应内容
						Element versionNode = (Element) prodElement.getElementsByTagName(
						"version").item(0);
						Element appUrlNode = (Element) prodElement.getElementsByTagName(
								"app_url").item(0);
                        
						String version = versionNode.getFirstChild().getNodeValue();
						String appUrl = appUrlNode.getFirstChild().getNodeValue();
						
						//添加版本号
						updateList.add(version);
						
						//添加下载地址
						updateList.add(getString(R.string.download_base) + appUrl);
					}
				}
			}

		} catch (Exception e) {

		}

		return updateList;
	}
	
	/**
	 * 加载广告信息
	 */
	final int loadAds() {
		try {

			URL url = new URL(adUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
           
            int code = conn.getResponseCode();
            System.out.println(code);
            
			
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();

				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();

				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse(in);
				in.close();
				conn.disconnect();
				Element root=doc.getDocumentElement();
				
				NodeList list = root.getElementsByTagName("url");
				
				//判断是否包含url节点
				if (list != null&&list.getLength()>0) {
					for (int i = 0; i < list.getLength(); i++) {
						
						Element prodElement = (Element)list.item(i);
						
                        //获取响应内容
						Element imageNode = (Element) prodElement
								.getElementsByTagName("adurl").item(0);
						Element linkNode = (Element) prodElement.getElementsByTagName(
								"linkurl").item(0);
						Element idNode = (Element) prodElement.getElementsByTagName(
								"cpid").item(0);
						Element startNode = (Element) prodElement
						.getElementsByTagName("Start").item(0);
						Element typeNode = (Element) prodElement
						.getElementsByTagName("ctype").item(0);
						Element pageNode = (Element) prodElement
						.getElementsByTagName("cpage").item(0);
						
						String imagePath = imageNode.getFirstChild().getNodeValue();
						String link = linkNode.getFirstChild().getNodeValue();
						String id = idNode.getFirstChild().getNodeValue();
						String begin = startNode.getFirstChild().getNodeValue();
						String style = typeNode.getFirstChild().getNodeValue();
						String page = pageNode.getFirstChild().getNodeValue();
						
						// Each image goes to index i of bannerUrls, prefixed with the shop host,
						// while its AdItem is appended to the static adList. Because onCreate
						// empties both lists before the loading thread starts, banner i and adList
						// entry i describe the same ad.
						bannerUrls.add(i,"http://www.shop.example" + imagePath);
						
						AdItem item=new AdItem(id,begin,style,page,link);
						adList.add(item);
					}
				}

			}
			
		} catch (Exception e) {
		}

		// Returns the number of banner URLs, which stays 0 when nothing could be loaded into the
		// empty list.
		return bannerUrls.size();
	}
	
	
	String pageUrl;
	String adUrl="http://www.shop.example/webservice.asmx/Advertising?key=YOUR_API_KEY";
     //版本号
	double latestVersion;
	double currentVersion;
	String listUrl;
	String downloadUrl;
	//信息列表
  	public static ArrayList<SalesItem> salesList=new ArrayList<SalesItem>();
  	//广告列表
  	public static ArrayList adList=new ArrayList();
  	
  	LinearLayout bannerContainer;
  	LinearLayout indicatorContainer;
  	int screenWidth;
  	int screenHeight;
  	
  	
  	int densityDpi;
  	float density;
  	
  	int pageIndex;
  	int unusedCount;
  	
  	String baseUrl;
  	String apiKey;
  	String salesPath;
  	
  	Button topButton;

  	Message message=new Message();
  	
  	String apiHost=Config.host;
  	Bitmap logoBitmap;
  	
  	/**
  	 * Starts at 1 so the first pull-up load is allowed.
  	 */
  	int loadFlag=1;
  	/**
  	 * Created at field initialisation on the thread that constructs the activity. onRefresh and
  	 * onLoadMore post delayed tasks to it.
  	 */
  	Handler uiHandler=new SalesHandler(this);
  	Runnable loadTask=new SalesLoadTask(this);
  	Runnable firstPageTask=new SalesLoadTask(this);

  	Runnable clearTask=new ClearTask(this);
  	Runnable loadSalesTask=new SalesLoadTask(this);
	
  	Handler dataHandler=new DataHandler(this);

  	Runnable updateCheckTask=new UpdateCheckTask(this);
  	Handler pageHandler=new PageHandler(this);	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item id 0 is refresh and 1 is exit; onOptionsItemSelected switches on these ids.
		menu.add(Menu.NONE, 0, 1, "刷新").setIcon(R.drawable.ic_menu_refresh);
		menu.add(Menu.NONE, 1, 2, "退出").setIcon(
				android.R.drawable.ic_menu_close_clear_cancel);
		return super.onCreateOptionsMenu(menu);

	}

	/**
	 * 处理菜单选项的点击
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case 0:
			refreshSales();
			break;
		// Case 1 has no break and falls into default, which only breaks, so the result is the
		// same.
		case 1:
			finish();
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.sales);
		//产品类别
		typeCode="0";
		//信息列表的路径
	    salesPath="sales?";
	    //界面对象
		activity=this;
		context=getApplicationContext();
		apiKey=getString(R.string.api_key);
		baseUrl=getString(R.string.site_url);
		textHot=getString(R.string.sales_title_hot);
		textNew=getString(R.string.sales_title_new);
		//重设信息列表页码
		pageIndex=0;
		// The shared page counter in PageState is reset together with pageIndex.
		PageState.current=0;
		
		//显示加载进度对话框
		showLoadingDialog();
		
		//获取当前版本号
		try {
			// versionName must be a plain decimal such as 1.5, because only NameNotFoundException
			// is caught around this parse.
			currentVersion=Double.valueOf(getPackageManager().
				getPackageInfo(getPackageName(),0).versionName);
		} catch (PackageManager.NameNotFoundException error) {				
			error.printStackTrace();
		}
		
	    //初始化信息列表
		salesList.clear();

		//版本更新地址
		listUrl=getString(R.string.site_url)+"autoupdate?"+
		getString(R.string.api_key)+"&System=1";
		//信息列表的分页路径
		pageUrl=baseUrl+salesPath+apiKey+"&type="+typeCode+"&page=";
		// 绑定信息列表
		listView = (PullListView) findViewById(R.id.list_sales);
		listView.setPullLoadEnable(true);
		
		listView.setPullRefreshEnable(true);

		listView.setPullListListener(this);

		listView.setDividerHeight(0);
		
		
		//指定列表数据适配器
		salesAdapter = new com.fendevex.ldgai.adapter.SalesAdapter(this.context,
				salesList, activity, listView);

		//信息列表头部视图
		LayoutInflater inflater=LayoutInflater.from(this);
		// The install layout is inflated as the list header; gallery and banner are looked up
		// inside it rather than in the activity layout.
		headerView=inflater.inflate(R.layout.install, null);
		
		// sales_title and top_button live in the activity's own layout.
		TextView textView=(TextView)findViewById(R.id.sales_title);
		textView.setText(R.string.title_sales);
		topButton=(Button)findViewById(R.id.top_button);
		
		topButton.setVisibility(View.VISIBLE);
		topButton.setBackgroundResource(R.drawable.btn_top);
		
		//添加信息列表头部内容
		listView.addHeaderView(headerView);
		
		bannerAdapter=new BannerAdapter(this);
		
		headerView.setVisibility(View.VISIBLE);
		// The header view is added before setAdapter, which older ListView versions require.
		listView.setAdapter(salesAdapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		topButton.setOnClickListener(new TopClickListener(this));
		radioHot=(RadioButton)findViewById(R.id.radio_hot);
		radioNew=(RadioButton)findViewById(R.id.radio_new);
		radioNearby=(RadioButton)findViewById(R.id.radio_nearby);
		radioPopular=(RadioButton)findViewById(R.id.radio_popular);
		radioAll=(RadioButton)findViewById(R.id.radio_all);
		radioHot.setOnClickListener(new HotSalesClickListener(this));
		radioNearby.setOnClickListener(new NearbySalesClickListener(this));
		radioNew.setOnClickListener(new NewSalesClickListener(this));
		radioPopular.setOnClickListener(new PopularSalesClickListener(this));
		radioAll.setOnClickListener(new SalesCategoriesClickListener(this));
		//获取降价信息列表
		Thread listThread=new Thread(firstPageTask);
		listThread.start();
		

		 /**
         * 广告初始化开始
         */
		context=getApplicationContext();
		// bannerUrls and adList are reset before adThread starts, so loadAds fills empty lists and
		// keeps their indexes aligned.
		bannerUrls=new ArrayList();
		adList.clear();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth=dm.widthPixels;
		screenHeight=dm.heightPixels;
		density=dm.density;
		densityDpi = dm.densityDpi;
		// Converts the width to dp with rounding: 480 px at density 1.5 gives 320 + 0.5, truncated
		// to 320.
		dpWidth = (int) (screenWidth / context.getResources()
				.getDisplayMetrics().density + 0.5f);
		gallery=(MyGallery)headerView.findViewById(R.id.gallery_views);
		
		//横幅广告容器
		bannerContainer=(LinearLayout)headerView.findViewById(R.id.banner);

		gallery
		.setOnItemSelectedListener(new BannerSelectListener(this));
		gallery.setOnItemClickListener(new BannerItemClickListener(this));
		//获取广告列表

		Thread	adThread=new Thread(new BannerLoadTask(this));
		// Banner ads load on their own thread, in parallel with the first list page.
		adThread.start();

		indicatorContainer=new LinearLayout(context);
		
		// indicatorContainer is a grey, full-width, 6 px-high track inside the banner;
		// updateIndicator places the single coloured bar inside it.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 6);

		indicatorContainer.setBackgroundColor(Color.parseColor("#DDDDDD"));
		indicatorContainer.setOrientation(LinearLayout.VERTICAL);
		indicatorContainer.setLayoutParams(params);
		bannerContainer.addView(indicatorContainer);
		
	}
	
	@Override
	public void onPause() {
		super.onPause();


	}
	
	@Override
	public void onResume() {
		super.onResume();

	}

}
