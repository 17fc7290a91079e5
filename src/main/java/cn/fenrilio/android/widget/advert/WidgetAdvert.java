/*
 * Advert banner that inflates a ViewPager with a row of indicator lights and advances its pages on
 * a timer. show() adds one light per list entry, attaches the adapter, lights entry 0 and starts
 * play(). currentPosition is shared by the page listener and the play Handler. A swipe updates it
 * through onPageSelected, so the next timed step goes on from the page the user chose. The window
 * attach and detach callbacks pause and resume the Handler.
 */
package cn.fenrilio.android.widget.advert;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.android.widget.R;

import java.util.ArrayList;
import java.util.List;

public class WidgetAdvert extends RelativeLayout implements OnPageChangeListener {

	private LinearLayout linearLayout;

	/**
	 * Index of the shown page, written by setLightSelected and by the play Handler.
	 */
	int currentPosition;

	ViewPager viewPaper;

	/**
	 * Delay between auto-play steps, in milliseconds.
	 */
	private final int DELAYED = 3000;
	private Handler player;
	/**
	 * Pages given to the adapter. play() also reads this same list for its size.
	 */
	List views = new ArrayList();

	public WidgetAdvert(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		initLintener();
	}

	private void initLintener() {
		viewPaper.setOnPageChangeListener(this);
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.widget_advert, this);
		viewPaper = (ViewPager) findViewById(R.id.advert_view_pager);
		linearLayout = (LinearLayout) findViewById(R.id.advert_indicator_light);
	}

	/**
	 * Auto-play bounces between the ends instead of wrapping. With three pages the order is
	 * 0,1,2,1,0,1,... Each message schedules the next one, so the loop keeps running once started,
	 * while the view is on the window.
	 */
	private void play() {
		// A second show() stops the loop of the first, so only one loop runs.
		if (player != null) {
			player.removeMessages(0);
		}
		player = new Handler() {

			// The page count is read once, when the Handler is made, so pages added to views later
			// do not widen the bounce range.
			private int size = views.size();
			private boolean direction;

			public void handleMessage(Message msg) {
				// The direction flips only at the two ends. In between, the direction of the
				// previous step is kept, which is what makes the bounce.
				if (currentPosition == 0) {
					direction = true;
				} else if (currentPosition >= size - 1) {
					direction = false;
				}

				if (direction) {
					currentPosition += 1;
				} else {
					currentPosition -= 1;
				}
				// setCurrentItem fires onPageSelected, which moves the lit indicator along with
				// the page.
				viewPaper.setCurrentItem(currentPosition);
				sendEmptyMessageDelayed(0, DELAYED);
			};
		};
		player.sendEmptyMessageDelayed(0, DELAYED);
	}

	/**
	 * Auto-play stops while the view is off the window and goes on when it is back.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (player != null) {
			player.removeMessages(0);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only a loop that show() has started is resumed. Removing first leaves a single pending
		// message.
		if (player != null) {
			player.removeMessages(0);
			player.sendEmptyMessageDelayed(0, DELAYED);
		}
	}

	/**
	 * Turns every light off, then turns on the light at position. A position with no light leaves
	 * all of them off.
	 */
	private void setLightSelected(int position) {
		currentPosition = position;

		for (int i = 0; i < linearLayout.getChildCount(); i++) {
			linearLayout.getChildAt(i).setBackgroundResource(R.drawable.advert_indicator_light_off);
		}
		if (linearLayout.getChildAt(position) != null) {
			linearLayout.getChildAt(position).setBackgroundResource(R.drawable.advert_indicator_light_on);
		}
	}

	/**
	 * Weight 1 spreads the lights evenly across the row. The background is set later by
	 * setLightSelected.
	 */
	public ImageView createLight() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1;

		ImageView view = new ImageView(getContext());

		view.setLayoutParams(layoutParams);
		return view;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		setLightSelected(index);
	}

	public void show(List urls) {
		// Only the number of entries in urls is used, one light each, while the pages come from
		// views. Calling show() again adds lights to those already there.
		this.viewPaper.setBackgroundDrawable(null);
		for (@SuppressWarnings("unused")
		Object string : urls) {
			linearLayout.addView(createLight());
		}

		this.viewPaper.setAdapter(new ViewPagerAdapter(views));

		this.setLightSelected(0);
		play();
	}

	/**
	 * Each page object is the View itself, so isViewFromObject compares references. Pages are
	 * added to the container on instantiate and removed on destroy.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		private List views;

		@SuppressWarnings("rawtypes")
		public ViewPagerAdapter(List views){
			this.views = views;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) views.get(position));
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView((View) views.get(position), 0);
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
