/*
 * Checks the five tabs of the school detail screen; each tab puts its own fragment view into
 * fl_content. tap clicks a tab and returns the one visible child there. shown fails when two
 * children are visible, so switching must hide the fragment being left rather than stack it. The
 * remaining tests open a seeded school through SchoolDetailActivityTest.open, pick a tab, and read
 * its list, text or chart.
 */
package com.dranefen.android.school;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import static com.dranefen.android.school.FamousSchoolListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The five tabs of the school detail screen: 最新校闻, 学校介绍, 历年录取, 录取规则, 奖学金.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolDetailTabsTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /**
     * Taps the tab at that index and returns the one fragment view that fl_content then shows.
     */
    private static View tap(SchoolDetailActivity detail, int index) throws Exception {
        // The click goes to the tab's own view, as a finger would, so the switch runs through the
        // TabLayout's selection rather than a direct call.
        TabLayout tabs = detail.findViewById(R.id.tb_menu);
        ((View) tabs.getTabAt(index).view).performClick();
        // The condition is true from the start; the call is kept only for the work Stand.waitFor
        // does before returning, since shown reads fl_content right after.
        Stand.waitFor(() -> true);
        return shown(detail);
    }

    /**
     * Returns the single visible child of fl_content, or null when none is visible yet; a second
     * visible child fails the assertEquals(null, shown) check inside the loop.
     */
    private static View shown(SchoolDetailActivity detail) {
        ViewGroup content = detail.findViewById(R.id.fl_content);
        View shown = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals(null, shown);
                shown = content.getChildAt(i);
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchEachShowingItsOwnFragment() throws Exception {
        SchoolDetailActivity detail = SchoolDetailActivityTest.open("1");
        // open returns once the detail is loaded, which does not yet mean a fragment is visible,
        // hence this extra wait before reading lv_news.
        Stand.waitFor(() -> shown(detail) != null);
        assertNotNull(shown(detail).findViewById(R.id.lv_news));
        assertNotNull(tap(detail, 1).findViewById(R.id.tv_school_desc));
        assertNotNull(tap(detail, 2).findViewById(R.id.chart));
        assertNotNull(tap(detail, 3).findViewById(R.id.lv_rule));
        assertNotNull(tap(detail, 4).findViewById(R.id.lv_scholarship));
        assertNotNull(tap(detail, 0).findViewById(R.id.lv_news));
        // Going back to tab 2 and then counting five children shows that each fragment is kept and
        // shown again, not added anew on each visit.
        assertNotNull(tap(detail, 2).findViewById(R.id.chart));
        assertEquals(5, ((ViewGroup) detail.findViewById(R.id.fl_content)).getChildCount());
    }

    @Test
    public void newsListsTheStoriesAndATapOpensOne() throws Exception {
        SchoolDetailActivity detail = SchoolDetailActivityTest.open("1");
        final ListView news = detail.findViewById(R.id.lv_news);
        // School 1 has two seeded stories; the backend sorts them by time, newest first, which
        // fixes the order checked below.
        Stand.waitFor(() -> news.getChildCount() == 2);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_no_result).getVisibility());
        assertEquals("东湖大学隆重举行2019届毕业典礼", text(news.getChildAt(0), R.id.tv_title));
        assertEquals("东湖大学2019年面向全国计划招收本科生，新增专业方向，计算", text(news.getChildAt(1), R.id.tv_desc));
        // Position 1 is the second story, and its newsUrl is what the web view must load.
        news.performItemClick(news.getChildAt(1), 1, 1);
        WebViewActivity web = Stand.open(WebViewActivity.class);
        assertEquals("https://www.donghu.example/news/2019/0610.html",
                shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void emptyNewsShowsTheNoResultView() throws Exception {
        // school 4 has no news
        SchoolDetailActivity detail = SchoolDetailActivityTest.open("4");
        // No tap is needed: news is tab 0, shown on open, and its empty list makes ll_no_result
        // visible with the message checked next.
        Stand.waitFor(() -> detail.findViewById(R.id.ll_no_result).getVisibility() == View.VISIBLE);
        assertEquals("暂无校闻", text(detail, R.id.tv_no_result));
    }

    @Test
    public void introductionShowsTheSchoolText() throws Exception {
        SchoolDetailActivity detail = SchoolDetailActivityTest.open("3");
        assertEquals("南屏师范大学是一所位于杭州的师范类高等学校，隶属省属。", text(tap(detail, 1), R.id.tv_school_desc));
    }

    @Test
    public void admissionScoresShowTheServersChoiceAndPlotItByYear() throws Exception {
        SchoolDetailActivity detail = SchoolDetailActivityTest.open("3");
        View enroll = tap(detail, 2);
        // The province text is empty until the enroll reply is applied, so a non-empty value marks
        // the data as in place.
        Stand.waitFor(() -> text(enroll, R.id.tv_province).length() > 0);
        // When the request's filter names no known enroll type or city, the backend uses position
        // 0 of each list, and its subject position is always 0, which is the arts subject because
        // arts names are collected first.
        assertEquals("浙江", text(enroll, R.id.tv_province));
        assertEquals("本科一批", text(enroll, R.id.tv_enroll_type));
        assertEquals("文科", text(enroll, R.id.tv_enroll_subject));
        LineChartView chart = enroll.findViewById(R.id.chart);
        List<PointValue> points = chart.getLineChartData().getLines().get(0).getValues();
        List<AxisValue> years = chart.getLineChartData().getAxisXBottom().getValues();
        // X is the row index, not the year: point i sits at x = i while the axis label reads 2016
        // + i, the backend having sorted the rows by enrollTime, oldest first.
        assertEquals(4, points.size());
        int[] scores = {548, 552, 565, 565};
        for (int i = 0; i < 4; i++) {
            assertEquals(String.valueOf(2016 + i), new String(years.get(i).getLabelAsChars()));
            assertEquals(i, points.get(i).getX(), 0);
            assertEquals(scores[i], points.get(i).getY(), 0);
        }
    }

    @Test
    public void admissionRulesListTheRulesAndEmptyContentShowsNone() throws Exception {
        SchoolDetailActivity detail = SchoolDetailActivityTest.open("2");
        final ListView rules = tap(detail, 3).findViewById(R.id.lv_rule);
        // School 2 has three seeded rules; the third has no content, and the screen shows its
        // placeholder text in its place.
        Stand.waitFor(() -> rules.getChildCount() == 3);
        assertEquals("总则", text(rules.getChildAt(0), R.id.tv_rule_name));
        assertEquals("北辰理工大学根据办学条件和社会需求编制分省分专业招生计划，具体以各省级招生考试机",
                text(rules.getChildAt(1), R.id.tv_rule_content));
        assertEquals("录取规则", text(rules.getChildAt(2), R.id.tv_rule_name));
        assertEquals("暂无！", text(rules.getChildAt(2), R.id.tv_rule_content));
    }

    @Test
    public void scholarshipsListTheScholarshipsAndEmptyContentShowsNone() throws Exception {
        SchoolDetailActivity detail = SchoolDetailActivityTest.open("3");
        final ListView scholarships = tap(detail, 4).findViewById(R.id.lv_scholarship);
        // School 3's second scholarship has no content, so the same placeholder shows as for
        // rules.
        Stand.waitFor(() -> scholarships.getChildCount() == 2);
        assertEquals("国家奖学金", text(scholarships.getChildAt(0), R.id.tv_scholarship_title));
        assertEquals("奖励特别优秀的全日制本科生，每人每年8000元，评选比例按国家下达名额确定。",
                text(scholarships.getChildAt(0), R.id.tv_scholarship_content));
        assertEquals("南屏师范大学校长奖学金", text(scholarships.getChildAt(1), R.id.tv_scholarship_title));
        assertEquals("暂无！", text(scholarships.getChildAt(1), R.id.tv_scholarship_content));
    }
}
