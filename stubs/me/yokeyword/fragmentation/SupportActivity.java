// Stand-in for Fragmentation (me.yokeyword.fragmentation) in this project: loads root fragments
// into a container with support fragment transactions; back on the last root fragment finishes.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends AppCompatActivity {
    private final List<Fragment> mRootFragments = new ArrayList<>();

    /** Adds all fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName() + i);
            if (i != showPosition) {
                ft.hide(fragments[i]);
            }
            mRootFragments.add(fragments[i]);
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows the fragment and hides the other root fragments. */
    public void showHideFragment(SupportFragment showFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : mRootFragments) {
            if (f != showFragment) {
                ft.hide(f);
            }
        }
        ft.show(showFragment).commitAllowingStateLoss();
    }

    public void replaceLoadRootFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        String tag = fragment.getClass().getName();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The root fragment stays: back on it leaves the activity instead of showing an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
