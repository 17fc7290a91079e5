/*
 * Shows the certificate for one downloaded coupon, taken from the "discount_list_item" parcelable
 * extra. onCreate fills the name, title, start time and end time views from that item. It then
 * shows the item's order id as the certificate text and draws a QR code of the same id into the
 * image view through QrCodeGenerator.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.image.QrCodeGenerator;
import com.fendevex.xmlparser.DiscountDownListParser;

public class DiscountDownMain extends Activity {

	ImageView imageView;
	TextView nameView;
	TextView titleView;
	TextView startTimeView;
	TextView endTimeView;
	TextView certView;
	String shortName;
	String[]startTimes;
	String[]endTimes;
	ImageButton backButton;
	Intent intent;
	int position;
	Context context;
	DiscountDownListParser.DownListItemInfo itemInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_discount_certificate);
		certView = (TextView)findViewById(R.id.down_descripe);
		nameView = (TextView)findViewById(R.id.title_text);
		titleView = (TextView)findViewById(R.id.down_discount_title);
		startTimeView = (TextView)findViewById(R.id.discount_detailstartetext);
		endTimeView = (TextView)findViewById(R.id.discount_detailendtext);
		backButton = (ImageButton)findViewById(R.id.back_button);
		imageView = (ImageView)findViewById(R.id.down_discount_image);
		intent = getIntent();
		Bundle extras = intent.getExtras();
		// Without the extra, position stays 0.
		if ((extras != null) && (extras.containsKey("position"))) {
			position = extras.getInt("position");
		}
		context = this.getApplicationContext();
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// Without this extra, itemInfo is null and the next line throws a NullPointerException.
		itemInfo = getIntent().getParcelableExtra("discount_list_item");
		// Only the part before the first space is shown below, so a start time "d t" appears as
		// "d".
		startTimes = itemInfo.startTime.split(" ");
		endTimes = itemInfo.endTime.split(" ");
		shortName = itemInfo.name;
		// Names longer than 8 characters are cut to their first 8, as on the discount detail page.
		if(shortName.length()>8){
			shortName = shortName.substring(0, 8);
		}
		nameView.setText(shortName);
		titleView.setText(itemInfo.title);
		startTimeView.setText("开始时间:"+startTimes[0]);
		endTimeView.setText("结束时间:"+endTimes[0]);
		String oid = itemInfo.orderId;
		// itemInfo.time needs a date and a time separated by a space, with three '-' parts and three
		// ':' parts. For example, "1-2-3 4:5:6" gives date "123" and time "456". Fewer parts throw
		// ArrayIndexOutOfBoundsException.
		String[]dateTime = itemInfo.time.split(" ");
		String[]dateParts = dateTime[0].split("-");
		String[]timeParts = dateTime[1].split(":");
		String date = dateParts[0]+dateParts[1]+dateParts[2];
		String time = timeParts[0]+timeParts[1]+timeParts[2];
		String cc = itemInfo.title+itemInfo.name+date+time;
		// The order id is both the certificate text shown here and the content encoded in the QR
		// code on the next lines.
		certView.setText("证明:"+oid);
		QrCodeGenerator qrCode = new QrCodeGenerator();
		qrCode.showQrCode(oid, imageView, 0);
	}
	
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
