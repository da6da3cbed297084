/*
 * Binds ranked monitoring points to rows showing rank, name and index value. The value's
 * background comes from the level found for the point's index name and numeric value. A separately
 * set city reading decides which single row gets the location icon, and a desc flag reverses the
 * numbering without reordering the data.
 */
package com.bm.pollutionmap.activity.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.CityMonitorPoint;
import com.bm.pollutionmap.util.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

/**
 * Ranked monitoring points of a city with their index value on the level colour; the point the
 * city's air reading comes from carries the location icon.
 */
public class MonitorPointAdapter extends BaseQuickAdapter<CityMonitorPoint, BaseViewHolder> {

    private AirBean cityAqi;
    /**
     * Only changes the numbering; the data order is left as given.
     */
    private boolean desc;

    public MonitorPointAdapter() {
        super(R.layout.item_home_four);
    }

    public void setCurrentCityAQI(AirBean airBean) {
        this.cityAqi = airBean;
        // Rebinds every row, because the icon may have to move from one row to another.
        notifyDataSetChanged();
    }

    /** desc numbers the rows from the end; the order of the list is kept. */
    public void setList(List<CityMonitorPoint> list, boolean desc) {
        this.desc = desc;
        setList(list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CityMonitorPoint bean) {
        // The position is looked up from the bean in the adapter's data. With 10 points and desc
        // set, the first row shows 10 and the last shows 1; otherwise the first row shows 1.
        int position = getItemPosition(bean);
        holder.setText(R.id.tv_index, String.valueOf(desc ? getData().size() - position : position + 1));
        TextView name = holder.getView(R.id.tv_city_name);
        name.setText(bean.name);
        // The reading's numeric id is compared as a string with the point id. With no reading set,
        // no row is marked.
        boolean located = cityAqi != null && String.valueOf(cityAqi.getId()).equals(bean.id);
        // Passing 0 clears the icon, which recycled rows need so that a marker from another point
        // is not kept.
        name.setCompoundDrawablesWithIntrinsicBounds(0, 0, located ? R.drawable.icon_local_monitorpoint : 0, 0);
        TextView value = holder.getView(R.id.tv_index_count);
        value.setText(bean.indexValue);
        double index = indexValue(bean);
        if (Double.isNaN(index)) {
            // A value that is not a number gets no colour, which also removes any colour left from
            // a recycled row.
            value.setBackgroundResource(0);
        } else {
            value.setBackgroundResource(UIUtils.getAirBgByAQI(AirBean.findAItem(bean.indexName, index)));
        }
    }

    /** The point's index value as a number; an empty or unparsable value is NaN. */
    public static double indexValue(CityMonitorPoint point) {
        try {
            // A null or empty value gives NaN, and "12.5" gives 12.5. Text that is not a number
            // falls through to the catch and also gives NaN.
            return TextUtils.isEmpty(point.indexValue) ? Double.NaN : Double.parseDouble(point.indexValue);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
