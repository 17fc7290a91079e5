/*
 * Pull-to-refresh header that starts at zero height and grows from the bottom as the owner sets
 * its visible height. setState switches between an arrow and a progress bar, flips the arrow with
 * two half-turn animations and swaps the hint text. It keeps the last state, so a repeated call
 * with the same state does nothing.
 */
package com.fendevex.android.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendevex.ldgai.R;

/**
 * 列表头布局,创建ImageView和TextView两个实例
 * 
 */
public final class PullListHeader extends LinearLayout {

	/**
	 * 列表头布局容器
	 */
	private LinearLayout container;

	/**
	 * 列表头布局视图
	 */
	private ImageView arrowView;

	/**
	 * 提示文本视图
	 */
	private TextView hintView;

	/**
	 * 提示进度视图
	 */
	private ProgressBar progressBar;

	/**
	 * 正转动画
	 */
	private Animation rotateUp;

	/**
	 * 反转动画
	 */
	private Animation rotateDown;

	/**
	 * 旋转动画持续时间
	 */
	private final int flipDuration = 180;
	
	/**
	 * 头布局状态
	 */
	private int state = 0;

	public PullListHeader(Context context) {
		super(context);
		// Height 0 keeps the header hidden until setVisiableHeight enlarges it.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_pull_list_header, null);
		addView(container, lp);
		// Bottom gravity pins the content to the lower edge, so it is revealed from below as the
		// container grows.
		setGravity(Gravity.BOTTOM);
		arrowView = (ImageView) findViewById(R.id.pull_header_arrow);
		hintView = (TextView) findViewById(R.id.pull_header_hint);
		progressBar = (ProgressBar) findViewById(R.id.pull_header_progress);
		// Half-turn about the arrow's centre. fillAfter keeps the arrow flipped after the
		// animation ends, and rotateDown turns it back.
		rotateUp = new RotateAnimation(0, -180,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		rotateUp.setDuration(flipDuration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180.0F, 0,
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotateDown.setDuration(flipDuration);
		rotateDown.setFillAfter(true);
	}

	/**
	 * 获取头布局高度
	 * @return 头布局容器高度
	 */
	public final int getVisiableHeight() {
		// Returns the last laid-out height, which can lag behind a height just set until the next
		// layout pass.
		return container.getHeight();
	}

	/**
	 * 设置列表头布局显示状态
	 * @param state 显示状态
	 */
	public final void setState(int state) {
		if (state == this.state) {
			return;
		}
		// State 2 shows the progress bar instead of the arrow; every other state shows the arrow.
		if (state == 2) {
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		switch (state) {
		case 0:
			// 要松开刷新到松开之间状态之间的变化
			if (this.state == 1) {
				// Only a move back from state 1 animates the arrow; coming from state 2 the arrow
				// just drops its animation.
				arrowView.startAnimation(rotateDown);
			}
			// 松开刷新到正在刷新之间状态之间的变化
			if (this.state == 2) {
				arrowView.clearAnimation();
			}
			hintView.setText(R.string.pull_normal_hint);
			break;
		case 1:
			// 正常刷新到释放刷新之间的状态变化
			if (this.state != 1) {
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUp);
				hintView.setText(R.string.pull_release_hint);
			}
			break;
		case 2:
			hintView.setText(R.string.pull_loading_hint);
			break;
		}
		// 保存当前状态
		this.state = state;
	}

	/**
	 * 设置列表头布局可视状态
	 * @param height 布局高度
	 */
	public final void setVisiableHeight(int height) {
		// Negative heights are clamped, so -15 becomes 0.
		if (height < 0) {
			height = 0;
		}
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

}
