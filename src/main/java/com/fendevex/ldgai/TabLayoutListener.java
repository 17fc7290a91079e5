/*
 * On every global layout while the tab widget still has firstLayout set, moves its indicator to
 * tab 0 and marks the widget as laid out.
 */
package com.fendevex.ldgai;

import android.view.ViewTreeObserver;

/**
 * 菜单指示器布局监听器
 */
final class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final CustomTabWidget tabWidget;

	TabLayoutListener(CustomTabWidget tabWidget) {
		this.tabWidget = tabWidget;
	}

	@Override
	public final void onGlobalLayout() {
		if (this.tabWidget.firstLayout) {
			this.tabWidget.moveIndicator(0);
			CustomTabWidget.markLaidOut(this.tabWidget);
		}
	}
	
}
