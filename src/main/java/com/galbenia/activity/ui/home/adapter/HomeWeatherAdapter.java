/*
 * Feeds a pager one HomeWeatherFragment per CityBean, with that city's name as the page title. It
 * overrides FragmentStatePagerAdapterEx hooks that give the city at a position, find a city's
 * position, and treat two cities as the same page when their group IDs match.
 */
package com.galbenia.activity.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bm.pollutionmap.db.entities.CityBean;
import com.galbenia.activity.ui.home.ui.HomeWeatherFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeWeatherAdapter extends FragmentStatePagerAdapterEx<CityBean> {

    /**
     * Null if only the one-argument constructor ran; setData never leaves it null.
     */
    private List<CityBean> list;

    public HomeWeatherAdapter(FragmentManager fm) {
        super(fm);
    }

    public HomeWeatherAdapter(FragmentManager fm, List<CityBean> list) {
        super(fm);
        this.list = list;
    }

    public void setData(List<CityBean> list) {
        this.list = (list == null)? new ArrayList<>() : list;
        // Tells the pager the list has been swapped, so it reads the count and pages again.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return HomeWeatherFragment.newInstance(list.get(position), position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < list.size()) {
            return list.get(position).getCityName();
        } else {
            return null;
        }
    }

    @Override
    public CityBean getItemData(int position) {
        if (position >= 0 && position < list.size()) {
            return list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public boolean dataEquals(CityBean oldData, CityBean newData) {
        if (oldData != null && newData != null) {
            // Two entries count as the same city when their group IDs are equal, whatever their
            // other fields hold. If either entry is null the result is false.
            return oldData.getGroupId().equals(newData.getGroupId());
        } else
            return false;
    }

    @Override
    public int getDataPosition(CityBean data) {
        // indexOf goes by CityBean.equals and gives -1 for a city not in the list. A null list
        // gives 0.
        return (list != null) ? list.indexOf(data) : 0;
    }

    @Override
    public int getCount() {
        return (list != null) ? list.size() : 0;
    }
}
