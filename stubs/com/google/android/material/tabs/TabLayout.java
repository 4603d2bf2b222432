// Stand-in for com.google.android.material.tabs.TabLayout (real name; minified members): a horizontal row
// of tabs. Nested g = Tab (its field g is its view), nested i = TabView (static i.a(view) =
// getOrCreateBadge), g(int) = getTabAt. Clicking a tab selects it and tells the selection listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.badge.BadgeDrawable;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<g> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private g selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public g newTab() {
        return new g(this);
    }

    /** Adds the tab at the end; the first tab added is selected. */
    public void addTab(g tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.g, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    /** getTabAt. */
    public g g(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void selectTab(g tab) {
        g previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        for (g each : tabs) {
            each.g.setSelected(each == tab);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(g tab);

        void onTabUnselected(g tab);

        void onTabReselected(g tab);
    }

    /** Tab: its text and its view (field g). */
    public static class g {
        public final i g;
        private final TabLayout parent;
        private CharSequence text;
        int position = -1;

        g(TabLayout parent) {
            this.parent = parent;
            this.g = new i(parent.getContext(), this);
        }

        public g setText(CharSequence text) {
            this.text = text;
            g.textView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    /** TabView: the tab's text with a badge beside it (hidden until a badge is asked for). */
    public static class i extends LinearLayout {
        final TextView textView;
        private final TextView badgeView;
        private BadgeDrawable badge;

        i(Context context, g tab) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            textView = new TextView(context);
            badgeView = new TextView(context);
            badgeView.setVisibility(GONE);
            addView(textView);
            addView(badgeView);
            setOnClickListener(v -> tab.select());
        }

        /** getOrCreateBadge. */
        public static BadgeDrawable a(i view) {
            if (view.badge == null) {
                view.badge = new BadgeDrawable(view.badgeView);
            }
            return view.badge;
        }
    }
}
