/*
 * Registration screen that checks a phone number, password and email, then hands the work to
 * RegisterTask on a background thread. onCreate binds the views, reads the site URL and key, and
 * attaches the back and submit listeners. submitRegister reads the activity's phone, password and
 * email fields, which must already hold the user's input. Each failing check shows one toast and
 * stops. Only when every check passes does it show a progress dialog and start the thread.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * 注册新用户
 *
 */
public class RegisterActivity extends Activity {

	ImageButton backButton;
	EditText phoneInput;
	EditText passwordInput;
	EditText emailInput;
	Button submitButton;
	TextView titleView;
	
	String apiKey;
	String apiPath;
	
	String phone;
	String password;
	String email;	
	Context context;
	XmlStreamParser xmlParser;
	
	ProgressDialog progressDialog;

	String apiBase;

	/**
	 * 校验手机号、密码和邮箱,通过后提交注册
	 */
	static void submitRegister(RegisterActivity activity) {
		// Matches one or more letters, digits or CJK ideographs. An empty string fails it, which
		// is how an empty phone or password is detected.
		Pattern pattern = Pattern.compile("[0-9a-zA-Z\u4e00-\u9fa5]+");
		// Requires exactly eleven digits: a 1, then 3, 4, 5 or 8, then nine more digits. Example:
		// 13812345678 passes, while 12812345678 fails on its second digit.
		Matcher phoneFormatMatcher = Pattern.compile("^([1][3][0-9]{1}|[1][5][0-9]{1}|[1][8][0-9]{1}|[1][4][0-9]{1})[0-9]{8}$")
				.matcher(activity.phone);
		Matcher phoneMatcher = pattern.matcher(activity.phone);
		Matcher passwordMatcher = pattern.matcher(activity.password);
		// Checks run in order and stop at the first failure. An empty phone fails here, while a
		// value such as "abc" passes this check and gets the format message instead.
		if (!phoneMatcher.matches()) {
			activity.showToast("请输入手机号!");
		} else if (!phoneFormatMatcher.matches()) {
			activity.showToast("手机号码格式不正确!");
		} else if (!passwordMatcher.matches()) {
			activity.showToast("请输入密码!");
		} else if (activity.email != null && activity.email.length() != 0) {
			if (!Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*").matcher(activity.email).matches()) {
				activity.showToast("邮箱格式错误!");
			} else {
				// A new dialog replaces any earlier one held in the field each time all checks
				// pass.
				activity.progressDialog = new ProgressDialog(activity);
				activity.progressDialog.setMessage("注册中...");
				activity.progressDialog.setIndeterminate(false);
				activity.progressDialog.setCancelable(true);
				activity.progressDialog.show();
				new Thread(new RegisterTask(activity)).start();
			}
		} else {
			activity.showToast("请输入邮箱!");
		}
	}
	
	/**
	 * Toast 信息提示
	 */
	final void showToast(String text) {
		// Uses this activity as the context, not the stored application context.
		Toast.makeText(this, text, 500).show();
	}
	
	Handler asyncHandler = new RegisterHandler(this);
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register);
		apiKey=getString(R.string.api_key);
		apiPath=getString(R.string.site_url);
		// Application context kept for use outside the activity's own window.
		context=getApplication();
		titleView=(TextView)findViewById(R.id.title_text);
		titleView.setText(R.string.title_register);
		backButton=(ImageButton)findViewById(R.id.back);
		phoneInput=(EditText)findViewById(R.id.register_phone_input);
		passwordInput=(EditText)findViewById(R.id.register_password_input);
		emailInput=(EditText)findViewById(R.id.register_email_input);
		submitButton=(Button)findViewById(R.id.register_btn_submit);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new BackClickListener(this));
		submitButton.setOnClickListener(new RegisterClickListener(this));
		xmlParser=new XmlStreamParser();

	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Reports page pause and resume to Umeng analytics, pairing each onResume call with this
		// onPause.
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
