package com.dranefen.android.home.schoolmate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.account.information.InformationActivity;
import com.dranefen.android.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.dranefen.android.home.schoolmate.CircleStand.show;
import static com.dranefen.android.home.schoolmate.CircleStand.text;
import static com.dranefen.android.home.schoolmate.CircleStand.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 树洞 tab (LifeFragment) as MainActivity shows it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeFragmentTest {

    /**
     * A seeded post of the focus feed, found by its text because its position is not fixed.
     */
    private static final String SAKURA = "东湖大学的樱花开了，欢迎学弟学妹们来参观～";

    private Backend mBackend;

    @Before
    public void setUp() throws Exception {
        // The backend starts before the login so each test begins from the same seeded data.
        mBackend = Stand.start();
        CircleStand.login("1001");
    }

    @Test
    public void showsFocusAndHotPostsRefreshesAndLoadsTheNextPage() throws Exception {
        MainActivity main = CircleStand.openFeed();
        RecyclerView feed = CircleStand.feed(main);
        // focus: the posts of the members 1001 follows, under a strip of their heads
        assertEquals("周一鸣|陈思远|", texts(feed.getChildAt(0)));
        // One header strip plus the five posts of the members 1001 follows.
        assertEquals(1 + 5, feed.getAdapter().getItemCount());
        View post = show(feed, SAKURA);
        assertEquals("周一鸣", text(post, R.id.tv_nick_name));
        assertEquals("东湖大学计算机系大二", text(post, R.id.tv_sign));
        // The image grid's adapter holds one entry per image of the post, here two.
        assertEquals(2, ((GridView) post.findViewById(R.id.gv_img)).getAdapter().getCount());
        assertEquals("4", text(post, R.id.tv_zan));
        assertEquals("1", text(post, R.id.tv_share));
        assertEquals("3", text(post, R.id.tv_comment_count));

        // hot: everyone's posts, 10 a page
        CircleStand.bar(main, R.id.tv_title_2).performClick();
        // 热门 shows a first page of ten posts below the header.
        Stand.waitFor(() -> feed.getAdapter().getItemCount() == 1 + 10);

        // scrolling to the end asks for the next page
        Stand.waitFor(() -> {
            feed.scrollBy(0, 500);
            return feed.getAdapter().getItemCount() > 1 + 10;
        });

        // pulling to refresh loads the first page again in place of what is shown
        CircleStand.pull(main);
        // After the pull, the count is back to exactly one page, showing that a refresh replaces
        // the loaded pages instead of appending to them.
        assertEquals(1 + 10, feed.getAdapter().getItemCount());
    }

    @Test
    public void avatarOpensTheAuthorsHomepage() throws Exception {
        MainActivity main = CircleStand.openFeed();
        // Child 1 is the first post's card, since child 0 is the header strip.
        View post = CircleStand.feed(main).getChildAt(1);
        post.findViewById(R.id.iv_head).performClick();
        Intent homepage = Stand.nextIntent();
        assertEquals(InformationActivity.class.getName(), homepage.getComponent().getClassName());
        // The homepage intent carries the author as a serialized UserObject under "userInfo",
        // whose nickname must match the card's.
        assertEquals(text(post, R.id.tv_nick_name),
                ((UserObject) homepage.getSerializableExtra("userInfo")).memberNickname);
    }

    @Test
    public void likeIsSentAndTheCountRisesOnce() throws Exception {
        String content = "晨跑打卡第100天，校园的清晨真美。";
        MainActivity main = CircleStand.openFeed();
        RecyclerView feed = CircleStand.feed(main);
        // The count before liking. show is called again for each later read because the feed
        // rebuilds its rows after the reply.
        int likes = Integer.parseInt(text(show(feed, content), R.id.tv_zan));

        // rl_btn_3 is the card's like button.
        show(feed, content).findViewById(R.id.rl_btn_3).performClick();
        Stand.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Worked case: a post showing 7 likes must show 8 once the feed has reloaded.
        assertEquals("" + (likes + 1), likesAfterReload(feed, content));

        // a second like is refused with the server's message and changes nothing
        show(feed, content).findViewById(R.id.rl_btn_3).performClick();
        // The server refuses the second like, and its message becomes the toast; the count stays
        // at likes + 1.
        Stand.waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("" + (likes + 1), likesAfterReload(feed, content));
    }

    /** The like count of the post once the feed, emptied by the reply to a like, has its first page again. */
    private static String likesAfterReload(RecyclerView feed, String content) throws Exception {
        // More than one item means the feed holds posts again, not just the header, so the post
        // can be searched for.
        Stand.waitFor(() -> feed.getAdapter().getItemCount() > 1);
        return text(show(feed, content), R.id.tv_zan);
    }

    @Test
    public void shareIsCountedOnTheShareResult() throws Exception {
        String content = "图书馆自习室座位太抢手了，七点就坐满。";
        MainActivity main = CircleStand.openFeed();
        RecyclerView feed = CircleStand.feed(main);
        int shares = Integer.parseInt(text(show(feed, content), R.id.tv_share));
        int counted = CircleStand.replies(mBackend, "分享成功");

        show(feed, content).findViewById(R.id.rl_btn_1).performClick();
        Intent sheet = Stand.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        // Robolectric does not run the chooser, so its RESULT_OK is handed to the home screen by
        // hand.
        shadowOf(main).receiveResult(sheet, Activity.RESULT_OK, null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Stand.waitFor(() -> CircleStand.replies(mBackend, "分享成功") > counted);

        CircleStand.pull(main);
        // The share count shown after a refresh comes from the server and must have risen by
        // exactly one.
        assertEquals("" + (shares + 1), text(show(feed, content), R.id.tv_share));
    }
}
