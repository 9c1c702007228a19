package com.dranefen.android.home.fragment;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.account.FeedbackActivity;
import com.dranefen.android.account.SettingActivity;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.account.information.AccountActivity;
import com.dranefen.android.account.login.LoginActivity;
import com.dranefen.android.account.msg.MsgActivity;
import com.dranefen.android.home.HomeScreen;
import com.dranefen.android.storage.MemoryCatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    private static String text(View mine, int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutOffersTheLoginScreen() throws Exception {
        View mine = HomeScreen.tab(HomeScreen.open(), "我的", MineFragment.class).getView();
        assertEquals("立即登录", text(mine, R.id.tv_name));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_role).getVisibility());
        mine.findViewById(R.id.rl_account).performClick();
        HomeScreen.opened(LoginActivity.class);
    }

    @Test
    public void loggedInShowsTheMemberAndOpensItsScreens() throws Exception {
        UserObject user = new UserObject();
        user.memberId = "1001";
        user.memberNickname = "林晓";
        user.signature = "努力成为更好的自己";
        user.imToken = "1001:5eed";
        MemoryCatch.getInstance().setUser(user);
        View mine = HomeScreen.tab(HomeScreen.open(), "我的", MineFragment.class).getView();
        assertEquals("林晓", text(mine, R.id.tv_name));
        assertEquals("努力成为更好的自己", text(mine, R.id.tv_role));
        mine.findViewById(R.id.rl_account).performClick();
        HomeScreen.opened(AccountActivity.class);
        mine.findViewById(R.id.tv_vip).performClick();
        assertEquals("您暂时还没有特权！！！", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.tv_integral).performClick();
        assertEquals("您暂时还没有积分！！！", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.tv_feedback).performClick();
        HomeScreen.opened(FeedbackActivity.class);
        mine.findViewById(R.id.tv_setting).performClick();
        HomeScreen.opened(SettingActivity.class);

        Toolbar bar = mine.findViewById(R.id.tb_bar);
        Stand.waitFor(() -> bar.getMenu().findItem(R.id.menu_msg) != null);
        bar.getMenu().performIdentifierAction(R.id.menu_msg, 0);
        Intent msg = Stand.nextIntent();
        assertEquals(MsgActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(msg, 0).activityInfo.name);
    }
}
