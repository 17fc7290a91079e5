/*
 * Loading panel with a spinner, a message and a retry button that also toggles the views bound to
 * it. Showing the panel hides every bound view, and hiding the panel shows them again. A click on
 * the retry button calls the OnRefurbish listener, if one is set. showRefurbish swaps the spinner
 * and message for the retry button, and every setVisibility call first switches back to spinner
 * and message.
 */
package cn.fenrilio.android.widget.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.android.widget.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomProgressBar extends LinearLayout implements View.OnClickListener {

	private ProgressBar progressBar;
	private TextView message;
	private Button refurbish;

	/**
	 * Visibility given to bound views, the opposite of the panel's own.
	 */
	private int viewVisibility;

	@SuppressWarnings("rawtypes")
	private List views = new ArrayList();

	private OnRefurbish onRefurbish;

	public CustomProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
		initListener();
	}

	private void initListener() {
		refurbish.setOnClickListener(this);
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.custom_progress_bar, this);
		progressBar = (ProgressBar) findViewById(R.id.widget_progress_bar);
		message = (TextView) findViewById(R.id.widget_progress_bar_message);
		refurbish = (Button) findViewById(R.id.widget_progress_bar_refurbish);
	}

	private void showProgressBar() {
		progressBar.setVisibility(View.VISIBLE);
		message.setVisibility(View.VISIBLE);
		refurbish.setVisibility(View.GONE);
	}

	/**
	 * Returns this so several views can be bound in one chain. A view bound twice is kept twice.
	 */
	@SuppressWarnings("unchecked")
	public CustomProgressBar bindingView(View view) {
		views.add(view);
		return this;
	}

	@Override
	public void onClick(View v) {
		if (onRefurbish != null) {
			onRefurbish.refurbish();
		}
	}

	public interface OnRefurbish {
		void refurbish();
	}

	/**
	 * Takes a string resource id, not text.
	 */
	public CustomProgressBar setMessage(int message) {
		this.message.setText(message);
		return this;
	}

	public void setOnRefurbish(OnRefurbish onRefurbish) {
		this.onRefurbish = onRefurbish;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);

		// Resetting to the spinner first means a retry button left by showRefurbish is hidden
		// again.
		showProgressBar();
		switch (visibility) {
		case View.VISIBLE:
			viewVisibility = View.GONE;
			break;
		case View.GONE:
		case View.INVISIBLE:
			viewVisibility = View.VISIBLE;
			break;
		}
		// The retry button is set inside the loop, so with no bound views it stays as
		// showProgressBar left it, gone.
		for (Iterator iterator = views.iterator(); iterator.hasNext();) {
			@SuppressWarnings("rawtypes")
			View view = (View) iterator.next();
			view.setVisibility(viewVisibility);
			refurbish.setVisibility(viewVisibility);
		}
	}

	public void showRefurbish() {
		progressBar.setVisibility(View.GONE);
		message.setVisibility(View.GONE);
		refurbish.setVisibility(View.VISIBLE);
	}

}
