package com.dranefen.android.home.fragment.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.HomeScreen;
import com.dranefen.android.home.MainActivity;
import com.dranefen.android.school.SchoolDetailActivity;
import com.sun.net.httpserver.HttpServer;
import com.zalbenor.net.NetWorkServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    /**
     * Row is a child index among the views laid out, not an adapter position, so only rows on
     * screen can be read.
     */
    private static String name(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_school_name)).getText().toString();
    }

    @Test
    public void typedNameListsSchoolsContainingIt() throws Exception {
        Backend backend = Stand.start();
        MainActivity main = HomeScreen.open();
        main.findViewById(R.id.et_search).performClick();
        HomeSearchActivity search = Stand.open(HomeSearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        ListView list = search.findViewById(R.id.lv_search);

        field.setText("理工");
        // The check is retried until the list is shown with four rows for "理工", since the reply
        // arrives on another thread.
        Stand.waitFor(() -> list.isShown() && list.getChildCount() == 4);
        assertEquals("北辰理工大学", name(list, 0));
        assertEquals("钱塘理工学院", name(list, 3));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The tapped first row must hand the detail screen the id "2" as a string extra under
        // "schoolId".
        assertEquals("2", HomeScreen.opened(SchoolDetailActivity.class).getStringExtra("schoolId"));

        field.setText("");
        Stand.waitFor(() -> list.getVisibility() == View.GONE);
        search.findViewById(R.id.tv_right).performClick();
        String sent = "POST /app/school/search {\"keyword\":\"" + field.getHint() + "\"}";
        List<String> log = backend.log;
        Stand.waitFor(() -> log.contains(sent));
    }

    /**
     * Passes requests on to the backend stand-in, but holds the one for this keyword until released,
     * so that its reply comes after the replies to later keywords.
     */
    private static HttpServer holding(Backend backend, String keyword, CountDownLatch release) throws IOException {
        // Port 0 lets the system pick a free loopback port, which the test reads back through
        // getAddress().
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool gives each exchange its own thread. With the default executor, exchanges
        // run one after another, so a held request would also hold every later one and the reply
        // order could not be swapped.
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.createContext("/", exchange -> {
            // The body is read once, in full, both to match the keyword and to forward it
            // unchanged.
            byte[] body = exchange.getRequestBody().readAllBytes();
            try {
                // The keyword is matched as a quoted JSON string. For example, {"keyword":"理工"}
                // contains "理工" with its quotes and waits for the latch, while {"keyword":"钱塘"} is
                // forwarded at once.
                if (new String(body, StandardCharsets.UTF_8).contains("\"" + keyword + "\"")) {
                    release.await();
                }
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so an interrupted wait is wrapped in
                // one.
                throw new IOException(e);
            }
            HttpURLConnection forward = (HttpURLConnection)
                    new URL(backend.url() + exchange.getRequestURI().toString().substring(1)).openConnection();
            // Every request is forwarded as a POST, whatever method the app used.
            forward.setRequestMethod("POST");
            forward.setDoOutput(true);
            forward.getOutputStream().write(body);
            byte[] reply = forward.getInputStream().readAllBytes();
            // The reply always goes back with status 200 and the exact length of the backend's
            // body; the backend's headers are not copied.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        proxy.start();
        return proxy;
    }

    @Test
    public void aLateReplyToAnEarlierKeywordDoesNotReplaceTheLastOnes() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // Requests whose body holds "理工" wait at the proxy until release is counted down.
        HttpServer proxy = holding(Stand.start(), "理工", release);
        // Set before the activity is built, so the screen's requests go through the proxy.
        System.setProperty("stubs.url", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        ListView list = search.findViewById(R.id.lv_search);

        // Two keywords typed back to back: the first request is held, so the reply for "钱塘"
        // arrives first.
        field.setText("理工");
        field.setText("钱塘");
        Stand.waitFor(() -> list.isShown() && list.getChildCount() == 1);
        // Only after the "钱塘" result shows is the older reply let through, which makes it arrive
        // last.
        release.countDown();
        Field executor = NetWorkServices.class.getDeclaredField("EXECUTOR");
        executor.setAccessible(true);
        // The app's static request pool is read by reflection so the test can tell when the late
        // reply has been handled.
        ThreadPoolExecutor requests = (ThreadPoolExecutor) executor.get(null);
        // No active request thread means the released "理工" reply has come back and been processed.
        Stand.waitFor(() -> requests.getActiveCount() == 0);
        Stand.waitFor(() -> true);
        // Had the late reply been applied, the list would hold the four "理工" schools instead of
        // the single "钱塘" one.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("钱塘理工学院", name(list, 0));
        proxy.stop(0);
    }
}
