/*
 * Opens the payment screen for order 1 with two items at 58.0. It checks what the screen shows and
 * what it hands to the payment service. It also checks that a payment the service leaves
 * unfinished keeps the order unpaid in the shop.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fendevex.ShopRule;
import com.fendevex.payment.PaymentAdapter;
import com.fendevex.xmlparser.TuangouAlipayParser.OrderInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying an order. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOrdersActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    @Test
    public void thePayInformationGoesToThePaymentServiceWhichLeavesTheOrderUnpaid() {
        Intent intent = new Intent().putExtra("price", 58.0).putExtra("num", 2).putExtra("all_price", "116.0 元")
                .putExtra("name", "麻辣火锅双人套餐").putExtra("onum", "TG00000001").putExtra("oid", 1);
        PaymentOrdersActivity activity = Robolectric.buildActivity(PaymentOrdersActivity.class, intent).setup().get();
        assertEquals("58.0 元", ((TextView) activity.findViewById(R.id.product_price)).getText().toString());
        assertEquals("116.0 元", ((TextView) activity.findViewById(R.id.order_details_product_amount)).getText().toString());

        // The order info loads in the background; its total fee, 116.0, matches two items at 58.0.
        ShopRule.waitFor(() -> activity.orders.size() == 1);
        assertEquals("116.0", ((OrderInfo) activity.orders.get(0)).totalFee);
        activity.submitButton.performClick();

        // PaymentAdapter keeps the last order string it was given, which carries the order number
        // as out_trade_no and the name as subject.
        assertTrue(PaymentAdapter.lastOrder.contains("out_trade_no=TG00000001&subject=麻辣火锅双人套餐"));
        // With the service leaving the order unpaid, the screen toasts so, stays open, and the
        // shop row keeps status 1.
        assertEquals("订单未支付！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("1", rule.shop.find("orders", "orderId", "1").get("status"));

        // Back closes the payment screen.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
