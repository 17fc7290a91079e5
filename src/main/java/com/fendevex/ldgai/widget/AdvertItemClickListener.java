/*
 * Forwards a click on one advert image to the advert's item listener, passing the AdInfo bound at
 * construction; that listener must already be set.
 */
package com.fendevex.ldgai.widget;

import android.view.View;

import com.fendevex.ldgai.model.AdInfo;

/**
 * 图片广告条目点击事件监听器
 */
final class AdvertItemClickListener implements View.OnClickListener {
	
	private final AdInfo item;
	final WidgetAdvert advert;

	AdvertItemClickListener(WidgetAdvert advert, AdInfo item){
		this.advert = advert;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		advert.itemListener.onItemClick(item);
    }

}
