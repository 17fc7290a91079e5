/*
 * Tests NullPublish, the publishing form, with user 1 logged in before each build. Choices made in
 * the dialogs set the category and region. Submitting a filled form stores a row in the shop's
 * publish table and clears the form. An empty title is refused and the form is kept, and a request
 * answered by null also toasts failure and closes the progress dialog. fill() sets every text
 * field but leaves the dialog choices alone.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.fendevex.ShopRule;

import java.util.Map;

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
public class NullPublishTest {

    @Rule
    public ShopRule rule = new ShopRule();

    private NullPublish activity;

    @Before
    public void loggedIn() {
        // The login flag and user id 1 are written before the build; the stored row must carry
        // that id.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_user", Context.MODE_PRIVATE).edit()
                .putBoolean("lgoinerror", true).putInt("userid", 1).commit();
        activity = Robolectric.buildActivity(NullPublish.class).setup().get();
    }

    private void fill(String title) {
        activity.titleEdit.setText(title);
        activity.priceEdit.setText("120");
        activity.quantityEdit.setText("1");
        activity.contactEdit.setText("13807380009");
        activity.descriptionEdit.setText("九成新");
    }

    @Test
    public void choicesAndFormArePublishedAndTheFormCleared() {
        activity.categoryButton.performClick();
        // Item 2 of the category dialog and item 1 of the region dialog: the button shows the
        // chosen name, and regionIndex keeps the index.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        activity.regionButton.performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("招聘求职", activity.categoryButton.getText().toString());
        assertEquals(1, activity.regionIndex);
        fill("旧书桌");
        activity.submitButton.performClick();
        ShopRule.waitFor(() -> "发布成功!请等待审核!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", activity.titleEdit.getText().toString());
        assertEquals("", activity.contactEdit.getText().toString());
        // The stored row holds the form title, the chosen category, the region name for index 1,
        // the type the test never set, and the logged-in user's id.
        Map<String, String> item = rule.shop.table("publish").get(0);
        assertEquals("旧书桌", item.get("title"));
        assertEquals("招聘求职", item.get("category"));
        assertEquals("冷水江市", item.get("region"));
        assertEquals("出售", item.get("type"));
        assertEquals("1", item.get("userid"));
    }

    @Test
    public void refusedItemSaysSoAndKeepsTheForm() {
        // With an empty title the item is refused: the price stays in the form and the publish
        // table stays empty.
        fill("");
        activity.submitButton.performClick();
        ShopRule.waitFor(() -> "发布失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("120", activity.priceEdit.getText().toString());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(0, rule.shop.table("publish").size());
    }

    @Test
    public void aFailedRequestSaysSo() {
        // A route that answers null makes the request itself fail, which is a different path from
        // a refused item.
        rule.shop.route("nullpublish", (s, q) -> null);
        fill("旧书桌");
        activity.submitButton.performClick();
        ShopRule.waitFor(() -> "发布失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.progressDialog.isShowing());
    }
}
