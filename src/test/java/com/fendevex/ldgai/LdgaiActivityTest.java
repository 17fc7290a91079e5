/*
 * Checks LdgaiActivity, the tab host. On setup it starts NotifyService. Clicking each of the five
 * tabs, found by tag, must make the matching screen the local activity manager's current activity
 * and put that activity's decor view first in the main frame. It must also switch the tab's icon
 * to its selected drawable and color its title orange while every other title stays blue. The
 * tags, screens and selectedIcons arrays run in parallel, indexed by tab.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevex.ShopRule;
import com.fendevex.service.NotifyService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LdgaiActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    @Test
    public void eachTabShowsItsScreenAndMarksItsTab() {
        // Called before the build, as in DiscountActivityGroupTest; the first tab's screen is
        // DiscountActivityGroup.
        ShopRule.allowActivityGroups();
        LdgaiActivity tabs = Robolectric.buildActivity(LdgaiActivity.class).setup().get();
        assertEquals(NotifyService.class.getName(), shadowOf(tabs).getNextStartedService().getComponent().getClassName());
        LinearLayout bar = tabs.findViewById(R.id.tab_container);
        FrameLayout frame = tabs.findViewById(R.id.main_frame);
        String[] tags = {"ldDiscount", "ldTuangou", "ldUser", "more", "ldSales"};
        Class<?>[] screens = {DiscountActivityGroup.class, TuangouActivity.class, ErshouActivity.class,
                MoreActivity.class, SalesActivity.class};
        // Both colors come from the app's resources, so the checks follow the palette rather than
        // fixed values.
        int orange = tabs.getResources().getColor(R.color.title_orange);
        int blue = tabs.getResources().getColor(R.color.title_blue);

        int[] selectedIcons = {R.drawable.icon_wel, R.drawable.icon_tuan, R.drawable.icon_user_center_selected,
                R.drawable.icon_more_selected, R.drawable.icon_home_sel};
        for (int i = 0; i < tags.length; i++) {
            bar.findViewWithTag(tags[i]).performClick();
            // The icon is looked up again after the click, inside the tab that carries the tag.
            ImageView icon = bar.findViewWithTag(tags[i]).findViewById(R.id.tab_icon);
            assertEquals(selectedIcons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());

            assertSame(screens[i], tabs.getLocalActivityManager().getCurrentActivity().getClass());
            assertSame(tabs.getLocalActivityManager().getActivity(tags[i]).getWindow().getDecorView(),
                    frame.getChildAt(0));
            for (String tag : tags) {
                TextView title = bar.findViewWithTag(tag).findViewById(R.id.tab_title);
                // The tag is passed as the assertion message, so a failure names the tab whose
                // color is wrong.
                assertEquals(tag, tag.equals(tags[i]) ? orange : blue, title.getCurrentTextColor());
            }
        }
    }
}
