/*
 * Starts an AppServer on the port given by the hh4.port system property, or 0 when it is unset,
 * and points ApiConfig.BASE_URL at it. It then builds WelcomeActivity, runs the main looper for
 * three seconds, and feeds the intent Welcome started into a LoginActivity. Each screen's visible,
 * non-empty text views are printed depth-first, followed by the latest dialog. The finally block
 * stops the server whether or not any step throws.
 */
package com.k.letter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.base.config.ApiConfig;
import com.k.letter.activity.LoginActivity;
import com.k.letter.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.AppServer;

/**
 * The start command (README): starts the server stand-in and the launcher under Robolectric, and
 * prints what each screen shows as the app walks from Welcome to Login. Not part of the test run
 * (its name is not a test name); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer(Integer.getInteger("hh4.port", 0)).start();
        // Set before any activity is built, so requests made through ApiConfig go to this server.
        ApiConfig.BASE_URL = server.getBaseUrl();
        System.out.println("Server stand-in at " + server.getBaseUrl());
        try {
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            print(welcome);
            // Robolectric's main looper is paused, so delayed posts only run when its clock is
            // advanced; the test expects Welcome to start the next screen within these three
            // seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(welcome).getNextStartedActivity();
            // Building Login from Welcome's own intent keeps any extras that Welcome attached.
            Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            print(login);
            System.out.println("  dialog:");
            // Login is expected to have shown a dialog by this point; its decor view is printed
            // one level further indented.
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "    ");
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * A hidden view is skipped together with its whole subtree, and both INVISIBLE and GONE count
     * as hidden; children keep the same indent, so the nesting depth is not shown.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so they print whenever they hold text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
