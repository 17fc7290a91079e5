package com.fendevex.ldgai;

import android.app.Activity;
import android.os.Bundle;

public class SpecilListActivity extends Activity{
	
	/** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_list);      
    }
}
