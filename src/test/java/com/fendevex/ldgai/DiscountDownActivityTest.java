/*
 * Tests DiscountDownActivity, the logged-in user's coupon list. It covers loading more, opening a
 * coupon's certificate page, deleting a coupon by long press, and what happens when a delete or
 * the first load fails. Before each test user 1 is logged in through preferences, and the list is
 * built and awaited at five items. Tests edit or reroute the shop rule's tables to force failures.
 * Each pull callback is followed by idling the main looper for 500 ms, so that work posted with a
 * delay gets to run.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevex.ShopRule;
import com.fendevex.common.Constants;
import com.fendevex.xmlparser.DiscountDownListParser.DownListItemInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiscountDownActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    private DiscountDownActivity activity;

    @Before
    public void loggedInUserWithSixCoupons() {
        // The login flag and user id 1 are written before the build, so the first load is made for
        // user 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_user", Context.MODE_PRIVATE).edit()
                .putBoolean("lgoinerror", true).putInt("userid", 1).commit();
        activity = Robolectric.buildActivity(DiscountDownActivity.class).setup().get();
        // Five items make the first page; a sixth arrives only through onLoadMore.
        ShopRule.waitFor(() -> activity.items.size() == 5);
    }

    /**
     * Runs a pull callback, then advances the main looper by 500 ms so that anything the callback
     * posted with that delay runs.
     */
    private void afterDelay(Runnable pull) {
        pull.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void listsMoreAndOpensTheCertificateWithItsQrCode() {
        afterDelay(activity::onLoadMore);
        ShopRule.waitFor(() -> activity.items.size() == 6);

        // the header row comes first, so position 1 is the first coupon
        activity.listView.performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The clicked coupon travels as a Parcelable extra under the key discount_list_item.
        DownListItemInfo item = intent.getParcelableExtra("discount_list_item");
        assertEquals("火锅8折券", item.title);
        // the extra crosses a parcel in the app: DownListItemCreator reads what writeToParcel wrote
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // DiscountDownMain is built from the parcelled copy, not the original, so a field that
        // writeToParcel skips would show up as a wrong text below.
        DownListItemInfo copy = (DownListItemInfo) DownListItemInfo.CREATOR.createFromParcel(parcel);

        DiscountDownMain main = Robolectric.buildActivity(DiscountDownMain.class,
                new Intent().putExtra("discount_list_item", copy)).setup().get();

        assertEquals("老街火锅", ((TextView) main.findViewById(R.id.title_text)).getText().toString());
        assertEquals("开始时间:2026-12-01", ((TextView) main.findViewById(R.id.discount_detailstartetext)).getText().toString());
        assertEquals("证明:" + (80000000 + 7919), ((TextView) main.findViewById(R.id.down_descripe)).getText().toString());
        // A non-null bitmap shows that the QR image was actually drawn into the view.
        assertNotNull(((BitmapDrawable) ((ImageView) main.findViewById(R.id.down_discount_image)).getDrawable()).getBitmap());
    }

    @Test
    public void deleteRemovesTheCouponReloadsAndSaysSo() {
        // Long press at position 2, which is the second coupon once the header row is counted; the
        // positive button confirms the delete.
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 2, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        ShopRule.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the download table holds five rows, and the reload shows five items
        // headed by the two titles checked.
        assertEquals(5, rule.shop.table("download").size());
        assertEquals(5, activity.items.size());
        assertEquals("火锅8折券", activity.items.get(0).title);
        assertEquals("电影票立减10元", activity.items.get(1).title);
    }

    @Test
    public void aFailedDeleteSaysSoAndTheNextRefreshDoesNotClaimSuccess() {
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 1, 0);
        // The table's first row is removed after the long press but before confirming, so the
        // confirmed delete fails at the shop.
        rule.shop.table("download").remove(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShopRule.waitFor(() -> "删除失败！".equals(ShadowToast.getTextOfLatestToast()));
        // The toast count after the failure; the refresh below must not add to it.
        int toasts = ShadowToast.shownToastCount();

        afterDelay(activity::onRefresh);
        // The refresh reloads the first page, now headed by a different name because a row is
        // gone.
        ShopRule.waitFor(() -> activity.items.size() == 5
                && "湘菜馆".equals(activity.items.get(0).name));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedLoadClosesTheDialogAndSaysSo() {
        // A route that answers null makes the first load fail; the progress dialog must still
        // close, and the empty-text constant is toasted.
        rule.shop.route("discountDisplay", (s, q) -> null);
        DiscountDownActivity failed = Robolectric.buildActivity(DiscountDownActivity.class).setup().get();
        ShopRule.waitFor(() -> !failed.progressDialog.isShowing());
        assertEquals(Constants.EMPTY_TEXT, ShadowToast.getTextOfLatestToast());
    }
}
