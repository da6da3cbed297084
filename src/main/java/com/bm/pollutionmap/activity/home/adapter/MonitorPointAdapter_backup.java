/*
 * Binds a ranked list of city monitoring points into rows showing a rank number, the point name
 * and its index value, with a background colour taken from the value's air-quality level. setList
 * supplies the points together with a desc flag that reverses the numbering. setCurrentCityAQI
 * stores the current AQI bean, whose id marks the matching point with an icon. The sticky-header
 * methods return no header view and the same header id, 0, for every position, so all rows fall
 * under one group.
 */
package com.bm.pollutionmap.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.CityMonitorPoint;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.sticky.StickyListHeaderAdapter;

import java.util.List;

public class MonitorPointAdapter_backup extends BaseAdapter implements StickyListHeaderAdapter {

    List<CityMonitorPoint> list;
    CityBean localCity;
    AirBean cityAqi;
    Context context;
    boolean desc;

    public MonitorPointAdapter_backup(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    public void setCurrentCityAQI(AirBean airBean) {
        this.cityAqi = airBean;

        notifyDataSetChanged();
    }


    /**
     * If an AQI bean is already stored, the update goes through setCurrentCityAQI; either branch
     * ends in exactly one notifyDataSetChanged.
     */
    public void setList(List<CityMonitorPoint> list, boolean desc) {
        this.list = list;
        this.desc = desc;
        if (cityAqi != null) {
            setCurrentCityAQI(cityAqi);
        } else {
            notifyDataSetChanged();
        }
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_four_backup, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.tv_cityname = (TextView) convertView.findViewById(R.id.tv_cityname);
            holder.tv_index_count = (TextView) convertView.findViewById(R.id.tv_index_count);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With size at 0 the offsets cancel out. For 5 items, ascending order numbers position 0
        // as "1" and position 4 as "5", while desc numbers position 0 as "5" and position 4 as
        // "1".
        int size = 0;
        CityMonitorPoint bean = list.get(position);
        if (!desc) {
            holder.tv_index.setText("" + (position + 1 - size));
        } else {
            holder.tv_index.setText("" + (list.size() + size - position));
        }
        // The colour and the drawable are set on every bind because rows are recycled; both
        // branches below set the drawable, so a reused row never keeps a stale marker.
        holder.tv_cityname.setTextColor(App.getInstance().getResources().getColor(R.color.color_white_p80));
        // The point's string id is parsed as an int and compared with the AQI bean's id; on a
        // match the icon is placed in the right-hand drawable slot.
        if (this.cityAqi != null && cityAqi.getId() == Integer.parseInt(bean.id)) {
            holder.tv_cityname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_local_monitorpoint, 0);
        } else {
            holder.tv_cityname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.tv_cityname.setText(bean.name);
        try {
            holder.tv_index_count.setText(bean.indexValue);
        } catch (Exception e) {
            holder.tv_index_count.setText(Tools.getDecimalTwo(bean.indexValue));
        }
        setColor(bean.indexName, bean.indexValue, holder.tv_index_count);
        return convertView;
    }

    private void setColor(String indexName, String indexValue, TextView tv) {

        // The value is parsed as a double and cast to int, which truncates toward zero (for
        // example "87.6" becomes 87). The result and the index name pick the AirLevel, which is
        // then mapped to a background resource.
        AirLevel level = AirBean.findAItem(indexName, (int) (Double.valueOf(indexValue).doubleValue()));
        int airBgByAQI = UIUtils.getAirBgByAQI(level);
        tv.setBackgroundResource(airBgByAQI);

    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    class ViewHolder {
        TextView tv_index;
        TextView tv_cityname;
        TextView tv_index_count;

    }

}
