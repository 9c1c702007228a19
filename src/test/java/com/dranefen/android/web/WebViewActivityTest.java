/*
 * Taps the first home banner and checks that the web screen opens with the banner's title in the
 * action bar. It also checks that the banner's URL is loaded in wv_web, read through Robolectric's
 * WebView shadow.
 */
package com.dranefen.android.web;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.HomeScreen;
import com.dranefen.android.home.MainActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    @Test
    public void bannerTapShowsItsTitleAndLoadsItsUrl() throws Exception {
        MainActivity main = HomeScreen.open();
        // Child 0 of the Banner is taken as its ViewPager; the wait below makes sure a page is
        // there before it is clicked.
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        Stand.waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        WebViewActivity web = Stand.open(WebViewActivity.class);
        assertEquals("2019高考志愿填报指南", web.getSupportActionBar().getTitle().toString());
        assertEquals("https://www.gaokao-guide.example/2019/zhiyuan.html",
                shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }
}
