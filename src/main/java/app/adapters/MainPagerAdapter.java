/*
 * Supplies the three pages of a ViewPager2: position 0 builds a MainMenuFragment, 1 a
 * ListCdeFragment and 2 a ListCustomersFragment, each created anew whenever the pager asks for
 * that page.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galdedex.couture.fragments.listes.ListCdeFragment;
import com.galdedex.couture.fragments.listes.ListCustomersFragment;
import com.galdedex.couture.fragments.simples.MainMenuFragment;

public class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(@NonNull  FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Fallback for a position outside 0 to 2; getItemCount returns 3, so the pager does not
        // request such a position.
        Fragment fragment = new Fragment();
        switch (position) {
            case 0:
                fragment = new MainMenuFragment();
                break;
            case 1:
                fragment = new ListCdeFragment();
                break;
            case 2:
                fragment = new ListCustomersFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of cases handled in createFragment.
        return 3;
    }
}
