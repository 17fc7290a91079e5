package com.fendevex.android.widget;

import android.widget.AbsListView;

/**
 * 列表滚动事件监听器
 * 
 */
public interface PullListScrollListener extends AbsListView.OnScrollListener {

}
