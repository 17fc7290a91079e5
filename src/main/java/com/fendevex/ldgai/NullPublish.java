/*
 * Shows a publish form with category, region and type pickers plus title, description, price,
 * quantity and contact fields, and sends it as one HTTP request. onCreate binds the views and sets
 * each picker button to the first entry of its string array. It passes this activity to separate
 * listener objects for the back button, the three pickers and submit. onCreateDialog builds the
 * single-choice picker dialogs for ids 1 to 3. requestPublish does the network call and reports
 * back only through handler, with message 1 for success and 0 for failure, leaving all UI changes
 * to the handler.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NullPublish extends Activity {
	
	/**
	 * Uses the application context stored in onCreate, so it can't be called before onCreate has
	 * run; the message is also printed to standard output, which Android sends to logcat.
	 */
	public final void showToast(String msg) {
		Toast.makeText(appContext, msg, 500).show();
		System.out.println(msg);
	}
	
	TextView titleView;
	ImageButton backButton;
	Button categoryButton;
	Button regionButton;
	Button typeButton;
	Button submitButton;
	EditText titleEdit;
	EditText descriptionEdit;
	EditText priceEdit;
	EditText quantityEdit;
	EditText contactEdit;
	Context appContext;
	
	String titleHint;
	String contentHint;

	/**
	 * The form values and picker indexes have package access so that the listener, handler and
	 * task objects built with this activity can read and write them.
	 */
	String regionValue;
	String typeValue;
	String titleValue;
	String descriptionValue;
	String priceValue;
	String quantityValue;
	String contactValue;
	
	int regionIndex;
	int typeIndex;
	
	/**
	 * Full address that requestPublish opens; it must be set before requestPublish runs.
	 * requestPath ends in "?" so query parameters can follow it directly.
	 */
	String url;
	String requestPath;
	
	
	ProgressDialog progressDialog;

	/**
	 * Receives message 1 (published) or 0 (failed) from requestPublish.
	 */
	Handler handler = new NullPublishHandler(this);

	Runnable uploadTask = new NullPublishTask(this);
	
	// Sends the request at url and reads the "Operating" result from the XML reply.
	static void requestPublish(NullPublish publish) {
		// Every <url> element in the reply is handled, so a reply with several of them toasts once
		// per element. Any failure, including a network error or a <url> with no Operating child, is
		// printed and answered as a refusal.
		try {
			System.out.println(publish.url);
			// The connection defaults to GET; for an HTTP error status getInputStream throws,
			// which lands in the catch below and sends message 0.
			InputStream inputStream = ((HttpURLConnection) new URL(publish.url).openConnection()).getInputStream();
			NodeList urlNodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream)
				.getDocumentElement().getElementsByTagName("url");
			// The parser has read the whole reply by now, so the stream can be closed before the
			// nodes are walked.
			inputStream.close();
			// A reply with no <url> element sends no message at all, so neither success nor
			// failure is reported.
			if(urlNodes != null && urlNodes.getLength() > 0) {
				for(int i = 0; i < urlNodes.getLength(); i++) {
					Element element = (Element) ((Element) urlNodes.item(i)).getElementsByTagName("Operating")
						.item(0);
					System.out.println("Operating");
					System.out.println("Operating = " + element.getFirstChild().getNodeValue());
					// Boolean.valueOf accepts only "true", in any case; any other text counts as
					// failure.
					// The dialog, toast and form are changed by the handler on the UI thread.
					if(Boolean.valueOf(element.getFirstChild().getNodeValue())) {
						System.out.println("发布成功!请等待审核!");
						publish.handler.sendEmptyMessage(1);
					} else {
						System.out.println("发布失败!");
						publish.handler.sendEmptyMessage(0);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			publish.handler.sendEmptyMessage(0);
		}
	}
	
	static void showPublishingDialog(NullPublish publish) {
		// A new dialog replaces the field each time, so the handler dismisses only the most
		// recent one.
		publish.progressDialog = new ProgressDialog(publish);
		publish.progressDialog.setMessage("发布中...");
		publish.progressDialog.setIndeterminate(false);
		// Back dismisses the dialog, but that only closes the dialog and does not stop a request
		// already under way.
		publish.progressDialog.setCancelable(true);
		publish.progressDialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.publish_layout);

		appContext = getApplicationContext();
		titleView = (TextView) findViewById(R.id.nullpublish_title);
		backButton = (ImageButton) findViewById(R.id.back_button);
		categoryButton = (Button) findViewById(R.id.publish_category);
		typeButton = (Button) findViewById(R.id.publish_type);
		regionButton = (Button) findViewById(R.id.publish_region);
		titleEdit = (EditText) findViewById(R.id.publish_title);
		priceEdit = (EditText) findViewById(R.id.publish_price);
		contactEdit = (EditText) findViewById(R.id.publish_contact);
		descriptionEdit = (EditText) findViewById(R.id.publish_description);
		quantityEdit = (EditText) findViewById(R.id.publish_quantity);
		submitButton = (Button) findViewById(R.id.publish_submit);
		
		// Index 0 matches the item that onCreateDialog checks first, so the button label and the
		// checked item agree until the user picks another one.
		regionIndex = 0;
		String[] regionData = this.getResources().getStringArray(R.array.array_region);
		regionButton.setText(regionData[regionIndex]);
		
		typeIndex = 0;
		String[] typeData = this.getResources().getStringArray(R.array.array_type);
		typeButton.setText(typeData[typeIndex]);
		
		String[] categoryData = this.getResources().getStringArray(R.array.array_category);
		categoryButton.setText(categoryData[0]);
		
		categoryButton.setOnClickListener(new NullPublishCategoryListener(this));
		
		regionButton.setOnClickListener(new NullPublishRegionListener(this));
		
		typeButton.setOnClickListener(new NullPublishTypeListener(this));
		
		titleView.setText(getString(R.string.nullpublish));
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new NullPublishBackListener(this));
		
		titleHint = getString(R.string.title_hint);
		contentHint = getString(R.string.content_hint);
		requestPath = "nullpublish?";
		
		regionIndex = 0;
		typeIndex = 0;
		
		submitButton.setOnClickListener(new NullPublishSubmitListener(this));
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id)
		{
			case 1:
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("发布分类");
				builder.setSingleChoiceItems(R.array.array_category, 0, 
					new NullPublishCategoryChoiceListener(this));

				dialog = builder.create();
				break;
			}
			case 2:
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("发布类型");
				builder.setSingleChoiceItems(R.array.array_type, 0, 
					new NullPublishTypeChoiceListener(this));

				dialog = builder.create();
				break;
			}
			case 3:
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("所在地区");
				builder.setSingleChoiceItems(R.array.array_region, 0, 
					new NullPublishRegionChoiceListener(this));

				dialog = builder.create();
				break;
			}
			default:
				break;
		}
		return dialog;
	}

	@Override
	public void onPause(){
		super.onPause();
		// The analytics onPause and onResume calls are paired so that each visible period of this
		// screen is counted as a session.
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
