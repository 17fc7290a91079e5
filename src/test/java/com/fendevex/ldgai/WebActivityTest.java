package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
    public void thePageLoadsAfterItsHeadCheck() {
        String url = "http://www.shop.example/about.html";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("URL", url)).setup().get();

        ShopRule.waitFor(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);

        assertEquals("/about.html", rule.shop.requests.get(0));
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(!activity.progressDialog.isShowing());
        assertTrue(activity.webSettings.getJavaScriptEnabled());
    }
}
