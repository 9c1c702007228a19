package com.dranefen.android.home.schoolmate;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.home.MainActivity;
import com.dranefen.android.storage.MemoryCatch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the schoolmate-circle tests: logging in, opening the 树洞 tab, reading views.
 */
public final class CircleStand {

    private CircleStand() {
    }

    /** Logs in as a seeded member, as the login screen leaves it. */
    public static void login(String memberId) {
        UserObject user = new UserObject();
        user.memberId = memberId;
        user.imToken = memberId + ":0";
        MemoryCatch.getInstance().setUser(user);
    }

    /** Starts the app's home screen and selects the 树洞 tab; returns once its feed shows. */
    public static MainActivity openFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tl_tab);
        Stand.waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(1).select();
        Stand.waitFor(() -> feed(main) != null && feed(main).getChildCount() > 1);
        // the home screen's own permission requests are not what the tests look for
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return main;
    }

    /**
     * Pulls the feed down: the layout's refresh listener is told, as at the end of a pull, and the
     * list is waited for (the feed empties at once, is scrolled before the reply, and fills again
     * with the reply).
     */
    public static void pull(MainActivity main) throws Exception {
        SwipeRefreshLayout refresh = main.findViewById(R.id.sr_refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        feed(main).scrollBy(0, 500);
        Stand.waitFor(() -> feed(main).getAdapter().getItemCount() > 1);
    }

    /** A view of the 树洞 tab's own action bar (the 首页 tab has views with the same ids). */
    public static View bar(MainActivity main, int id) {
        return ((View) main.findViewById(R.id.sr_refresh).getParent().getParent()).findViewById(id);
    }

    public static RecyclerView feed(MainActivity main) {
        return main.findViewById(R.id.rv_schoolmate_circle);
    }

    /** Scrolls the list until the row whose tv_content reads this text shows, and returns it. */
    public static View show(RecyclerView list, String content) throws Exception {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            Stand.waitFor(() -> !list.isLayoutRequested());
            View row = row(list, content);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + content);
    }

    /** Hands the finished screen's result to the screen that started it for a result. */
    public static void returnResult(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** How many replies of the backend stand-in so far were a success with this message. */
    public static int replies(Backend backend, String message) {
        int count = 0;
        for (String line : backend.log.toArray(new String[0])) {
            count += line.equals("  -> 0 " + message) ? 1 : 0;
        }
        return count;
    }

    /** The shown row (or view) whose tv_content reads this text, else null. */
    public static View row(ViewGroup list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_content);
            if (text != null && content.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of the shown text views under the view, each followed by "|". */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
