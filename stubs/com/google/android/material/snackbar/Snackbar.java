// Stand-in for com.google.android.material.snackbar.Snackbar: a short message shown as a text bar at
// the bottom of the activity's content, removed again once its duration has passed.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** The snackbar on screen, dismissed when another one is shown. */
    private static Snackbar current;

    private final ViewGroup parent;
    private final TextView view;
    private final int duration;
    private final Runnable dismisser = this::dismiss;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        view = new TextView(context);
        view.setBackgroundColor(0xFF323232);
        view.setTextColor(Color.WHITE);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
    }

    /** The bar goes into the activity's content frame above view, else into the top view group above it. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        View content = view.getRootView().findViewById(android.R.id.content);
        return new Snackbar((ViewGroup) (content != null ? content : view.getRootView()), text, duration);
    }

    /** The bar has no action button, so the color is not used. */
    public Snackbar setActionTextColor(int color) {
        return this;
    }

    public Snackbar setText(CharSequence text) {
        view.setText(text);
        return this;
    }

    public Snackbar setText(int resId) {
        return setText(parent.getContext().getText(resId));
    }

    public void show() {
        if (current != null && current != this) {
            current.dismiss();
        }
        current = this;
        if (view.getParent() == null) {
            if (parent instanceof FrameLayout) {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        view.removeCallbacks(dismisser);
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(dismisser, duration == LENGTH_SHORT ? 2000 : duration == LENGTH_LONG ? 4000 : duration);
        }
    }

    public void dismiss() {
        view.removeCallbacks(dismisser);
        if (view.getParent() != null) {
            parent.removeView(view);
        }
        if (current == this) {
            current = null;
        }
    }
}
