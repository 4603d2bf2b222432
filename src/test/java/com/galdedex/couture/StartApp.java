/*
 * Builds the launcher activity under Robolectric, prints its title, then walks the window's view
 * tree depth-first and prints the class name and text of each visible text view that has some
 * text.
 */
package com.galdedex.couture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdedex.couture.activity.LaucherScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts the launcher screen and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() takes the activity through create, start, resume and visible, so its layout is
        // inflated before the tree is walked.
        LaucherScreen screen = Robolectric.buildActivity(LaucherScreen.class).setup().get();
        System.out.println("== " + screen.getTitle());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible ends the walk for its whole subtree, so children of a hidden
        // group are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
