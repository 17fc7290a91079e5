/*
 * Shows an order awaiting payment. onCreate sets up the title and a cancel button and starts a
 * background thread running OrderInfoLoader. Each onResume rebinds the pay button and rereads
 * price, quantity, totals, name, order number and id from the intent into the views. Results from
 * background work reach the UI through a PaymentOrdersHandler created with this activity.
 */
package com.fendevex.ldgai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.ldgai.R;
import com.fendevex.net.DataLoader;
import com.fendevex.xmlparser.ErrorStateResult;
import com.fendevex.xmlparser.OrderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付
 */
public class PaymentOrdersActivity extends Activity {

	private ProgressDialog progressDialog = null;

	private TextView orderPriceView;
	DataLoader loader;
	Button payButton;
	private TextView totalView;
	private TextView titleView;
	private TextView numView;

	String allPrice;
	private TextView allPriceView;

	/**
	 * 总价格
	 */
	private double totalPrice = 0.0;

	List items = new ArrayList();
	ImageView backImage;

	private double price;
	private int num;
	String orderName;
	String orderNum;
	int orderId;

	OrderParser jsonParser;
	ErrorStateResult dataParser;

	/**
	 * Created with the activity so background work can post results back to the UI thread.
	 */
	Handler handler = new PaymentOrdersHandler(this);

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The views are looked up and filled on every resume rather than once in onCreate, so
		// returning to the screen refreshes them from the intent.
		payButton = (Button) findViewById(R.id.account_shiyon);
		payButton.setOnClickListener(payClickListener);
		// Missing numeric extras default to 0; missing string extras come back null and are shown
		// as such.
		price = getIntent().getDoubleExtra("price", 0);
		num = getIntent().getIntExtra("num", 0);
		allPrice = getIntent().getStringExtra("all_price");
		orderName = getIntent().getStringExtra("name");
		orderNum = getIntent().getStringExtra("onum");
		orderId = getIntent().getIntExtra("oid", 0);

		titleView = (TextView) findViewById(R.id.order_payed_title);
		titleView.setText(orderName);
		totalView = (TextView) findViewById(R.id.order_payint_price);
		// For example, price 12.5 shows "12.5 元" and num 3 shows "3".
		totalView.setText(price + " 元");
		numView = (TextView) findViewById(R.id.order_payed_implz_remark);
		numView.setText(num + "");
		orderPriceView = (TextView) findViewById(R.id.order_payed_orderprice);
		orderPriceView.setText(allPrice);

		allPriceView = (TextView) findViewById(R.id.order_payint_allprice);
		allPriceView.setText(allPrice);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_payint);
		TextView titleLabel = (TextView) findViewById(R.id.payint_title);
		titleLabel.setVisibility(View.VISIBLE);
		titleLabel.setText(getString(R.string.order_pay));
		backImage = (ImageView) findViewById(R.id.payint_back);
		backImage.setImageResource(R.drawable.btn_cancel_order3);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(new CancelClickListener(
				PaymentOrdersActivity.this));
		// 进入该页面的时候启动加载线程
		Thread orderThread = new Thread(loadTask);
		orderThread.start();
	}

	/**
	 * Like loadTask, set during field initialization, which runs before both onCreate and onResume
	 * use it.
	 */
	private View.OnClickListener payClickListener = new PayClickListener(
			PaymentOrdersActivity.this);

	Runnable loadTask = new OrderInfoLoader(PaymentOrdersActivity.this);

}
