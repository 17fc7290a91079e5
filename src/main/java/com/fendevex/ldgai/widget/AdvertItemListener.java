package com.fendevex.ldgai.widget;

import com.fendevex.ldgai.model.AdInfo;

/**
 * 广告条监听器
 */
public interface AdvertItemListener {

	/**
	 * 广告条列表项点击事件监听器
	 * 
	 * @param item
	 *            广告条数据
	 */
	public abstract void onItemClick(AdInfo item);

}
