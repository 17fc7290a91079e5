/*
 * Runs as an Android service that, on creation, loads the last seen notification id from private
 * preferences and starts a thread running pollTask. fetchNotifications downloads an XML document,
 * reads each data element's id and three texts, and keeps the texts of any entry whose id is above
 * the last seen one while saving that id. showNotification posts a notification built from those
 * shared text fields, so it shows the texts the latest accepted entry stored, or the initial ones.
 * tickerText, contentTitle, contentText and lastNotifyId are the state both methods share.
 */
package com.fendevex.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import com.fendevex.ldgai.LdgaiActivity;
import com.fendevex.ldgai.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NotifyService extends Service {
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;

	String defaultTickerText;
	String defaultContentTitle;
	String defaultContentText;

	String tickerText = "推送描述";
	String contentTitle = "推送标题";
	String contentText = "推送内容";
	public static NotificationManager notificationManager;
	private Notification notification;
	/**
	 * Highest accepted id; loaded from "notify_id" in onCreate and only ever raised by
	 * fetchNotifications.
	 */
	int lastNotifyId = 0;

	/**
	 * Returns true only if some entry beat lastNotifyId; a non-200 response returns false unread,
	 * and any exception (network, parse, missing element, non-numeric id) is caught, yet updates
	 * made before it stay and flag keeps their result.
	 */
	boolean fetchNotifications(String url) {
		boolean flag = false;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse(is);
				is.close();
				conn.disconnect();
				Element rootElement = doc.getDocumentElement();
				NodeList datas = rootElement.getElementsByTagName("data");
				if (datas != null && datas.getLength() > 0) {
					flag = false;
					for (int i = 0; i < datas.getLength(); i++) {
						Element data = (Element) datas.item(i);

						Element elem_notify_id = (Element) data
								.getElementsByTagName("notify_id").item(0);
						Element elem_notify_des = (Element) data
								.getElementsByTagName("notify_des").item(0);
						Element elem_notify_title = (Element) data
								.getElementsByTagName("notify_title").item(0);
						Element elem_notify_content = (Element) data
								.getElementsByTagName("notify_content").item(0);

						int notify_id = Integer.valueOf(elem_notify_id
								.getFirstChild().getNodeValue());
						String notify_des = elem_notify_des.getFirstChild()
								.getNodeValue();
						String notify_title = elem_notify_title.getFirstChild()
								.getNodeValue();
						String notify_content = elem_notify_content
								.getFirstChild().getNodeValue();

						// Example: lastNotifyId 3 and ids 5, 4, 7 in order: 5 is taken, 4 is
						// skipped as below 5, 7 is taken, so the fields hold entry 7's texts and
						// flag is true.
						if (lastNotifyId < notify_id) {
							tickerText = notify_des;
							contentTitle = notify_title;
							contentText = notify_content;

							lastNotifyId = notify_id;
							// commit writes synchronously on each accepted entry so the id
							// survives a restart.
							preferencesEditor.putInt("notify_id", notify_id);
							preferencesEditor.commit();

							flag = true;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return flag;
	}

	public final void showNotification(int id) {
		PendingIntent contentIntent;
		// Tapping the notification opens LdgaiActivity.
		contentIntent = PendingIntent.getActivity(NotifyService.this, 0,new Intent(NotifyService.this, LdgaiActivity.class), PendingIntent.FLAG_IMMUTABLE);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.flags = Notification.FLAG_AUTO_CANCEL;// 点击后自动取消
		notification.defaults = Notification.DEFAULT_SOUND;// 启用默认提示音
		notification.icon = R.drawable.icon57;
		notification.when = System.currentTimeMillis();
		notification.tickerText = tickerText;
		Uri ringtoneUri = Uri.withAppendedPath(
				MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6");// 6 is the id
																	// of the
																	// notification
																	// sound
		notification.sound = ringtoneUri;
		// Alternating off/on durations in milliseconds: no delay, buzz 500, pause 100, buzz 500.
		notification.vibrate = new long[] { 0, 500, 100, 500, 0 };
		// Creating a channel whose id already exists does not add a second one, so this can run on
		// every post.
		notificationManager.createNotificationChannel(new NotificationChannel("notify", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		// recoverBuilder carries the legacy fields set above into a Builder; the channel id is
		// then set because Android 8 and later need one to display the notification.
		notification = Notification.Builder.recoverBuilder(NotifyService.this, notification).setChannelId("notify").setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).build();
		// Posting with an id already shown replaces that notification.
		notificationManager.notify(id, notification);
	}

	Runnable pollTask = new PollTask(this);
	Handler handler = new NotifyHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		defaultTickerText = getString(R.string.app_text1);
		defaultContentTitle = getString(R.string.app_text11);
		defaultContentText = getString(R.string.app_text3);

		preferences = getSharedPreferences("l_file", Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		// Default 0 lets the first run accept any positive id.
		lastNotifyId = preferences.getInt("notify_id", 0);

		// The poll runs on its own thread, since onCreate runs on the main thread where Android
		// rejects network calls.
		Thread t = new Thread(pollTask);
		t.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
}
