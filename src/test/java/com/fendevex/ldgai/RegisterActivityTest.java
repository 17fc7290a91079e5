/*
 * Registers users along the route the app takes, from the login screen's register button to the
 * register form. The tests check a successful registration, a taken phone number and the email
 * checks done before sending. A successful registration is proven by logging in with it against
 * the shop.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendevex.ShopRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    /**
     * The register screen is built from the intent the login screen starts, so it gets whatever
     * that intent carries; the fields are filled and submitted at once and the activity is
     * returned for checking.
     */
    private static RegisterActivity submit(String phone, String password, String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.registerButton.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        activity.phoneInput.setText(phone);
        activity.passwordInput.setText(password);
        activity.emailInput.setText(email);
        activity.submitButton.performClick();
        return activity;
    }

    @Test
    public void newUserRegistersAndCanThenLogIn() {
        RegisterActivity activity = submit("13900000002", "pass99", "li@mail.example");
        // The form finishes once the shop accepts the registration.
        ShopRule.waitFor(activity::isFinishing);
        assertEquals("注册成功!请登录", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneInput.setText("13900000002");
        login.passwordInput.setText("pass99");
        login.loginButton.performClick();
        ShopRule.waitFor(login::isFinishing);
        // The new account logs in, and the login screen finishes with result code 1.
        assertEquals(1, shadowOf(login).getResultCode());
    }

    @Test
    public void takenPhoneIsRefusedAndTheFormStays() {
        // 13800000001 is already in the shop, so the form shows the taken-number toast and stays
        // open.
        RegisterActivity activity = submit("13800000001", "pass99", "li@mail.example");
        ShopRule.waitFor(() -> "该手机号已注册!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emailIsRequiredAndChecked() {
        // An empty email and one without an @ are refused before any request is sent, as the empty
        // request log shows.
        submit("13900000002", "pass99", "");
        assertEquals("请输入邮箱!", ShadowToast.getTextOfLatestToast());
        submit("13900000002", "pass99", "li.mail.example");
        assertEquals("邮箱格式错误!", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.shop.requests.isEmpty());
    }
}
