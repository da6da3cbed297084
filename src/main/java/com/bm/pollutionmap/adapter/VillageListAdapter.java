/*
 * Feeds a ListView with villages grouped by area. Each row shows a title with the area name and
 * count, followed by one inflated sub-view per village with its status and report time. Rows are
 * reused through ViewHodler, and bindItems rebuilds the village sub-views each time a row is
 * bound. Tapping a village opens HousReportListActivity with that village's id and the city name
 * last passed to setCityName, which is null if none was set.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.VillageListBean;
import com.galbenia.activity.ui.map.rubbish.HousReportListActivity;
import com.bm.pollutionmap.R;

import java.util.List;

/**
 * 村庄列表
 */
public class VillageListAdapter extends BaseAdapter {

    private final Context context;
    private String cityId;
    private String cityName;

    /**
     * Must not be null, because getCount reads its size without a check. setData replaces it
     * wholesale and redraws.
     */
    private List<VillageListBean> villages;

    public VillageListAdapter(Context context, List<VillageListBean> villages) {
        this.context = context;
        this.villages = villages;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int getCount() {
        return villages.size();
    }

    @Override
    public Object getItem(int position) {
        return villages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_village_list, null);
            hodler = new ViewHodler();
            hodler.titleText = convertView.findViewById(R.id.item_title);
            hodler.itemsContainer = convertView.findViewById(R.id.item_container);
            convertView.setTag(hodler);

        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        VillageListBean areaBean = villages.get(position);
        if (null != areaBean) {
            // The village_heji_num template receives the area name and the count as its two
            // arguments. The result is parsed as HTML so markup in the template can style them.
            String formatString = String.format(context.getString(R.string.village_heji_num),
                            areaBean.getCountryName(),
                            areaBean.getCountryNum());
            hodler.titleText.setText(Html.fromHtml(formatString));
            // 初始化列表项信息
            bindItems(hodler, areaBean);
        }

        return convertView;
    }

    // 初始化列表项信息
    private void bindItems(ViewHodler holder, VillageListBean entity){
        // getList must return a non-null list. An empty list leaves the row with only its title.
        List<VillageListBean.Item> items = entity.getList();
        // A recycled row still holds the previous group's village views, so they are removed
        // first. Otherwise sub-views would build up across rebinds.
        if(holder.itemsContainer.getChildCount() > 0){holder.itemsContainer.removeAllViews(); }

        for (int index = 0; index < items.size(); index++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_villages, null);
            TextView nameText = (TextView) itemView.findViewById(R.id.tv_villagename);
            TextView statusText = (TextView) itemView.findViewById(R.id.tv_isbg);
            TextView timeText = (TextView) itemView.findViewById(R.id.tv_time);
            TextView lineText = (TextView) itemView.findViewById(R.id.line);

            final VillageListBean.Item item = items.get(index);

            // A null item is still added as a sub-view, showing the layout's default texts with no
            // click handler.
            if(null != item){
                nameText.setText(item.getVillageName());

                // Isfl values "1" to "4" each select a status string and a colour: red, orange,
                // yellow, or the c8c8c8 colour. Any other value leaves the text and colour the
                // layout defines.
                if (TextUtils.equals(item.getIsfl(), "1")) {
                    statusText.setText(context.getResources().getString(R.string.statu1));
                    statusText.setTextColor(context.getResources().getColor(R.color.red));
                } else if (TextUtils.equals(item.getIsfl(), "2")) {
                    statusText.setText(context.getResources().getString(R.string.statu2));
                    statusText.setTextColor(context.getResources().getColor(R.color.orange));
                } else if (TextUtils.equals("3", item.getIsfl())) {
                    statusText.setText(context.getResources().getString(R.string.statu3));
                    statusText.setTextColor(context.getResources().getColor(R.color.yellow));
                } else if (TextUtils.equals("4", item.getIsfl())) {
                    statusText.setText(context.getResources().getString(R.string.statu4));
                    statusText.setTextColor(context.getResources().getColor(R.color.c8c8c8));
                }

                timeText.setText(item.getReportTime());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HousReportListActivity.class);
                        Bundle bundle = new Bundle();
                        // The village id is parsed as an int at tap time, so a non-numeric id
                        // throws NumberFormatException here. areaId is always sent as "0".
                        bundle.putInt("id", Integer.parseInt(item.getVillageId()));
                        bundle.putString("areaId", "0");
                        bundle.putString("cityName", cityName);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }

            // 隐藏最后一条的分割线
            if(index == items.size() - 1){
                lineText.setVisibility(View.GONE);
            }else{
                lineText.setVisibility(View.VISIBLE);
            }

            // Sub-views are appended in list order, so villages appear in the order getList
            // returns them.
            holder.itemsContainer.addView(itemView);
        }
    }

    /**
     * Static, so it holds no reference to the adapter. getView stores it as the row's tag and
     * reads it back on reuse.
     */
    public static class ViewHodler {
        public TextView titleText;
        public LinearLayout itemsContainer;
    }

    public void setData(List<VillageListBean> villages) {
        this.villages = villages;
        notifyDataSetChanged();
    }

}
