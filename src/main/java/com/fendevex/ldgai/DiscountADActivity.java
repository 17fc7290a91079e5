/*
 * Shows a coupon's details and offers a download, which first needs a stored login flag. onCreate
 * reads the "cpid" and "page" extras, prepares the views and starts loadTask on a worker thread
 * behind a progress dialog. The action button opens the download confirmation when the flag is
 * set; otherwise it gets LoginListener. A later result code of 1 switches the button to the
 * download confirmation.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.android.widget.MyGallery;
import com.fendevex.ldgai.adapter.DiscountAdapter;
import com.fendevex.xmlparser.DiscountThemeListParser;
import com.fendevex.xmlparser.XmlStreamParser;

import java.util.ArrayList;
import java.util.List;

public class DiscountADActivity extends Activity {
	MyGallery gallery;
	ImageButton backButton;
	 ProgressBar progressBar;
	 XmlStreamParser userApi;
	 TextView titleView,priceView,nameView,sizeView,dateView,limitView;
	 String imageUrl,couponId,pageName,loadUrl;
     String[] imageUrls;
     String[] names;
     String[] thumbUrls;
     String itemUrl;
     /**
      * Static, so its contents are shared by all instances of this activity.
      */
     static List items=new ArrayList();
     List list=new ArrayList();
     Handler handler=new Handler();  
     Runnable loadTask=new DiscountLoadTask(this);
     DiscountAdapter adapter;
     Message message=new Message();  
     int screenWidth,screenHeight,galleryIndex;
     String sessionId;
     RelativeLayout contentLayout;
     Button actionButton;
     boolean loggedIn;
     String shareKey,loginUrl;
     ProgressDialog progressDialog;
     DiscountThemeListParser dataParser;
     XmlStreamParser xmlReader;
     SharedPreferences prefs;
     SharedPreferences.Editor prefsEditor;
     Handler updateHandler=new UpdateHandler(this);
     Handler couponHandler=new CouponHandler(this);
     Runnable couponTask=new CouponTask(this);

    /**
     * Builds the confirmation dialog and shows it at once. Cancel and confirm are handled by
     * CancelDownloadListener and ConfirmDownloadListener.
     */
    static void showDownloadDialog(DiscountADActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.discount_list);
        builder.setTitle("下载优惠券");
        builder.setMessage("确认下载优惠券？");
        builder.setNegativeButton("取消", new CancelDownloadListener(activity));
        builder.setPositiveButton("确定", new ConfirmDownloadListener(activity));
        builder.create().show();
    }
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.discountad);
        couponId=this.getIntent().getStringExtra("cpid");
        pageName=this.getIntent().getStringExtra("page");
        contentLayout = (RelativeLayout)this.findViewById(R.id.contentLayout);
        actionButton = (Button)this.findViewById(R.id.actionButton);
        progressBar=(ProgressBar)this.findViewById(R.id.processBar);
        titleView=(TextView)this.findViewById(R.id.titleView);
        backButton=(ImageButton)this.findViewById(R.id.backButton);
        priceView=(TextView)this.findViewById(R.id.priceView);
        nameView=(TextView)this.findViewById(R.id.nameView);
        sizeView=(TextView)this.findViewById(R.id.sizeView);
        limitView = (TextView)this.findViewById(R.id.limitView);
        
        gallery=(MyGallery)this.findViewById(R.id.gallery);
        dateView=(TextView)this.findViewById(R.id.dateView);
        // The gallery and progress bar start hidden and the title starts empty.
        gallery.setVisibility(View.GONE);
        titleView.setText("");
        progressBar.setVisibility(View.GONE);
        prefs = getSharedPreferences("share_user", 0);
        prefsEditor = prefs.edit();
        // Login state is the "lgoinerror" flag in the "share_user" preferences. It reads false
        // when absent, which routes the button to LoginListener.
        loggedIn=prefs.getBoolean("lgoinerror", false);
        contentLayout.setVisibility(View.VISIBLE);
        if(loggedIn){ 
        	actionButton.setOnClickListener(new DownloadDialogListener(this));
        }else{
        	actionButton.setOnClickListener(new LoginListener(this));
        }
        adapter=new DiscountAdapter(this);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new DiscountBackListener(this));	
        // The screen size in pixels is kept in screenWidth and screenHeight for other members of
        // the class.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;    
        screenHeight= metric.heightPixels;  // 屏幕高度（像素）
        // The dialog is shown before the load thread starts, so it covers the whole load.
        progressDialog = new ProgressDialog(this);      
        progressDialog.setMessage("加载中...");      
        progressDialog.setIndeterminate(false); 
        progressDialog.setCancelable(true); 	
        progressDialog.show(); 	
        new Thread(loadTask).start();
        
    } 
    
    
    
      @Override   
     protected void onActivityResult(int requestCode, int resultCode, Intent data){
	     // Branches on the result code alone, not requestCode. 1 switches the button to the
	     // download confirmation, 0 shows a short toast, and any other code leaves the button as
	     // it is.
	     switch(resultCode){
			case 1:
				actionButton.setOnClickListener(new DownloadDialogListener(this));
				break;
			case 0:
				Toast.makeText(this, "登陆失败！", Toast.LENGTH_SHORT).show();
				break;
	     }
     	super.onActivityResult(requestCode, resultCode, data);  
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
