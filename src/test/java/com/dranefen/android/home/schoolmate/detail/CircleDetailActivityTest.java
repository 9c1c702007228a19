package com.dranefen.android.home.schoolmate.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.MainActivity;
import com.dranefen.android.home.schoolmate.CircleStand;
import com.dranefen.android.home.schoolmate.write.CommentWriterActivity;
import com.dranefen.android.utils.JumpUrlUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.dranefen.android.home.schoolmate.CircleStand.text;
import static com.dranefen.android.home.schoolmate.CircleStand.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's detail page (CircleDetailActivity) with its tabs, its buttons and the comment writer.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityTest {

    private Backend mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = Stand.start();
    }

    /** Opens the page as a tap on a feed card does, and waits for the post and its comments. */
    private static CircleDetailActivity open(String schoolmateCircleId) throws Exception {
        // Opens the page through the app's jump route with the post id, as a feed card does,
        // before the started screen is taken up.
        JumpUrlUtils.createJump("/schoolmate/detail").with("schoolmateCircleId", schoolmateCircleId).start();
        return loaded(Stand.open(CircleDetailActivity.class));
    }

    private static CircleDetailActivity loaded(CircleDetailActivity detail) throws Exception {
        // Either condition ends the wait: a post without comments only ever shows the tip, so
        // waiting for comment rows alone would never end.
        Stand.waitFor(() -> !texts(detail.findViewById(R.id.rv_comment)).isEmpty() || !commentTip(detail).isEmpty());
        return detail;
    }

    /** The tip the 评论 tab shows when there is no comment. */
    private static String commentTip(CircleDetailActivity detail) {
        // The empty tip is looked up under the comment list's parent, because it sits next to the
        // list, not inside it.
        return text((View) detail.findViewById(R.id.rv_comment).getParent(), R.id.tv_no_result);
    }

    private static String tab(CircleDetailActivity detail, int list) {
        return texts(detail.findViewById(list));
    }

    /** Writes in the comment writer the page opened and sends it; the page gets the writer's result. */
    private static void write(CircleDetailActivity detail, String comment) throws Exception {
        // The page must already have started the writer; this takes that request and checks that
        // it targets CommentWriterActivity.
        Intent request = Stand.nextIntent();
        assertEquals(CommentWriterActivity.class.getName(), request.getComponent().getClassName());
        // Built from the page's own request so the writer gets the same extras, such as the post
        // or comment it answers.
        CommentWriterActivity writer = Robolectric.buildActivity(CommentWriterActivity.class, request).setup().get();
        ((EditText) writer.findViewById(R.id.et_comment)).setText(comment);
        writer.findViewById(R.id.tv_send).performClick();
        // The writer finishes only after sending, so its result exists once it is finishing.
        Stand.waitFor(writer::isFinishing);
        // returnResult also asserts that the writer is finishing before passing its result code
        // and intent to the page.
        CircleStand.returnResult(detail, request, writer);
    }

    @Test
    public void cardOpensThePostWithItsSharesCommentsAndLikes() throws Exception {
        CircleStand.login("1001");
        MainActivity main = CircleStand.openFeed();
        CircleStand.show(CircleStand.feed(main), "东湖大学的樱花开了，欢迎学弟学妹们来参观～")
                .findViewById(R.id.ll_circle).performClick();
        // The tap on the card's ll_circle area opens the detail page, which is then waited on like
        // a jump-opened one.
        CircleDetailActivity detail = loaded(Stand.open(CircleDetailActivity.class));

        assertEquals("周一鸣", text(detail, R.id.tv_nick_name));
        assertEquals("东湖大学的樱花开了，欢迎学弟学妹们来参观～", text(detail, R.id.tv_content));
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv_img)).getAdapter().getCount());
        assertEquals("4", text(detail, R.id.tv_zan));
        TabLayout tabs = detail.findViewById(R.id.tb_menu);
        assertEquals("转发 评论 赞", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText());
        // Opened from the card body, the pager starts on tab 0, 转发.
        assertEquals(0, ((ViewPager) detail.findViewById(R.id.vp_menu)).getCurrentItem());
        assertEquals("林晓|转发动态|", tab(detail, R.id.lv_forward));
        // startsWith is used because more comments may follow. Each comment is listed as author,
        // text and time, then its replies as "name: text".
        assertTrue(tab(detail, R.id.rv_comment).startsWith("林晓|好美！今年一定要去看看。|2019-03-20 11:00:00|"
                + "周一鸣: 欢迎欢迎，我带你逛校园|陈思远: 我也想去|"));
        assertEquals("林晓|陈思远|王悦|赵晨|", tab(detail, R.id.rv_zan));
    }

    @Test
    public void shareAndLikeFromTheButtons() throws Exception {
        CircleStand.login("1002");
        CircleDetailActivity detail = open("9");
        assertEquals("2", text(detail, R.id.tv_zan));
        int shares = CircleStand.replies(mBackend, "分享成功");

        detail.findViewById(R.id.rl_btn_1).performClick();
        // The page starts the share chooser for a result, so the result can be returned to it.
        ShadowActivity.IntentForResult sheet = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, sheet.intent.getAction());
        shadowOf(detail).receiveResult(sheet.intent, Activity.RESULT_OK, null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Stand.waitFor(() -> CircleStand.replies(mBackend, "分享成功") > shares);

        // the like reloads the post: its count, its likes and its shares
        detail.findViewById(R.id.rl_btn_3).performClick();
        // The like reply makes the page reload the post, so the count goes from 2 to 3 only after
        // that reload.
        Stand.waitFor(() -> "3".equals(text(detail, R.id.tv_zan)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The reload also refreshes the other tabs: the new liker is listed last, and the 转发 tab
        // now shows the share sent above.
        assertEquals("林晓|赵晨|周一鸣|", tab(detail, R.id.rv_zan));
        assertEquals("周一鸣|转发动态|", tab(detail, R.id.lv_forward));
    }

    @Test
    public void commentFromTheFeedIsSentAndTheListReloads() throws Exception {
        CircleStand.login("1003");
        MainActivity main = CircleStand.openFeed();
        CircleStand.show(CircleStand.feed(main), "第一次参加ACM校赛，拿了个铜奖，继续加油。")
                .findViewById(R.id.rl_btn_2).performClick();
        CircleDetailActivity detail = loaded(Stand.open(CircleDetailActivity.class));
        // the feed's comment button opens the 评论 tab
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp_menu)).getCurrentItem());
        assertEquals("鸦雀无声， 何不吟诗一首？", commentTip(detail));

        // The page's own comment button starts the writer that write then picks up.
        detail.findViewById(R.id.rl_btn_2).performClick();
        write(detail, "恭喜恭喜！");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment is listed first, under the name of the member who wrote it.
        Stand.waitFor(() -> tab(detail, R.id.rv_comment).startsWith("陈思远|恭喜恭喜！|"));
    }

    @Test
    public void replyShowsUnderTheComment() throws Exception {
        CircleStand.login("1005");
        CircleDetailActivity detail = open("4");
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        // iv_comment on the second comment row starts a reply to that comment rather than a new
        // comment.
        comments.getChildAt(1).findViewById(R.id.iv_comment).performClick();
        write(detail, "谢谢补充");
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The reply is appended at the end of that comment's row as "name: text".
        Stand.waitFor(() -> texts(comments.getChildAt(1)).endsWith("|赵晨: 谢谢补充|"));
    }

    @Test
    public void aRecreatedPageShowsThePostInItsTabsAgain() throws Exception {
        CircleStand.login("1001");
        JumpUrlUtils.createJump("/schoolmate/detail").with("schoolmateCircleId", "4").start();
        // The activity is built by hand from the jump's intent so that the controller can recreate
        // it later.
        ActivityController<CircleDetailActivity> page =
                Robolectric.buildActivity(CircleDetailActivity.class, Stand.nextIntent()).setup();
        CircleDetailActivity detail = loaded(page.get());
        String tabs = tab(detail, R.id.lv_forward) + tab(detail, R.id.rv_comment) + tab(detail, R.id.rv_zan);
        // Guards the comparison below: at least the comment tab must have content, so two empty
        // strings cannot pass.
        assertTrue(tab(detail, R.id.rv_comment).length() > 0);

        // as after a rotation: the fragment manager brings back the tab fragments itself
        page.recreate();
        // page.get() now returns the new instance, which is waited on again before its tabs are
        // read.
        CircleDetailActivity recreated = loaded(page.get());
        assertEquals(tabs, tab(recreated, R.id.lv_forward) + tab(recreated, R.id.rv_comment) + tab(recreated, R.id.rv_zan));
    }

    @Test
    public void commentIsSharedThroughTheShareSheet() throws Exception {
        // This test logs no member in; sharing a comment is checked without one.
        CircleDetailActivity detail = open("7");
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        comments.getChildAt(0).findViewById(R.id.iv_share).performClick();
        ShadowActivity.IntentForResult sheet = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, sheet.intent.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT, and its EXTRA_TEXT must be the
        // comment's own text.
        assertEquals("太有用了，收藏了！",
                ((Intent) sheet.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
