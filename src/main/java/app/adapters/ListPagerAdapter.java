/*
 * Supplies the two pages of a ViewPager2: page 1 is a ModeleFragment whose arguments carry
 * "modeles" set to true, and every other position is an InfosComplementaireFragment.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galdedex.couture.fragments.simples.InfosComplementaireFragment;
import com.galdedex.couture.fragments.simples.ModeleFragment;

public class ListPagerAdapter extends FragmentStateAdapter {
    public ListPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 1) {
            fragment = new ModeleFragment();
            // The flag goes in through the arguments Bundle, which the system keeps when it
            // recreates the fragment.
            Bundle bundle = new Bundle();
            bundle.putBoolean("modeles", true);
            fragment.setArguments(bundle);
        } else {
            fragment = new InfosComplementaireFragment();
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        // This must stay 2 to match createFragment(), where any position other than 1 yields the info fragment.
        return 2;
    }
}
