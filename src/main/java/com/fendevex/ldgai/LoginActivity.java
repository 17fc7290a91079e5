/*
 * Login screen. attemptLogin checks the phone and password strings held in the phone and password
 * fields, then shows a progress dialog and runs LoginTask on a new thread. handler is built for
 * this activity. onCreate wires the buttons and opens NullPublish right away whenever UserSettings
 * finds a settings file. Pressing back returns 1 or 0 to the caller based on the saved flag;
 * ErshouActivity and DiscountTopicSecActivity act on those codes in onActivityResult.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.xmlparser.XmlStreamParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends Activity {
	 
	EditText phoneInput, passwordInput;
	Button loginButton,registerButton,helpButton;
	TextView titleText;
	String userId,phone,password;
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	ProgressDialog loadingDialog;
	String urlSuffix,baseUrl,sessionKey;

	XmlStreamParser xmlParser;
	ImageButton backButton;
	Context context;

	 
	Handler handler = new LoginHandler(this);

	// checks the entered phone number and password, then logs in on a background thread
	static void attemptLogin(LoginActivity activity) {
		// Allows only ASCII letters, digits and the CJK range, at least one character. An empty
		// field fails the first check.
		Pattern textPattern = Pattern.compile("[0-9a-zA-Z\u4e00-\u9fa5]+");
		// Eleven digits: a 1, then 3, 4, 5 or 8, any digit, then eight more. "13812345678" passes,
		// while "12012345678" fails on its second digit.
		Matcher phoneFormat = Pattern.compile("^([1][3][0-9]{1}|[1][5][0-9]{1}|[1][8][0-9]{1}|[1][4][0-9]{1})[0-9]{8}$")
				.matcher(activity.phone);
		Matcher phoneText = textPattern.matcher(activity.phone);
		Matcher passwordText = textPattern.matcher(activity.password);
		// The checks run in this order and report only the first failure: phone characters, then
		// phone format, then password characters.
		if (!phoneText.matches()) {
			activity.showToast("请输入手机号!");
		} else if (!phoneFormat.matches()) {
			activity.showToast("手机号码格式不正确!");
		} else if (!passwordText.matches()) {
			activity.showToast("请输入密码!");
		} else {
			activity.loadingDialog = new ProgressDialog(activity);
			activity.loadingDialog.setMessage("登录中...");
			activity.loadingDialog.setIndeterminate(false);
			activity.loadingDialog.setCancelable(true);
			activity.loadingDialog.show();
			// activity.phone and activity.password must be set before this call, because a null
			// field would make matcher throw.
			new Thread(new LoginTask(activity)).start();
		}
	}

	final void showToast(String msg) {
		Toast.makeText(LoginActivity.this, msg, 500).show();
	}

 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		
		prefs = getSharedPreferences("share_user",Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		baseUrl=getString(R.string.url_priceHead);
		urlSuffix=getString(R.string.url_secondHandSuffix);

		context = this.getApplication();
		titleText = (TextView) findViewById(R.id.top_title);
		backButton = (ImageButton) findViewById(R.id.back_button);
		loginButton = (Button) findViewById(R.id.button_login);
		phoneInput = (EditText) findViewById(R.id.editext_phoneno);
		passwordInput = (EditText) findViewById(R.id.editext_password);
		registerButton = (Button) findViewById(R.id.button_register);
		helpButton = (Button) findViewById(R.id.button_helper);
		
		titleText.setText(getString(R.string.login_title));

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new LoginBackClickListener(this));
		boolean isusrSettingsReady;
    	
    	// This only tests whether a settings file exists.
    	if(com.fendevex.util.UserSettings.getSettingsFile(context)==null){
    		isusrSettingsReady=false;
    	}else{
    		isusrSettingsReady=true;
    	}

		// NullPublish opens on top, and this screen stays underneath it.
		if(isusrSettingsReady){
			Intent nl = new Intent(this,NullPublish.class);
			startActivity(nl); 		      
		}

		loginButton.setOnClickListener(new LoginClickListener(this));

		registerButton.setOnClickListener(new RegisterPageClickListener(this));

		helpButton.setOnClickListener(new HelpClickListener(this));

		xmlParser = new XmlStreamParser();
		 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets 1 when the "lgoinerror" flag is true and 0 otherwise, then finishes. The key
		// is then still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean loggedIn = prefs.getBoolean("lgoinerror",
					false);

			if (!loggedIn) {
				setResult(0);
			}
			else {
				setResult(1);
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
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

	//注册按钮: 打开注册页 (RegisterActivity's RegisterClickListener submits the form)
	static final class RegisterPageClickListener implements View.OnClickListener {
		final LoginActivity activity;

		RegisterPageClickListener(LoginActivity activity) {
			this.activity = activity;
		}

		/**
		 * Opens the registration screen and leaves this login screen in place.
		 */
		public final void onClick(View v) {
			activity.startActivity(new Intent(activity, RegisterActivity.class));
		}
	}
}
