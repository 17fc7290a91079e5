/*
 * Shows the details of one group-buy order passed in as a parcelable extra. onCreate binds the
 * views, then sets the status label, colours and visible sections for status 1 (unpaid), 2 (paid,
 * with a QR code of the ticket code) or 5 (refunded). It hides the bottom bar when there is no
 * phone number. One shared quantity listener handles the detail row, call and map icons and the
 * unpaid action button. Separate listeners handle back, scoring and dialing. Analytics sessions
 * follow onResume and onPause.
 */
package com.fendevex.ldgai.activity;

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
import com.fendevex.ldgai.R;
import com.fendevex.xmlparser.TuangouDingdanParser;

/* 订单交易状态
 * */
public class OrderPayedActivity extends Activity {

	private Button firstActionButton;
	private Button commentButton;
	
	ImageButton backButton;
	private RelativeLayout commentLayout;
	private RelativeLayout cancelLayout;

	private RelativeLayout payLayout;
	private RelativeLayout refundLayout;
	private LinearLayout contactLayout;
	private RelativeLayout bottomLayout;
	private Button dialButton;

	private RelativeLayout detailLayout;
	ImageView callImage;
	ImageView mapImage;

	private TextView titleView;

	private TextView statusView;

	private TextView totalView;
	private TextView payTimeView;

	private TextView expireView;
	TextView priceView;
	TextView remarkView;

	private ImageView codeImage;
	/**
	 * Set once in onCreate from the intent; every status and view decision reads its fields.
	 */
	TuangouDingdanParser.DingdanItemInfo orderItem;
	Context appContext;

	String quantityText;
	int quantity;
	String totalPrice;
	/**
	 * Created during field initialization with this activity, before onCreate runs, and reused for
	 * four views.
	 */
	private View.OnClickListener clickListener = new OrderPayedQuantityListener(this);

