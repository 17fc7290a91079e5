/*
 * Shows one group-buy product passed in as a Parcelable ItemInfo: price, titles, HTML
 * introduction, shop data, a five-star rating derived from the score, and an auto-scrolling image
 * carousel filled as its images download. The order row and the buy button open
 * OrderDetailsActivity when a phone number for ordering is stored in preferences. Otherwise they
 * start LoginActivity for a result, and onActivityResult opens the same order screen when login
 * returns code 1. The call row opens the dialer with the product phone number.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.fendevex.android.widget.CircleFlowIndicator;
import com.fendevex.android.widget.ImageFlowAdapter;
import com.fendevex.android.widget.ViewFlow;
import com.fendevex.xmlparser.TuangouProductParser.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class TuangouDetailActivity extends Activity {

	ViewFlow viewFlow;
	ImageFlowAdapter flowAdapter;
	ImageButton backButton;
	
	Button buyButton;
	
	/**
	 * Raw list of Bitmaps in download-completion order, not URL order; set to null when the
	 * product has no image URLs.
	 */
	List images = new ArrayList();
	
	/**
	 * Made on the UI thread, so runnables posted to it run there.
	 */
	Handler handler = new Handler();

	ItemInfo item;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
    
	private TextView priceView;
	private TextView subtitleView;
	private TextView titleText;
	private TextView introView;
	private TextView scoreView;
	private TextView buyerCountView;
	private TextView shopNameView;
	
	private TextView shortTitleView;
	private TextView phoneView;
	private TextView tagView;
	
	TableRow callRow;
	TableRow orderRow;
	
	String shortName;
	
	private ImageView star1, star2, star3, star4, star5;

	private void dial(String number) {
		Uri uri = Uri.parse("tel:" + number);
		startActivity(new Intent(Intent.ACTION_DIAL, uri));
	}
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	// Switches on resultCode. 0, which is also RESULT_CANCELED as when login is backed out of,
    	// shows the failure toast. 1 opens the order screen with the same four extras that
    	// clickListener sends.
    	switch (resultCode) {
    		case 0:
    			Toast.makeText(this, "登陆失败！", Toast.LENGTH_SHORT).show();
                break;
                
    		case 1:
    	        Intent intent = new Intent(this, OrderDetailsActivity.class);
    	        
    	        intent.putExtra("price", item.price);
    			intent.putExtra("title", item.title);
    			intent.putExtra("tel", item.tel);
    			// The id goes as text, so OrderDetailsActivity must read "tgid" as a String.
    			intent.putExtra("tgid", String.valueOf(item.csId));
    			
    			startActivity(intent);
	            
                break;
    	}
    	
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.group_shop_detail);
		
		preferences = getSharedPreferences("share_user", Context.MODE_PRIVATE);
	    preferencesEditor = preferences.edit();
		
		((TextView) findViewById(R.id.title_text)).setText(R.string.group_shopping);
				
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		flowAdapter = new ImageFlowAdapter(this);

		callRow = (TableRow) findViewById(R.id.call_row);
		
		orderRow = (TableRow) findViewById(R.id.order_row);
		orderRow.setOnClickListener(clickListener);
		
		buyButton = (Button) findViewById(R.id.buy_right_button);
		buyButton.setOnClickListener(clickListener);
		
	    tagView = (TextView) findViewById(R.id.tuangou_tag);
	    
	    // Everything below reads item, so the intent must carry "tuangou_item".
	    item = (ItemInfo) getIntent().getParcelableExtra("tuangou_item");
	    		
	    priceView = (TextView) findViewById(R.id.tuangou_price_view);
		priceView.setText(String.valueOf(item.price));
		subtitleView = (TextView) findViewById(R.id.tuangou_subtitle_view);
		subtitleView.setText(item.content);
	    
		titleText = (TextView) findViewById(R.id.tuangou_title_view);
		titleText.setText(item.title);

	    introView = (TextView) findViewById(R.id.product_intro_text_content);
	    introView.setText(Html.fromHtml(item.introduction));
	    
	    scoreView = (TextView) findViewById(R.id.shop_score);
	    scoreView.setText(String.valueOf(item.score) + "分");
	    
	    buyerCountView = (TextView) findViewById(R.id.shop_count);
	    buyerCountView.setText(String.valueOf(item.buyCount) + "人购买");
	    
	    shopNameView = (TextView) findViewById(R.id.shop_name);
	    shopNameView.setText(item.shopName);
	    
	    shortTitleView = (TextView) findViewById(R.id.shorrt_title);
	    
	    // Long titles are cut to their first 15 characters for the short title: a 20-character
	    // title shows characters 0 to 14.
	    if (item.title.length() > 15) {
	    	shortName = item.title.substring(0, 15);
	    	shortTitleView.setText(shortName);
	    } else {
	    	shortTitleView.setText(item.title);
	    }
	    
	    phoneView = (TextView) findViewById(R.id.phone_number);
	    phoneView.setText("【" + item.tel + "】");
	    
	    callRow.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				dial(item.tel);
			}
		});
		
		star1 = (ImageView) findViewById(R.id.star1);
		star2 = (ImageView) findViewById(R.id.star2);
		star3 = (ImageView) findViewById(R.id.star3);
		star4 = (ImageView) findViewById(R.id.star4);
		star5 = (ImageView) findViewById(R.id.star5);
		
		// Baseline of three gold and two gray stars; the switch below changes only the stars that
		// differ from it.
		star1.setImageResource(R.drawable.star_gold);
		star2.setImageResource(R.drawable.star_gold);
		star3.setImageResource(R.drawable.star_gold);
		star4.setImageResource(R.drawable.star_gray);
		star5.setImageResource(R.drawable.star_gray);
		
	    // The score is truncated to an int and read as half-stars out of ten. For example, 7 gives
	    // three gold, one half and one gray, and 9 gives four gold and a half. The value 6, and
	    // any value outside 0 to 10, has no case and keeps the three-gold baseline.
	    switch ((int) item.score) {
    	case 0:
    		star1.setImageResource(R.drawable.star_gray);
    		star2.setImageResource(R.drawable.star_gray);
    		star3.setImageResource(R.drawable.star_gray);
    		break;
    	case 1:
    		star1.setImageResource(R.drawable.star_half);
    		star2.setImageResource(R.drawable.star_gray);
    		star3.setImageResource(R.drawable.star_gray);
    		break;

    	case 2:
    		star1.setImageResource(R.drawable.star_gold);
    		star2.setImageResource(R.drawable.star_gray);
    		star3.setImageResource(R.drawable.star_gray);
    		break;
    	case 3:
    		star2.setImageResource(R.drawable.star_half);
    		star3.setImageResource(R.drawable.star_gray);
    		break;

    	case 4:
    		star3.setImageResource(R.drawable.star_gray);
    		break;

    	case 5:
    		star3.setImageResource(R.drawable.star_half);
    		break;
    	
    	case 7:
    		star4.setImageResource(R.drawable.star_half);
    		break;
    	
    	case 8:
    		star4.setImageResource(R.drawable.star_gold);
    		break;
    	
    	case 9:
    		star4.setImageResource(R.drawable.star_gold);
    		star5.setImageResource(R.drawable.star_half);
    		break;
    	
    	case 10:
    		star4.setImageResource(R.drawable.star_gold);
    		star5.setImageResource(R.drawable.star_gold);
    		break;
	    }
		
		// The image loader singleton is set up with default settings only once per process; later
		// screens reuse it.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		if (item.imageUrls.size() != 0) {
			for (int i = 0; i < item.imageUrls.size(); i++) {
				// Loads are asynchronous; a failed or cancelled image is simply left out of the
				// carousel.
				ImageLoader.getInstance().loadImage((String) item.imageUrls.get(i), new ImageLoadingListener(){
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {}
	
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
	
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// Each finished bitmap is appended and the whole list is handed to the
						// adapter again, posted through handler so the adapter is updated on the
						// UI thread.
						images.add(loadedImage);
						handler.post(new Runnable() {
	
							@Override
							public void run() {
								flowAdapter.setImages(images);
							}
						});
	
					}
	
					@Override
					public void onLoadingCancelled(String imageUri, View view) {}
				});
			}
		} else {
			// With no URLs the adapter receives null rather than an empty list.
			images = null;
			flowAdapter.setImages(images);
		}
    		
        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        viewFlow.setAdapter(flowAdapter);
        viewFlow.clearViews();
        
        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        viewFlow.setFlowIndicator(indic);
        // The timer is stopped before the selection is set and restarted after it, so
        // auto-scrolling starts from the new position.
        viewFlow.stopAutoFlowTimer();
        viewFlow.setSelection(3000);
        viewFlow.startAutoFlowTimer();

	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			Intent intent;
			
			switch (v.getId()) {
				case R.id.order_row:

					// An empty or absent stored number is taken as not logged in. Request code 1
					// is sent, though onActivityResult only looks at the result code.
					if (TextUtils.isEmpty(preferences.getString("order_tel_number", ""))) {
						intent = new Intent(TuangouDetailActivity.this, LoginActivity.class);
						TuangouDetailActivity.this.startActivityForResult(intent, 1);
					} else {
				        intent = new Intent(TuangouDetailActivity.this, OrderDetailsActivity.class);
				        
				        intent.putExtra("price", item.price);
		    			intent.putExtra("title", item.title);
		    			intent.putExtra("tel", item.tel);
		    			intent.putExtra("tgid", String.valueOf(item.csId));
		    			
		    			startActivity(intent);
					}
					
					break;
	
				// Same check and same extras as the order row.
				case R.id.buy_right_button:
	
					if (TextUtils.isEmpty(preferences.getString("order_tel_number", ""))) {
						intent = new Intent(TuangouDetailActivity.this, LoginActivity.class);
						TuangouDetailActivity.this.startActivityForResult(intent, 1);
					} else {
				        intent = new Intent(TuangouDetailActivity.this, OrderDetailsActivity.class);
				        
				        intent.putExtra("price", item.price);
		    			intent.putExtra("title", item.title);
		    			intent.putExtra("tel", item.tel);
		    			intent.putExtra("tgid", String.valueOf(item.csId));
		    			
		    			startActivity(intent);
					}
				
					break;
			}
		}
	};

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


}
