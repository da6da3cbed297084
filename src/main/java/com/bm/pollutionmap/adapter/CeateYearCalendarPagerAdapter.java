/*
 * Each page is a freshly inflated layout whose 7-column grid gets a DayImageAdapter over that
 * month item's imgList. instantiateItem adds the root view to the container and returns it as the
 * page key. isViewFromObject compares by identity, and destroyItem removes the same view.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.bean.ShareCreateYearListCalendar;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.databinding.LayoutCerateYearCalendarPagerItemBinding;
import com.galbenia.activity.R;

import java.util.List;

/**
 * The sketches of one month in the year-calendar builder, one page each: a grid of the month's
 * day pictures, a week to a row.
 */
public class CeateYearCalendarPagerAdapter extends PagerAdapter {

    private final List<ShareCreateYearListCalendar.CalendarItem.Item> list;
    private final Context context;

    public CeateYearCalendarPagerAdapter(List<ShareCreateYearListCalendar.CalendarItem.Item> list, Context context, ViewPager viewPager) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object is the page's root view itself, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutCerateYearCalendarPagerItemBinding binding = LayoutCerateYearCalendarPagerItemBinding.inflate(
                LayoutInflater.from(context), container, false);
        // Seven columns give one week per row; for example 31 pictures fill four full rows plus
        // three cells in a fifth.
        binding.gridLayout.setColumnCount(7);
        binding.gridLayout.setNeedDividerLine(false);
        binding.gridLayout.setAdapter(new DayImageAdapter(list.get(position).imgList));
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    private class DayImageAdapter extends BaseAdapter {
        private final List<String> images;

        DayImageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            // A null imgList gives an empty grid.
            return images == null ? 0 : images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflation happens only when no cell is recycled. The image is loaded on every call,
            // so a reused cell shows the current day's picture.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.calendar_gv_bottom_item, parent, false);
            }
            ImageView image = convertView.findViewById(R.id.abum_imageView);
            ImageLoadManager.getInstance().displayImage(context, images.get(position), image);
            return convertView;
        }
    }
}
