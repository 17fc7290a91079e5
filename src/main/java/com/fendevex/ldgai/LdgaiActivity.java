/*
 * Hosts five tab screens in one window by running each as an embedded activity through the
 * ActivityGroup's LocalActivityManager. onCreate makes sure the app's root directory exists,
 * registers one intent and one inflated tab view per tag in two maps, adds the views to
 * CustomTabWidget, shows the sales tab and starts NotifyService. When the widget reports a tab
 * change, onTabChanged sets every tab to its idle icon and blue text, highlights the chosen one in
 * orange, and then swaps the frame's content to that tag's activity. The tag strings have to match
 * across intentMap, tabViewMap, addTab and onTabChanged.
 */
package com.fendevex.ldgai;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.fendevex.android.widget.PathManager;
import com.fendevex.service.NotifyService;

import java.io.File;
import java.util.HashMap;

public class LdgaiActivity extends ActivityGroup implements
		TabHost.OnTabChangeListener  {
	  
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	private CustomTabWidget tabWidget;
	private FrameLayout contentFrame;

	/**
	 * Both maps are keyed by tag string. Their raw types are why each lookup is cast.
	 */
	private HashMap intentMap = new HashMap();
	private HashMap tabViewMap = new HashMap();
	
	/**
	 * Clears the frame first, so only the chosen tab's window is attached. The tag also serves as
	 * the LocalActivityManager id, so each tab is started under its own id.
	 */
	private void switchTab(String tagName) {
		 
		contentFrame.removeAllViews();
		contentFrame.addView(getLocalActivityManager()
				.startActivity(tagName, (Intent) intentMap.get(tagName))
				.getDecorView());
		 
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		prefs = getSharedPreferences("l_file",MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		contentFrame = (FrameLayout) findViewById(R.id.main_frame);
		tabWidget = (CustomTabWidget) findViewById(R.id.tab_widget);
		tabWidget.setOnTabChangeListener(this);
		
		//建立目录.
		String ldPath = PathManager.getInstance().getRootPath();
		// The directory is created only when it is missing; the result of mkdirs is not checked.
		File ldfile = new File(ldPath);
		if (!ldfile.exists()) {
			ldfile.mkdirs();
		}

		// Each tab intent carries FLAG_ACTIVITY_CLEAR_TOP when it is passed to
		// LocalActivityManager.startActivity.
		Intent salesIntent = new Intent(this, SalesActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Intent discountIntent = new Intent(this, DiscountActivityGroup.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Intent tuangouIntent = new Intent(this, TuangouActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Intent ershouIntent = new Intent(this, ErshouActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Intent moreIntent = new Intent(this, MoreActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


		// Tag to intent. "ldUser" opens ErshouActivity, the second-hand category screen.
		intentMap.put("ldSales", salesIntent);
		intentMap.put("ldDiscount", discountIntent);
		intentMap.put("ldTuangou", tuangouIntent);
		intentMap.put("ldUser", ershouIntent);
		intentMap.put("more", moreIntent);
		
	 
		// The sales tab is built in its selected look (selected icon, orange text) because it is
		// the first tab shown. The other four start idle.
		View salesTabView = getLayoutInflater().inflate(R.layout.tab, null);
		((ImageView) salesTabView.findViewById(R.id.tab_icon))
				.setImageResource(R.drawable.icon_home_sel);
		TextView salesTx = ((TextView) salesTabView
				.findViewById(R.id.tab_title));
		salesTx.setText(R.string.main_menu_sales);
		salesTx.setTextColor(getResources().getColor(R.color.title_orange));
		tabViewMap.put("ldSales", salesTabView);

		View discountTabView = getLayoutInflater().inflate(R.layout.tab, null);
		((ImageView) discountTabView.findViewById(R.id.tab_icon))
				.setImageResource(R.drawable.icon_wel_d);
		((TextView) discountTabView.findViewById(R.id.tab_title))
				.setText(R.string.main_menu_discount);
		tabViewMap.put("ldDiscount", discountTabView);

		View tuangouTabView = getLayoutInflater().inflate(R.layout.tab, null);
		((ImageView) tuangouTabView.findViewById(R.id.tab_icon))
				.setImageResource(R.drawable.icon_group);
		((TextView) tuangouTabView.findViewById(R.id.tab_title))
				.setText(R.string.main_menu_tuangou);
		tabViewMap.put("ldTuangou", tuangouTabView);

		View ershouTabView = getLayoutInflater().inflate(R.layout.tab, null);
		((ImageView) ershouTabView.findViewById(R.id.tab_icon))
				.setImageResource(R.drawable.icon_user_center);
		((TextView) ershouTabView.findViewById(R.id.tab_title))
				.setText(R.string.main_menu_user);
		tabViewMap.put("ldUser", ershouTabView);

		View moreTabView = getLayoutInflater().inflate(R.layout.tab, null);
		((ImageView) moreTabView.findViewById(R.id.tab_icon))
				.setImageResource(R.drawable.icon_more);
		((TextView) moreTabView.findViewById(R.id.tab_title))
				.setText(R.string.main_menu_more);
		tabViewMap.put("more", moreTabView);
	 

		tabWidget.addTab(salesTabView, "ldSales");
		tabWidget.addTab(discountTabView, "ldDiscount");
		tabWidget.addTab(tuangouTabView, "ldTuangou");
		tabWidget.addTab(ershouTabView, "ldUser");
		tabWidget.addTab(moreTabView, "more");
		tabWidget.resetIndicator();

		// The first tab is attached directly, without passing through onTabChanged.
		switchTab("ldSales");

		prefs.getInt("notify_id", 0);
		// The service is started on every onCreate of this host.
		startService(new Intent(this, NotifyService.class));
		 
	}
	
	@Override
	public void onResume() {			
		super.onResume();
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	 
	@Override
	public void onTabChanged(String tabName) {

		// Step one puts all five tabs in their idle look. Only the chosen tab is changed
		// afterwards, so exactly one ends up highlighted.
		View salesTabView = (View) tabViewMap.get("ldSales");
		ImageView salesTabIcon = ((ImageView) salesTabView
				.findViewById(R.id.tab_icon));
		TextView salesTabTx = ((TextView) salesTabView
				.findViewById(R.id.tab_title));

		salesTabIcon.setImageResource(R.drawable.icon_home);
		salesTabTx.setTextColor(getResources().getColor(R.color.title_blue));

		View welfTabView = (View) tabViewMap.get("ldDiscount");
		ImageView welfTabIcon = ((ImageView) welfTabView
				.findViewById(R.id.tab_icon));
		TextView welfTabTx = ((TextView) welfTabView
				.findViewById(R.id.tab_title));

		welfTabIcon.setImageResource(R.drawable.icon_wel_d);
		welfTabTx.setTextColor(getResources().getColor(R.color.title_blue));

		View tuanTabView = (View) tabViewMap.get("ldTuangou");
		ImageView tuanTabIcon = ((ImageView) tuanTabView
				.findViewById(R.id.tab_icon));
		TextView tuanTabTx = ((TextView) tuanTabView
				.findViewById(R.id.tab_title));

		tuanTabIcon.setImageResource(R.drawable.icon_group);
		tuanTabTx.setTextColor(getResources().getColor(R.color.title_blue));

		View ershouTabView = (View) tabViewMap.get("ldUser");
		ImageView ershouTabIcon = ((ImageView) ershouTabView
				.findViewById(R.id.tab_icon));
		TextView ershouTabTx = ((TextView) ershouTabView
				.findViewById(R.id.tab_title));

		ershouTabIcon.setImageResource(R.drawable.icon_user_center);
		ershouTabTx.setTextColor(getResources().getColor(R.color.title_blue));

		View moreTabView = (View) tabViewMap.get("more");
		ImageView moreTabIcon = ((ImageView) moreTabView
				.findViewById(R.id.tab_icon));
		TextView moreTabTx = ((TextView) moreTabView
				.findViewById(R.id.tab_title));

		moreTabIcon.setImageResource(R.drawable.icon_more);
		moreTabTx.setTextColor(getResources().getColor(R.color.title_blue));

		// A tag outside these five leaves every tab idle.
		if (tabName.equals("ldSales")) {
			salesTabIcon.setImageResource(R.drawable.icon_home_sel);
			salesTabTx
					.setTextColor(getResources().getColor(R.color.title_orange));
		} else if (tabName.equals("ldDiscount")) {

			welfTabIcon.setImageResource(R.drawable.icon_wel);
			welfTabTx
					.setTextColor(getResources().getColor(R.color.title_orange));
		} else if (tabName.equals("ldTuangou")) {
			tuanTabIcon.setImageResource(R.drawable.icon_tuan);
			tuanTabTx.setTextColor(getResources().getColor(R.color.title_orange));
		} else if (tabName.equals("ldUser")) {
			ershouTabIcon.setImageResource(R.drawable.icon_user_center_selected);
			ershouTabTx.setTextColor(getResources().getColor(R.color.title_orange));
		} else if (tabName.equals("more")) {
			moreTabIcon.setImageResource(R.drawable.icon_more_selected);
			moreTabTx.setTextColor(getResources().getColor(R.color.title_orange));
		}

		// The content switches after the indicators, using the same tag.
		switchTab(tabName);
	}
	 

}
