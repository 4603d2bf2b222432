/*
 * Declares an empty fragment with no view or behaviour of its own.
 */
package com.galdedex.couture.fragments.simples;

import androidx.fragment.app.Fragment;

public class PreferenceFragment extends Fragment {
}
