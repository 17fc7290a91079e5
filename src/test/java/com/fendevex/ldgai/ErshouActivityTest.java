/*
 * Tests the classified-notice screens. ErshouActivity loads four categories, and a category click
 * starts BussinessActivity, whose static businesses list is paged, refreshed, re-sorted by radio
 * buttons and re-filtered through a category dialog. A list click opens BussinessMain, which shows
 * the notice, records a hit and can dial the contact. The helpers chain together, so every list
 * test starts from the first category's five-item first page. Other tests edit the shop's tables
 * to check failed loads and notices whose fields are empty or short.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fendevex.ShopRule;
import com.fendevex.ldgai.model.Business;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErshouActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    /**
     * Returns only once the adapter holds the four categories and the loading dialog is closed,
     * which is the state every caller starts from.
     */
    private static ErshouActivity categories() {
        ErshouActivity ershou = Robolectric.buildActivity(ErshouActivity.class).setup().get();
        ShopRule.waitFor(() -> ershou.adapter.getCount() == 4 && !ershou.loadingDialog.isShowing());
        return ershou;
    }

    /** Opens the list of the first category and waits for its first page. */
    private static BussinessActivity firstCategory() {
        // Position 0 is the first category; its started intent builds the list screen.
        ErshouActivity ershou = categories();
        ershou.listView.performItemClick(null, 0, 0);
        BussinessActivity list = Robolectric.buildActivity(BussinessActivity.class,
                shadowOf(ershou).getNextStartedActivity()).setup().get();
        waitForList(list, 5);
        return list;
    }

    /**
     * The size alone is not enough when it does not change, as when a radio reloads five items
     * after five, so the closed progress dialog is the second condition.
     */
    private static void waitForList(BussinessActivity list, int size) {
        ShopRule.waitFor(() -> BussinessActivity.businesses.size() == size && !list.progressDialog.isShowing());
    }

    /** Runs a pull-list callback: it is posted with a 500 ms delay. */
    private static void pull(Runnable callback) {
        callback.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void categoryListPagesAndOpensTheNoticeWhichCountsTheHit() {
        BussinessActivity list = firstCategory();
        assertEquals("二手物品", list.titleView.getText().toString());
        assertEquals("九成新自行车", BussinessActivity.businesses.get(0).getTitle());
        // onLoadMore appends the second page: five items plus two makes seven.
        pull(list::onLoadMore);
        waitForList(list, 7);

        // List position 1 arrives as index 0 in the extra, because the header row takes position
        // 0.
        list.listView.performItemClick(null, 1, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("position", -1));
        BussinessMain main = Robolectric.buildActivity(BussinessMain.class, intent).setup().get();
        assertEquals("九成新自行车", main.nameView.getText().toString());
        assertEquals("时间:2013-05-02", main.timeView.getText().toString());
        assertEquals("乐坪大道12号", main.addressView.getText().toString());
        assertEquals("10001", main.qqView.getText().toString());
        assertEquals("车况良好,可试骑", main.introView.getText().toString());
        // Opening the notice records a hit under the key 2/101 with a count of 1.
        ShopRule.waitFor(() -> rule.shop.find("hits", "key", "2/101") != null);
        assertEquals("1", rule.shop.find("hits", "key", "2/101").get("count"));
        // The call button starts an activity with the contact number as a tel: URI.
        main.callButton.performClick();
        assertEquals("tel:13807380001", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void refreshGoesBackToTheFirstPage() {
        BussinessActivity list = firstCategory();
        pull(list::onLoadMore);
        waitForList(list, 7);
        pull(list::onRefresh);
        // Refresh drops the list back to five items and resets page to 0.
        waitForList(list, 5);
        assertEquals(0, list.page);
    }

    @Test
    public void radiosAndCategoryDialogRebuildTheRequest() {
        BussinessActivity list = firstCategory();
        // Each radio reloads five items in a different order; the first title shows which order is
        // in force.
        list.radioLatest.performClick();
        waitForList(list, 5);
        assertEquals("旧电脑桌", BussinessActivity.businesses.get(0).getTitle());
        list.radioPrice.performClick();
        waitForList(list, 5);
        assertEquals("高中课本", BussinessActivity.businesses.get(0).getTitle());
        list.radioArea.performClick();
        // The area radio's reload is checked in the shop's request log: the last request carries
        // city=1.
        ShopRule.waitFor(() -> rule.shop.requests.get(rule.shop.requests.size() - 1).contains("&city=1"));
        waitForList(list, 5);
        list.radioCategory.performClick();
        // Item 1 of the category dialog switches category: the title changes and a single notice
        // loads.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        waitForList(list, 1);
        assertEquals("房屋租售", list.titleView.getText().toString());
        assertEquals("两室一厅出租", BussinessActivity.businesses.get(0).getTitle());
    }

    @Test
    public void actionButtonLogsInThenOpensPublishing() {
        ErshouActivity ershou = categories();
        // While logged out, the action text reads as a login link. Result code 0 gives the failure
        // toast; code 1 changes the text, and the next click opens NullPublish.
        assertEquals("登录", ershou.actionText.getText().toString());
        ershou.actionText.performClick();
        Intent login = shadowOf(ershou).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(ershou).receiveResult(login, 0, null);
        assertEquals("登陆失败！", ShadowToast.getTextOfLatestToast());
        shadowOf(ershou).receiveResult(login, 1, null);
        assertEquals("我要发布", ershou.actionText.getText().toString());
        ershou.actionText.performClick();
        assertEquals(NullPublish.class.getName(),
                shadowOf(ershou).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryReplyWithoutANameSaysTheLoadFailed() {
        // The fourth infotype row loses its ClassName. The load then toasts a failure, keeps three
        // categories, and still closes the dialog.
        rule.shop.table("infotype").get(3).remove("ClassName");
        ErshouActivity ershou = Robolectric.buildActivity(ErshouActivity.class).setup().get();
        ShopRule.waitFor(() -> "加载失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, ershou.adapter.getCount());
        assertFalse(ershou.loadingDialog.isShowing());
    }

    @Test
    public void noticesWithEmptyFieldsOrShortTextOpenAndABadPageSaysSo() {
        // Notice 101's content starts with an address prefix, and the address view must show the
        // text without it.
        rule.shop.find("bussiness", "CSID", "101").put("content", "地址：乐坪大道12号");
        rule.shop.find("bussiness", "CSID", "102").put("lxdy", "");
        BussinessActivity list = firstCategory();
        // The page is built straight from a position extra, with no click; it reads from the
        // static list that firstCategory filled.
        BussinessMain main = Robolectric.buildActivity(BussinessMain.class, new Intent().putExtra("position", 0)).setup().get();
        assertEquals("乐坪大道12号", main.addressView.getText().toString());
        assertEquals("", main.phoneView.getText().toString());
        // Index 1 is replaced by a notice with an empty contact, and its page hides the call
        // layout.
        BussinessActivity.businesses.set(1, new Business("102", "1", "旧电脑桌", "实木", "地址：长青街3号", "2013-05-06", "3", null, ""));
        main = Robolectric.buildActivity(BussinessMain.class, new Intent().putExtra("position", 1)).setup().get();
        assertEquals(View.GONE, main.callLayout.getVisibility());
        // Notice 106 loses its contact field before loading more; the load fails with the toast,
        // and the list stays at five.
        rule.shop.find("bussiness", "CSID", "106").remove("lxdy");
        pull(list::onLoadMore);
        ShopRule.waitFor(() -> "加载失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, BussinessActivity.businesses.size());
    }
}
