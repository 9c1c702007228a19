/*
 * Checks that the account tab shows the member's signature only while someone is logged in, and
 * the toasts that its perks and points links give.
 */
package com.dranefen.android.home.fragment;

import android.view.View;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.home.HomeScreen;
import com.dranefen.android.storage.MemoryCatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The account tab's own views; its login, account, feedback, setting and message screens have their tests in
 * the account package.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    @Test
    public void showsTheSignatureOfAMemberOnlyAndAnswersThePerks() throws Exception {
        // No user is stored yet, so the role line is hidden.
        View loggedOut = HomeScreen.tab(HomeScreen.open(), "我的", MineFragment.class).getView();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.tv_role).getVisibility());

        UserObject user = new UserObject();
        user.memberId = "1001";
        user.signature = "努力成为更好的自己";
        user.imToken = "1001:5eed";
        // Storing the user and then opening a new home screen gives a fresh tab that reads it.
        MemoryCatch.getInstance().setUser(user);
        View mine = HomeScreen.tab(HomeScreen.open(), "我的", MineFragment.class).getView();
        TextView role = mine.findViewById(R.id.tv_role);
        assertEquals(View.VISIBLE, role.getVisibility());
        assertEquals("努力成为更好的自己", role.getText().toString());
        // The perks and points links only show toasts.
        mine.findViewById(R.id.tv_vip).performClick();
        assertEquals("您暂时还没有特权！！！", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.tv_integral).performClick();
        assertEquals("您暂时还没有积分！！！", ShadowToast.getTextOfLatestToast());
    }
}
