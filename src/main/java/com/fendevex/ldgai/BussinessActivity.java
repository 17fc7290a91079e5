/*
 * Shows a pull-to-refresh list of business entries, fetched page by page as XML from a remote
 * service. loadPage runs on a worker thread started with loadTask. It turns each "url" element of
 * the reply into a Business and appends it to the static businesses list, which the adapter
 * displays and BussinessMain reads by position. Failures are reported by sending message 0 to
 * handler. Pull gestures and the menu schedule reloads or further pages, and refresh resets the
 * list, the page counter and the adapter before loading again.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.android.widget.PullListRefreshListener;
import com.fendevex.android.widget.PullListView;
import com.fendevex.ldgai.adapter.BusinessAdapter;
import com.fendevex.ldgai.model.Business;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BussinessActivity extends Activity implements PullListRefreshListener{
	PullListView listView;
	RadioButton radioAll,radioLatest,radioPrice,radioArea,radioCategory;
	BusinessAdapter adapter;
	ImageButton backButton;
	TextView titleView;
	ProgressDialog progressDialog;
	Context appContext;
	private final int initialPage=1;
	int page;
	/**
	 * Static and synchronized because the worker thread appends to it while the UI side reads it.
	 * The same list object is given to the adapter and indexed by BussinessMain, so it is cleared
	 * in place and never replaced.
	 */
	public static List<Business>businesses=Collections.synchronizedList(new ArrayList<Business>());
	Intent intent;
	int position,type;
	String baseUrl,requestUrl;
	String sortId,cityId;
	String appKey;
	ImageView logoView;
	Message message=new Message();  
	String typeId,typeName;
	/**
	 * Receives message 0 from loadPage on failure and runs the delayed page tasks.
	 */
	Handler handler=new BusinessHandler(this);
	Runnable  loadTask=new LoadTask(this);
	
	// Ends the list's refresh and load-more states.
	static void finishLoading(BussinessActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime("刚刚");
	}

	 /**
	  * Creates a new cancelable spinner dialog on each call and stores it in progressDialog,
	  * replacing any earlier reference.
	  */
	 private void showProgress() { 
		progressDialog = new ProgressDialog(this);      
		progressDialog.setMessage("加载中...");      
		progressDialog.setIndeterminate(false); 
		progressDialog.setCancelable(true); 	
	    progressDialog.show(); 
	    }
	/**
	 * Empties the shared list and the adapter and sets page to 0 before the load thread starts, so
	 * new results are not mixed with old ones.
	 */
	final void refresh(){
		businesses.clear();
		page=0;
		adapter.clear(); 
		showProgress();
		new Thread(loadTask).start();
    }
	
	
	/**
	 * Defers loading more by 500 ms by posting NextPageTask to handler.
	 */
	@Override
	public final void onLoadMore() {        
    	handler.postDelayed(new NextPageTask(this), 500L);          
    }
	/**
	 * Does blocking network and XML work, so it must run off the main thread. The page number is
	 * appended to requestUrl; for page 2 the URL ends in "&page=2". New entries are appended and
	 * the list is not cleared here, so callers reset it first when starting over.
	 */
	public final void  loadPage(int page){
		try {
			URL url = null;
		    url=new URL(requestUrl+page);   
		    System.out.println(url.toString());
		    	System.out.println("url");
				HttpURLConnection conn=(HttpURLConnection)url.openConnection();  
			int code=conn.getResponseCode();
			System.out.println(code);
			// Only a 200 reply is parsed; any other status sends message 0.
			if (conn.getResponseCode()==HttpURLConnection.HTTP_OK) {  
			    InputStream is=conn.getInputStream();
			    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			    DocumentBuilder builder = factory.newDocumentBuilder();
			    Document doc = builder.parse(is);
			    is.close();
			    conn.disconnect();
			    Element urls = doc.getDocumentElement();
			    // Each "url" element is one business record. An empty reply adds nothing and sends
			    // no message.
			    NodeList urlnodes=urls.getElementsByTagName("url");
			    if (urlnodes != null && urlnodes.getLength() > 0) {
			    	for (int i = 0; i < urlnodes.getLength(); i++) {
						Element urlNOde = (Element)urlnodes.item(i);
						System.out.println("urlNOde");
						// Each field comes from the first child element with that tag. If one is
						// missing, getTextContent throws a NullPointerException and the catch
						// below sends message 0. Records already added in this loop stay in the
						// list.
						Element csidNode = (Element)urlNOde.getElementsByTagName("CSID").item(0);
						Element lbidNode = (Element)urlNOde.getElementsByTagName("LBID").item(0);
						Element title =(Element)urlNOde.getElementsByTagName("title").item(0);
						Element intro =(Element)urlNOde.getElementsByTagName("intro").item(0);
						Element content =(Element)urlNOde.getElementsByTagName("content").item(0);
						Element gxsj =(Element)urlNOde.getElementsByTagName("gxsj").item(0);
						Element hits =(Element)urlNOde.getElementsByTagName("hits").item(0);
						Element lxdh =(Element)urlNOde.getElementsByTagName("lxdh").item(0);
						Element lxdy =(Element)urlNOde.getElementsByTagName("lxdy").item(0);
						String idnew =csidNode.getTextContent();
						String titlenew=title.getTextContent();
						String contentnew=content.getTextContent();
						String introNew=intro.getTextContent();
						String timenew = gxsj.getTextContent(); 
						String typenew=lbidNode.getTextContent();
						String  hitsnew=hits.getTextContent();
						String lxdhnew=lxdh.getTextContent();
						String lxdynew=lxdy.getTextContent();
					 	Business business=new Business(idnew,typenew,titlenew,introNew,contentnew,timenew,hitsnew,lxdhnew,lxdynew);
					 	System.out.println("addBussiness(Bussiness buss)");
					 	businesses.add(business);
					}
			    }
			    
			} else {
				handler.sendEmptyMessage(0);
			}
		    
		     
		} catch (Exception e) {
			// Any failure (bad URL, I/O, XML parsing or a missing field) ends up here and is
			// reported the same way as a non-200 reply.
			handler.sendEmptyMessage(0);
 		}
	}    
	/**
	 * Defers the pull-to-refresh reload by 500 ms by posting RefreshPageTask to handler.
	 */
	@Override
	public final void onRefresh() {        
		handler.postDelayed(new RefreshPageTask(this), 500L);          
   }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bussiness);
        page=0;
        businesses.clear();
        type=1;
        
        appContext=this.getApplicationContext();        
        appKey=getString(R.string.Key);
        baseUrl=getString(R.string.postUrl);
        sortId=getString(R.string.sortID);
        logoView = (ImageView)this.findViewById(R.id.logoView);
        cityId = getString(R.string.cityID);
        titleView=(TextView)this.findViewById(R.id.titleView);
        titleView.setText(getString(R.string.main_list_item_14_title));
        backButton=(ImageButton)this.findViewById(R.id.backButton);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));
        
        // The default URL uses type 1 and ends with "&page=", so loadPage only has to append the
        // page number.
        requestUrl=baseUrl+"bussiness?"+appKey+"&type="+type+"&page=";
        radioAll=(RadioButton)this.findViewById(R.id.radioAll);
        radioLatest=(RadioButton)this.findViewById(R.id.radioLatest);
        radioPrice=(RadioButton)this.findViewById(R.id.radioPrice);
        radioArea=(RadioButton)this.findViewById(R.id.radioArea);
        radioCategory=(RadioButton)this.findViewById(R.id.radioCategory);
        logoView.setOnClickListener(new LogoClickListener(this));
        showProgress();
        
       
        listView=(PullListView)this.findViewById(R.id.RecordList);
		listView.setDividerHeight(0);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullListListener(this);
                 
        // The adapter is built on the shared businesses list, so the entries loadPage adds are the
        // ones it shows.
        adapter=new BusinessAdapter(appContext,businesses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));     
        intent=this.getIntent();
        Bundle bundle=intent.getExtras();
         // Only when the launching intent carries "positions" does this look up the category in
         // ErshouActivity.categoryList. It then switches the title and URL to that category's id
         // and starts the first load. Without that extra, no load starts here.
         if(bundle!=null&&bundle.containsKey("positions")) {
        position = bundle.getInt("positions");
        typeId=ErshouActivity.categoryList.get(position).getId();
		typeName =ErshouActivity.categoryList.get(position).getName();
		 titleView.setText(typeName); 
		 requestUrl = baseUrl+"bussiness?"+appKey+"&type="+typeId+"&page=";
		 System.out.println("idurls"+requestUrl);
		 new Thread(loadTask).start();
		 
        }
         radioAll.setOnClickListener(new AllRadioListener(this));
         radioLatest.setOnClickListener(new LatestRadioListener(this));
         radioPrice.setOnClickListener(new PriceRadioListener(this));
         radioArea.setOnClickListener(new AreaRadioListener(this));
         radioCategory.setOnClickListener(new CategoryRadioListener(this));
      
      }

	/**
	 * Dialog id 1 is a single-choice category picker with the first item checked; any other id
	 * yields null.
	 */
	@Override
   	protected Dialog onCreateDialog(int id) {
           Dialog dialog = null;
           switch(id) {
           case 1:
               AlertDialog.Builder builder = new AlertDialog.Builder(BussinessActivity.this);
               builder.setIcon(R.drawable.icon);
               builder.setTitle("二手信息分类");
               builder.setSingleChoiceItems(R.array.types, 0, new CategoryChoiceListener(this));
               builder.setNegativeButton("取消", new DialogCancelListener(this));
               /* 创建对话框 */
               dialog = builder.create();
               break;
           }

           return dialog;
         
       }

      
	   @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	      
	    	menu.add(0, 0, 1, "刷新").setIcon(R.drawable.refresh);
	        menu.add(0, 1, 2, "退出")
	            .setIcon(android.R.drawable.ic_menu_close_clear_cancel);
	      
	        return super.onCreateOptionsMenu(menu);
	    }

	    /**
	     * Item 0 reloads from scratch and item 1 closes the activity, matching the ids given in
	     * onCreateOptionsMenu.
	     */
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	        case 1:
	            finish();
	            break;  
	        case 0:
	        	refresh();
	            break;  
	        }
	        return super.onOptionsItemSelected(item);
	    }
	/**
	 * Pairs with onResume so the analytics agent records each visible session of this screen.
	 */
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