	// 打开拨号界面
	static void dial(OrderPayedActivity activity, String number) {
		// Builds a tel: URI and starts ACTION_DIAL, which opens the dialer with the number filled
		// in rather than placing the call.
		Uri uri = Uri.parse("tel:" + number);
		activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so the analytics session covers exactly the time in
		// the foreground.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_payed);

		appContext = this.getApplicationContext();

		final TextView titleLabel = (TextView) findViewById(R.id.account_order_name);
		titleLabel.setText(getString(R.string.order_detail));

		// 获取到当前所点击的buy_item对象
		final Intent intent = getIntent();
		// The order must arrive as a parcelable extra under "tuangou_dingdan_item"; it is
		// dereferenced immediately below.
		orderItem = (TuangouDingdanParser.DingdanItemInfo) intent
				.getParcelableExtra("tuangou_dingdan_item");

		titleView = (TextView) findViewById(R.id.order_payed_title);
		titleView.setText(orderItem.name);

		backButton = (ImageButton) findViewById(R.id.title_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OrderPayedBackListener(this));

		statusView = (TextView) findViewById(R.id.order_status);
		expireView = (TextView) findViewById(R.id.order_payed_expire);
		refundLayout = (RelativeLayout) findViewById(R.id.order_payed_refund);// 适用于退款状态
		payLayout = (RelativeLayout) findViewById(R.id.refund_payite);// 适用于显示支付方式

		firstActionButton = (Button) findViewById(R.id.account_shiyon);
		dialButton = (Button) findViewById(R.id.account_phone);
		bottomLayout = (RelativeLayout) findViewById(R.id.account_order_action);
		contactLayout = (LinearLayout) findViewById(R.id.order_payed_contactlayout);
		totalView = (TextView) findViewById(R.id.order_payed_price);
		// Total shows price and the price row shows orderPrice, both followed by the yuan unit.
		totalView.setText(orderItem.price+" 元");
		payTimeView = (TextView) findViewById(R.id.order_payed_payactiontime);
		priceView = (TextView) findViewById(R.id.order_payed_orderprice);
		priceView.setText(orderItem.orderPrice + " 元");
		detailLayout = (RelativeLayout) findViewById(R.id.order_payed_implz);
		remarkView = (TextView) findViewById(R.id.order_payed_implz_remark);
		callImage = (ImageView) findViewById(R.id.order_payed_phone_img);
		mapImage = (ImageView) findViewById(R.id.order_payed_place_img);
		commentLayout = (RelativeLayout) findViewById(R.id.order_payed_pinglun);

		commentButton = (Button) findViewById(R.id.account_pinglun);
		cancelLayout = (RelativeLayout) findViewById(R.id.order_payed_quxiao);
		codeImage = (ImageView) findViewById(R.id.code_image);
		codeImage.setScaleType(ImageView.ScaleType.FIT_XY);

		// 根据状态码设置view的属性
		if (orderItem.status == 1) {
			// 未支付
			statusView.setTextColor(Color.rgb(180, 72, 65));
			statusView.setText("未支付");
			cancelLayout.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
			commentButton.setVisibility(View.GONE);
			refundLayout.setVisibility(View.GONE);
			payTimeView.setVisibility(View.GONE);// 其中的支付方式在未支付的时候不显示
			remarkView.setText(orderItem.statusTime);// 当未支付的时候提示用户拨打电话 以获取电子券
			// The first action button gets a listener only while unpaid.
			firstActionButton.setOnClickListener(clickListener);
		}
		if (orderItem.status == 2) {
			// 已支付
			statusView.setTextColor(Color.rgb(1, 123, 7));
			statusView.setText("已支付");
			contactLayout.setVisibility(View.GONE);
			// When paid, the expire row shows the ticket code and the time row shows the status
			// time.
			expireView.setText(orderItem.ticketCode);
			payTimeView.setText(orderItem.statusTime);
			payLayout.setVisibility(View.GONE);
			// 点击评论以便用户提交分数
			commentButton.setOnClickListener(new OrderPayedScoreListener(this));

			// 生成二维码图片
			String[] tempSplits = orderItem.orderTime.split(" ");
			String[] datePart = tempSplits[0].split("-");
			String[] timePart = tempSplits[1].split(":");
			String time = datePart[0] + datePart[1] + datePart[2]
					+ timePart[0] + timePart[1] + timePart[2];
			String otherInfo = orderItem.name + time + "";
			final QrCodeGenerator qrCodeGenerator = new QrCodeGenerator();
			// The QR code encodes only the ticket code and is drawn into codeImage, which FIT_XY
			// stretches to its bounds.
			qrCodeGenerator.showQrCode(orderItem.ticketCode, codeImage, 1);
		}
		if (orderItem.status == 5) {
			// 已退款
			statusView.setTextColor(Color.rgb(102, 102, 102));
			statusView.setText("已进行退款");
			payTimeView.setText(orderItem.statusTime);// 当已退款的时候 时间状态栏显示退款时间
			cancelLayout.setVisibility(View.GONE);// 取消订单按钮不显示
			commentLayout.setVisibility(View.GONE);// 评论不显示
			commentButton.setVisibility(View.GONE);
			contactLayout.setVisibility(View.GONE);// 联系信息不显示
			payLayout.setVisibility(View.GONE);//支付方式
			// A refunded order reuses the expire row to say it has expired.
			expireView.setText("已过期");
		}			
		// A null or empty phone hides the whole bottom action bar, so the dial button only appears
		// with a number.
		if (orderItem.phone != null && !orderItem.phone.equals("")) {
			dialButton.setText(orderItem.phone);
		} else {
			bottomLayout.setVisibility(View.GONE);
		}

		// 点击优惠内容显示优惠详细信息
		detailLayout.setOnClickListener(clickListener);
		// 点击打电话操作
		callImage.setOnClickListener(clickListener);
		// 点击地图定位具体位置
		mapImage.setOnClickListener(clickListener);
		// 底部联系分部
		dialButton.setOnClickListener(new OrderPayedActionListener(this));
	}
}
