/*
 * Checks the major library reached from the home menu. The subject types are listed in seed order,
 * and tapping one shows a toast with its name and loads that type's majors in groups. Each group
 * row holds a grid of its majors, so the test reads the middle group's grid to see that majors
 * land in the right group.
 */
package com.dranefen.android.school;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.school.major.SchoolMajorListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dranefen.android.school.FamousSchoolListActivityTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SchoolMajorListActivityTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    @Test
    public void homeItemListsSubjectTypesAndATapListsItsMajorsByGroup() throws Exception {
        FamousSchoolListActivityTest.tapHomeMenu("专业库");
        SchoolMajorListActivity majors = Stand.open(SchoolMajorListActivity.class);
        final RecyclerView types = majors.findViewById(R.id.rv_major_type);
        Stand.waitFor(() -> types.getChildCount() > 1);
        assertEquals("工学", text(types.getChildAt(0), R.id.tv_major_type_title));
        View science = types.getChildAt(1);
        assertEquals("理学", text(science, R.id.tv_major_type_title));

        // The tap goes to ll_major in the type row. The backend picks the groups by
        // subjectMajorName, so the type's name must reach it, and the toast shows that same name.
        science.findViewById(R.id.ll_major).performClick();
        assertEquals("理学", ShadowToast.getTextOfLatestToast());
        final RecyclerView groups = majors.findViewById(R.id.rv_major_content);
        Stand.waitFor(() -> groups.getChildCount() == 3);
        // 数学类: 201, 202; 物理学类: 203, 204; 化学类: 205
        assertEquals("数学类", text(groups.getChildAt(0), R.id.tv_content_title));
        assertEquals("化学类", text(groups.getChildAt(2), R.id.tv_content_title));
        // The middle group has majors 203 and 204 (see the comment above), so its grid has exactly
        // two cells.
        GridView grid = groups.getChildAt(1).findViewById(R.id.gv_major_content);
        assertEquals(2, grid.getChildCount());
        assertEquals("物理学", text(grid.getChildAt(0), R.id.tv_major_title));
        assertEquals("应用物理学", text(grid.getChildAt(1), R.id.tv_major_title));
    }
}
