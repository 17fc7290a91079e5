/*
 * Shows the details of one search result. It reads the entry at the position passed in the intent
 * from SearchActivity's static results list, then fills in the title, time, HTML content, hit
 * count and phone button. Tapping the phone button opens the dialer with that number. Tapping the
 * photo opens a dialog holding an inflated photo layout, with a confirm button that only closes
 * it.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class SearchMain extends Activity {
	 
	 TextView nameView;
	 TextView timeView;
	 TextView introView;
	 TextView hitsView;
	 TextView titleView;
	 
	 Button buyButton;
	 
	 ImageView photoView;
	 
	 ImageButton backButton;
	 
	 Intent intent;
	 
	 /**
	  * Index into SearchActivity.results; it stays 0 when the intent has no "position" extra.
	  */
	 int position;
	 
	 String name;
	 String time;
	 String intro;
	 String hits;
	 
	 String phoneText;
	
	  /**
	   * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
	   * call.
	   */
	  private void dial(String number) {
		  Uri uri = Uri.parse("tel:" + number);
		  startActivity(new Intent(Intent.ACTION_DIAL, uri));
	  }
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
		  
		  super.onCreate(savedInstanceState);
		  
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  
		  setContentView(R.layout.search_detail);
		  
		  titleView = (TextView) findViewById(R.id.title);
		  
		  backButton = (ImageButton) findViewById(R.id.btn_back);
		  
		  nameView = (TextView) findViewById(R.id.personName);
		  timeView = (TextView) findViewById(R.id.time);
		  introView = (TextView) findViewById(R.id.intro);
		  hitsView = (TextView) findViewById(R.id.hits);
		  
		  buyButton = (Button) findViewById(R.id.startBuy);
		  
		  photoView = (ImageView) findViewById(R.id.photo);
		  
		  intent = getIntent();
		  
		  Bundle bundle = intent.getExtras();
		  
		  if (bundle != null) {
			  if (bundle.containsKey("position")) {
				  position = bundle.getInt("position");
			  }
		  }
		  
		  // Reads the shared static list directly, so the list must still hold the search that
		  // produced this position; an index outside it throws.
		  name = SearchActivity.results.get(position).getTitle();
		  time = SearchActivity.results.get(position).getUpdateTime();
		  intro = SearchActivity.results.get(position).getContent();
		  hits = SearchActivity.results.get(position).getHits();
		  
		  phoneText = SearchActivity.results.get(position).getPhone();
		  
		  titleView.setText(getString(R.string.search_main_title));
		  
		  nameView.setText(name);
		  
		  backButton.setVisibility(View.VISIBLE);
		  backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		  });

		  timeView.setText("时间:" + time);
		  // Content is rendered as HTML, so tags in the server text become formatting rather than
		  // literal text.
		  introView.setText(Html.fromHtml(intro));
		  hitsView.setText("点击:" + hits);
		  // The button shows the raw phone text and dials exactly that text.
		  buyButton.setText(phoneText);
		  
		  buyButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dial(phoneText);
			}
		  });

		  photoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder customizeDialog = new AlertDialog.Builder(SearchMain.this);  
				
				// Shadows the photoView field; this is the inflated dialog content, not the tapped
				// image.
				final View photoView = LayoutInflater.from(SearchMain.this).inflate(R.layout.photo_item, null);  
				
				customizeDialog.setTitle(R.string.saler);  
				customizeDialog.setView(photoView);
				// The confirm listener is empty; AlertDialog closes the dialog by itself when the
				// button is pressed.
				customizeDialog.setPositiveButton(R.string.confirm,  
					  new DialogInterface.OnClickListener() {  
					     public void onClick(DialogInterface dialog, int which) {  
					       
					     }
					  });  
				customizeDialog.show();
			}
		});
	  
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
