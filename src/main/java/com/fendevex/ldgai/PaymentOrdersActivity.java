/*
 * Shows a payment summary for one order and starts loadTask on a new thread from onCreate.
 * onResume reads the intent extras price, num, all_price, name, onum and oid, fills the views and
 * attaches the submit listener. Because this is done in onResume, the screen is filled again each
 * time it comes back to the foreground. handler is the handler that takes the result of the
 * loading work.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.payment.PaymentAdapter;
import com.fendevex.xmlparser.AlipayOrderResult;
import com.fendevex.xmlparser.XmlStreamParser;

import java.util.ArrayList;
import java.util.List;

public class PaymentOrdersActivity extends Activity {

	ImageButton backButton;
	private TextView titleView;
	
	Button submitButton;

	private TextView priceView;
	private TextView countView;
	private TextView totalView;
	private TextView payView;
	private double price;
	private int num;
	String allPrice;
	String productName;
	String orderNo;
	int orderId;
	
	XmlStreamParser responseParser;
	AlipayOrderResult payInfoResult;
	
	private ProgressDialog progressDialog = null;
	private double amount = 0D;
	PaymentAdapter adapter;
	
	List orders = new ArrayList();
	
	Handler handler = new PaymentOrdersHandler(this);

	private View.OnClickListener submitListener = new PaymentOrdersClickListener(this);

	Runnable loadTask = new PaymentOrdersTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_orders_layout);

		TextView textView = (TextView) findViewById(R.id.title_text);
		textView.setText(getString(R.string.payment_order));
		backButton = (ImageButton)findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new PaymentOrdersBackListener(this));
		
		new Thread(loadTask).start();
	}

	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		submitButton = (Button) findViewById(R.id.buy_now);
		submitButton.setOnClickListener(submitListener);
		
		// Numeric extras default to 0 when absent. all_price is shown unchanged in both the total
		// and the amount-to-pay views.
		price = getIntent().getDoubleExtra("price", 0D);
		num = getIntent().getIntExtra("num", 0);
		allPrice = getIntent().getStringExtra("all_price");
		productName = getIntent().getStringExtra("name");
		orderNo = getIntent().getStringExtra("onum");
		orderId = getIntent().getIntExtra("oid", 0);
		
		titleView = (TextView) findViewById(R.id.product_name);
		titleView.setText(productName);
		priceView = (TextView) findViewById(R.id.product_price);
		priceView.setText(String.valueOf(price) + " 元");
		countView = (TextView) findViewById(R.id.product_number);
		countView.setText(String.valueOf(num));
		totalView = (TextView) findViewById(R.id.product_total);
		totalView.setText(allPrice);
		payView = (TextView) findViewById(R.id.order_details_product_amount);
		payView.setText(allPrice);
		
		MobclickAgent.onResume(this);
	}

}
