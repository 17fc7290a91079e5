/*
 * Shows a form for publishing an entry with phone, link, title, content and a category, and sends
 * it to the server. onCreate binds the views and reads the site URL and key from resources. It
 * then loads the logged-in user's name, phone and id from a UserStore, or opens LoginActivity when
 * no user is stored. The static helpers take the activity as an argument and share its fields.
 * showProgress creates the progressDialog that checkInput and publish later dismiss, so it has to
 * run before either of them.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.ldgai.data.UserStore;
import com.fendevex.ldgai.model.UserInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PublishActivity extends Activity {
	
	EditText phoneInput;
	EditText linkInput;
	EditText titleInput;
	EditText contentInput;
	TextView titleView;
	Spinner categorySpinner;
	Button submitButton;
	
	String checkUrl;
	ArrayAdapter categoryAdapter;

	ProgressDialog progressDialog;
	
	String baseUrl;

	String title;
	String content;
	String userId;
	String note;
	String extra;
	String publishPath;
	int selectedIndex;
	
	UserInfo userInfo;
	String userName;
	String userPhone;
	UserStore userStore;
	
	String tag;
	Context context;
	String apiKey;

	int pendingCount;

	/**
	 * 提交发布请求并解析返回结果
	 */
	static void publish(PublishActivity activity) {
		try {
			System.out.println(activity.checkUrl);
			// Reads the response body of checkUrl directly. With HttpURLConnection, an HTTP error
			// status or a network failure throws here and lands in the catch below.
			InputStream inputStream = ((HttpURLConnection) new URL(activity.checkUrl).openConnection()).getInputStream();
			// Parses the whole response as XML and keeps every url element found under the root.
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream)
					.getDocumentElement().getElementsByTagName("url");
			inputStream.close();
			if (list != null && list.getLength() > 0) {
				for (int i = 0; i < list.getLength(); i++) {
					// Each url element must hold an Operating child with a text node; a missing
					// one throws and is reported through the catch as a failed publish.
					Element operating = (Element) ((Element) list.item(i)).getElementsByTagName("Operating")
							.item(0);
					System.out.println("Operating");
					System.out.println("Operating = " + operating.getFirstChild().getNodeValue());
					// Only the exact text "true" counts as success; any other text, such as
					// "false" or "True", takes the failure branch. Each url element is judged on
					// its own, so several of them can dismiss the dialog and show a toast more
					// than once.
					if (operating.getFirstChild().getNodeValue().equals("true")) {
						activity.progressDialog.dismiss();
						Toast.makeText(activity.context, "发布成功!请等待审核!", 500).show();
						System.out.println("发布成功!请等待审核!");
						// Empties all four inputs so the form starts fresh after a successful
						// publish.
						activity.linkInput.setText("");
						activity.titleInput.setText("");
						activity.contentInput.setText("");
						activity.phoneInput.setText("");
					} else {
						activity.progressDialog.dismiss();
						System.out.println("发布失败!");
						activity.showToast("发布失败!");
					}
				}
			}
		} catch (Exception e) {
			// Network, parse and missing-node errors all end here, so they dismiss the dialog and
			// show the same text as a rejected publish.
			e.printStackTrace();
			activity.progressDialog.dismiss();
			activity.showToast("发布失败!");
		}
	}

	/**
	 * 提示信息
	 */
	final void showToast(String text) {
		// Uses the application context saved in onCreate, so it needs onCreate to have run first.
		Toast.makeText(context, text, 500).show();
	}

	/**
	 * 显示加载对话框
	 */
	static void showProgress(PublishActivity activity) {
		// Replaces any earlier dialog held in the field, so checkInput and publish dismiss only
		// the newest one. Cancelable lets the back key close it.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("加载中...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	/**
	 * 检查标题和内容长度
	 */
	static boolean checkInput(PublishActivity activity) {
		// Title and content must each be at least five characters. The title is checked first, so
		// when both are short only the title message appears. On any failure the progressDialog is
		// dismissed, so showProgress must have run before this.
		boolean valid = true;
		// Copies the current texts into the title and content fields; the fields keep these values
		// even when validation fails.
		activity.title = activity.titleInput.getText().toString();
		activity.content = activity.contentInput.getText().toString();
		// Example: title "Hello" (5 characters) with content "abc" (3) passes the title check,
		// then shows the content-length toast and returns false.
		if (activity.title != null && activity.title.length() >= 5) {
			if (activity.content == null || activity.content.length() < 5) {
				activity.showToast("内容长度不够");
				activity.progressDialog.dismiss();
				valid = false;
			}
		} else {
			System.out.println(activity.title);
			activity.progressDialog.dismiss();
			activity.showToast("标题长度不够");
			valid = false;
		}
		return valid;
	}
	
	/**
	 * Created at field initialisation with this activity, so it exists before onCreate has bound
	 * any views.
	 */
	Handler handler = new PublishHandler(this);

	Runnable refreshTask = new PublishRefreshTask(this);
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.publish);
		// The application context is kept for toasts and the category adapter, while the
		// ProgressDialog takes the activity itself because a dialog needs an activity window.
		context=getApplication();
		phoneInput=(EditText)findViewById(R.id.phone_input);
		linkInput=(EditText)findViewById(R.id.link_input);
		titleInput=(EditText)findViewById(R.id.title_input);
		contentInput=(EditText)findViewById(R.id.content_input);
		titleView=(TextView)findViewById(R.id.title_text);
		categorySpinner=(Spinner)findViewById(R.id.category);
		submitButton=(Button)findViewById(R.id.submit);
		
		titleView.setText(R.string.title_publish);
		baseUrl=getString(R.string.site_url);
		apiKey=getString(R.string.api_key);
		publishPath="nullpublish?";
		// Index 0 is the first entry of the category spinner.
		selectedIndex=0;
		//分类列表
		categoryAdapter=ArrayAdapter.createFromResource(context, R.array.category, android.R.layout.simple_spinner_item);
		categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(categoryAdapter);
		categorySpinner.setOnItemSelectedListener(new CategorySelectListener(this));
		categorySpinner.setOnItemSelectedListener(new CategorySelectListener2(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		boolean hasUser=false;
		// Only a non-null result from LoginState.getUser counts as logged in; the user's details
		// are then read from the local UserStore, not from that result.
		hasUser=com.fendevex.util.LoginState.getUser(context)!=null;
		
		if (hasUser==true) {
			userStore=new UserStore(context);
			
			// The store is open only for the single getUser call. getUser must return a user here,
			// since its fields are read below without a null check.
			userStore.open();
			
			userInfo=userStore.getUser();
			
			userStore.close();
			
			userName=userInfo.getName();
			userPhone=userInfo.getPhone();
			userId=userInfo.getId();
			
		}else {
			// Without a stored user, LoginActivity is started while this activity stays open
			// behind it, with userName, userPhone and userId left null.
			startActivity(new Intent(PublishActivity.this,LoginActivity.class));
		}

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
