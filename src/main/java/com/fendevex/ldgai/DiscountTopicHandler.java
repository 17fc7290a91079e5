/*
 * Receives a parsed TopicListResult in msg.obj on the thread whose looper the handler was built
 * on. It appends the items to the activity's topicList and their titles to titleAdapter in the
 * same order. When nothing came back, it shows Constants.EMPTY_TEXT as a toast instead.
 */
package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fendevex.common.Constants;
import com.fendevex.xmlparser.DiscountTopicListParser.TopicListItemInfo;
import com.fendevex.xmlparser.TopicListResult;

/**
 * The topics came back: lists their titles, or says there are none.
 */
final class DiscountTopicHandler extends Handler {
	final DiscountTopicActivity activity;

	DiscountTopicHandler(DiscountTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		TopicListResult result = (TopicListResult) msg.obj;
		// A null result and an empty item list are treated alike: one toast, and neither list
		// changes.
		if (result == null || result.items.isEmpty()) {
			Toast.makeText(activity, Constants.EMPTY_TEXT, Toast.LENGTH_SHORT).show();
			return;
		}
		// topicList and titleAdapter must grow in step, because the click listener maps an adapter
		// position straight to topicList.get(position).
		activity.topicList.addAll(result.items);
		for (Object item : result.items) {
			activity.titleAdapter.add(((TopicListItemInfo) item).title);
		}
	}
}
