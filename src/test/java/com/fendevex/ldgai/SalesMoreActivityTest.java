/*
 * Walks from the sales categories screen to one category's sales list and on to a sale's detail.
 * It checks paging in that list and that reloaded data join the shown lists only on the UI thread.
 * The lists are read from static fields of SalesMoreList and SalesMoreActivity, which those
 * screens share.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendevex.ShopRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SalesMoreActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    /** The categories screen, then the list of the category in the given row. */
    private SalesMoreList openCategory(int row) {
        SalesMoreActivity categories = Robolectric.buildActivity(SalesMoreActivity.class).setup().get();
        // The four categories load in the background; the clicked row's started intent builds the
        // list screen, which is ready once its loading dialog closes.
        ShopRule.waitFor(() -> categories.listView.getAdapter().getCount() == 4);
        categories.listView.performItemClick(null, row, row);
        Intent intent = shadowOf(categories).getNextStartedActivity();
        SalesMoreList list = Robolectric.buildActivity(SalesMoreList.class, intent).setup().get();
        ShopRule.waitFor(() -> !list.loadingDialog.isShowing());
        return list;
    }

    @Test
    public void categoryOpensItsSalesAndASaleItsDetail() {
        rule.shop.table("sales").get(1).put("endtime", ""); // no end time: the sale still shows, ending "1"
        SalesMoreList list = openCategory(1);
        assertEquals("休闲娱乐", list.titleView.getText().toString());
        // Category row 1 holds three sales; the one whose end time was blanked comes first and its
        // end time reads "1".
        assertEquals(3, SalesMoreList.salesItems.size());
        assertEquals("剁椒鱼头特价", SalesMoreList.salesItems.get(0).getTitle());
        assertEquals("1", SalesMoreList.salesItems.get(0).getEndTime());

        list.listView.performItemClick(null, 2, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The detail screen is built from the list's started intent and shows the title of the
        // tapped sale.
        SalesMoreMain main = Robolectric.buildActivity(SalesMoreMain.class, intent).setup().get();
        assertEquals("羽绒服清仓", ((TextView) main.findViewById(R.id.fhView)).getText().toString());
    }

    @Test
    public void pullUpAddsTheNextPageAndPullDownStartsAgain() {
        // The first category now holds seven sales; at five a page, the first load shows 5 and
        // load more brings 7.
        rule.shop.table("sales").get(11).put("type", "1"); // category 1 has 4 sales now...
        for (int i = 0; i < 3; i++) {
            rule.shop.table("sales").get(1 + i).put("type", "1"); // ...and 7, over two pages
        }
        SalesMoreList list = openCategory(0);
        assertEquals(5, SalesMoreList.salesItems.size());

        list.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShopRule.waitFor(() -> SalesMoreList.salesItems.size() == 7 && list.adapter.getCount() == 7);

        list.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Refresh resets page to 0 and the list to the first five.
        ShopRule.waitFor(() -> list.page == 0 && list.adapter.getCount() == 5);
        assertEquals(5, SalesMoreList.salesItems.size());

        // Running loader on the test thread does what the loading thread does; right after, the
        // static list is unchanged, and the two rows appear only once the update runs on the UI
        // thread.
        list.page = 1; // the next page as its loading thread loads it: the rows join the list on the UI thread
        list.loader.run();
        assertEquals(5, SalesMoreList.salesItems.size());
        ShopRule.waitFor(() -> SalesMoreList.salesItems.size() == 7 && list.adapter.getCount() == 7);
    }

    @Test
    public void categoriesLoadedAgainJoinTheShownListOnlyOnTheUiThread() {
        SalesMoreActivity categories = Robolectric.buildActivity(SalesMoreActivity.class).setup().get();
        ShopRule.waitFor(() -> categories.listView.getAdapter().getCount() == 4);
        // With one category removed in the shop, loading again from the test thread still leaves
        // four in the shown list right away.
        rule.shop.table("salestype").remove(3);
        categories.loadSalesTypes(); // as the loading thread runs it
        assertEquals(4, SalesMoreActivity.salesTypes.size());
    }
}
