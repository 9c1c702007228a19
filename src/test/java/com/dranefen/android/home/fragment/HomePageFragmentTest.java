/*
 * Checks the home page config from the test backend. It must fill the banner, menu, notice,
 * recommend and personal server sections. Tapping an item must start the screen its jump url
 * names. The fragment must hide sections given no items.
 */
package com.dranefen.android.home.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.HomeScreen;
import com.dranefen.android.home.MainActivity;
import com.dranefen.android.home.fragment.search.HomeSearchActivity;
import com.dranefen.android.home.response.GetAppConfigResponseBody;
import com.dranefen.android.school.FamousSchoolListActivity;
import com.dranefen.android.school.major.SchoolMajorListActivity;
import com.dranefen.android.web.WebViewActivity;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /**
     * Looks up the item's holder by adapter position and clicks the named child view inside it;
     * the item must be laid out, because a position off screen gives a null holder and the call
     * throws.
     */
    private static void tap(MainActivity main, int list, int position, int item) {
        RecyclerView view = main.findViewById(list);
        view.findViewHolderForAdapterPosition(position).itemView.findViewById(item).performClick();
    }

    @Test
    public void configFillsEverySectionAndItemsOpenTheirJumpUrl() throws Exception {
        MainActivity main = HomeScreen.open();
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // The counts come from the backend's config: 3 banners, 8 menu items, 3 recommendations
        // and 4 services.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
        assertEquals("资讯：   2019年普通高校招生志愿填报将于6月25日开始  各省高考成绩查询时间汇总",
                ((TextView) main.findViewById(R.id.tv_notice)).getText().toString());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_server)).getAdapter().getItemCount());

        // Menu item 0 opens a native screen; menu item 3 opens a web page whose title and address
        // ride in the extras.
        tap(main, R.id.rv_menu, 0, R.id.ll_menu);
        // Each opened call takes the next started intent, so the taps and checks must alternate in
        // this order.
        HomeScreen.opened(FamousSchoolListActivity.class);
        tap(main, R.id.rv_menu, 3, R.id.ll_menu);
        Intent web = HomeScreen.opened(WebViewActivity.class);
        assertEquals("分数线", web.getStringExtra("webTitle"));
        assertEquals("https://www.gaokao-guide.example/scores.html", web.getStringExtra("webUrl"));
        tap(main, R.id.rv_recommend, 1, R.id.ll_recommend);
        HomeScreen.opened(SchoolMajorListActivity.class);
        tap(main, R.id.rv_server, 1, R.id.ll_server);
        HomeScreen.opened(HomeSearchActivity.class);
        main.findViewById(R.id.ll_notice).performClick();
        assertEquals("https://www.gaokao-guide.example/notice/2019-0625.html",
                HomeScreen.opened(WebViewActivity.class).getStringExtra("webUrl"));
    }

    @Test
    public void sectionsWithNoItemsAreHidden() throws Exception {
        MainActivity main = HomeScreen.open();
        HomePageFragment home = HomeScreen.tab(main, "首页", HomePageFragment.class);
        // Advertisement, menu and notice are empty arrays, while recommend and personalServer are
        // missing from the JSON, so their setters get whatever Gson leaves in those fields.
        GetAppConfigResponseBody config = new Gson().fromJson(
                "{\"code\":0,\"data\":{\"advertisement\":[],\"menu\":[],\"notice\":[]}}", GetAppConfigResponseBody.class);
        // Calling the setters directly skips the network.
        home.setAdvertisement(config.data.advertisement);
        home.setMenu(config.data.menu);
        home.setNotice(config.data.notice);
        home.setRecommend(config.data.recommend);
        home.setPersonalServer(config.data.personalServer);
        // Both the empty and the missing lists must hide their sections.
        assertEquals(View.GONE, main.findViewById(R.id.rv_menu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_notice).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_recommend).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_server).getVisibility());
    }
}
