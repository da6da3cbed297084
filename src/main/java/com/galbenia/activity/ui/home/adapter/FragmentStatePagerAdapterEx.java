/*
 * Records, for every live page, the data item and position it was created for, and compares them
 * with the subclass's current data on a data change to decide whether to keep or rebuild the page.
 * instantiateItem records, destroyItem forgets, and getItemPosition decides, while the three
 * abstract methods supply the view of the data.
 */
package com.galbenia.activity.ui.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * A FragmentStatePagerAdapter whose pages stand for items of data: after notifyDataSetChanged a
 * page is kept only while its item is still at the same position, and rebuilt otherwise.
 */
public abstract class FragmentStatePagerAdapterEx<T> extends FragmentStatePagerAdapter {

    /**
     * Keyed by the page object itself; an entry exists only between instantiateItem and
     * destroyItem.
     */
    private final Map<Object, T> pageData = new HashMap<>();
    private final Map<Object, Integer> pagePosition = new HashMap<>();

    public FragmentStatePagerAdapterEx(FragmentManager fm) {
        // Only the current page is resumed, and its neighbours stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract T getItemData(int position);

    public abstract boolean dataEquals(T oldData, T newData);

    public abstract int getDataPosition(T data);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        pageData.put(page, getItemData(position));
        pagePosition.put(page, position);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pageData.remove(object);
        pagePosition.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        T data = pageData.get(object);
        Integer old = pagePosition.get(object);
        if (data != null && old != null) {
            int position = getDataPosition(data);
            // Example: a page made at position 2 for city B is rebuilt once B moves to 1, because
            // getDataPosition gives 1, not 2; a -1 for a vanished item fails the same way, and the
            // count check keeps getItemData in range.
            if (position == old && position < getCount() && dataEquals(data, getItemData(position))) {
                return POSITION_UNCHANGED;
            }
        }
        // Also reached for a page with no record.
        return POSITION_NONE;
    }
}
