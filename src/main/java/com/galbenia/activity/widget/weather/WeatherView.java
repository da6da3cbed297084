/*
 * setList works out the lowest and highest whole temperature over all days. It then replaces the
 * children with one item per day, each given its neighbours and that range so the curves line up.
 * Widths come from the screen width, not the view's, and setColumnNumber resizes existing items.
 * Clicks are wired in the addView override, which every addView form reaches, so an item added
 * later is clickable too.
 */
package com.galbenia.activity.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.pollutionmap.bean.WeatherBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of {@link WeatherItemView} days, {@code columnNumber} of them across the screen; tapping a day tells the
 * {@link OnWeatherItemClickListener} which day it was, its weather and the weather of all the days.
 */
public class WeatherView extends LinearLayout {

    public interface OnWeatherItemClickListener {
        void onItemClick(WeatherItemView itemView, int position, WeatherBean weatherModel, List<WeatherBean> weatherBeans);
    }

    private OnWeatherItemClickListener listener;
    private List<WeatherBean> list = new ArrayList<>();
    private int columnNumber = 6;

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnWeatherItemClickListener(OnWeatherItemClickListener listener) {
        this.listener = listener;
    }

    public List<WeatherBean> getList() {
        return list;
    }

    public void setList(List<WeatherBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        // These stay at the extremes when no temperature parses.
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (WeatherBean bean : this.list) {
            for (String t : new String[]{bean.topTemp, bean.bottomTemp}) {
                // Rounded, so "23.6°" counts as 24.
                Integer v = temp(t);
                if (v != null) {
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
            }
        }
        removeAllViews();
        for (int i = 0; i < this.list.size(); i++) {
            WeatherItemView item = new WeatherItemView(getContext());
            // The first and last days get null for the missing neighbour.
            item.setData(this.list.get(i), i > 0 ? this.list.get(i - 1) : null,
                    i < this.list.size() - 1 ? this.list.get(i + 1) : null, min, max);
            addView(item, new LayoutParams(columnWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setColumnNumber(int columnNumber) {
        // Zero or negative counts become 1.
        this.columnNumber = Math.max(1, columnNumber);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().width = columnWidth();
        }
        requestLayout();
    }

    private int columnWidth() {
        // For example, a 1080 px wide screen with 6 columns gives 180 px per day.
        return getResources().getDisplayMetrics().widthPixels / columnNumber;
    }

    private static Integer temp(String value) {
        if (value == null) return null;
        try {
            return Math.round(Float.parseFloat(value.replace("°", "").trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof WeatherItemView) {
            child.setOnClickListener(view -> {
                if (listener == null) return;
                WeatherItemView itemView = (WeatherItemView) view;
                List<WeatherBean> weathers = new ArrayList<>();
                // Counted over item children only, so it is the day's index in the list passed to
                // the listener, and -1 if the view is no longer a child.
                int position = -1;
                for (int i = 0; i < getChildCount(); i++) {
                    if (getChildAt(i) instanceof WeatherItemView) {
                        if (getChildAt(i) == view) position = weathers.size();
                        // Rebuilt from the items, so the listener sees what they currently show.
                        weathers.add(((WeatherItemView) getChildAt(i)).getWeather());
                    }
                }
                listener.onItemClick(itemView, position, itemView.getWeather(), weathers);
            });
        }
    }
}
