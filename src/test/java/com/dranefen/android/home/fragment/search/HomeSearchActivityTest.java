package com.dranefen.android.home.fragment.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.HomeScreen;
import com.dranefen.android.home.MainActivity;
import com.dranefen.android.school.SchoolDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    private static String name(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_school_name)).getText().toString();
    }

    @Test
    public void typedNameListsSchoolsContainingIt() throws Exception {
        Backend backend = Stand.start();
        MainActivity main = HomeScreen.open();
        main.findViewById(R.id.et_search).performClick();
        HomeSearchActivity search = Stand.open(HomeSearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        ListView list = search.findViewById(R.id.lv_search);

        field.setText("理工");
        Stand.waitFor(() -> list.isShown() && list.getChildCount() == 4);
        assertEquals("北辰理工大学", name(list, 0));
        assertEquals("钱塘理工学院", name(list, 3));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("2", HomeScreen.opened(SchoolDetailActivity.class).getStringExtra("schoolId"));

        field.setText("");
        Stand.waitFor(() -> list.getVisibility() == View.GONE);
        search.findViewById(R.id.tv_right).performClick();
        String sent = "POST /app/school/search {\"keyword\":\"" + field.getHint() + "\"}";
        List<String> log = backend.log;
        Stand.waitFor(() -> log.contains(sent));
    }
}
