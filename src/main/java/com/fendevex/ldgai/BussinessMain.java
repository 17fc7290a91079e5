/*
 * Shows one business from BussinessActivity.businesses, chosen by the "position" extra, and splits
 * its content text into address, phone, website, QQ and intro fields. A worker thread running
 * hitsTask requests the hit counter URL for the entry's id. A call button opens the dialer with
 * the entry's phone number, and its row is hidden when there is none. Content is expected as parts
 * separated by "<br/>", each holding a label, a colon and a value.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BussinessMain extends Activity {
	TextView titleView,nameView,timeView,introView,addressView,phoneView,websiteView,qqView,hitsView;
	Button callButton;
	RelativeLayout callLayout;
	ImageButton backButton;
	String title,time,contentInfo;String hitsCount,phoneNumber;String hitsUrl;
	Intent intent;
	int position;
	ImageView logoView;

	// Requests the hit counter URL; the returned "Operation" values are read but not used.
	static void sendHits(BussinessMain main) {
		// Every failure is swallowed, so the counter request never changes what the screen shows.
		try {
			URL url = new URL(main.hitsUrl);
			System.out.println(main.hitsUrl);
			System.out.println("url");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			int code = conn.getResponseCode();
			System.out.println(code);
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				NodeList urlnodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(is).getDocumentElement().getElementsByTagName("url");
				is.close();
				conn.disconnect();
				if (urlnodes != null && urlnodes.getLength() > 0) {
					for (int i = 0; i < urlnodes.getLength(); i++) {
						Element urlNode = (Element) urlnodes.item(i);
						((Element) urlNode.getElementsByTagName("Operation").item(0)).getFirstChild().getNodeValue();
					}
					return;
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in; the call is placed only if the user
	 * starts it.
	 */
	static void dial(BussinessMain main, String number) {
		Uri uri = Uri.parse("tel:" + number);
		main.startActivity(new Intent(Intent.ACTION_DIAL, uri));
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bussinessmain);
        titleView=(TextView)this.findViewById(R.id.titleView);
        backButton=(ImageButton)this.findViewById(R.id.backButton);
        nameView=(TextView)this.findViewById(R.id.nameView);
        timeView=(TextView)this.findViewById(R.id.timeView);
        introView=(TextView)this.findViewById(R.id.introView);
        addressView=(TextView)this.findViewById(R.id.addressView);
        phoneView=(TextView)this.findViewById(R.id.phoneView);
        websiteView=(TextView)this.findViewById(R.id.websiteView);
        qqView=(TextView)this.findViewById(R.id.qqView);
        hitsView=(TextView)this.findViewById(R.id.hitsView);
        callButton=(Button)this.findViewById(R.id.callButton);
        callLayout=(RelativeLayout)this.findViewById(R.id.callLayout);
        logoView=(ImageView)this.findViewById(R.id.logoView);
          
        intent=this.getIntent();
        Bundle bundle=intent.getExtras();
         // position stays 0 when the extra is missing, so the first entry is shown. An index past
         // the list size throws when read below.
         if(bundle!=null&&bundle.containsKey("position")) {
        position = bundle.getInt("position");
         }
        title=BussinessActivity.businesses.get(position).getTitle();
        time=BussinessActivity.businesses.get(position).getTime();
        contentInfo=BussinessActivity.businesses.get(position).getContent();
        hitsCount=BussinessActivity.businesses.get(position).getHits();
        phoneNumber=BussinessActivity.businesses.get(position).getPhone();
        String id=BussinessActivity.businesses.get(position).getId();
        // The counter request is keyed by the entry's id and the key string resource.
        hitsUrl="http://www.city-portal.example/webservice.asmx/hits?type=2&"+getString(R.string.Key)+"&ID="+id;
        titleView.setText(getString(R.string.main_list_item_0_title));
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackListener(this));
        
        nameView.setText(title);
        timeView.setText("时间:"+time);
        // Parts are positional: 0 address, 1 phone, 2 website, 3 QQ, 4 intro. A missing part
        // becomes "", and its field is cleared below.
        String[] contentInfos=contentInfo.split("<br/>");
        // Phone, QQ and address split on the full-width colon. For example, a part "label：123"
        // gives ["label","123"], and "123" is shown.
        String[] phoneStr=(contentInfos.length>1?contentInfos[1]:"").split("：");
        String[] qqStr=(contentInfos.length>3?contentInfos[3]:"").split("：");
        String[] websiteStr=(contentInfos.length>2?contentInfos[2]:"").split(":",2);
        String[] addressStr=(contentInfos.length>0?contentInfos[0]:"").split("：");
         // A part with no separator splits into a single element, so the field is set to null.
         if(addressStr.length>1){
        	 addressView.setText(Html.fromHtml(addressStr[1]));
         }else{
        	 addressView.setText(null);
         }
        
         if(phoneStr.length>1){
        	 phoneView.setText(Html.fromHtml(phoneStr[1]));
         }else{
        	 phoneView.setText(null);
         }
        
        
         if(websiteStr.length>1){
        	 websiteView.setText(Html.fromHtml(websiteStr[1]));
         }else{
        	 websiteView.setText(null);
         }
       
         if(qqStr.length>1){
        	 qqView.setText(Html.fromHtml(qqStr[1]));
         }else{
        	 qqView.setText(null);
         }
         if(contentInfos.length>4){
        	 introView.setText(Html.fromHtml(contentInfos[4]));
         }else{
        	 introView.setText(null);
         }
         
        
       
        hitsView.setText("点击:"+hitsCount);
        // Keeps the blocking hit-counter request off the main thread.
        new Thread(hitsTask).start();
        // Hides the whole call row when there is no phone number; the button below still receives
        // the number as text.
        if((phoneNumber==null)||(phoneNumber=="")||(phoneNumber.equals(""))||(phoneNumber.equals(null))){
        	callLayout.setVisibility(View.GONE);
        }
         logoView.setOnClickListener(new LogoListener(this));
        callButton.setText(phoneNumber);
        callButton.setOnClickListener(new CallListener(this));
       
    }
    /**
     * Field initializers run when the activity is constructed, so hitsTask exists before onCreate
     * uses it, even though it is declared later.
     */
    Runnable hitsTask=new HitsTask(this);
    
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
