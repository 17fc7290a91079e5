/*
 * Covers WebActivity, which first checks a page with a request to the shop server and loads the
 * page into its WebView only if the check succeeds. The first test reaches the activity through
 * the More screen's feedback entry; the second starts it directly with a "URL" extra. The check
 * runs off the UI thread, so each test waits for the progress dialog to close or for a URL to be
 * loaded.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendevex.ShopRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    @Test
    public void theFeedbackPageLoadsAfterItsHeadCheck() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.more_feedback).performClick();
        // The intent MoreActivity started is handed on to the new activity, so the URL comes from
        // the More screen itself.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();

        ShopRule.waitFor(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);

        // The page path is the server's first request, which shows the check runs before the
        // WebView loads anything.
        assertEquals("/feedback.html", rule.shop.requests.get(0));
        assertEquals("http://www.shop.example/feedback.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(!activity.progressDialog.isShowing());
        // JavaScript is turned on in the WebView's settings for the feedback page.
        assertTrue(activity.webSettings.getJavaScriptEnabled());
    }

    @Test
    public void aFailedCheckEndsTheDialogWithAMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("URL", "http://www.shop.example/gone.html");
        WebActivity missing = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The server has no gone.html, so the check fails: the dialog closes, a failure toast
        // shows and the WebView loads nothing.
        ShopRule.waitFor(() -> !missing.progressDialog.isShowing());
        assertEquals("加载失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(missing.webView).getLastLoadedUrl());

        System.setProperty("http.proxyPort", "1"); // nothing listens there: the check cannot connect
        WebActivity unreachable = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShopRule.waitFor(() -> !unreachable.progressDialog.isShowing());
        // A check that cannot connect at all ends the same way: the dialog closes and no URL is
        // loaded.
        assertNull(shadowOf(unreachable.webView).getLastLoadedUrl());
    }
}
