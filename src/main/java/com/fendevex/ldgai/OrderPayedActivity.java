/*
 * Shows one existing order, passed as the Parcelable "tuangou_dingdan_item" extra, and lays out
 * the screen by its status: 1 unpaid, 2 paid, 5 refunded. Each status branch sets the label colour
 * and text and hides the sections that don't apply. An unpaid order keeps its pay button, and a
 * paid one shows its code as a QR image. Click handling goes to listener objects given this
 * activity, and dial opens the phone dialer.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.image.QrCodeGenerator;
import com.fendevex.xmlparser.TuangouDingdanParser;

public class OrderPayedActivity extends Activity {

	Context context;
	ImageButton backButton;
	
	private TextView titleView;
	private TextView statusView;
	private TextView codeView;
	private TextView statusTimeView;
	
	TextView quantityView;
	TextView totalPriceView;
	private TextView totalView;
	
	RelativeLayout nameLayout;
	private RelativeLayout statusLayout;
	private RelativeLayout addressLayout;
	private RelativeLayout codeLayout;
	private RelativeLayout scoreLayout;
	private RelativeLayout refundLayout;
	private LinearLayout buttonLayout;
	
	private ImageView qrImage;
	ImageView decreaseView;
	ImageView increaseView;
	
	private Button callButton;
	private Button scoreButton;
	
	String totalPrice, quantityText;
	TuangouDingdanParser.DingdanItemInfo orderItem;
	
	int quantity;
	
	Button payButton;

	private View.OnClickListener clickListener = new OrderPayedQuantityListener(this);
	
	/**
	 * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
	 * so no call permission is needed.
	 */
	static void dial(OrderPayedActivity activity, String number) {
		Uri uri = Uri.parse("tel:" + number);
		activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_details_detail_layout);

		context = getApplicationContext();

		TextView textView = (TextView) findViewById(R.id.title_text);
		textView.setText(getString(R.string.order_details));
		
		// Every view below reads orderItem, so this screen needs the extra to be present.
		orderItem = (TuangouDingdanParser.DingdanItemInfo)
			getIntent().getParcelableExtra("tuangou_dingdan_item");
		
		titleView = (TextView)findViewById(R.id.product_name);
		titleView.setText(orderItem.title);
		
		backButton = (ImageButton)findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OrderPayedBackListener(this));
		
		statusView = (TextView)findViewById(R.id.product_status);
		codeView = (TextView)findViewById(R.id.product_expired);
		statusLayout = (RelativeLayout)findViewById(R.id.order_status_layout);
		codeLayout = (RelativeLayout)findViewById(R.id.expire_layout);
		
		payButton = (Button)findViewById(R.id.buy_now);
		callButton = (Button)findViewById(R.id.product_phone);
		addressLayout = (RelativeLayout)findViewById(R.id.address_layout);
		buttonLayout = (LinearLayout)findViewById(R.id.button_layout);
		
		totalView = (TextView)findViewById(R.id.order_details_total);
		totalView.setText(String.valueOf(orderItem.price) + " 元");
		
		statusTimeView = (TextView)findViewById(R.id.order_details_product_price);
		totalPriceView = (TextView)findViewById(R.id.product_total);
		totalPriceView.setText(String.valueOf(orderItem.totalPrice) + " 元");
		
		nameLayout = (RelativeLayout)findViewById(R.id.order_details_product_name_layout);
		quantityView = (TextView)findViewById(R.id.product_number);
		decreaseView = (ImageView)findViewById(R.id.product_image);
		increaseView = (ImageView)findViewById(R.id.next_button);
		scoreLayout = (RelativeLayout)findViewById(R.id.order_details_refund_tips_layout);
		scoreButton = (Button)findViewById(R.id.order_details_refund_button);
		refundLayout = (RelativeLayout)findViewById(R.id.order_details_refund_message_layout);
		
		qrImage = (ImageView)findViewById(R.id.product_qr);
		qrImage.setScaleType(ImageView.ScaleType.FIT_XY);

		// A status other than 1, 2 or 5 matches none of these branches and leaves every section as
		// the layout defines it.
		if(orderItem.status == 1) {
			statusView.setTextColor(Color.rgb(180, 72, 65));
			statusView.setText("未支付");
			refundLayout.setVisibility(View.GONE);
			scoreLayout.setVisibility(View.GONE);
			scoreButton.setVisibility(View.GONE);
			statusLayout.setVisibility(View.GONE);
			statusTimeView.setVisibility(View.GONE);
			quantityView.setText(orderItem.quantity);
			payButton.setOnClickListener(clickListener);
		}
		
		if(orderItem.status == 2) {
			statusView.setTextColor(Color.rgb(1, 123, 7));
			statusView.setText("已支付");
			buttonLayout.setVisibility(View.GONE);
			codeView.setText(orderItem.code);
			statusTimeView.setText(orderItem.statusTime);
			codeLayout.setVisibility(View.GONE);
			scoreButton.setOnClickListener(new OrderPayedScoreListener(this));
			
			// orderTime must hold a date and a time separated by a space, with three "-" date
			// fields and three ":" time fields, or indexing the split arrays throws; the parts are
			// joined into one string of digits only.
			String[] datestring = orderItem.orderTime.split(" ");
			String datepart = datestring[0];
			String timepart = datestring[1];
			String[] datepartsplit = datepart.split("-");
			String[] timepartsplit = timepart.split(":");
			String timetext = datepartsplit[0] + datepartsplit[1] + 
				datepartsplit[2] + timepartsplit[0] + timepartsplit[1] + 
				timepartsplit[2];
			
			String content = orderItem.title + timetext;
			
			QrCodeGenerator qrHelper = new QrCodeGenerator();
			// The QR image encodes orderItem.code, the same code set on codeView above.
			qrHelper.showQrCode(orderItem.code, qrImage, 1);
		}
		
		if(orderItem.status == 5) {
			statusView.setTextColor(Color.rgb(102, 102, 102));
			statusView.setText("已进行退款");
			statusTimeView.setText(orderItem.statusTime);
			refundLayout.setVisibility(View.GONE);
			scoreLayout.setVisibility(View.GONE);
			scoreButton.setVisibility(View.GONE);
			buttonLayout.setVisibility(View.GONE);
			codeLayout.setVisibility(View.GONE);
			codeView.setText("已过期");
		}
		
		// An absent or empty phone hides the address block; otherwise the number becomes the call
		// button's label. The call listener is attached in both cases.
		if(orderItem.phone == null || orderItem.phone.equals("")) {
			addressLayout.setVisibility(View.GONE);
		}
		else {
			callButton.setText(orderItem.phone);
		}
		
		callButton.setOnClickListener(new OrderPayedActionListener(this));

		// The name row and both image views share the same listener as the pay button.
		nameLayout.setOnClickListener(clickListener);
		decreaseView.setOnClickListener(clickListener);
		increaseView.setOnClickListener(clickListener);
	}

	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
