/*
 * Tests logging in from the account tab, first with a wrong and then with the right password. It
 * also tests that ARouter's login interceptor sends three protected routes to the login screen
 * until someone logs in, and lets each reach its own screen afterwards.
 */
package com.dranefen.android.account;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.account.broadcast.LoginBroadcastReceiver;
import com.dranefen.android.account.login.LoginActivity;
import com.dranefen.android.account.msg.MsgActivity;
import com.dranefen.android.home.MainActivity;
import com.dranefen.android.home.schoolmate.write.CommentWriterActivity;
import com.dranefen.android.home.schoolmate.write.WriteSchoolmateActivity;
import com.dranefen.android.storage.MemoryCatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    @Test
    public void logsInFromTheAccountTab() throws Exception {
        MainActivity main = Mine.open();
        // setUp logged out, so the tab shows the log-in prompt.
        assertEquals("立即登录", Mine.name(main));
        Mine.click(main, R.id.rl_account);
        LoginActivity login = Stand.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_psw)).setText("654321");
        Mine.click(login, R.id.btn_login);
        // A wrong password shows an error toast and leaves the app logged out.
        Stand.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MemoryCatch.getInstance().isLogin());

        ((EditText) login.findViewById(R.id.et_psw)).setText("123456");
        Mine.click(login, R.id.btn_login);
        // A successful login finishes the screen, so this wait also means the reply was handled.
        Stand.waitFor(login::isFinishing);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, since others may have been sent earlier in the test.
        Intent sent = broadcasts.get(broadcasts.size() - 1);
        assertEquals(LoginBroadcastReceiver.ACTION, sent.getAction());
        // The default of 0 makes a missing extra fail as well as a logged-out state does.
        assertEquals(1, sent.getIntExtra(LoginBroadcastReceiver.LOGIN_STATE, 0));
        // The main screen's tab picks up the login asynchronously, so it is polled.
        Stand.waitFor(() -> "林晓".equals(Mine.name(main)));
    }

    @Test
    public void guardsWritersAndMessagesUntilLoggedIn() throws Exception {
        // Parallel arrays: once logged in, paths[i] must open screens[i].
        String[] paths = {"/schoolmate/writerComment", "/school/schoolmate/write", "/account/msg"};
        Class<?>[] screens = {CommentWriterActivity.class, WriteSchoolmateActivity.class, MsgActivity.class};
        for (String path : paths) {
            ARouter.getInstance().build(path).navigation();
            // nextIntent takes the started intent off the queue, so each path's redirect is read
            // fresh.
            assertEquals(LoginActivity.class.getName(), Stand.nextIntent().getComponent().getClassName());
        }
        Mine.logIn("13800000001", "123456");
        for (int i = 0; i < paths.length; i++) {
            ARouter.getInstance().build(paths[i]).navigation();
            assertEquals(screens[i].getName(), Stand.nextIntent().getComponent().getClassName());
        }
    }
}
