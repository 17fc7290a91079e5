/*
 * Drives DiscountActivityGroup under Robolectric and checks two flows, with the shop rule serving
 * the data. The first is the go-next button's login gate in front of DiscountDownActivity. The
 * second is the grid child's paging, type switching, detail page and coupon download. The
 * before-method registers lifecycle callbacks that give child activities the group as their shadow
 * parent, using the group field as the test last assigned it. Login state goes straight into the
 * share_user preferences before an activity is built or resumed, so each flow starts from a known
 * logged-in or logged-out state.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fendevex.ShopRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityGroupTest {

    /**
     * The rule's shop field holds the tables, routes and request log that the assertions below
     * read and edit.
     */
    @Rule
    public ShopRule rule = new ShopRule();

    /**
     * Assigned only after setup() returns, so the callback below sees null while the group itself
     * is being created.
     */
    private DiscountActivityGroup group;

    /**
     * Robolectric's ShadowActivity answers getParent() from its own field, which LocalActivityManager does not
     * set: the test sets it for the group's children before they are created.
     */
    @Before
    public void groupsMayStart() {
        // Called before any group is built, the same way LdgaiActivityTest does before building
        // its tab host.
        ShopRule.allowActivityGroups();
        // The callbacks are registered on the application, so they see every activity created
        // during the test, children of the group included.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Pre-created runs before the child's onCreate, so the parent is in place when the
            // child's creation code runs.
            public void onActivityPreCreated(Activity activity, Bundle state) {
                // Leaves the group itself alone, and anything created while the field is still
                // null.
                if (group != null && activity != group) {
                    shadowOf(activity).setParent(group);
                }
            }
            // The remaining callbacks only satisfy the interface and do nothing.
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    /**
     * Writes the same two keys LoginActivityTest reads back: the login flag under its key as
     * spelled, and user id 2 when logged in or 0 otherwise. commit() writes synchronously, so the
     * next activity built or resumed sees the new values.
     */
    private void login(boolean loggedIn) {
        RuntimeEnvironment.getApplication().getSharedPreferences("share_user", Context.MODE_PRIVATE).edit()
                .putBoolean("lgoinerror", loggedIn).putInt("userid", loggedIn ? 2 : 0).commit();
    }

    @Test
    public void showsTheTopicsFirstAndMyCouponsOnlyAfterLogin() {
        login(false);
        ActivityController<DiscountActivityGroup> controller = Robolectric.buildActivity(DiscountActivityGroup.class).setup();
        group = controller.get();
        // Straight after setup, the local activity manager holds a topic screen under the id
        // mscan.
        assertTrue(group.getLocalActivityManager().getActivity("mscan") instanceof DiscountTopicActivity);

        // While logged out, the button starts LoginActivity for a result instead of opening the
        // coupons.
        group.findViewById(R.id.go_next).performClick();
        ShadowActivity.IntentForResult login = shadowOf(group).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Result code 0 counts as a failed login and raises the failure toast; code 1 then leads
        // on to DiscountDownActivity.
        shadowOf(group).receiveResult(login.intent, 0, null);
        assertEquals("登陆失败！", ShadowToast.getTextOfLatestToast());
        shadowOf(group).receiveResult(login.intent, 1, null);
        assertEquals(DiscountDownActivity.class.getName(),
                shadowOf(group).getNextStartedActivity().getComponent().getClassName());

        // once logged in, the button goes straight to my coupons
        login(true);
        // The pause and resume come after the logged-in state is written; the click that follows
        // then opens DiscountDownActivity with no login screen in between.
        controller.pause().resume();
        group.findViewById(R.id.go_next).performClick();
        assertEquals(DiscountDownActivity.class.getName(),
                shadowOf(group).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGridPagesSwitchesTypeAndItsCouponDownloads() {
        login(true);
        group = Robolectric.buildActivity(DiscountActivityGroup.class).setup().get();
        // Clicking first_text makes the group create the grid child under the id mcreate.
        group.findViewById(R.id.first_text).performClick();
        DiscountActivity grid = (DiscountActivity) group.getLocalActivityManager().getActivity("mcreate");
        // discountItems is static and read through the class; the first page fills it with four
        // entries.
        ShopRule.waitFor(() -> DiscountActivity.discountItems.size() == 4);

        // a touch that ends at the bottom of the grid loads page 2
        grid.scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Page 2 appends three entries, making seven in all.
        ShopRule.waitFor(() -> DiscountActivity.discountItems.size() == 7);

        // A type tab replaces the list rather than appending to it: both the static list and the
        // adapter drop to two entries.
        grid.findViewById(R.id.tab_third_text).performClick();
        ShopRule.waitFor(() -> DiscountActivity.discountItems.size() == 2 && grid.adapter.getCount() == 2);
        assertEquals("欢乐KTV", DiscountActivity.discountItems.get(1).getName());

        // The clicked position goes into the intent as an extra, and DiscountADMain is built from
        // that same intent, so it shows the item at index 1.
        grid.gridView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("position", -1));
        DiscountADMain detail = Robolectric.buildActivity(DiscountADMain.class, intent).setup().get();
        assertEquals("9人已下载", ((TextView) detail.findViewById(R.id.discount_detaildowntext)).getText().toString());
        // Opening the detail records a hit whose key is 3/7 in the shop's hits table.
        ShopRule.waitFor(() -> rule.shop.find("hits", "key", "3/7") != null);
        ShopRule.waitFor(() -> detail.gallery.getVisibility() == View.VISIBLE && detail.gallery.getAdapter().getCount() == 2);

        // The action button asks for confirmation; after the positive button, the download row for
        // user 2 names coupon 7.
        detail.actionButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShopRule.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功！"));
        assertEquals("7", rule.shop.find("download", "userid", "2").get("CPID"));
    }
}
