/*
 * Runs the app from WelcomeActivity under Robolectric and prints every screen it passes through as
 * plain text. start() builds Welcome and prints it, then advances the main looper by one second so
 * Welcome starts its next screen. It builds that screen from the started intent, idles the looper
 * and prints it. print(View) walks only the visible part of the view tree, writing each EditText
 * as its text in brackets followed by its hint, and each other TextView only when it has text.
 */
package com.velmero.saas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velmero.saas.Activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The start command (README): runs WelcomeActivity, the launcher, against the stand-in backend and
 * prints the screen it reaches with that screen's visible texts. Left out of the plain test run.
 */
public class Launch extends AppTestBase {

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print(welcome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = nextStarted(welcome);
        // The screen's class is loaded by name from the intent's component, so the same code works
        // whether Welcome leads to Login or to Home.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(screen);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getText() + "] " + ((EditText) view).getHint());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are printed at the same indent as their parent, so the output is a flat
                // list in layout order rather than a nested tree.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
