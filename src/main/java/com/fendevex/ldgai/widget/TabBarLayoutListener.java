package com.fendevex.ldgai.widget;

import android.view.ViewTreeObserver;

/**
 * 菜单指示器布局监听器
 */
final class TabBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final TabBarNavigation tabBarNavigation;

	TabBarLayoutListener(TabBarNavigation tabBarNavigation) {
		this.tabBarNavigation = tabBarNavigation;
	}

	@Override
	public final void onGlobalLayout() {
		// The listener stays registered and runs on every global layout. It acts only while
		// firstLayout is set.
		if (this.tabBarNavigation.firstLayout) {
			this.tabBarNavigation.moveIndicator(0);
			TabBarNavigation.afterFirstLayout(this.tabBarNavigation);
		}
	}
	
}
