/*
 * Tab setup strategy for TabLayoutMediator that labels each tab with the string at the same index
 * in the given array.
 */
package app.couture.listeners;

import com.google.android.material.tabs.TabLayoutMediator;

public final class StringArrayHolder implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] values;

    public StringArrayHolder(String[] values) {
        this.values = values;
    }

    /**
     * Each tab shows the text at its position.
     */
    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        // The array needs at least as many entries as there are tabs, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        tab.setText(values[position]);
    }
}
