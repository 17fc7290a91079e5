/*
 * Opens DiscountTopicSecActivity for a tapped topic, passing the TopicListItemInfo at that same
 * index of the activity's topicList.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fendevex.xmlparser.DiscountTopicListParser.TopicListItemInfo;

/**
 * A topic opens its discounts; the topic travels as the Parcelable "discount_topic_item".
 */
final class DiscountTopicItemClickListener implements AdapterView.OnItemClickListener {
	final DiscountTopicActivity activity;

	DiscountTopicItemClickListener(DiscountTopicActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, DiscountTopicSecActivity.class);
		// The raw position indexes topicList with no header offset, and the cast relies on every
		// entry being the TopicListItemInfo that DiscountTopicHandler adds.
		intent.putExtra("discount_topic_item", (TopicListItemInfo) activity.topicList.get(position));
		activity.startActivity(intent);
	}
}
