/*
 * Fills one ListView row per river detail bean and keeps each row's view binding in the row's tag
 * for reuse. Type 1 is a report and any other type is an observation. The type picks the heading
 * text and which of the two label sets titles the four rated fields. The four values come from the
 * same four getters either way; each is shown as a number, and its whole block is hidden when the
 * value is 0. The reply count fills the state text, and only the first picture is loaded, if there
 * is one.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.pollutionmap.bean.HCHOADDetailsBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.ItemListHchOarBinding;

import java.util.List;

/**
 * Reports (type 1) and observations (type 2) of a black-odorous river: who sent it, when, the
 * four rated aspects (left out when 0) and the first picture.
 */
public class HCH_RiverAdapter extends BaseAdapter {

    /**
     * Label order must match the value order in getView: labels[i] titles values[i].
     */
    private static final int[] REPORT_LABELS = {R.string.hch_type_yanse, R.string.hch_type_qiwei,
            R.string.hch_type_laji, R.string.hch_type_wushui};
    private static final int[] OBSERVE_LABELS = {R.string.hch_observe_renovate, R.string.hch_observe_satisfaction,
            R.string.hch_observe_change, R.string.hch_observe_change_water};

    /**
     * May be null, in which case getCount reports 0 rows.
     */
    private final List<HCHOADDetailsBean> list;
    private final Context context;

    public HCH_RiverAdapter(List<HCHOADDetailsBean> list, Context context) {
        this.list = list;
        this.context = context;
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
        ItemListHchOarBinding b;
        if (convertView == null) {
            b = ItemListHchOarBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            // The binding is stored in the tag so a recycled row skips inflating and looking up
            // its views.
            convertView.setTag(b);
        } else {
            b = (ItemListHchOarBinding) convertView.getTag();
        }
        HCHOADDetailsBean item = list.get(position);
        // A null entry returns the view without filling it, so a recycled row keeps what it last
        // showed.
        if (item == null) {
            return convertView;
        }
        boolean report = item.getType() == 1;
        b.ivType.setText(report ? R.string.hch_report : R.string.hch_observe);
        b.hchReportUserName.setText(item.getUserName());
        b.hchReportTime.setText(DateUtils.convertTimeToFormat(item.getTime()));
        ImageLoadManager.getInstance().displayHeadImage(context, item.getUserImage(), b.hchReportUserImage);
        int[] labels = report ? REPORT_LABELS : OBSERVE_LABELS;
        // For example, values {3, 0, 2, 0} show only blocks 1 and 3, with the texts "3" and "2".
        int[] values = {item.getColorOrBuild(), item.getAirOrWater(), item.getLajiOrChanged(), item.getWushui()};
        View[] layouts = {b.itemLayout1, b.itemLayout2, b.itemLayout3, b.itemLayout4};
        TextView[] labelViews = {b.itemLabel1, b.itemLabel2, b.itemLabel3, b.itemLabel4};
        TextView[] contents = {b.itemContent1, b.itemContent2, b.itemContent3, b.itemContent4};
        for (int i = 0; i < 4; i++) {
            layouts[i].setVisibility(values[i] == 0 ? View.GONE : View.VISIBLE);
            // Label and number are set even for hidden blocks; only visibility depends on the
            // value being 0.
            labelViews[i].setText(labels[i]);
            contents[i].setText(String.valueOf(values[i]));
        }
        b.tvState.setText(String.valueOf(item.getReplyCount()));
        List<String> images = item.getImages();
        // Visibility is set both ways because a recycled row may still show the picture of an
        // earlier item.
        if (images != null && !images.isEmpty()) {
            b.imageLayout.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().displayImage(context, images.get(0), b.reportImage);
        } else {
            b.imageLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
