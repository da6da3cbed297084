/*
 * Fills one row per water index entry with rank, name, index and grade, taken as given. Names are
 * passed through UIUtils.toEnglishName unless chinese is set. The grade background is parsed from
 * the entry's colour text. A row is drawn bold when the city id given at construction equals
 * either the entry's cityId or its spaceId.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.databinding.ItemMapWaterIndexListBinding;

import java.util.List;

/**
 * Ranking of cities by water index: rank, city, index and grade (on the grade's colour). The
 * current city's row is bold; in English the names are translated.
 */
public class MapWaterIndexListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Compared with both ids of every entry; TextUtils.equals treats two nulls as equal.
     */
    private final String cityId;
    private final boolean chinese;
    private List<ApiWaterUtils.IndexClass> list;

    public MapWaterIndexListAdapter(Context context, String cityId, boolean chinese) {
        this.context = context;
        this.cityId = cityId;
        this.chinese = chinese;
    }

    public void setList(List<ApiWaterUtils.IndexClass> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMapWaterIndexListBinding b;
        if (convertView == null) {
            b = ItemMapWaterIndexListBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            convertView.setTag(b);
        } else {
            b = (ItemMapWaterIndexListBinding) convertView.getTag();
        }
        ApiWaterUtils.IndexClass item = list.get(position);
        b.tvSort.setText(item.paiming);
        b.tvName.setText(chinese ? item.spaceName : UIUtils.toEnglishName(item.spaceName));
        b.tvLevel.setText(item.index);
        b.tvItemGrade.setText(item.grade);
        // An empty or null colour leaves the background as it was; Color.parseColor accepts forms
        // such as "#RRGGBB" and throws IllegalArgumentException on text it cannot parse.
        if (!TextUtils.isEmpty(item.color)) {
            b.tvItemGrade.setBackgroundColor(Color.parseColor(item.color));
        }
        // The row counts as current if either id matches, even when the other id differs.
        boolean current = TextUtils.equals(cityId, item.cityId) || TextUtils.equals(cityId, item.spaceId);
        // The typeface is set both ways on every bind, because a recycled bold row would otherwise
        // stay bold; the grade text keeps its own typeface.
        Typeface face = current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        b.tvSort.setTypeface(face);
        b.tvName.setTypeface(face);
        b.tvLevel.setTypeface(face);
        return convertView;
    }
}
