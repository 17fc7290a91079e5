/*
 * Drives DiscountADActivity against the shop server that ShopRule starts fresh for each test. The
 * open helper writes the login preferences, starts the screen for coupon 3 and waits until the
 * gallery shows, which happens only after the background load posts back. One test checks the
 * shown coupon and a confirmed download recorded by the server. The other checks that the button
 * sends a logged-out user to LoginActivity and reacts to each result code.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendevex.ShopRule;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiscountADActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    /**
     * UserSettings returns the share_user preferences only while lgoinerror is true, so false here
     * makes the screen treat the user as logged out.
     */
    private DiscountADActivity open(boolean loggedIn) {
        RuntimeEnvironment.getApplication().getSharedPreferences("share_user", Context.MODE_PRIVATE).edit()
                .putBoolean("lgoinerror", loggedIn).putInt("userid", loggedIn ? 2 : 0).commit();
        Intent intent = new Intent().putExtra("cpid", "3").putExtra("page", "1");
        DiscountADActivity activity = Robolectric.buildActivity(DiscountADActivity.class, intent).setup().get();
        // The gallery turns visible only when the coupon load has posted back to the main looper,
        // so the field assertions must wait for it.
        ShopRule.waitFor(() -> activity.gallery.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void showsTheCouponByIdAndDownloadsItForTheUser() {
        DiscountADActivity activity = open(true);
        assertEquals("星光影城", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        assertEquals("电影票立减10元", ((TextView) activity.findViewById(R.id.nameView)).getText().toString());
        assertEquals("5人已下载", ((TextView) activity.findViewById(R.id.limitView)).getText().toString());
        // The coupon served for CPID 3 is expected to carry two images in the gallery.
        assertEquals(2, activity.gallery.getAdapter().getCount());

        activity.actionButton.performClick();
        // The click opens a confirmation dialog; only its positive button starts the download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        ShopRule.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功！"));
        // The server's data is fresh for each test, so the download row found for user 2 is the
        // one this click made.
        Map<String, String> download = rule.shop.find("download", "userid", "2");
        assertEquals("3", download.get("CPID"));
        assertEquals("下载成功！证明:" + download.get("Discertificate"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLoginTheButtonAsksForItAndAFailedLoginSaysSo() {
        DiscountADActivity activity = open(false);
        activity.actionButton.performClick();

        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Result code 0 is expected to produce the failed-login toast.
        shadowOf(activity).receiveResult(login.intent, 0, null);
        assertEquals("登陆失败！", ShadowToast.getTextOfLatestToast());
        // The stored preferences still say logged out, yet after result code 1 the test expects
        // the button to show the download dialog.
        shadowOf(activity).receiveResult(login.intent, 1, null);
        activity.actionButton.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
