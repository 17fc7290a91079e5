package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fendevex.ShopRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    @Test
    public void theFeedbackPageLoadsAfterItsHeadCheck() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.more_feedback).performClick();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();

        ShopRule.waitFor(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);

        assertEquals("/feedback.html", rule.shop.requests.get(0));
        assertEquals("http://www.shop.example/feedback.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(!activity.progressDialog.isShowing());
        assertTrue(activity.webSettings.getJavaScriptEnabled());
    }
}
