/*
 * Fetches second-hand category entries as XML over HTTP and shows them in a list, with a login or
 * account action in the header. onCreate builds fullUrl from two string resources around the
 * RsInfoType path, shows a progress dialog and starts loadRunnable on a new thread. loadCategories
 * makes the blocking request, refills the static categoryList and sends message 0 to handler when
 * it fails. onResume rebuilds the whole view each time: it inflates the layout, picks the header
 * action from the saved login flag, and binds a new CategoryAdapter over the same static list.
 * onActivityResult switches the header to the account action when the login screen returns 1.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.ldgai.adapter.CategoryAdapter;
import com.fendevex.ldgai.model.Category;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ErshouActivity extends Activity {

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	TextView titleText;
	TextView actionText;
	ImageView backIcon;
	ListView listView;
    CategoryAdapter adapter;
    /**
     * Public and static, so it outlives any one instance. Each CategoryAdapter made in onResume is
     * handed this same list object.
     */
    public static ArrayList<Category> categoryList=new ArrayList<Category>();
    
	Message message = new Message();
	
	Context context;
	ProgressDialog loadingDialog;
	boolean loggedIn;
	
	/**
	 * fullUrl is baseUrl + infoTypePath + urlSuffix. With a base of "B/" and a suffix of "S" it
	 * becomes "B/RsInfoType?S".
	 */
	String fullUrl,infoTypePath,urlSuffix,baseUrl; 
	Handler handler;
	Runnable loadRunnable;
	 
	{
		infoTypePath="RsInfoType?";
		handler = new ErshouHandler(this);
		loadRunnable = new ErshouLoadTask(this);
	}
 

	/**
	 * Blocking network call, so it must not run on the main thread. Each <url> element adds one
	 * Category, built from the text of its first ID child and its trimmed ClassName child.
	 */
	public final void loadCategories(){
		
	    try {
			
		// A malformed fullUrl throws here and reaches the outer catch, which sends no message.
		URL url = new URL(fullUrl);
		try {
			
			System.out.println(url.toString());
			System.out.println("url");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		    // getResponseCode performs the request. If it throws, the list is not cleared and the
		    // catch below sends message 0.
		    int responseCode=conn.getResponseCode();
		    // The list is cleared once a status arrives, so a non-200 reply leaves it empty.
		    categoryList.clear();
		   
		    System.out.println(responseCode);
		    if(responseCode==HttpURLConnection.HTTP_OK){
		    	
		        InputStream inputStream=conn.getInputStream();
		         
		        //创建一个Document工厂   
		        DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();   
		        //通过Document工厂创建一个DocumentBuilder来解析XML   
		        DocumentBuilder domBuilder=domfac.newDocumentBuilder();   
		          //获取Document实例   
		        Document doc=domBuilder.parse(inputStream);   
		        // The DOM already holds the whole tree, so the stream and the connection can be
		        // released before the elements are read.
		        inputStream.close();
		        conn.disconnect();
		           //获取xml根标签   
		        Element root=doc.getDocumentElement();   
		          //获取根标签的子标签url集   
		        NodeList typeList=(root.getElementsByTagName("url"));   
		            
		        // A reply with no <url> elements leaves the list empty and sends no message.
		        if(typeList!=null&&typeList.getLength()>0){
		        	
		        	for(int i=0;i<typeList.getLength();i++){
		        		
		              org.w3c.dom.Element  _type=(org.w3c.dom.Element) typeList.item(i);   
		              
			          org.w3c.dom.Element idElement=(org.w3c.dom.Element)_type.getElementsByTagName("ID").item(0);
			          org.w3c.dom.Element nameElement=(org.w3c.dom.Element)_type.getElementsByTagName("ClassName").item(0);
			          
			          
			          // If an entry lacks ID or ClassName, or the element has no text, item(0) or
			          // getFirstChild() returns null. The resulting NullPointerException lands in
			          // the catch below, and entries added before it stay in the list.
			          String cid =idElement.getFirstChild().getNodeValue();
			          String cname=nameElement.getFirstChild().getNodeValue().trim();	
			          System.out.println("csid");
			          Category category=new Category(cid,cname);		           			    
					  categoryList.add(category);
		        		
                    }   
		          
		        }
		        		        
		    } else {
		    	handler.sendEmptyMessage(0);
		    }
				
		} catch (Exception e) {
			// Connection, parsing and per-entry failures all end here as message 0.
			handler.sendEmptyMessage(0);
		}	
						
			
	    } catch (MalformedURLException e) {	}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Code 1 swaps the header to the done text with the account listener. Code 0 shows a toast
		// and then falls into default, which only breaks.
		switch (resultCode) {
		case 1:
			actionText.setVisibility(View.VISIBLE);
			actionText.setText(R.string.button_lgoindone);
			actionText.setOnClickListener(new ErshouAccountClickListener(this));
			break;
		case 0:
			Toast.makeText(ErshouActivity.this, "登陆失败！", Toast.LENGTH_SHORT).show();
			
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before any setContentView, which happens later in onResume.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		baseUrl=getString(R.string.url_priceHead);
		urlSuffix=getString(R.string.url_secondHandSuffix);
		fullUrl = baseUrl+infoTypePath+urlSuffix;
		
		context=getApplicationContext();
			
	    loadingDialog = new ProgressDialog(ErshouActivity.this);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
		
		Thread loadThread = new Thread(loadRunnable);
		loadThread.start();
		
		
	}
    
	@Override
	public void onResume() {
		super.onResume();
		 
		prefs = getSharedPreferences("share_user",Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// The flag is read under the key "lgoinerror" in the "share_user" file. true selects the
		// user-center action.
		loggedIn = prefs.getBoolean("lgoinerror", false);
		
		// Calling setContentView on every resume rebuilds the views and listeners, so the header
		// follows the flag's current value after a return from the login screen.
		setContentView(R.layout.newcomm_list);
		titleText = (TextView) findViewById(R.id.top_title);
		titleText.setText(R.string.main_menu_user);
		actionText = (TextView) findViewById(R.id.action_button);
		 
		if(loggedIn){
			actionText.setVisibility(View.VISIBLE);
			actionText.setText(R.string.button_lgoindone);
			actionText.setOnClickListener(new ErshouUserCenterClickListener(this));		
			
		}
		else{
			actionText.setVisibility(View.VISIBLE);
			actionText.setText(R.string.button_login);
			actionText.setOnClickListener(new ErshouLoginClickListener(this));		
		}
		backIcon= (ImageView) findViewById(R.id.central_back);
		listView = (ListView) findViewById(R.id.second_tab_listview);
		listView.setDividerHeight(0);	  
		adapter = new CategoryAdapter(context,categoryList);		 
		listView.setAdapter(adapter);
		
		backIcon.setOnClickListener(new ErshouBackClickListener(this));
		
		listView.setOnItemClickListener(new ErshouItemClickListener(this));
		// Starts the analytics session, which onPause closes.
		MobclickAgent.onResume(this);
	}
	 
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
}
