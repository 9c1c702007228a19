package com.dranefen.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.storage.MemoryCatch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Joins the app under Robolectric to the backend stand-in, as the README's start command does.
 */
public final class Stand {

    private static Backend sBackend;

    private Stand() {
    }

    /**
     * Starts the backend stand-in once, points the app's setting at it, logs out and readies ARouter for
     * this test's Application (ARouter's statics outlive Robolectric's Application of the test before).
     */
    public static Backend start() throws Exception {
        if (sBackend == null) {
            sBackend = Backend.start(0);
        }
        System.setProperty("stubs.url", sBackend.url());
        Application app = RuntimeEnvironment.getApplication();
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        // else a navigation may pass the login interceptor before ARouter.init has added it again
        setStatic(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        ARouter.init(app);
        MemoryCatch.getInstance().setUser(null);
        return sBackend;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the main looper until the condition holds: replies and routes arrive from other threads.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /**
     * Waits for the image that Picasso loads into the view: it hands images over in batches 200 ms apart,
     * on the clock that only the main looper moves on.
     */
    public static void waitForImage(ImageView view) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() != null;
        });
    }

    /**
     * Waits for the screen that the app asked to start and opens it, as Android would.
     */
    public static Intent nextIntent() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T open(Class<T> type) throws Exception {
        Intent intent = nextIntent();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
