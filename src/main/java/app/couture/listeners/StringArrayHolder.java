package app.couture.listeners;

public final class StringArrayHolder implements c.e.b.c.b0.e_2.b_2 {
    /**
     * The given array is kept by reference, so later changes to it show through.
     */
    public final String[] values;

    public StringArrayHolder(String[] values) {
        this.values = values;
    }

    /**
     * Each tab shows the text at its position.
     */
    @Override
    public void a(com.google.android.material.tabs.TabLayout.g tab, int position) {
        tab.setText(values[position]);
    }
}
