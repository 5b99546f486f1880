/*
 * Checks the start sequence: the splash leads to the consent screen on a first start, and agreeing
 * leads to the main screen. A second splash build in the same test goes straight to the main
 * screen. WelcomeActivity's private static ISFIRST is forced true by reflection once, before the
 * first build. assertMainWithThreeTabs selects each of the three tabs and checks that the pager
 * and the visible fragment follow it.
 */
package com.lanratec.fiitii;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstStartAsksForConsentThenLaterStartsGoStraightToMain() throws Exception {
        Field first = WelcomeActivity.class.getDeclaredField("ISFIRST");
        first.setAccessible(true);
        first.set(null, true);

        Activity screen = AppStart.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        assertTrue(screen instanceof PrivacySureActivity);

        screen.findViewById(R.id.tv_agree_continue).performClick();
        assertMainWithThreeTabs(AppStart.follow(screen));

        // The consent given above is what sends this second start directly to main.
        assertMainWithThreeTabs(AppStart.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));
    }

    private static void assertMainWithThreeTabs(Activity screen) {
        assertTrue(screen instanceof MainActivity);
        MainActivity main = (MainActivity) screen;
        TabLayout tabs = main.getBinding().bottomTabLayout;
        assertEquals(3, tabs.getTabCount());
        ViewPager pager = main.getBinding().viewpager;
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            // Tab i must move the pager to page i and make the fragment at index i visible.
            assertEquals(i, pager.getCurrentItem());
            assertTrue(main.getSupportFragmentManager().getFragments().get(i).isVisible());
        }
    }
}
