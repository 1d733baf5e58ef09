/*
 * Supplies a ViewPager2 with three pages, each an EdgeSettingsFragment built from its page
 * position and the context given to the constructor.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.settings.EdgeSettingsFragment;

public final class ActionPagerAdapter extends FragmentStateAdapter {
    private final Context context;

    public ActionPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context) {
        super(fragmentManager, lifecycle);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so createFragment is only asked for positions 0 to 2.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        return EdgeSettingsFragment.Companion.newInstance(position, this.context);
    }
}
