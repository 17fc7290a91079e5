/*
 * Checks the order form for one group buy. It covers the quantity and total shown as the buttons
 * are pressed, what a submitted order stores in the shop and which payment screen it opens, and
 * what happens when the shop refuses it. Each test opens the form for user 8 with a price of 29.9
 * and the tgid under test.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fendevex.ShopRule;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The order form. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    /**
     * The form takes the product from the intent extras and the user from share_user, so the
     * preferences are committed before the activity is built.
     */
    private OrderDetailsActivity open(String tgid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("share_user", Context.MODE_PRIVATE).edit()
                .putBoolean("lgoinerror", true).putInt("userid", 8).putString("username", "13800000008").commit();
        Intent intent = new Intent().putExtra("price", 29.9).putExtra("title", "单人自助午餐").putExtra("tel", "0738-8234567")
                .putExtra("tgid", tgid);
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    private static String text(OrderDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theQuantityNeverGoesBelowOneAndTheTotalFollowsIt() {
        OrderDetailsActivity activity = open("102");
        // The total is the price times the quantity followed by " 元"; at quantity 1 it reads 29.9.
        assertEquals("29.9 元", text(activity, R.id.product_total));

        // Pressing decrease at quantity 1 leaves it at 1.
        activity.decreaseView.performClick();
        assertEquals("1", text(activity, R.id.product_number));
        activity.increaseView.performClick();
        activity.increaseView.performClick();
        assertEquals("3", text(activity, R.id.product_number));
        // The total is computed as a float, so the expected text is built the same way rather than
        // written out as a decimal.
        assertEquals((float) (29.9 * 3) + " 元", text(activity, R.id.product_total));
        activity.decreaseView.performClick();
        assertEquals("2", text(activity, R.id.product_number));
        // At quantity 2 the float total prints as 59.8.
        assertEquals("59.8 元", text(activity, R.id.product_total));
    }

    @Test
    public void aSubmittedOrderIsStoredUnpaidAndOpensThePayment() {
        OrderDetailsActivity activity = open("102");
        activity.increaseView.performClick();
        activity.payButton.performClick();

        // submitted is set once the shop has answered, which is the point at which the started
        // intent can be inspected.
        ShopRule.waitFor(() -> activity.submitted != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentOrdersActivity.class.getName(), next.getComponent().getClassName());
        // The shop gives the new order id 5 and an order number of TG followed by the id padded to
        // eight digits; the stored row has status 1 and quantity 2 for user 8.
        assertEquals(5, next.getIntExtra("oid", 0));
        assertEquals("TG00000005", next.getStringExtra("onum"));
        assertEquals(2, next.getIntExtra("num", 0));
        assertEquals("59.8 元", next.getStringExtra("all_price"));
        Map<String, String> order = rule.shop.find("orders", "orderId", "5");
        assertEquals("8", order.get("userid"));
        assertEquals("1", order.get("status"));
        assertEquals("2", order.get("quantity"));
    }

    @Test
    public void aRefusedOrderSaysSoAndStaysOnTheForm() {
        // The shop refuses an order for tgid 999, so the form shows the failure toast and starts
        // no screen.
        OrderDetailsActivity activity = open("999");
        activity.payButton.performClick();

        ShopRule.waitFor(() -> activity.submitted != null);
        assertEquals("提交失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
