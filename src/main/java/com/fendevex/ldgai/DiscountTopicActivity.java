package com.fendevex.ldgai;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fendevex.xmlparser.DiscountTopicListParser;
import com.fendevex.xmlparser.XmlStreamParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The discount topics (优惠专题), the first sub-tab of DiscountActivityGroup: a list of the
 * service's topics; a topic opens its discounts in DiscountTopicSecActivity.
 */
public class DiscountTopicActivity extends Activity {

	ListView listView;
	List topicList = new ArrayList();
	ArrayAdapter titleAdapter;
	Handler handler = new DiscountTopicHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount_topic);
		listView = (ListView) findViewById(R.id.topic_list);
		titleAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(titleAdapter);
		listView.setOnItemClickListener(new DiscountTopicItemClickListener(this));
		// DiscountTopic?key=...: every topic, with the id list of its discounts.
		new XmlStreamParser().load(getString(R.string.homeurl) + "DiscountTopic?" + getString(R.string.userkey),
				new DiscountTopicListParser(), handler, 1);
	}
}
