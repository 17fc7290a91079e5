/*
 * Background thread that requeues failed feedback replies for upload. run scans the private
 * "feedback" preferences and parses each entry containing "fail" into a conversation. For each
 * failed reply, it rewrites that reply's stored state to Resending and then submits the reply's
 * JSON to an upload task on a shared pool. A "postFeedbackFinished" broadcast follows if any task
 * was queued.
 */
package com.umeng.fb.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.common.util.g;
import com.umeng.fb.a$a;
import com.umeng.fb.a_2;
import com.umeng.fb.b$a;
import com.umeng.fb.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

public class d extends Thread {

	private Context context;
	/**
	 * Static, so every instance shares one pool and at most three upload tasks run at once.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(3);

	public d(Context context) {
		this.context = context;
	}

	@Override
	public void run() {

		boolean needUpload = false;

		List<b_2> toUploadConversations = new ArrayList<b_2>();

		SharedPreferences sp = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);

		for (String key : sp.getAll().keySet()) {

			String array = sp.getString(key, null);
			if (g.d(array) || array.indexOf("fail") == -1) {
				continue;
			}
			try {
				JSONArray a = new JSONArray(array);
				b_2 conversation = new b_2(a);
				toUploadConversations.add(conversation);
			} catch (Exception e) {
				continue;
			}

		}

		for (b_2 cons : toUploadConversations) {

			if (cons.b_3 == b$a.Normal

			|| cons.b_3 == b$a.PureSending) {
				continue;
			}

			int index = -1;

			// index counts every reply, not only failed ones, so it is the reply's position within
			// cons.f and serves as the slot overwritten in the stored array.
			for (a_2 reply : (List<a_2>) cons.f) {

				index++;

				if (reply.g_2 == a$a.Fail) {

					String array = sp.getString(cons.c, null);

					JSONArray a = null;
					try {
						a = new JSONArray(array);
						a.put(index, reply.h_2.put("state",
								a$a.Resending));

						sp.edit().putString(cons.c, a.toString()).commit();

					} catch (JSONException e) {

						continue;
					}

					f task = new f(reply.h_2, context);

					executor.submit(task);

					needUpload = true;
				}

			}
		}

		if (needUpload) {
			// Sent as soon as tasks are queued: submit returns at once, so the broadcast does not
			// wait for the uploads to finish.
			Intent intent = new Intent().setAction("postFeedbackFinished");
			context.sendBroadcast(intent);

		}
	}
}
