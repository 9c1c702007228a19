/*
 * Exercises the school detail screen against seeded data: its header, the phone dialog and how a
 * school's numbers are split, the website, schoolmate and major links, and the screen when the
 * server can't be reached. build only opens the screen with the id extra. open also waits until
 * the presenter holds the loaded detail, which most tests need before they tap. Results are read
 * through Robolectric's latest dialog, the next started intent and the activity opened after a
 * tap.
 */
package com.dranefen.android.school;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.school.major.SchoolMajorDetailActivity;
import com.dranefen.android.school.schoolmate.SchoolMataDetailActivity;
import com.dranefen.android.web.WebViewActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.dranefen.android.school.FamousSchoolListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /**
     * Opens the detail screen as the school lists do, with the id as a String extra.
     */
    private static SchoolDetailActivity build(String schoolId) {
        // The id is put in as a String, matching FamousSchoolListActivityTest, where the detail's
        // mSchoolId is compared to "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailActivity.class)
                .putExtra(SchoolDetailActivity.SCHOOL_ID, schoolId);
        return Robolectric.buildActivity(SchoolDetailActivity.class, intent).setup().get();
    }

    /**
     * Opens the detail screen and waits for its header.
     */
    static SchoolDetailActivity open(String schoolId) throws Exception {
        SchoolDetailActivity detail = build(schoolId);
        // mSchoolDetail is what the tel click reads: the split test below changes it and the click
        // follows, and with it unset no dialog appears at all.
        Stand.waitFor(() -> detail.mPresenter.mSchoolDetail != null);
        return detail;
    }

    @Test
    public void headerShowsTheSchool() throws Exception {
        SchoolDetailActivity detail = open("1");
        assertEquals("东湖大学", detail.getTitle().toString());
        assertEquals("东湖大学", text(detail, R.id.tv_school_name));
        assertEquals("综合", text(detail, R.id.tv_school_type));
        assertEquals("教育部", text(detail, R.id.tv_school_tag));
        assertEquals("https://www.donghu.example/", text(detail, R.id.tv_school_web));
        assertEquals("武汉市洪山区文昌路38号", text(detail, R.id.tv_school_address));
        Stand.waitForImage((ImageView) detail.findViewById(R.id.iv_school_logo));
    }

    @Test
    public void phoneTapListsTheNumbersAndOneDials() throws Exception {
        SchoolDetailActivity detail = open("1");
        detail.findViewById(R.id.tv_school_tel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        ViewGroup rows = (ViewGroup) dialog.findViewById(android.R.id.content);
        // two numbers joined by "/", with a line between them
        rows = (ViewGroup) rows.getChildAt(0);
        // The three children are number, divider, number, so index 2 is the second number, the one
        // dialled below.
        assertEquals(3, rows.getChildCount());
        assertEquals("027-73263471", ((TextView) rows.getChildAt(0)).getText().toString());
        // A tap on a number row must start an ACTION_DIAL intent for that number and also close
        // the dialog.
        rows.getChildAt(2).performClick();
        Intent dial = Stand.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:027-76171791"), dial.getData());
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void phoneNumbersAreSplitOnTheFirstSeparatorFound() throws Exception {
        SchoolDetailActivity detail = open("1");
        // Each case is the raw tel string followed by the numbers expected. Only one separator is
        // used per string: in "1/2;3" the "/" is found first, so ";" stays inside the second
        // number, and "12345" with no separator gives a single row.
        String[][] cases = {{"1；2；3", "1", "2", "3"}, {"1,2", "1", "2"}, {"1，2", "1", "2"}, {"1;2", "1", "2"},
                {"1/2;3", "1", "2;3"}, {"12345", "12345"}};
        for (String[] tel : cases) {
            // Writing into the loaded detail lets every case reuse one screen; each click opens a
            // new dialog, so getLatestDialog is that case's own.
            detail.mPresenter.mSchoolDetail.schoolProfile.schoolTel = tel[0];
            detail.findViewById(R.id.tv_school_tel).performClick();
            ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                    .findViewById(android.R.id.content)).getChildAt(0);
            // For n numbers there are n - 1 dividers, so 2n - 1 children, and a case holding n + 1
            // strings gives 2(n + 1) - 3. For "1；2；3": 2 * 4 - 3 = 5. Numbers sit at even indexes
            // 0, 2, 4, which is 2i - 2 for i = 1, 2, 3.
            assertEquals(tel[0], 2 * tel.length - 3, rows.getChildCount());
            for (int i = 1; i < tel.length; i++) {
                assertEquals(tel[i], ((TextView) rows.getChildAt(2 * i - 2)).getText().toString());
            }
        }
    }

    @Test
    public void unreachableServerShowsNoNewsAndThePhoneStaysSilent() throws Exception {
        // Binding port 0 and then closing the socket frees a loopback port that nothing listens
        // on, so a connection to it is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        // stubs.url sends the app's requests to that dead port. build is used instead of open,
        // since mSchoolDetail never gets filled and open's wait would never end.
        System.setProperty("stubs.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        SchoolDetailActivity detail = build("1");
        // the news request fails, and its error shows the no-result view
        Stand.waitFor(() -> detail.findViewById(R.id.ll_no_result).getVisibility() == View.VISIBLE);
        // With nothing loaded the name stays empty, and the tel click must show no dialog.
        assertEquals("", text(detail, R.id.tv_school_name));
        detail.findViewById(R.id.tv_school_tel).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void websiteTapOpensTheSiteInTheWebView() throws Exception {
        SchoolDetailActivity detail = open("1");
        detail.findViewById(R.id.tv_school_web).performClick();
        WebViewActivity web = Stand.open(WebViewActivity.class);
        assertEquals("东湖大学", web.getTitle().toString());
        assertEquals("https://www.donghu.example/",
                shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void schoolmateTapOpensTheSchoolmate() throws Exception {
        // School 3 is used because its seeded schoolmates fill the list with exactly two cards;
        // the second card is the one read and tapped.
        SchoolDetailActivity detail = open("3");
        final RecyclerView mates = detail.findViewById(R.id.rv_schoolmate);
        Stand.waitFor(() -> mates.getChildCount() == 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_school_mate).getVisibility());
        View card = mates.getChildAt(1);
        assertEquals("李嘉怡", text(card, R.id.tv_schoolmate_name));
        assertEquals("学前教育", text(card, R.id.tv_schoolmate_major));
        card.findViewById(R.id.ll_schoolmate).performClick();
        SchoolMataDetailActivity mate = Stand.open(SchoolMataDetailActivity.class);
        assertEquals("李嘉怡", text(mate, R.id.tv_school_mate_name));
        assertEquals("李嘉怡，1992届南屏师范大学学前教育专业毕业生。现为青年学者，在国内外期刊发表",
                text(mate, R.id.tv_school_mate_desc));
    }

    @Test
    public void majorTapOpensTheMajor() throws Exception {
        SchoolDetailActivity detail = open("1");
        final RecyclerView majors = detail.findViewById(R.id.rv_major);
        Stand.waitFor(() -> majors.getChildCount() > 0);
        View card = majors.getChildAt(0);
        assertEquals("计算机科学与技术", text(card, R.id.tv_major_title));
        card.findViewById(R.id.ll_major).performClick();
        SchoolMajorDetailActivity major = Stand.open(SchoolMajorDetailActivity.class);
        // The major screen's title joins the school name and the major name with a hyphen.
        assertEquals("东湖大学-计算机科学与技术", major.getTitle().toString());
        assertEquals("计算机科学与技术专业属于工学门类的计算机类，培养具备计算机科学与技术基础",
                text(major, R.id.tv_major_detail));
    }
}
