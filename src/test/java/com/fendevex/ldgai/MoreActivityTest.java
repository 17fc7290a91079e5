/*
 * Checks MoreActivity's update check against the shop's version table, while the app itself shows
 * V1.0. A newer table version raises a dialog whose positive button opens the download URL. An
 * equal version gives the toast saying the app is already current.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.fendevex.ShopRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    @Test
    public void aNewerVersionOffersItsDownload() {
        // The table's version is raised to 2.0 so that it is newer than the app's 1.0.
        rule.shop.table("version").get(0).put("version", "2.0");
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("当前版本V1.0", activity.versionText.getText().toString());

        activity.findViewById(R.id.more_check_update).performClick();
        ShopRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本:2.0", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the button posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("http://www.shop.example/download/ldgai.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEqualVersionIsTheNewest() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();

        // This test clicks more_update rather than more_check_update; with the table left
        // unchanged, the current-version toast is expected.
        activity.findViewById(R.id.more_update).performClick();

        ShopRule.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
