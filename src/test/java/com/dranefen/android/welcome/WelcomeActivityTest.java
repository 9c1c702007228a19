/*
 * Covers the welcome screen's three exits. After three seconds it opens the home screen and
 * finishes; a back press before then starts nothing; and the skip button opens home at once. Time
 * is moved with idleFor on the main looper, so the delay passes with no real waiting.
 */
package com.dranefen.android.welcome;

import android.os.Looper;
import android.view.View;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    @Test
    public void opensHomeAfterThreeSeconds() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.iv_welcome).getVisibility());
        // idleFor moves the main looper's clock 3000 ms ahead and runs what falls due by then, the
        // delayed start of the home screen among it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        MainActivity main = Stand.open(MainActivity.class);
        assertTrue(welcome.isFinishing());
        assertEquals(4, ((android.support.design.widget.TabLayout) main.findViewById(R.id.tl_tab)).getTabCount());
    }

    @Test
    public void backBeforeThreeSecondsOpensNothingLater() throws Exception {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        welcome.get().onBackPressed();
        // The activity is taken through destroy before the clock moves, so the null check below
        // proves that the pending start does not fire once the screen is gone.
        welcome.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void skipOpensHomeAtOnce() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.rl_skip).performClick();
        Stand.open(MainActivity.class);
        assertTrue(welcome.isFinishing());
    }
}
