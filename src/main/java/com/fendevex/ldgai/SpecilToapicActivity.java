package com.fendevex.ldgai;

import android.app.Activity;
import android.os.Bundle;

public class SpecilToapicActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specil_discount_topic);       
   
    }
}
