// Stand-in for com.google.android.material.tabs.TabLayoutMediator: links a TabLayout to a ViewPager2.
// attach() makes one tab per page, each configured by the TabConfigurationStrategy; selecting a tab
// shows its page and showing a page selects its tab.
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TabConfigurationStrategy strategy;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /**
     * Calling attach again adds a second pair of listeners, where Material throws
     * IllegalStateException.
     */
    public void attach() {
        tabLayout.removeAllTabs();
        // Tabs are built once here; unlike Material, later adapter changes do not rebuild them.
        int count = viewPager.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, position);
            tabLayout.addTab(tab);
        }
        if (count > 0) {
            tabLayout.getTabAt(Math.min(viewPager.getCurrentItem(), count - 1)).select();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        });
    }

    /** onConfigureTab does nothing unless overridden. */
    public interface TabConfigurationStrategy {
        default void onConfigureTab(TabLayout.Tab tab, int position) {
        }
    }
}
