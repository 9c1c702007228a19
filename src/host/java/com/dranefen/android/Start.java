/*
 * Runs the app in Robolectric as one JUnit test. It opens the welcome activity and advances the
 * main looper by three seconds. Then it opens the home activity and waits for its menu list to
 * fill. After each screen it prints that screen's visible view tree. The printer walks the tree
 * depth-first and writes one line per tab bar, text, hint or named image.
 */
package com.dranefen.android;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranefen.android.home.MainActivity;
import com.dranefen.android.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the backend stand-in, runs the app from its launcher activity
 * under Robolectric (its host here) and prints what the welcome screen and then the home screen show.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Stand.start().url());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print("welcome screen (" + welcome.getClass().getName() + ")", welcome.getWindow().getDecorView());
        // The main looper is paused under Robolectric, so messages the welcome screen posts with a
        // delay of up to 3000 ms run only here, before the home screen is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        final MainActivity main = Stand.open(MainActivity.class);
        // The home screen is printed only once rv_menu has at least one child view, so the output
        // includes its menu rows.
        Stand.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_menu)).getChildCount() > 0);
        print("home screen (" + main.getClass().getName() + ")", main.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("==== " + title);
        print(root, "");
    }

    /**
     * A view that is INVISIBLE or GONE is skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own package id, are named; for example,
        // 0x7f0a0012 >>> 24 is 0x7f. Framework ids and views without an id give "".
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        // A TabLayout prints on one line, with the selected tab in brackets, for example "tabs
        // tl_tab: A [B] C". Its children are not visited.
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                names.append(tabs.getTabAt(i).isSelected() ? " [" : " ").append(tabs.getTabAt(i).getText())
                        .append(tabs.getTabAt(i).isSelected() ? "]" : "");
            }
            System.out.println(indent + "tabs " + id + ":" + names);
            return;
        }
        // Text wins over a hint. An ImageView prints only when it has an app id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text " + id + ": " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + "hint " + id + ": " + ((TextView) view).getHint());
        } else if (view instanceof ImageView && !id.isEmpty()) {
            System.out.println(indent + "image " + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a view without an app id keep the parent's indent, so depth is shown
                // only by named views.
                print(((ViewGroup) view).getChildAt(i), id.isEmpty() ? indent : indent + "  ");
            }
        }
    }
}
