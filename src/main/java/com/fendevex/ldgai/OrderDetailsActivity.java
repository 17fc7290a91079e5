/*
 * Shows the order form for one product before it is submitted. It reads price, title, tel and tgid
 * from the intent, starts the quantity at 1 with a matching total, and shows the stored user name.
 * The pay button and both image views share one OrderQuantityListener given this activity.
 * orderTask and handler hold the submission task and the handler that takes its result.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.xmlparser.OrderNumberResult;
import com.fendevex.xmlparser.XmlStreamParser;

public class OrderDetailsActivity extends Activity {

	private TextView titleView;
	private TextView priceView;
	TextView countView;
	TextView totalView;
	TextView userView;
	
	Button payButton;
	ImageView increaseView;
	ImageView decreaseView;
	ImageButton backButton;
	
	String title;
	String tel;
	String groupId;
	
	double price;
	int quantity;
	String totalPrice;
	String quantityText;
	
	int userId;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	View headerView;
	
	private TextView headerTitle;
	
	XmlStreamParser xmlParser;
	Boolean submitted;
	OrderNumberResult orderResult;
	
	Handler handler = new OrderSubmitHandler(this);

	private View.OnClickListener clickListener = new OrderQuantityListener(this);

	Runnable orderTask = new OrderSubmitTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_details_layout);
		prefs = getSharedPreferences("share_user", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		TextView textView = (TextView) findViewById(R.id.title_text);
		textView.setText(getString(R.string.order_details));
		backButton = (ImageButton)findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OrderDetailsBackListener(this));
	
		payButton = (Button) findViewById(R.id.buy_now);
		payButton.setOnClickListener(clickListener);

		increaseView = (ImageView) findViewById(R.id.product_image);
		increaseView.setOnClickListener(clickListener);
		
		decreaseView = (ImageView) findViewById(R.id.next_button);
		decreaseView.setOnClickListener(clickListener);
		
		// price is 0.0 when the extra is absent, which makes the total 0.0 as well.
		price = getIntent().getDoubleExtra("price", 0D);
		title = getIntent().getStringExtra("title");
		tel = getIntent().getStringExtra("tel");
		groupId = getIntent().getStringExtra("tgid");
		titleView = (TextView) findViewById(R.id.product_name);
		titleView.setText(title);
		priceView = (TextView)findViewById(R.id.product_price);
		priceView.setText(String.valueOf(price) + " 元");
		
		countView = (TextView)findViewById(R.id.product_number);
		countView.setText("1");
		
		totalView = (TextView)findViewById(R.id.product_total);
		// Total is price times the count parsed from the view text; with price 12.5 and count "1"
		// this shows "12.5 元".
		totalPrice = String.valueOf(price * Integer.parseInt(countView.getText().toString()));
		totalView.setText(totalPrice + " 元");
		
		userView = (TextView)findViewById(R.id.product_user);
		// Shows the stored "username"; a missing key gives null, which a TextView displays as
		// empty text.
		userView.setText(prefs.getString("username", null));
		
		headerView = this.getLayoutInflater().inflate(R.layout.subtitle_layout, null);   
		
		headerTitle = (TextView) headerView.findViewById(R.id.subtitle_text);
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
