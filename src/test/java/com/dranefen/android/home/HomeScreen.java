package com.dranefen.android.home;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dranefen.android.R;
import com.dranefen.android.Stand;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as the user finds it after the welcome screen, for the tests of its tabs.
 */
public final class HomeScreen {

    private HomeScreen() {
    }

    /**
     * Opens the home screen and waits until the home page config has filled the menu. The system's
     * permission request that the screen starts is left unanswered.
     */
    public static MainActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stand.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_menu)).getChildCount() > 0);
        shadowOf(main.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * Taps the bottom tab with this name and returns the fragment it shows.
     */
    public static <T extends Fragment> T tab(MainActivity main, String name, Class<T> type) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tl_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("one fragment at a time", shown);
                shown = fragment;
            }
        }
        assertTrue(name + " shows " + shown, type.isInstance(shown));
        return type.cast(shown);
    }

    /**
     * Waits for the screen the app asked to start and checks that it is this one.
     */
    public static Intent opened(Class<?> type) throws Exception {
        Intent intent = Stand.nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
