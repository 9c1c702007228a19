/*
 * Robolectric tests of the account tab against the Backend: the profile screen and logout, the
 * message menu, and the chat user-info provider. Each test logs in through Mine and then drives
 * real activities, waiting on the main looper for replies from other threads.
 */
package com.dranefen.android.account;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.account.information.AccountActivity;
import com.dranefen.android.account.msg.MsgActivity;
import com.dranefen.android.home.MainActivity;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Backend mBackend;

    @Before
    public void setUp() throws Exception {
        // Stand.start clears the logged-in user and re-initialises ARouter, so each test begins
        // logged out. The Backend itself is shared by all tests.
        mBackend = Stand.start();
    }

    @Test
    public void showsTheMemberAndLogsOut() throws Exception {
        Mine.logIn("13800000001", "123456");
        MainActivity main = Mine.open();
        // The tab shows the nickname that the server returned for this login.
        assertEquals("林晓", Mine.name(main));
        Mine.click(main, R.id.rl_account);
        AccountActivity account = Stand.open(AccountActivity.class);
        assertEquals("林晓", ((TextView) account.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("努力成为更好的自己", ((TextView) account.findViewById(R.id.tv_sign)).getText().toString());
        // Login saved the user under "user", and the logout below must remove it.
        assertNotNull(SharedPreferencesHelper.getInstance().getData("user", UserObject.class));

        Mine.click(account, R.id.tv_out_login);
        // Checked right after the click without waiting, so logout finishes the screen
        // synchronously.
        assertTrue(account.isFinishing());
        assertFalse(MemoryCatch.getInstance().isLogin());
        // what the next start reads back
        assertNull(SharedPreferencesHelper.getInstance().getData("user", UserObject.class));
        // The main screen's tab updates asynchronously, so it is polled until it shows the
        // logged-out label again.
        Stand.waitFor(() -> "立即登录".equals(Mine.name(main)));
    }

    @Test
    public void opensTheMessageListFromTheAccountTab() throws Exception {
        Mine.logIn("13800000001", "123456");
        MainActivity main = Mine.open();
        Toolbar toolbar = ((View) main.findViewById(R.id.rl_account).getParent()).findViewById(R.id.tb_bar);
        // Fires the menu item directly, as a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.menu_msg, 0);
        MsgActivity list = Mine.openView(MsgActivity.class);
        // The message screen is opened through a URI, and its path identifies the conversation
        // list.
        assertEquals("/conversationlist", list.getIntent().getData().getPath());
    }

    @Test
    public void answersChatNamesFromTheServer() throws Exception {
        Field field = RongIM.class.getDeclaredField("mUserInfoProvider");
        field.setAccessible(true);
        // Clearing the static provider first means the one read below can only have been set
        // during this test's login and main screen.
        field.set(null, null);
        Mine.logIn("13800000001", "123456");
        Mine.open();
        RongIM.UserInfoProvider provider = (RongIM.UserInfoProvider) field.get(null);
        // the chat service asks from its own thread
        UserInfo info = ask(() -> provider.getUserInfo("1002"));
        assertEquals("1002", info.getUserId());
        assertEquals("周一鸣", info.getName());
        // The portrait URL is built on the Backend's own address, so it follows whichever port
        // Backend.start(0) chose.
        assertEquals(mBackend.url() + "img/head-1002.png", info.getPortraitUri().toString());
        // An id the server does not know yields null rather than an exception.
        assertNull(ask(() -> provider.getUserInfo("9999")));
    }

    /**
     * Runs the call on a new thread and blocks for the result. An exception inside arrives wrapped
     * in an ExecutionException.
     */
    private static <T> T ask(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }
}
