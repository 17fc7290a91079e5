/*
 * Compact loading indicator that, while shown, hides one bound view and makes another unclickable,
 * then restores both when hidden. Both bindings are optional and set through chained calls, and
 * any that is unset is skipped.
 */
package cn.fenrilio.android.widget.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.android.widget.R;

public class CustomProgressBarSmall extends LinearLayout {

	private ProgressBar progressBar;
	private TextView message;

	private View clickableView;
	private View visibilityView;

	public CustomProgressBarSmall(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.custom_progress_bar_small, this);
		progressBar = (ProgressBar) findViewById(R.id.widget_progress_bar_small);
		message = (TextView) findViewById(R.id.widget_progress_bar_small_message);
	}

	/**
	 * Only one view of each kind is held, so a later call replaces the earlier one.
	 */
	public CustomProgressBarSmall bindingViewClickable(View clickable) {
		this.clickableView = clickable;
		return this;
	}

	public CustomProgressBarSmall bindingViewVisibility(View visibility) {
		this.visibilityView = visibility;
		return this;
	}

	public CustomProgressBarSmall setMessage(int message) {
		this.message.setText(message);
		return this;
	}

	/**
	 * A binding made after this call takes effect only at the next setVisibility.
	 */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);

		// INVISIBLE and GONE both count as hidden and restore the bound views.
		switch (visibility) {
		case View.VISIBLE:
			if (visibilityView != null) {
				visibilityView.setVisibility(View.GONE);
			}
			if (clickableView != null) {
				clickableView.setClickable(false);
			}
			break;
		case View.GONE:
		case View.INVISIBLE:
			if (visibilityView != null) {
				visibilityView.setVisibility(View.VISIBLE);
			}
			if (clickableView != null) {
				clickableView.setClickable(true);
			}
			break;
		}
	}
}
