/*
 * Drives the search screen the way a user would, against the shop server that ShopRule provides:
 * it types a keyword into searchEdit and clicks searchButton. The search runs off the UI thread,
 * so the tests poll with ShopRule.waitFor before reading the adapter or the static
 * SearchActivity.results. The scenarios cover the rows that match, opening one of them into
 * SearchMain and dialling its phone, and a later search that replaces the rows. They also cover an
 * empty keyword being refused, the no-match toast, and a failed request that keeps the earlier
 * rows.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendevex.ShopRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    /**
     * Each call builds and resumes a new SearchActivity. A test that needs a second search on the
     * same screen must therefore click searchButton on the activity this returns, not call search
     * again.
     */
    private SearchActivity search(String keyword) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.searchEdit.setText(keyword);
        activity.searchButton.performClick();
        return activity;
    }

    @Test
    public void searchFindsMatchingItemsAndOpensOne() {
        SearchActivity activity = search("自行车");
        // adapter stays null until the first result set reaches the UI thread, so waiting on it
        // keeps the test from reading a list that is not there yet.
        ShopRule.waitFor(() -> activity.adapter != null);
        assertEquals(2, activity.adapter.getCount());
        assertEquals("转让九成新自行车", SearchActivity.results.get(0).getTitle());

        activity.listView.performItemClick(null, 2, 0); // after the pull header: the second result
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The "position" extra is the clicked list position minus one, because the pull header
        // takes the list's first row: clicking 2 opens results index 1.
        assertEquals(1, intent.getIntExtra("position", -1));
        SearchMain main = Robolectric.buildActivity(SearchMain.class, intent).setup().get();
        assertEquals("求购二手自行车", ((TextView) main.findViewById(R.id.personName)).getText().toString());
        // The buy button dials the shown item's phone with a tel: intent.
        main.buyButton.performClick();
        assertEquals("tel:13800738003", shadowOf(main).getNextStartedActivity().getDataString());

        activity.searchEdit.setText("电脑"); // the next search as its thread runs it: the shown rows stay the list's
        activity.searchTask.run();           // until the UI thread takes the new ones
        assertEquals("求购二手自行车", SearchActivity.results.get(1).getTitle());
        // The adapter drops to the single match only after the UI thread takes the new rows.
        ShopRule.waitFor(() -> activity.adapter.getCount() == 1);

        activity.searchEdit.setText("钢琴"); // no result: the old rows go too
        activity.searchButton.performClick();
        // The progress dialog closes when the request ends, whether or not it found rows, so the
        // test waits on that.
        ShopRule.waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(0, activity.adapter.getCount());
    }

    @Test
    public void emptyKeywordIsRefusedAndNoMatchIsToldSo() {
        SearchActivity activity = search("");
        assertEquals(activity.getString(R.string.search_hint), ShadowToast.getTextOfLatestToast());
        // An empty keyword is stopped before any request: the hint shows as a toast and the server
        // log stays empty.
        assertEquals(0, rule.shop.requests.size());

        SearchActivity none = search("钢琴");
        ShopRule.waitFor(() -> !none.progressDialog.isShowing());
        // The keyword travels percent-encoded in UTF-8 next to the fixed t, type and u parameters.
        // It is the log's first entry because the empty search above sent nothing.
        assertEquals("/do/search.ashx?t=2&k=%E9%92%A2%E7%90%B4&type=4&u=all", rule.shop.requests.get(0));
        assertEquals(none.getString(R.string.no_found), ShadowToast.getTextOfLatestToast());
        // When an activity's first search finds nothing, it never creates an adapter.
        assertNull(none.adapter);
    }

    @Test
    public void anEmptyFieldIsKeptAndAFailedSearchIsToldSo() {
        // Blanking the phone field of the table's third row checks that a row with an empty field
        // is still kept: both bicycle matches still show.
        rule.shop.table("search").get(2).put("lxdh", ""); // 求购二手自行车 gives no phone
        SearchActivity activity = search("自行车");
        ShopRule.waitFor(() -> activity.adapter != null);
        assertEquals(2, activity.adapter.getCount());

        // The replaced route throws on every search, so the request fails. The activity toasts the
        // network failure and keeps its two earlier rows.
        rule.shop.route("search.ashx", (s, q) -> { throw new Exception("service down"); });
        activity.searchButton.performClick();
        ShopRule.waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals("搜索失败,请检查网络!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.adapter.getCount());
    }
}
