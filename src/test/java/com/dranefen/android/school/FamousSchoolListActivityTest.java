/*
 * Checks the famous-school list reached from the home menu, and holds helpers that the other
 * school tests import statically. tapHomeMenu opens the home screen and clicks a menu row found by
 * its label. The two text overloads read a TextView's string from a view or an activity. The list
 * test counts the schools, reads the second row, and taps it to open the detail screen with that
 * school's id.
 */
package com.dranefen.android.school;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FamousSchoolListActivityTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /**
     * Opens the home screen (its permissions granted) and taps the menu item of that name.
     */
    static void tapHomeMenu(String name) throws Exception {
        // Granted before the activity is built, because setup() runs the whole create-start-resume
        // sequence at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView menu = main.findViewById(R.id.rv_menu);
        // Menu rows are bound after the activity is up, so the search below needs at least one
        // child; a label missing from the bound rows ends in the AssertionError.
        Stand.waitFor(() -> menu.getChildCount() > 0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Matches the label's exact text, then sends the click to ll_menu inside that same row
            // rather than to the label.
            if (name.equals(((TextView) menu.getChildAt(i).findViewById(R.id.tv_menu)).getText().toString())) {
                menu.getChildAt(i).findViewById(R.id.ll_menu).performClick();
                return;
            }
        }
        throw new AssertionError("no home item " + name);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeItemListsFamousSchoolsAndATapOpensTheDetail() throws Exception {
        tapHomeMenu("名校榜");
        FamousSchoolListActivity famous = Stand.open(FamousSchoolListActivity.class);
        final ListView list = famous.findViewById(R.id.lv_famous_school);
        Stand.waitFor(() -> list.getChildCount() > 1);
        // the seed's famous schools: 1, 2, 4, 7, ...
        assertEquals(7, list.getAdapter().getCount());
        View row = list.getChildAt(1);
        assertEquals("北辰理工大学", text(row, R.id.tv_school_name));
        assertEquals("北京市海淀区明德路24号", text(row, R.id.tv_school_address));
        Stand.waitForImage((ImageView) row.findViewById(R.id.iv_school_logo));

        // Position 1 is the row read above, so the detail screen must get that school's id, which
        // the test expects as the String "2".
        list.performItemClick(row, 1, 1);
        SchoolDetailActivity detail = Stand.open(SchoolDetailActivity.class);
        assertEquals("2", detail.mSchoolId);
        Stand.waitFor(() -> "北辰理工大学".equals(text(detail, R.id.tv_school_name)));
    }
}
