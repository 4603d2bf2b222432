// Stand-in for com.google.android.material.tabs.TabLayoutMediator (minified c.e.b.c.b0.e_2): links a
// TabLayout to a ViewPager2. a() = attach: one tab per page, each configured by the strategy (b_2 =
// TabConfigurationStrategy, whose a(tab, position) = onConfigureTab); selecting a tab shows its page and
// showing a page selects its tab.
package c.e.b.c.b0;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class e_2 {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final b_2 strategy;

    public e_2(TabLayout tabLayout, ViewPager2 viewPager, b_2 strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** attach. */
    public void a() {
        tabLayout.removeAllTabs();
        int count = viewPager.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            TabLayout.g tab = tabLayout.newTab();
            strategy.a(tab, position);
            tabLayout.addTab(tab);
        }
        if (count > 0) {
            tabLayout.g(Math.min(viewPager.getCurrentItem(), count - 1)).select();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.g tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.g tab) {
            }

            @Override
            public void onTabReselected(TabLayout.g tab) {
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.g tab = tabLayout.g(position);
                if (tab != null) {
                    tab.select();
                }
            }
        });
    }

    /** TabConfigurationStrategy: a(tab, position) = onConfigureTab; it does nothing unless overridden. */
    public interface b_2 {
        default void a(TabLayout.g tab, int position) {
        }
    }
}
