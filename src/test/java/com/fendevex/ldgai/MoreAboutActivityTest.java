/*
 * Checks that MoreActivity's about and statement entries start MoreAboutActivity with intents that
 * pick one of two text views. The about page shows only the first view, holding the about text.
 * The statement page hides the first view, shows the statement text in the second and sets its own
 * title. The back button finishes the page. No shop rule is needed.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAboutActivityTest {

    @Test
    public void aboutAndStatementShowTheirTextsByType() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.more_about).performClick();
        // Each click's intent is taken before the next click, so the two are not mixed up.
        Intent about = shadowOf(more).getNextStartedActivity();
        more.findViewById(R.id.more_statement).performClick();
        Intent statement = shadowOf(more).getNextStartedActivity();

        // Each page is built from the intent its entry started.
        MoreAboutActivity aboutPage = Robolectric.buildActivity(MoreAboutActivity.class, about).setup().get();
        assertEquals(View.VISIBLE, aboutPage.firstText.getVisibility());
        assertEquals(View.GONE, aboutPage.secondText.getVisibility());
        assertEquals(more.getString(R.string.more_about_text), aboutPage.firstText.getText().toString());

        MoreAboutActivity statementPage = Robolectric.buildActivity(MoreAboutActivity.class, statement).setup().get();
        assertEquals(View.GONE, statementPage.firstText.getVisibility());
        assertEquals(more.getString(R.string.more_statement_text), statementPage.secondText.getText().toString());
        assertEquals("免责声明", ((TextView) statementPage.findViewById(R.id.central_title)).getText().toString());

        statementPage.backButton.performClick();
        assertEquals(true, statementPage.isFinishing());
    }
}
