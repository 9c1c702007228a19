/*
 * Tests the feedback screen opened from the account tab while logged out. The submit label appears
 * only while the field has text, and sending shows a thanks toast, empties the field and reaches
 * the Backend's log.
 */
package com.dranefen.android.account;

import android.widget.EditText;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private Backend mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = Stand.start();
    }

    @Test
    public void sendsFeedbackAndShowsTheReply() throws Exception {
        Mine.click(Mine.open(), R.id.tv_feedback);
        FeedbackActivity feedback = Stand.open(FeedbackActivity.class);
        EditText field = feedback.findViewById(R.id.et_feedback);
        TextView submit = feedback.findViewById(R.id.tv_right);
        // With the field empty, the right-hand action has no label at all.
        assertEquals("", submit.getText().toString());
        field.setText("希望能按省份筛选分数线");
        assertEquals("提交", submit.getText().toString());
        field.setText("");
        assertEquals("", submit.getText().toString());

        field.setText("希望能按省份筛选分数线");
        submit.performClick();
        // The reply comes back through the main looper, so the toast is polled for.
        Stand.waitFor(() -> "感谢您的反馈，我们会尽快处理！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", field.getText().toString());
        // The quoted sender is empty because setUp left no user logged in.
        assertTrue(mBackend.log.contains("Feedback from '': 希望能按省份筛选分数线"));
    }
}
