/*
 * Checks how NetWorkServices reports a server that refuses connections. The listener form calls
 * onError once, after sendRequest has returned, with a message set, and never calls onSuccess. The
 * form without a listener returns null.
 */
package com.zalbenor.net;

import com.dranefen.android.Stand;
import com.dranefen.android.home.request.SearchSchoolRequest;
import com.dranefen.android.school.parameter.SchoolParameter;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetWorkServicesTest {

    @Test
    public void unreachableServerReportsOneErrorAfterReturnAndSyncFormGivesNull() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once leaves a local port with no listener on
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // stubs.url is pointed at that dead port, and the finally block clears it so that later
        // tests don't inherit it.
        System.setProperty("stubs.url", "http://127.0.0.1:" + port + "/");
        try {
            NetWorkServices services = new NetWorkServices();
            services.setBaseUrl("http://203.0.113.10/");
            final List<String> calls = new ArrayList<>();
            final Response[] error = new Response[1];
            services.sendRequest(new RequestParameters(SchoolParameter.SCHOOL_SEARCH, new SearchSchoolRequest()),
                    new IRequestListener() {
                        @Override
                        public void onSuccess(Response response) {
                            calls.add("success");
                        }

                        @Override
                        public void onError(Response response) {
                            calls.add("error");
                            error[0] = response;
                        }
                    });
            // Checked as soon as sendRequest returns: neither callback may have run yet, since the
            // error must come later.
            assertTrue(calls.isEmpty());
            Stand.waitFor(() -> !calls.isEmpty());
            // The list records both count and order, so this catches a second error or any success
            // call.
            assertEquals("[error]", calls.toString());
            assertNotNull(error[0].message);
            // The one-argument form, given null parameters, returns null against the same
            // unreachable server.
            assertNull(services.sendRequest(new RequestParameters(SchoolParameter.SCHOOL_SEARCH, null)));
        } finally {
            System.clearProperty("stubs.url");
        }
    }
}
