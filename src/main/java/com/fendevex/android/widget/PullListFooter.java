/*
 * Footer view for the pull list. It inflates a layout with a content area and a hint text, then
 * lets the owner collapse or expand the content by height, raise it by bottom margin, and show or
 * hide the hint by state.
 */
package com.fendevex.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevex.ldgai.R;

/**
 * 列表底部视图
 * 
 */
public final class PullListFooter extends LinearLayout {

	private Context context;

	/**
	 * 列表底部视图容器
	 */
	private View contentView;

	/**
	 * 用于显示刷新操作提示
	 */
	private TextView messageView;

	public PullListFooter(Context context) {
		super(context);
		this.context = context;
		// Inflated without a parent, so full width and wrapped height are set on it after it is
		// added.
		LinearLayout container = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.widget_pull_list_footer, null);
		addView(container);
		container.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentView = container.findViewById(R.id.pull_footer_content);
		messageView = (TextView) container.findViewById(R.id.pull_footer_hint);
	}

	/**
	 * 隐藏列表视图底部内容
	 */
	public final void hideContent() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		// A zero height collapses the content while the footer view itself stays in place.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	/**
	 * 显示列表视图底部内容
	 */
	public final void showContent() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	public final int getBottomMargin() {
		return ((LayoutParams) contentView.getLayoutParams()).bottomMargin;
	}

	public final void setBottomMargin(int newHeight) {
		// Negative values are ignored, so the margin never drops below zero and the last valid
		// margin stays.
		if (newHeight >= 0) {
			LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
			lp.bottomMargin = newHeight;
			contentView.setLayoutParams(lp);
		}
	}
	
	/**
	 * 设置列表底部视图状态
	 * @param state 状态
	 */
	public final void setState(int state) {
		// The hint is hidden first, so every state other than 2 leaves it invisible.
		messageView.setVisibility(INVISIBLE);
		 if (state == 2) {
			messageView.setVisibility(VISIBLE);
		}
	}
}
