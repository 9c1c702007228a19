/*
 * Exercises the school-choice tab against the backend's school list. The first 20 schools load on
 * open, and scrolling to the end appends the next page until the last. Filter picks in the title
 * popup narrow the list and are sent as filters in the next list request. One test drives the
 * filter row adapter directly, to check that a reused row view shows its own row.
 */
package com.dranefen.android.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.HomeScreen;
import com.dranefen.android.home.entity.Filter;
import com.dranefen.android.home.entity.SchoolListFilter;
import com.dranefen.android.home.fragment.adapter.SchoolListFilterAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerFragmentTest {

    private Backend mBackend;
    private ServerFragment mServer;
    private RecyclerView mList;

    @Before
    public void setUp() throws Exception {
        mBackend = Stand.start();
        mServer = HomeScreen.tab(HomeScreen.open(), "选校", ServerFragment.class);
        mList = mServer.getView().findViewById(R.id.rv_school_list);
        // Setup ends once the first page of 20 is laid out, so every test starts from it.
        showsSchools(20);
    }

    private void showsSchools(int count) throws Exception {
        // The child count check makes sure at least one row is laid out, not just counted.
        Stand.waitFor(() -> mList.getAdapter() != null && mList.getAdapter().getItemCount() == count
                && mList.getChildCount() > 0);
    }

    /**
     * Collects only the rows laid out on screen, top to bottom, not the adapter's full list.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mList.getChildCount(); i++) {
            names.add(((TextView) mList.getChildAt(i).findViewById(R.id.tv_school_name)).getText().toString());
        }
        return names;
    }

    /** Opens the filter popup by a tap on the selected title and picks the option in that category. */
    private void pick(int category, String option) throws Exception {
        mServer.getView().findViewById(R.id.tv_title_1).performClick();
        // A one-slot array lets the lambda keep the popup it found, since a lambda cannot assign a
        // local.
        PopupWindow[] shown = new PopupWindow[1];
        Stand.waitFor(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && shown[0].isShowing());
        PopupWindow popup = shown[0];
        RecyclerView categories = popup.getContentView().findViewById(R.id.rv_filter);
        // Scrolls the category into view, since its holder exists only once laid out.
        categories.scrollToPosition(category);
        Stand.waitFor(() -> categories.findViewHolderForAdapterPosition(category) != null);
        GridView grid = categories.findViewHolderForAdapterPosition(category).itemView.findViewById(R.id.gv_filter);
        Stand.waitFor(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (option.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_province)).getText().toString())) {
                // Passes i as both the position and the id. A picked option closes the popup and
                // toasts its own name; if no option matches, no click happens and the asserts
                // fail.
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        assertFalse(popup.isShowing());
        assertEquals(option, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a type 1 row of count filters named "count-i"; for example, cities(5) gives "5-0" to
     * "5-4".
     */
    private static SchoolListFilter cities(int count) {
        SchoolListFilter row = new SchoolListFilter();
        row.type = 1;
        for (int i = 0; i < count; i++) {
            Filter filter = new Filter();
            filter.filterName = count + "-" + i;
            row.filters.add(filter);
        }
        return row;
    }

    @Test
    public void aRecycledCityRowShowsItsOwnFiltersLimitAndMoreButton() throws Exception {
        SchoolListFilterAdapter rows = new SchoolListFilterAdapter(mServer,
                new ArrayList<>(Arrays.asList(cities(20), cities(5), cities(20))));
        // Creates one holder of view type 1 and rebinds it to rows 0, 1, 2 and 0, the way a
        // recycled view is.
        RecyclerView.ViewHolder holder = rows.onCreateViewHolder(mList, 1);
        GridView grid = holder.itemView.findViewById(R.id.gv_filter);
        View more = holder.itemView.findViewById(R.id.iv_more);
        rows.onBindViewHolder(holder, 0);
        // A 20-filter row shows its first 16 and a more button.
        assertEquals(16, grid.getAdapter().getCount());
        rows.onBindViewHolder(holder, 1);
        assertEquals(5, grid.getAdapter().getCount());
        // The 5-filter row shows all five and hides the button, so rebinding must undo that for
        // the next long row.
        assertEquals(View.GONE, more.getVisibility());
        for (int row : new int[]{2, 0}) {
            rows.onBindViewHolder(holder, row);
            assertEquals(16, grid.getAdapter().getCount());
            assertEquals("20-15", ((Filter) grid.getAdapter().getItem(15)).filterName);
            assertEquals(View.VISIBLE, more.getVisibility());
        }
        // More expands the row bound last, row 0, to all 20.
        more.performClick();
        assertEquals(20, grid.getAdapter().getCount());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilTheLast() throws Exception {
        LinearLayoutManager rows = (LinearLayoutManager) mList.getLayoutManager();
        assertEquals("东湖大学", names().get(0));
        mList.scrollBy(0, 100000);
        // The second page adds three schools, for 23.
        showsSchools(23);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The list is still short of its last row, so the next scroll is the one that reaches the
        // end.
        assertTrue(rows.findLastVisibleItemPosition() < 22);
        mList.scrollBy(0, 100000);
        assertEquals("玄武大学", names().get(names().size() - 1));
        // The dialog count taken before must not grow: no request follows the last page.
        assertEquals("no request after the last page", dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aPickShowsTheMatchingSchoolsAndANewPickReplacesTheEarlierOneOfItsKindOnly() throws Exception {
        pick(0, "北京");
        showsSchools(3);
        // The province pick leaves three schools.
        assertEquals(Arrays.asList("北辰理工大学", "京华师范大学", "燕山农林大学"), names());
        pick(1, "理工");
        // Adding a type pick narrows the list to one.
        showsSchools(1);
        pick(0, "上海");
        // The new province replaces the earlier one.
        Stand.waitFor(() -> names().equals(Arrays.asList("东滨海洋大学")));
        String last = null;
        // Copies the log before iterating, so lines appended meanwhile cannot disturb the loop;
        // the last list request wins.
        for (String line : new ArrayList<>(mBackend.log)) {
            if (line.startsWith("POST /app/school/list ")) {
                last = line.substring("POST /app/school/list ".length());
            }
        }
        List<String> sent = new ArrayList<>();
        JsonObject request = JsonParser.parseString(last).getAsJsonObject();
        for (JsonElement filter : request.getAsJsonArray("filters")) {
            sent.add(filter.getAsJsonObject().get("filterValues").getAsString());
        }
        // The province keeps its first slot with the new value, and the type filter stays after
        // it.
        assertEquals(Arrays.asList("上海", "理工"), sent);
        // A new filter starts again from page 0.
        assertEquals(0, request.getAsJsonObject("pages").get("currentPage").getAsInt());
    }
}
