/*
 * Shows the installed version and wires the screen's entries to one shared click listener, and can
 * check for a newer release. checkUpdate starts fetchRunnable on a new thread. fetchVersionInfo
 * makes the blocking request to updateUrl and returns a flat list of version and download-URL
 * pairs. showUpdateDialog asks the user to upgrade and names latestVersion in the title.
 * currentVersion comes from the package versionName parsed as a double.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MoreActivity extends Activity {
	 
	RelativeLayout updateLayout;
	TextView aboutText, shareText, feedbackText,versionText;
	private TextView checkUpdateText, rateText;

	String updateUrl;
	/**
	 * versionName "1.2" parses to 1.2. Both values are doubles, so versions read as plain numbers.
	 */
	double currentVersion,latestVersion;
	String releaseNote;

	/**
	 * Flat pairs: index 2k holds a version string and 2k+1 its full download URL. One <url>
	 * element gives [version, downloadPrefix+app_url].
	 */
	ArrayList versionInfo;

	private View.OnClickListener clickListener = new MoreClickListener(this);

	Runnable fetchRunnable = new VersionFetchTask(this);

	/**
	 * Blocking, so it must run off the main thread. Each call replaces versionInfo. Any exception
	 * is swallowed and the pairs gathered so far are returned, and a non-200 status returns an
	 * empty list.
	 */
	final ArrayList fetchVersionInfo() {
	
		versionInfo = new ArrayList();
		try {
			URL url = new URL(updateUrl);
			System.out.println(url.toString());
			System.out.println("url");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			int responseCode=conn.getResponseCode();
			System.out.println(responseCode);
			if(responseCode==HttpURLConnection.HTTP_OK){
				
				InputStream inputStream=conn.getInputStream();
				//创建一个Document工厂   
				DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();   
				 //通过Document工厂创建一个DocumentBuilder来解析XML   
				DocumentBuilder domBuilder=domfac.newDocumentBuilder();   
				    //获取Document实例   
				Document doc=domBuilder.parse(inputStream);   
				inputStream.close();
				conn.disconnect();
				      //获取xml根标签   
				Element root=doc.getDocumentElement();   
				     //获取根标签的子标签url集   
				NodeList urlList=(root.getElementsByTagName("url"));   
				       
				if(urlList!=null&&urlList.getLength()>0){
					
					for(int i=0;i<urlList.getLength();i++){
						
						org.w3c.dom.Element  urlElement=(org.w3c.dom.Element) urlList.item(i);   
						            
						org.w3c.dom.Element versionElement=(org.w3c.dom.Element)urlElement.getElementsByTagName("version").item(0);
						org.w3c.dom.Element appurlElement=(org.w3c.dom.Element)urlElement.getElementsByTagName("app_url").item(0);
						            
						            
						// A <url> element with no version or app_url child, or no text in it,
						// throws here and ends the loop through the catch.
						String versionValue =versionElement.getFirstChild().getNodeValue();
						String appUrlValue=appurlElement.getFirstChild().getNodeValue();	
						versionInfo.add(versionValue);      			    
						// app_url from the server is relative, and the download prefix from
						// resources is put in front of it.
						appUrlValue=getString(R.string.url_download)+appUrlValue;    		    
						versionInfo.add(appUrlValue);
					    
					}   
				     
				}
				        		        
			 } 
			
		}	catch (Exception e) {
		}

		return versionInfo;
	}

	// asks whether to upgrade to the newer version
	static void showUpdateDialog(MoreActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(R.drawable.icon_update);
		builder.setTitle("发现新版本:" + activity.latestVersion);
		builder.setMessage("点击升级按钮,升级到最新版本,获得最新功能和信息.");
		builder.setNegativeButton("取消", new UpdateCancelClickListener(activity));
		builder.setPositiveButton("升级", new UpdateConfirmClickListener(activity));
		builder.create().show();
	}

	Handler handler = new VersionHandler(this);

	public final void checkUpdate() {
		Thread fetchThead = new Thread(fetchRunnable);
		fetchThead.start();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_idea);
		
		// The update URL is the shared base URL, then the autoupdate path, then the shared suffix,
		// then "&System=1".
		updateUrl=getString(R.string.url_priceHead)+"autoupdate?"+getString(R.string.url_secondHandSuffix)+"&System=1";
		
		try {   
			
			   // Only NameNotFoundException is caught; in that case currentVersion keeps its
			   // default of 0.0.
			   currentVersion=Double.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		}catch(PackageManager.NameNotFoundException e){
			   e.printStackTrace();   
		 }
		

		TextView titleText = (TextView) findViewById(R.id.central_title);
		titleText.setText(R.string.main_menu_more);
				
		versionText = (TextView) findViewById(R.id.more_current_version);
		// versionName "1.2" is shown as V1.2 after the prefix.
		versionText.setText("当前版本V"+currentVersion);	

		shareText = (TextView) findViewById(R.id.more_share);
		feedbackText = (TextView) findViewById(R.id.more_feedback);
		updateLayout = (RelativeLayout) findViewById(R.id.more_update);		
		checkUpdateText = (TextView) findViewById(R.id.more_check_update);
		aboutText = (TextView) findViewById(R.id.more_about);
		rateText = (TextView) findViewById(R.id.more_rate);
		
		// All seven entries, the statement view among them, share the single clickListener.
		shareText.setOnClickListener(clickListener);
		feedbackText.setOnClickListener(clickListener);
		updateLayout.setOnClickListener(clickListener);
		checkUpdateText.setOnClickListener(clickListener);
		aboutText.setOnClickListener(clickListener);
		rateText.setOnClickListener(clickListener);
		findViewById(R.id.more_statement).setOnClickListener(clickListener);
		 
		 
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	 
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
}
