/*
 * Follows the topic flow screen by screen, building each one from the intent the previous screen
 * started. DiscountTopicActivity lists two topics, and a click starts DiscountTopicSecActivity for
 * the chosen topic. That screen's static discountList then holds three discounts. A pull-down
 * refresh reloads them from page 1, replacing the old entries. Clicking a discount starts
 * DiscountADActivity with its coupon id and page passed as string extras.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendevex.ShopRule;
import com.fendevex.xmlparser.DiscountThemeListParser.ThemeListItemInfo;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscountTopicActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    @Test
    public void aTopicOpensItsDiscountsAndADiscountOpensTheCouponById() {
        DiscountTopicActivity topics = Robolectric.buildActivity(DiscountTopicActivity.class).setup().get();
        // The topic adapter fills from the shop, so the test waits for both titles to arrive.
        ShopRule.waitFor(() -> topics.titleAdapter.getCount() == 2);
        assertEquals("周末玩乐", topics.titleAdapter.getItem(1));

        topics.listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(topics).getNextStartedActivity();
        assertEquals(DiscountTopicSecActivity.class.getName(), intent.getComponent().getClassName());

        DiscountTopicSecActivity discounts = Robolectric.buildActivity(DiscountTopicSecActivity.class, intent).setup().get();
        // discountList is static, so its size is read through the class rather than the instance.
        ShopRule.waitFor(() -> DiscountTopicSecActivity.discountList.size() == 3);
        assertEquals("美食专题", ((TextView) discounts.findViewById(R.id.central_title)).getText().toString());
        assertEquals("奶茶买一送一", ((ThemeListItemInfo) DiscountTopicSecActivity.discountList.get(2)).title);

        // a pull-down loads the topic again from page 1, in place of what was there
        rule.shop.find("coupon", "CPID", "5").put("title", "奶茶第二杯半价");
        // Coupon 5's title is edited in the shop before the refresh, so the check below can tell
        // reloaded data from stale data.
        discounts.onRefresh();
        // Advances the main looper past the 500 ms delay the refresh waits on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShopRule.waitFor(() -> discounts.page == 1 && DiscountTopicSecActivity.discountList.size() == 3
                && "奶茶第二杯半价".equals(((ThemeListItemInfo) DiscountTopicSecActivity.discountList.get(2)).title));

        // the header row comes first, so position 2 is the second discount
        discounts.listView.performItemClick(null, 2, 0);
        Intent coupon = shadowOf(discounts).getNextStartedActivity();
        assertEquals(DiscountADActivity.class.getName(), coupon.getComponent().getClassName());
        // Both extras are strings: the clicked discount's coupon id is 2, and the page is 1 after
        // the refresh.
        assertEquals("2", coupon.getStringExtra("cpid"));
        assertEquals("1", coupon.getStringExtra("page"));
    }
}
