// Stand-in for com.google.android.material.tabs.TabLayout: a horizontal row of tabs, each a Tab with its
// TabView. Clicking a tab selects it and tells the selection listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.badge.BadgeDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout here, so the tabs never scroll; Material's TabLayout is a HorizontalScrollView.
 */
public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end; the first tab added is selected. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener added twice is kept twice and told twice, unlike Material, which skips a
        // listener already added.
        listeners.add(listener);
    }

    public void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
        }
        // Each listener hears unselected and then selected before the next listener hears either;
        // Material tells every listener of the unselect before any of them hears the select.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Its text and its view. */
    public static class Tab {
        public final TabView view;
        private final TabLayout parent;
        private CharSequence text;
        int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            this.view = new TabView(parent.getContext(), this);
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.textView.setText(text);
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

    /** The tab's text with a badge beside it (hidden until a badge is asked for). */
    public static class TabView extends LinearLayout {
        final TextView textView;
        private final TextView badgeView;
        private BadgeDrawable badge;

        TabView(Context context, Tab tab) {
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

        /** The badge of view (made on first use); static like the accessor the code calls. */
        public static BadgeDrawable getOrCreateBadge(TabView view) {
            if (view.badge == null) {
                view.badge = new BadgeDrawable(view.badgeView);
            }
            return view.badge;
        }
    }
}
