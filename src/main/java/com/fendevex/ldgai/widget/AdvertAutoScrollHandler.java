/*
 * Drives the advert pager's auto-play. Each message moves the shared currentPosition one page and
 * schedules the next message 3000 ms later.
 */
package com.fendevex.ldgai.widget;

import android.os.Handler;
import android.os.Message;

final class AdvertAutoScrollHandler extends Handler {

	final WidgetAdvert advert;
	
	/**
	 * 控制自动轮播方向
	 */
	private boolean forward;
	
	/**
	 * 页内容视图数量
	 */
	private int itemCount;

	AdvertAutoScrollHandler(WidgetAdvert advert) {
		super();
		this.advert = advert;
		itemCount = this.advert.items.size();
	}

	@Override
    public final void handleMessage(Message msg) {
        // 是向左侧进行轮播还是向右侧进行轮播
		if (this.advert.currentPosition == 0) {
            forward = true;
        } else if (this.advert.currentPosition >= itemCount - 1) {
            forward = false;
        }
        // The direction bounces at the ends, reversing at 0 and at itemCount - 1; with 3 items the
        // pages run 0, 1, 2, 1, 0, 1.
        if (forward) {
        	this.advert.currentPosition++;
        } else {
        	this.advert.currentPosition--;
        }
        this.advert.viewPager.setCurrentItem(this.advert.currentPosition);
        // 发送消息,实现自动轮播
        sendEmptyMessageDelayed(0, 3000L);
    }
	
}
