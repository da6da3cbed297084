/*
 * Serves pages from two parallel lists given by the caller: position indexes both lists, so titles
 * must hold at least as many entries as fragments. The lists are kept by reference. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the others stop at
 * STARTED.
 */
package com.bm.pollutionmap.activity.user.userinfoshaishai;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fixed fragments with their tab titles.
 */
public class FragmentsAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public FragmentsAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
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
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
