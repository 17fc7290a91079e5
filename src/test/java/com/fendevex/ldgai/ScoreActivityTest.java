/*
 * Rates a group buy as user 7. It checks the toast for the chosen rating, the score row stored in
 * the shop and how a refused rating is handled.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import com.fendevex.ShopRule;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Rating a group buy. */
@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    /**
     * The CSID extra names the group buy being rated; the user id comes from share_user.
     */
    private ScoreActivity open(int csid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("share_user", Context.MODE_PRIVATE).edit()
                .putBoolean("lgoinerror", true).putInt("userid", 7).commit();
        return Robolectric.buildActivity(ScoreActivity.class, new Intent().putExtra("CSID", csid)).setup().get();
    }

    @Test
    public void theRatingIsStoredAndTheResultShown() {
        ScoreActivity activity = open(102);
        activity.ratingBar.setRating(4);
        // Changing the rating shows a toast for that value at once, before anything is sent.
        assertEquals("四颗半星，太赞啦", ShadowToast.getTextOfLatestToast());
        activity.submitButton.performClick();

        ShopRule.waitFor(() -> "评分成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.loadingDialog.isShowing());
        // The stored row holds the CSID, the user from share_user and the rating as a whole
        // number.
        Map<String, String> rating = rule.shop.table("score").get(0);
        assertEquals("102", rating.get("csid"));
        assertEquals("7", rating.get("userid"));
        assertEquals("4", rating.get("score"));
    }

    @Test
    public void aRefusedRatingSaysSo() {
        // The shop refuses ratings for csid 999, so nothing is stored, and the loading dialog
        // still closes.
        ScoreActivity activity = open(999);
        activity.ratingBar.setRating(3);
        activity.submitButton.performClick();

        ShopRule.waitFor(() -> "评分失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(0, rule.shop.table("score").size());
    }
}
