/*
 * Shows one of two static text pages, chosen by the int extra "type": 1 shows the about text and 2
 * the statement, each in its own TextView that is made visible along with a matching title.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class MoreAboutActivity extends Activity {

 
	ImageButton backButton;
	TextView firstText;
	TextView secondText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_about);

		 
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new MoreAboutBackClickListener(this));
		  
		TextView titleText = (TextView) findViewById(R.id.central_title);
		firstText = (TextView) findViewById(R.id.more_about_first);
		secondText = (TextView) findViewById(R.id.more_about_second);
	 

		Intent i = getIntent();
		// The intent must have extras, because getExtras returning null makes getInt throw. A
		// missing "type" reads as 0.
		Bundle b = i.getExtras();
		int index = b.getInt("type");

		 
		// Any value other than 1 or 2 leaves both texts hidden and the title unset.
		switch (index) {
		case 1:

			firstText.setVisibility(View.VISIBLE);
			titleText.setText(getString(R.string.more_menu_about));
			firstText.setText(getString(R.string.more_about_text));
			break;

		case 2:
			secondText.setVisibility(View.VISIBLE);
			titleText.setText(getString(R.string.more_menu_statement));
			secondText.setText(getString(R.string.more_statement_text));
			break;

		default:
			break;
		}
	}
 

}
