/*
 * Drives sign-up end to end against the test backend that Stand.start returns. The login screen's
 * link opens the register screen, and a code is sent to one number. That code is read back from
 * the backend's log and typed into four single-digit boxes. A correct code hands the number and
 * the code on to the set-password screen, and the password set there is the one the login screen
 * then accepts. A wrong code, or a password the server refuses, leaves the current screen open
 * with a toast.
 */
package com.dranefen.android.account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.account.login.LoginActivity;
import com.dranefen.android.account.register.RegisterActivity;
import com.dranefen.android.account.register.SetPswActivity;
import com.dranefen.android.storage.MemoryCatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Eleven digits; the code sent to it is found in the backend log by this exact number.
     */
    private static final String PHONE = "13900001234";

    private Backend mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = Stand.start();
    }

    /** The register screen from the login screen's link, with its code sent to PHONE. */
    private RegisterActivity sendCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Mine.click(login, R.id.tv_register);
        RegisterActivity register = Stand.open(RegisterActivity.class);
        View send = register.findViewById(R.id.tv_send_msg);
        EditText phone = register.findViewById(R.id.et_register);
        // Ten digits is too short, so sending stays disabled.
        phone.setText("1390000123");
        assertFalse(send.isEnabled());
        // Twelve digits go in, but the field keeps eleven and groups them 3-4-4, so the extra 5 is
        // dropped and "139 0000 1234" is shown.
        phone.setText(PHONE + "5");
        assertEquals("139 0000 1234", phone.getText().toString());
        assertTrue(send.isEnabled());
        send.performClick();
        // The code boxes appear only once the send has gone through, and from then on the number
        // field is disabled.
        Stand.waitFor(() -> register.findViewById(R.id.ll_verification_code).getVisibility() == View.VISIBLE);
        assertFalse(phone.isEnabled());
        return register;
    }

    private String smsCode() {
        String code = null;
        // The scan holds the log's monitor throughout, keeping out writers that lock the same
        // object.
        synchronized (mBackend.log) {
            for (String line : mBackend.log) {
                if (line.startsWith("SMS to " + PHONE + ": ")) {
                    // The last matching line wins, so after a resend the newest code is used; the
                    // code is that line's last four characters, and null is returned if no SMS to
                    // PHONE was logged.
                    code = line.substring(line.length() - 4);
                }
            }
        }
        return code;
    }

    /**
     * Puts one character in each of the four boxes in order; the code needs at least four
     * characters, and a null code throws.
     */
    private static void typeCode(RegisterActivity register, String code) {
        int[] boxes = {R.id.et_verification_code_1, R.id.et_verification_code_2,
                R.id.et_verification_code_3, R.id.et_verification_code_4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) register.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void checksTheSmsCodeAndOpensSetPassword() throws Exception {
        RegisterActivity register = sendCode();
        String code = smsCode();
        // Picks a code certain to differ from the real one: "0000", unless the real code is
        // "0000", in which case "1111".
        typeCode(register, code.equals("0000") ? "1111" : "0000");
        Mine.click(register, R.id.btn_register);
        Stand.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the register screen open for another try.
        assertFalse(register.isFinishing());

        typeCode(register, code);
        Mine.click(register, R.id.btn_register);
        Intent next = Stand.nextIntent();
        assertEquals(SetPswActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the plain digits, without the spaces the field shows.
        assertEquals(PHONE, next.getStringExtra("phoneNumber"));
        // The SMS code itself travels on as the verification token.
        assertEquals(code, next.getStringExtra("verificationToken"));
        assertTrue(register.isFinishing());
    }

    @Test
    public void setsThePasswordThatThenLogsIn() throws Exception {
        RegisterActivity register = sendCode();
        typeCode(register, smsCode());
        Mine.click(register, R.id.btn_register);
        SetPswActivity setPsw = Stand.open(SetPswActivity.class);
        ((EditText) setPsw.findViewById(R.id.et_psw_1)).setText("abc789");
        ((EditText) setPsw.findViewById(R.id.et_psw_2)).setText("abc789");
        Mine.click(setPsw, R.id.btn_register);
        // The set-password screen finishing is the sign that the server took the password.
        Stand.waitFor(setPsw::isFinishing);

        // A fresh login screen that accepts the new password proves the account exists, and
        // isLogin then reports the stored member.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_psw)).setText("abc789");
        Mine.click(login, R.id.btn_login);
        Stand.waitFor(login::isFinishing);
        assertTrue(MemoryCatch.getInstance().isLogin());
    }

    @Test
    public void aRefusedPasswordKeepsTheScreenOpen() throws Exception {
        // no code was sent to this number, so the server refuses
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPswActivity.class)
                .putExtra("phoneNumber", "13900005678").putExtra("verificationToken", "1234");
        // Built straight from an intent, so the code step is skipped.
        SetPswActivity setPsw = Robolectric.buildActivity(SetPswActivity.class, intent).setup().get();
        ((EditText) setPsw.findViewById(R.id.et_psw_1)).setText("abc789");
        ((EditText) setPsw.findViewById(R.id.et_psw_2)).setText("abc789");
        Mine.click(setPsw, R.id.btn_register);
        Stand.waitFor(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal only toasts; the screen stays for another try.
        assertFalse(setPsw.isFinishing());
    }
}
