/*
 * Full-screen splash screen that checks for a network before moving on. With an active network it
 * starts loader once, which waits three seconds, then opens LdgaiActivity and closes itself.
 * Without one it shows a dialog offering the wireless settings or exit. Coming back from the
 * settings screen runs the check again through onRestart.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;

public class WelcomActivity extends Activity {

	Context context;

	/**
	 * Non-null once the delayed launch has started, so repeated checks do not start a second one.
	 */
	Thread thread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
    
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    		  WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.welcom);
	    
	    context = getApplicationContext();
	    
	    this.checkNetwork();
	}
    
    @Override
    protected void onRestart() {
        super.onRestart();
        
	    checkNetwork();
	    
    }

    private void checkNetwork() {
	    
	    ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
  	    
	    NetworkInfo info = connManager.getActiveNetworkInfo();
	    // Only checks that an active network exists, not that it can reach a server.
	    boolean isNetworkReady = (info != null) ? true : false;
	    
	    if (!isNetworkReady) {
	    	
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	
	    	builder.setMessage("无法连接到网络");

	    	// Opens the system wireless settings; when the user returns, onRestart repeats the
	    	// check.
	    	builder.setPositiveButton("网络设置", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				
				Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			    startActivity(intent);
			    dialog.dismiss();
			}
	    	});
	    	
	    	builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
			
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					WelcomActivity.this.finish();
				}
	    	});
	    		    	
		    Dialog retryDialog = builder.create();
		    retryDialog.show();
	    
	    } else if (thread == null) {
	    	
	    	thread = new Thread(loader);
	    	thread.start();
	    }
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
	
    Runnable loader = new Runnable() {
    	
    	public void run() {
    		try {
    			// Gives 3000 ms of splash time; an interrupt just ends the wait early.
    			Thread.sleep(3000);
    		} catch (InterruptedException e) {}
    		
    		Intent intent = new Intent(WelcomActivity.this, LdgaiActivity.class);
    		
    		// Runs on the background thread; startActivity and finish are called from there
    		// directly.
    		WelcomActivity.this.startActivity(intent);
    		WelcomActivity.this.finish();
    	}
    };
}
