package com.dranefen.android.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.account.entity.request.LoginRequestBody;
import com.dranefen.android.account.entity.response.LoginResponseBody;
import com.dranefen.android.account.parameter.AccountParameter;
import com.dranefen.android.home.MainActivity;
import com.dranefen.android.storage.MemoryCatch;
import com.zalbenor.net.NetWorkServices;
import com.zalbenor.net.parameter.RequestParameters;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account tab of the home screen, where the account screens open, and the member logged in.
 */
final class Mine {

    private Mine() {
    }

    /**
     * Opens the home screen, its permissions granted before (else it asks for them first), and selects
     * its "我的" tab once the tabs have come from the server.
     */
    static MainActivity open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tl_tab);
        Stand.waitFor(() -> tabs.getTabCount() == 4);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("我的".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        Stand.waitFor(() -> main.findViewById(R.id.rl_account) != null);
        return main;
    }

    /** The name the account tab shows. */
    static String name(MainActivity main) {
        return ((TextView) main.findViewById(R.id.rl_account).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Stores the member the server's login reply gives, as LoginPresenter does. */
    static UserObject logIn(String phoneNumber, String psw) {
        LoginRequestBody body = new LoginRequestBody();
        body.phoneNumber = phoneNumber;
        body.psw = psw;
        NetWorkServices services = new NetWorkServices();
        services.setBaseUrl("http://203.0.113.10/");
        UserObject user = services.sendRequest(new RequestParameters(AccountParameter.LOGIN, body))
                .getBody(LoginResponseBody.class).data.userObject;
        MemoryCatch.getInstance().setUser(user);
        return user;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Opens the screen that the manifest maps an implicit intent (rong://...) to, as Android would. */
    static <T extends Activity> T openView(Class<T> type) throws Exception {
        Intent intent = Stand.nextIntent();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(type.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
