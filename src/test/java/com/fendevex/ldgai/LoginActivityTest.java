/*
 * Tests LoginActivity's form against the users in the shop rule. A correct phone and password
 * finish the activity with result 1 and save the login flag, user id and phone into share_user. A
 * wrong password is toasted and leaves the form open. Bad input is toasted before any request is
 * sent. Back finishes with result 0, and a user who is already logged in goes straight on to
 * NullPublish. The login helper builds a fresh activity for each attempt.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fendevex.ShopRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    private static LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.phoneInput.setText(phone);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    /**
     * The preferences file the activity writes, read back by the assertions.
     */
    private static SharedPreferences user() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_user", Context.MODE_PRIVATE);
    }

    @Test
    public void registeredUserLogsInSavesTheUserAndAnswersOne() {
        LoginActivity activity = login("13800000001", "abc123");
        // The request runs off the test thread, so the checks wait until the activity is
        // finishing.
        ShopRule.waitFor(activity::isFinishing);
        assertEquals(1, shadowOf(activity).getResultCode());
        SharedPreferences prefs = user();
        assertTrue(prefs.getBoolean("lgoinerror", false));
        assertEquals(1, prefs.getInt("userid", 0));
        // The phone number is stored twice: as the user name and as the order telephone number.
        assertEquals("13800000001", prefs.getString("username", null));
        assertEquals("13800000001", prefs.getString("order_tel_number", null));
    }

    @Test
    public void wrongPasswordIsRefusedAndTheFormStays() {
        LoginActivity activity = login("13800000001", "wrong1");
        ShopRule.waitFor(() -> "手机号或密码错误!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The flag keeps its default of false, so nothing was saved.
        assertFalse(user().getBoolean("lgoinerror", false));
    }

    @Test
    public void inputChecksStopTheRequest() {
        // An empty phone, a number that fails the format check where 13800000001 passes, and a
        // password containing spaces are each toasted in turn.
        login("", "abc123");
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        login("12800000001", "abc123");
        assertEquals("手机号码格式不正确!", ShadowToast.getTextOfLatestToast());
        login("13800000001", "a b");
        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
        // The request log stays empty, which proves none of the three attempts reached the shop.
        assertTrue(rule.shop.requests.isEmpty());
    }

    @Test
    public void backAnswersZeroWhenLoggedOut() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
    }

    @Test
    public void loggedInUserIsSentToPublishing() {
        // Only the flag is written, with no user id; that alone triggers the redirect during
        // setup.
        user().edit().putBoolean("lgoinerror", true).commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NullPublish.class.getName(), next.getComponent().getClassName());
    }
}
