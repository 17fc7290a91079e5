/*
 * Tests NotifyService's polling of the server's notify table. On create it fetches the notices,
 * posts a notification and stores the newest notify_id it has handled in the "l_file" preferences.
 * The first test sees the notification, cancels it and runs one PollTask.PERIOD, then checks that
 * the repeat fetch posts nothing. The second puts a notice with id 2 ahead of the one with id 1
 * and expects 2 to be the stored id.
 */
package com.fendevex.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.fendevex.ShopRule;
import com.fendevex.ldgai.LdgaiActivity;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotifyServiceTest {

    @Rule
    public ShopRule rule = new ShopRule();

    @Test
    public void aNewNoticePostsOneNotificationAndItsRepeatNone() {
        NotifyService service = Robolectric.buildService(NotifyService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        ShopRule.waitFor(() -> notifications.size() == 1);
        // The notice is posted under notification id 1; its content intent opens LdgaiActivity.
        Notification notification = notifications.getNotification(1);
        assertEquals("本周新增十张优惠券,快来领取。", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(LdgaiActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Cancelling everything means any notification the next poll posts would show in the
        // count.
        manager.cancelAll();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PollTask.PERIOD));
        // A second request plus a newly scheduled task means the poll finished and rescheduled
        // itself. The idle that follows runs anything it queued.
        ShopRule.waitFor(() -> rule.shop.requests.size() == 2 && !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, notifications.size());
        // notify_id stays at 1: the repeated notice neither posts again nor changes the stored id.
        assertEquals(1, service.getSharedPreferences("l_file", Context.MODE_PRIVATE).getInt("notify_id", 0));
    }

    @Test
    public void aNewNoticeBeforeAnOlderOneStillPosts() {
        // A copy of the first row with notify_id 2, inserted at index 0, so the reply lists the
        // newer notice before the older one.
        Map<String, String> newer = new LinkedHashMap<>(rule.shop.table("notify").get(0));
        newer.put("notify_id", "2");
        rule.shop.table("notify").add(0, newer);
        NotifyService service = Robolectric.buildService(NotifyService.class).create().get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        ShopRule.waitFor(() -> notifications.size() == 1);
        assertEquals(2, service.getSharedPreferences("l_file", Context.MODE_PRIVATE).getInt("notify_id", 0));
    }
}
