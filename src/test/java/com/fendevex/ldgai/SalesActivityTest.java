/*
 * Exercises the main sales screen against the rule's shop. It covers paging the sales list, the
 * image cache cleared on refresh, the version check and its download dialog, the advert banner and
 * the sales type radios. It also covers the sale detail screen the list opens. start waits for the
 * first page of five sales and the banner adapter, since both load off the UI thread. Rows are
 * read from the static SalesActivity.salesList, which the detail screen also reads by position.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevex.ShopRule;
import com.fendevex.image.ImageConfig;
import com.fendevex.ldgai.model.SalesItem;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SalesActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    private SalesActivity start() {
        SalesActivity activity = Robolectric.buildActivity(SalesActivity.class).setup().get();
        ShopRule.waitFor(() -> activity.salesAdapter.getCount() == 5 && activity.gallery.getAdapter() != null);
        return activity;
    }

    /**
     * Load more and refresh post their work with a delay, so the main looper is advanced 500 ms
     * before waiting on the result.
     */
    private static void afterDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String title(SalesActivity activity, int row) {
        return SalesActivity.salesList.get(row).getTitle();
    }

    @Test
    public void listShowsFirstPageAndPullUpAddsNextPageOnce() {
        SalesActivity activity = start();
        // The first row is the first row of the shop's sales table, and the loading dialog is
        // closed once the page is in.
        assertEquals(rule.shop.table("sales").get(0).get("title"), title(activity, 0));
        assertTrue(!activity.loadingDialog.isShowing());

        activity.onLoadMore();
        // A second pull while the first loads adds no page: the count reaches 10, not 15, and
        // pageIndex is 1.
        activity.onLoadMore(); // ignored while the page loads
        afterDelay();
        ShopRule.waitFor(() -> activity.salesAdapter.getCount() == 10);
        assertEquals(1, activity.pageIndex);
        assertEquals(rule.shop.table("sales").get(5).get("title"), title(activity, 5));
        // Page 1 of type 0 is requested, and its first sale is shop row 5.
        assertTrue(rule.shop.requests.contains("/webservice.asmx/sales?key=YOUR_API_KEY&type=0&page=1"));
    }

    @Test
    public void pullDownEmptiesTheImageCacheAndStartsAgainFromTheFirstPage() throws Exception {
        SalesActivity activity = start();
        // A file placed in the sales image directory stands for a cached picture that refresh must
        // delete.
        File cached = new File(ImageConfig.imageDir + ImageConfig.salesDirName, "old.jpg");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        activity.onLoadMore();
        afterDelay();
        ShopRule.waitFor(() -> activity.salesAdapter.getCount() == 10);

        activity.onRefresh();
        afterDelay();
        // Refresh deletes the cache, resets pageIndex to 0 and reloads only the first five sales;
        // loadFlag 1 and the closed dialog mark the reload as done.
        ShopRule.waitFor(() -> activity.loadFlag == 1 && !activity.loadingDialog.isShowing() && !cached.exists());
        assertEquals(0, activity.pageIndex);
        assertEquals(5, SalesActivity.salesList.size());
        assertEquals(rule.shop.table("sales").get(0).get("title"), title(activity, 0));
    }

    @Test
    public void newerVersionOffersItsDownload() {
        // The shop now reports version 2.0, above the installed one, so the screen offers the
        // download.
        rule.shop.table("version").get(0).put("version", "2.0");
        SalesActivity activity = start();
        ShopRule.waitFor(() -> activity.downloadUrl != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本:2.0", shadowOf(dialog).getTitle().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click is handled on the main looper, so it is drained before reading the started
        // intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The positive button opens the shop's download URL with ACTION_VIEW.
        assertEquals("http://www.shop.example/download/ldgai.apk", view.getDataString());
    }

    @Test
    public void equalVersionShowsNoDialog() throws Exception {
        SalesActivity activity = start();
        // latestVersion shows the shop's answer arrived; the sleep and the idle give any dialog
        // time to be posted before checking that none with the new-version title appeared.
        ShopRule.waitFor(() -> activity.latestVersion == 1.0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf keeps the check working when the latest dialog has no title.
        assertNotEquals("发现新版本:1.0", String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals(null, activity.downloadUrl);
    }

    @Test
    public void saleOpensItsDetailWhichCountsTheView() {
        SalesActivity activity = start();
        // Position 3 minus the two header rows gives index 1, sent as the position extra.
        activity.listView.performItemClick(null, 3, 0); // after the two header rows: the second sale
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SalesMain.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));

        SalesMain main = Robolectric.buildActivity(SalesMain.class, intent).setup().get();
        assertEquals(title(activity, 1), ((TextView) main.findViewById(R.id.fhView)).getText().toString());
        assertEquals("0738-8211002", main.actionButton.getText().toString());
        // Opening the detail records a hit in the shop under key 1/2.
        ShopRule.waitFor(() -> rule.shop.find("hits", "key", "1/2") != null);
        main.actionButton.performClick();
        assertEquals("tel:0738-8211002", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void saleWithNoEndTimeOrPhoneKeepsItsPageAndItsDetailHidesTheCall() {
        // With no end time the sale is still listed and its end time reads "1"; with no shop phone
        // the detail hides the call row.
        rule.shop.table("sales").get(0).put("endtime", "");
        rule.shop.table("sales").get(1).put("shoptel", "");
        SalesActivity activity = start();
        assertEquals("1", SalesActivity.salesList.get(0).getEndTime());
        // Row 2 is replaced by a hand-built sale with mostly empty fields; it and row 1 both open
        // details with the call row gone.
        SalesActivity.salesList.set(2, new SalesItem("3", "星光影城", "周二半价观影", "", "", "", "", "", "9", "",
                "", null, ""));
        for (int row = 1; row <= 2; row++) {
            Intent intent = new Intent(activity, SalesMain.class).putExtra("position", row);
            SalesMain main = Robolectric.buildActivity(SalesMain.class, intent).setup().get();
            assertEquals(View.GONE, main.actionLayout.getVisibility());
        }
    }

    @Test
    public void bannerShowsAdvertsAndOpensTheCoupon() {
        SalesActivity activity = start();
        assertEquals(3, activity.gallery.getAdapter().getCount());
        assertEquals(1, activity.indicatorContainer.getChildCount());
        activity.gallery.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.indicatorContainer.getChildAt(0);
        // Each advert takes a third of the screen width, so selecting index 2 moves the bar to
        // screenWidth / 3 * 2, e.g. 320 on a 480 wide screen; the division happens first.
        assertEquals(activity.screenWidth / 3 * 2, ((LinearLayout.LayoutParams) bar.getLayoutParams()).leftMargin);

        // Clicking advert 1 opens the coupon screen with cpid 3 and page 1.
        activity.gallery.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscountADActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("cpid"));
        assertEquals("1", intent.getStringExtra("page"));
    }

    @Test
    public void radiosPickTheSalesTypeAndTheCategoriesAndSearchOpen() {
        SalesActivity activity = start();
        activity.radioHot.performClick();
        // The hot radio reloads three hot sales and changes the title; loadFlag 1 marks the reload
        // as done.
        ShopRule.waitFor(() -> activity.salesAdapter.getCount() == 3 && activity.loadFlag == 1);
        assertEquals(activity.getString(R.string.sales_title_hot),
                ((TextView) activity.findViewById(R.id.sales_title)).getText().toString());
        assertEquals("羊肉火锅降价", title(activity, 0));

        // The all radio opens the categories screen instead of reloading, and the top button opens
        // search.
        activity.radioAll.performClick();
        assertEquals(SalesMoreActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.topButton.performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
