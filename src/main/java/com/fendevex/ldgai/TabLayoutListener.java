package com.fendevex.ldgai;

import android.view.ViewTreeObserver;

/**
 * 菜单指示器布局监听器
 */
final class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final CustomTabWidget tabBarNavigation;

	TabLayoutListener(CustomTabWidget tabBarNavigation) {
		this.tabBarNavigation = tabBarNavigation;
	}

	@Override
	public final void onGlobalLayout() {
		// The listener stays registered and runs on every global layout. It acts only while
		// firstLayout is set.
		if (this.tabBarNavigation.firstLayout) {
			this.tabBarNavigation.moveIndicator(0);
			CustomTabWidget.markLaidOut(this.tabBarNavigation);
		}
	}
	
}
