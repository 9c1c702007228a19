/*
 * Checks the settings screen reached from the home screen's account tab: the cache size it shows
 * and clears, the push switch that asks before turning off, and the about link. Each test opens
 * settings afresh with push on in memory, so the switch starts checked.
 */
package com.dranefen.android.account;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.account.setting.AboutUsActivity;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private SettingActivity mSetting;
    private SwitchCompat mPush;

    @Before
    public void setUp() throws Exception {
        Stand.start();
        // Set before openSettings runs, so the switch reads push as on.
        MemoryCatch.getInstance().setPushIsOpen(true);
    }

    private void openSettings() throws Exception {
        Mine.click(Mine.open(), R.id.tv_setting);
        mSetting = Stand.open(SettingActivity.class);
        mPush = mSetting.findViewById(R.id.sc_push);
    }

    /** Turns the push switch off and answers the question that it asks with the given button. */
    private void turnPushOff(int button) {
        // The switch flips at once, and the dialog's answer decides whether it stays off.
        mPush.performClick();
        assertFalse(mPush.isChecked());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // 0 matches none of DialogInterface's button constants, which are negative, so it stands
        // for cancelling the dialog instead of pressing a button.
        if (button == 0) {
            dialog.cancel();
        } else {
            dialog.getButton(button).performClick();
        }
        // Runs the queued main-thread work, so the dialog's callbacks have updated the switch and
        // the stores before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object storedPush() {
        // With a default of true, an unwritten key reads as push on.
        return SharedPreferencesHelper.getInstance().getData("pushTokenTag", true);
    }

    @Test
    public void showsAndClearsTheCache() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "img.tmp");
        try (RandomAccessFile file = new RandomAccessFile(cache, "rw")) {
            // 1572864 bytes is 1.5 × 1048576, which the screen shows as "1.5M".
            file.setLength(1572864);
        }
        openSettings();
        TextView size = mSetting.findViewById(R.id.tv_catch_size);
        Stand.waitFor(() -> "1.5M".equals(size.getText().toString()));
        Mine.click(mSetting, R.id.rl_clear_catch);
        Stand.waitFor(() -> "0.0M".equals(size.getText().toString()));
        // Clearing deletes the file itself, not just the figure shown.
        assertFalse(cache.exists());
    }

    @Test
    public void asksBeforeTurningPushOff() throws Exception {
        openSettings();
        assertTrue(mPush.isChecked());
        turnPushOff(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(mPush.isChecked());
        // Declining leaves the stored choice untouched.
        assertEquals(true, storedPush());
        // Back, or a tap outside, cancels too
        turnPushOff(0);
        assertTrue(mPush.isChecked());
        assertTrue(MemoryCatch.getInstance().pushIsOpen());

        turnPushOff(DialogInterface.BUTTON_POSITIVE);
        assertFalse(mPush.isChecked());
        assertFalse(MemoryCatch.getInstance().pushIsOpen());
        assertEquals(false, storedPush());
        // the next start reads the choice back
        Constructor<MemoryCatch> restart = MemoryCatch.class.getDeclaredConstructor();
        restart.setAccessible(true);
        assertFalse(restart.newInstance().pushIsOpen());
    }

    @Test
    public void opensAboutUs() throws Exception {
        openSettings();
        Mine.click(mSetting, R.id.tv_about_us);
        // Passes if the about screen is the next one started.
        Stand.open(AboutUsActivity.class);
    }
}
