/*
 * Pages the home tab's city fragments straight out of a list shared with the caller. Every data
 * change makes the pager rebuild all its pages, so the list can be cleared, refilled or appended
 * to through addFragment.
 */
package com.bm.pollutionmap.activity.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The home tab's weather pages, one fragment per followed city; pages can be added later.
 */
public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    /** The list stays shared with the caller, which may clear and refill it. */
    @SuppressWarnings("unchecked")
    public HomeFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Only the visible page is moved to resumed; the neighbouring pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The cast keeps the caller's list instance rather than copying it, so edits on either
        // side reach the pager once notifyDataSetChanged runs.
        this.fragments = (List<Fragment>) fragments;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager drop and recreate all pages on each
        // notifyDataSetChanged, so a refilled list always shows its new fragments.
        return POSITION_NONE;
    }
}
