/*
 * Tests a member's homepage opened through ARouter with a UserObject: what it shows, following the
 * member, and opening a private chat. Each test starts logged out from Stand.start. The follow and
 * chat tests log in first, and effects on the server are checked through the Backend.
 */
package com.dranefen.android.account;

import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.account.information.InformationActivity;
import com.dranefen.android.account.msg.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    private Backend mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = Stand.start();
    }

    /** Member 1004's homepage, opened as a tap on a post's avatar in the schoolmate circle opens it. */
    private InformationActivity openHomepage() throws Exception {
        UserObject user = new UserObject();
        user.memberId = "1004";
        user.memberNickname = "王悦";
        // The avatar lives on the Backend's address, so the image load can succeed inside the
        // test.
        user.memberHeadImgUrl = mBackend.url() + "img/head-1004.png";
        user.signature = "高三冲刺中";
        // Navigation only records the intent to start. Stand.open waits for that intent and builds
        // the activity from it.
        ARouter.getInstance().build("/account/information/homepage").withSerializable("userInfo", user).navigation();
        return Stand.open(InformationActivity.class);
    }

    private static String text(InformationActivity homepage, int id) {
        return ((TextView) homepage.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMember() throws Exception {
        InformationActivity homepage = openHomepage();
        assertEquals("王悦", text(homepage, R.id.tv_name));
        assertEquals("高三冲刺中", text(homepage, R.id.tv_sign));
        TabLayout tabs = homepage.findViewById(R.id.tb_title);
        // Exactly two tabs are expected, in the order checked below.
        assertEquals(2, tabs.getTabCount());
        assertEquals("树洞", tabs.getTabAt(0).getText().toString());
        assertEquals("相册", tabs.getTabAt(1).getText().toString());
        // Picasso hands its decoded images over in batches 200 ms apart
        Stand.waitFor(() -> {
            // Each pass moves the main looper's clock 200 ms so that Picasso's next batch is
            // delivered, as Stand.waitForImage does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) homepage.findViewById(R.id.iv_head)).getDrawable() != null;
        });
    }

    @Test
    public void followsTheMember() throws Exception {
        // This login makes member 1005 the follower of 1004, as the assertion below expects.
        Mine.logIn("13800000005", "pass1005");
        InformationActivity homepage = openHomepage();
        Mine.click(homepage, R.id.rl_btn_1);
        // The label changes only after the server answers, hence the wait.
        Stand.waitFor(() -> "已关注".equals(text(homepage, R.id.tv_focus)));
        assertTrue(mBackend.follows("1005", "1004"));
        // The button stays disabled after a successful follow, so it cannot be pressed again.
        assertFalse(homepage.findViewById(R.id.rl_btn_1).isEnabled());
    }

    @Test
    public void opensThePrivateChat() throws Exception {
        Mine.logIn("13800000001", "123456");
        InformationActivity homepage = openHomepage();
        Mine.click(homepage, R.id.rl_btn_2);
        ConversationActivity chat = Mine.openView(ConversationActivity.class);
        Uri uri = chat.getIntent().getData();
        assertEquals("/conversation/private", uri.getPath());
        // The chat URI carries the id and nickname from the UserObject that opened the homepage.
        assertEquals("1004", uri.getQueryParameter("targetId"));
        assertEquals("王悦", uri.getQueryParameter("title"));
    }
}
