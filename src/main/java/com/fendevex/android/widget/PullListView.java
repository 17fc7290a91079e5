/*
 * Pull-to-refresh ListView. It adds a header and a footer view, grows the header when the list is
 * at its top and dragged down, and grows the footer's bottom margin when the list is at its end
 * and dragged up. On release it asks the PullListRefreshListener to refresh or load more. Drags
 * change the header height or footer margin directly, while releases start a 400 ms Scroller
 * animation that computeScroll plays back, with scrollMode choosing which view it moves. The
 * refreshing and loadingMore flags stay set until the owner calls stopRefresh or stopLoadMore, and
 * while set they block a second trigger.
 */
package com.fendevex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.fendevex.ldgai.R;

/**
 * 具备下拉时间更新功能的ListView.
 * 
 * 使用方法与ListView一样，需要更新时请设置setPullRefreshEnable(true)即可.
 * 
 * 需要使用的上拉下拉功能是设置setPullListListener().
 * 
 */
public class PullListView extends	ListView
									implements AbsListView.OnScrollListener
{
	/**
	 * -1 means no touch position is held; onTouchEvent records one on the next event and returns
	 * to -1 on release.
	 */
	private float lastY = -1;
	private OnScrollListener scrollListener;
	private PullListRefreshListener listener;

	private boolean 			  pullRefreshEnabled = true;// 是否可下拉更新
	private boolean 			  pullLoadEnabled;	// 是否可上拉更新
	private boolean 			  refreshing = false;// is refreashing.
	private Scroller 			  scroller;// used for scroll back
	private PullListHeader 		  headerView;
	/** total list items, used to detect is at the bottom of listview. **/
	private int 				  totalItemCount;

	RelativeLayout 				headerContainer;
	
	// -- header view
	private TextView              refreshTimeView;
	private int                   scrollMode;// 0: scrolling back the header, 1: scrolling back the footer
	// the header height beyond which releasing triggers onRefresh
	int 						  refreshThreshold;

	// -- footer view
	private PullListFooter footerView;
	private boolean 	 loadingMore;
	private boolean 	 footerAdded = false;

	public PullListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	public PullListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public PullListView(Context context)
	{
		super(context);
		init(context);
	}

	private void init(Context context)
	{
		scroller = new Scroller(context, new DecelerateInterpolator());

		// The list registers itself with the superclass, and the overridden setOnScrollListener
		// only stores the caller's listener, so onScroll can record totalItemCount before
		// forwarding.
		super.setOnScrollListener(this);

		// init header view
		headerView = new PullListHeader(context);
		
		headerContainer 	= (RelativeLayout)headerView.findViewById(R.id.layout_header_container);
		refreshTimeView 	= (TextView) headerView.findViewById(R.id.header_text_date);
		
		this.addHeaderView(headerView);
		
		// init footer view
		footerView = new PullListFooter(context);
		
		// init header height
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new PullHeaderLayoutListener(this));
	}

	private void dispatchScrollChanged()
	{
		if (this.scrollListener instanceof PullListScrollListener)
		{
			OnScrollListener listener = scrollListener;
		}
	}

	// pull header height
	private void resetHeaderHeight()
	{
		int currentHeight = headerView.getVisiableHeight();
		
		// no need to reset
		if (currentHeight == 0)
		{
			return;
		}

		// While refreshing, a header at or below the threshold is already where it should rest.
		if (refreshing && currentHeight <= refreshThreshold)
		{
			return;
		}

		int targetHeight = 0;

		// is pulling refreshing, then set the hight to
		// refreash height
		if (refreshing && currentHeight > refreshThreshold)
		{
			targetHeight = refreshThreshold;
		}

		this.scrollMode = 0;
		// Animates from the current height by the difference. For example, while refreshing with
		// threshold 60 and height 150 it scrolls by -90 to 60; when not refreshing it collapses to
		// 0.
		scroller.startScroll(0, currentHeight, 0, targetHeight - currentHeight,	400);
		invalidate();
	}

	final void startLoadMore()
	{
		// A release or a footer click while a load runs starts no second one.
		if (this.loadingMore)
		{
			return;
		}
		this.loadingMore = true;
		footerView.setState(2);
		if (listener != null)
		{
			listener.onLoadMore();
		}
	}

	public final void stopRefresh()
	{
		if (this.refreshing == true)
		{
			// The flag is cleared first so that resetHeaderHeight collapses the header to 0
			// instead of holding it at the threshold.
			this.refreshing = false;
			resetHeaderHeight();
		}
	}

	public final void stopLoadMore()
	{
		if (this.loadingMore == true)
		{
			this.loadingMore = false;
			footerView.setState(0);
		}
	}

	@Override
	public void computeScroll()
	{
		if (scroller.computeScrollOffset())
		{
			if (scrollMode == 0)
			{
				headerView.setVisiableHeight(scroller.getCurrY());
			}
			else
			{
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			dispatchScrollChanged();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		this.totalItemCount = totalItemCount;
		if (scrollListener != null)
		{
			scrollListener.onScroll	(view, firstVisibleItem, visibleItemCount,totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (scrollListener != null)
		{
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// A move with no preceding down then gets a zero delta instead of one measured from -1.
		if (lastY == -1)
		{
			lastY = ev.getRawY();
		}
		
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				lastY = ev.getRawY();
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				final float deltaY 		= ev.getRawY() - lastY;
				
				lastY = ev.getRawY();
				
				// Once the header is partly shown, upward moves also land here and shrink it with
				// a negative delta.
				if (getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight()> 0 || deltaY > 0))
				{
					// the first item is showing, header has shown or pull down.
					float newHeight = deltaY / 1.8F;
					
					headerView.setVisiableHeight((int) newHeight	+ headerView.getVisiableHeight());
					
					// 下拉刷新
					if (this.pullRefreshEnabled && !this.refreshing)
					{
						// 根据头部高度切换显示状态
						if (headerView.getVisiableHeight() > refreshThreshold)
						{
							// 超过阈值，显示可释放更新
							headerView.setState(1);
						}
						else
						{
							// 未超过阈值，继续显示下拉
							headerView.setState(0);
						}
					}
					setSelection(0); // scroll to top each time
					dispatchScrollChanged();
				}
				else if (getLastVisiblePosition() == totalItemCount - 1 && (footerView.getBottomMargin()> 0 || deltaY < 0))
				{
					// Upward drags give a negative deltaY, so the sign is flipped. A 108 px pull
					// up adds 60 px of margin, which passes the 50 px mark that switches the
					// footer to state 1.
					final float newHeight 		= (-deltaY / 1.8F);
					final int   bottomMargin	= ((int) newHeight) + footerView.getBottomMargin();
					
					if (pullLoadEnabled && !loadingMore)
					{
						if (bottomMargin > 50)
						{
							footerView.setState(1);
						}
						else
						{
							footerView.setState(0);
						}
					}
					
					// The margin follows the finger even when load-more is off or a load is
					// running; only the footer state is held in those cases.
					footerView.setBottomMargin(bottomMargin);
				}
				break;
			}
			// Every action other than down and move, including up and cancel, is treated as a
			// release.
			default:
			{
				lastY = -1; // reset
				Log.v("getFirstVisiblePosition():", getFirstVisiblePosition() + "");
				
				if (getFirstVisiblePosition() == 0)
				{
					// invoke refresh
					if (this.pullRefreshEnabled && !this.refreshing && headerView.getVisiableHeight() > this.refreshThreshold)
					{
						Log.v("mPullRefreshing:", "mPullRefreshing= true");
						this.refreshing = true;
						headerView.setState(2);
						if (listener != null)
						{
							listener.onRefresh();
						}
					}
					// Runs whether or not a refresh started, so the header settles at the
					// threshold or back at 0.
					resetHeaderHeight();
				}
				else if (getLastVisiblePosition() == totalItemCount - 1)
				{
					// invoke load more.
					if (pullLoadEnabled && footerView.getBottomMargin() > 50)
					{
						startLoadMore();
					}
					final int bottomMargin = footerView.getBottomMargin();
					
					if (bottomMargin > 0)
					{
						scrollMode = 1;
						// scrollMode 1 makes computeScroll send the animated values to the footer
						// margin, which slides back to 0.
						scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
						invalidate();
					}
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter	(ListAdapter adapter)
	{
		// add the footer view only once.
		if (footerAdded == false)
		{
			// The footer is attached before delegating so it is in the list once the adapter is
			// set, and the flag adds it only once across repeated calls.
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener)
	{
		this.scrollListener = listener;
	}

	/**
	 * Enable or disable pull up load more feature.
	 * 
	 * @param enable
	 */
	public void setPullLoadEnable(boolean enable)
	{
		pullLoadEnabled = enable;
		if (!pullLoadEnabled)
		{
			footerView.hideContent();
			footerView.setOnClickListener(null);
		}
		else
		{
			// Enabling clears any pending load so the footer starts from state 0 and accepts a new
			// pull or click.
			this.loadingMore = false;
			
			footerView.showContent();
			footerView.setState(0);
			
			footerView.setOnClickListener(new PullListClickListener(this));
		}
	}

	/**
	 * Enable or disable pull down refresh feature.
	 * 
	 * @param enable
	 */
	public void setPullRefreshEnable(boolean enable)
	{
		pullRefreshEnabled = enable;
		if (!pullRefreshEnabled)
		{
			// Only the header's content is hidden. Dragging still resizes the header, but no state
			// change or refresh follows while disabled.
			headerContainer.setVisibility(android.view.View.INVISIBLE);
		}
		else
		{
			headerContainer.setVisibility(android.view.View.VISIBLE);
		}
	}

	/**
	 * Set update time label information.
	 * 
	 * @param refreshTime
	 */
	public void setRefreshTime(String refreshTime)
	{
		this.refreshTimeView.setText(refreshTime);
	}

	public void setPullListListener(PullListRefreshListener l)
	{
		this.listener = l;
	}
}
