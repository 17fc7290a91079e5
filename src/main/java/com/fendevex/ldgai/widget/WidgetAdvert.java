/*
 * Advert banner made of an image pager with a row of dot indicators, auto-played by a handler.
 * setAdvertItems builds an image page for each AdInfo or String element and a dot for every
 * element, installs the adapter and starts the handler. The handler and onPageSelected both write
 * currentPosition, so auto-play resumes from the page the user last swiped to. Detaching from the
 * window cancels the pending tick, and attaching schedules a new one.
 */
package com.fendevex.ldgai.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fendevex.ldgai.Ldgai;
import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class WidgetAdvert extends RelativeLayout implements ViewPager.OnPageChangeListener {
	
	/**
	 * 自动播放间隔时间
	 */
	private final int interval = 3000;
	
	/**
	 * 指示器父容器
	 */
	private LinearLayout indicator;
	
	/**
	 * 广告图片展示控件
	 */
	ViewPager viewPager;
	
	/**
	 * 当前视图索引
	 */
	int currentPosition;
	
	/**
	 * 页内容视图数据集合
	 */
	List items = new ArrayList();
	
	/**
	 * 广告点击事件监听器
	 */
	AdvertItemListener itemListener;
	
	/**
	 * 自动轮播的消息处理器, 只保留一个
	 */
	private AdvertAutoScrollHandler player;
	
	public WidgetAdvert(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext())
				.inflate(R.layout.widget_advert, this);
		viewPager = (ViewPager) findViewById(R.id.widget_advert_pager);
		indicator = (LinearLayout) findViewById(R.id.widget_advert_indicator);
		// Page changes, whether swiped or set by the auto-play handler, reach onPageSelected,
		// which moves the highlighted dot.
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		setLightSelected(position);
	}
	
	/**
	 * 添加广告条数据并开始自动轮播
	 * @param items 广告条数据集合
	 */
	public final void setAdvertItems(List items) {
		for (Object obj : items) {
			// AdInfo pages get a click listener; plain String URLs give image-only pages.
			if (obj instanceof AdInfo) {
				AdInfo info = (AdInfo) obj;
				ImageView imageView = (ImageView) LayoutInflater.from(getContext())
						.inflate(R.layout.widget_advert_item, null);
				imageView.setOnClickListener(new AdvertItemClickListener(this, info));
				// 地址不含服务器前缀时补全
				Ldgai.imageLoader.displayImage((info.imageUrl.contains("http://www.appserver.example/") ? ""
						: "http://www.appserver.example/") + info.imageUrl, imageView);
				this.items.add(imageView);
			} else if (obj instanceof String) {
				String url = (String) obj;
				ImageView imageView = (ImageView) LayoutInflater.from(getContext())
						.inflate(R.layout.widget_advert_item, null);
				Ldgai.imageLoader.displayImage((url.contains("http://www.appserver.example/") ? ""
						: "http://www.appserver.example/") + url, imageView);
				this.items.add(imageView);
			}
			// A dot is added for every element, each with 1 px margins on both sides and equal
			// weight.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = 1;
			params.leftMargin = 1;
			params.weight = 1.0F;
			ImageView dotView = new ImageView(getContext());
			dotView.setLayoutParams(params);
			indicator.addView(dotView);
		}
		viewPager.setAdapter(new AdvertPagerAdapter(this, this.items));
		// Highlighting dot 0 also resets currentPosition to 0 before auto-play starts.
		setLightSelected(0);
		// 发送消息,实现自动滚动更新; 再次调用时先停掉上一个轮播
		if (player != null) {
			player.removeMessages(0);
		}
		// The new handler captures the page count at this moment, so it must be created after the
		// pages are added.
		player = new AdvertAutoScrollHandler(this);
		player.sendEmptyMessageDelayed(0, interval);
	}

	/**
	 * 离开窗口时停止自动轮播, 回到窗口时继续
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Only cancels the pending tick; the handler is kept so that onAttachedToWindow can resume
		// it.
		if (player != null) {
			player.removeMessages(0);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (player != null) {
			// The pending tick is cleared first, so reattaching never leaves two ticks queued.
			player.removeMessages(0);
			player.sendEmptyMessageDelayed(0, interval);
		}
	}
    
    /**
     * 设置当前选中的指示器
     * @param currentPosition 当前位置
     */
	private void setLightSelected(int currentPosition) {
		this.currentPosition = currentPosition;
		// Every dot is reset to the plain drawable before the selected one is highlighted, so
		// exactly one dot is lit.
		for (int i = 0; i < indicator.getChildCount(); i++) {
			indicator.getChildAt(i).setBackgroundResource(
					R.drawable.ic_page_indicator);
		}
		indicator.getChildAt(currentPosition).setBackgroundResource(
				R.drawable.ic_page_indicator_focused);
	}
	
	/**
	 * 设置图片广告条点击事件要监听的监听器
	 * @param l 广告条监听器
	 */
	public void setOnAdvertItemClickListener(AdvertItemListener l) {
		itemListener = l;
	}
	
	/**
	 * 根据规则动态设置广告显示区域
	 * @param scale 规格
	 */
	public void setScale(int scale) {
		DisplayMetrics screenMetrics = new DisplayMetrics();
		((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
		// The height is the screen width divided by scale, so a 1080 px wide screen with scale 3
		// gives a 360 px tall pager; the context must be an Activity.
		viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, screenMetrics.widthPixels / scale));
	}

}
