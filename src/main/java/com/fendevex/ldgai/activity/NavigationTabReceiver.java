/*
 * Broadcast receiver that switches the main navigation screen to the tab named by the intent's int
 * "type" extra, then highlights the same index on the tab bar.
 */
package com.fendevex.ldgai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.fendevex.ldgai.model.HomeTab;

/**
 * 在主界面中，当各标签切换时所要做出的反应
 * 
 * 
 */
public final class NavigationTabReceiver extends BroadcastReceiver {

	final ActivityNavigation navigation;

	public NavigationTabReceiver(final ActivityNavigation navigation) {
		this.navigation = navigation;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// The extras must be present. Types 0 to 4 map in order to HOMEPAGE, PREFERENTIAL,
		// GROUP_PURCHASE, ACTIVITIES and MY; any other value shows no tab.
		switch (intent.getExtras().getInt("type")) {
		case 0:
			navigation.showTab(HomeTab.HOMEPAGE);
			break;
		case 1:
			navigation.showTab(HomeTab.PREFERENTIAL);
			break;
		case 2:
			navigation.showTab(HomeTab.GROUP_PURCHASE);
			break;
		case 3:
			navigation.showTab(HomeTab.ACTIVITIES);
			break;
		case 4:
			navigation.showTab(HomeTab.MY);
			break;
		default:
		}
		// The bar is always set to the raw type, even when it is outside 0 to 4. For example, type
		// 3 shows ACTIVITIES and highlights bar tab 3.
		navigation.tabBar.selectTab(intent.getExtras().getInt("type"));
	}
}
