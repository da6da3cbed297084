/*
 * Builds the floating filter panel for the river-report map, where a radio group chooses among
 * three report types. Commit passes the checked type to the listener and hides the panel, and
 * cancel only hides it. setFilterType lets the caller preselect a type, and the panel also shows a
 * city heading and message texts. onCreateView must run before setFilterType or the setters,
 * because they use the views it finds.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.pollutionmap.activity.map.filter.BaseMapFilterView;
import com.galbenia.activity.R;

public class HCH_MapFilterView extends BaseMapFilterView
        implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Filter type codes passed to the listener and accepted by setFilterType.
     */
    public static final int TYPE_GF = 1;
    public static final int TYPE_JUBAO = 2;     //举报
    public static final int TYPE_ALL = 3;       //所有

    private RadioGroup filterGroup;

    private TextView cityText, messageText, messageReportText;
    IHCHMapFilterListener listener;

    public HCH_MapFilterView(Context context, IHCHMapFilterListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    /**
     * An unknown type leaves the current selection unchanged.
     */
    public void setFilterType(int type) {
        switch (type) {
            case TYPE_GF:
                filterGroup.check(R.id.hch_filter_gf);
                break;
            case TYPE_JUBAO:    //举报
                filterGroup.check(R.id.hch_filter_jubao);
                break;
            case TYPE_ALL:
                filterGroup.check(R.id.hch_filter_all);
                break;
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.layout_map_floot_hch, null);
        filterGroup = (RadioGroup) rootView.findViewById(R.id.hch_filter_layout);
        filterGroup.setOnCheckedChangeListener(this);

        // The commit and cancel buttons use ids from the common library layout resources, not the
        // app's own R.
        rootView.findViewById(com.mibelix.common.R.id.btn_commit).setOnClickListener(this);
        rootView.findViewById(com.mibelix.common.R.id.btn_cancel).setOnClickListener(this);

        cityText = (TextView) rootView.findViewById(R.id.water_floot_label);
        messageText = (TextView) rootView.findViewById(R.id.water_floot_text);
        messageReportText = (TextView) rootView.findViewById(R.id.water_report_floot_text);
        return rootView;
    }

    @Override
    public void onCheckedChanged(RadioGroup graup, int checkedId) {

    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then this panel handles commit and cancel.
        super.onClick(v);
        switch (v.getId()) {
            case com.mibelix.common.R.id.btn_commit:
                // A null listener still lets commit hide the panel.
                if (listener != null) {
                    listener.onFilter(getType());
                }
                hide();
                break;
            case com.mibelix.common.R.id.btn_cancel:
                hide();
                break;
        }
    }

    /**
     * Maps the checked radio id to a type code. No selection, which returns -1, falls through to
     * TYPE_ALL, as does the all button.
     */
    private int getType() {
        int checkedId = filterGroup.getCheckedRadioButtonId();
        int type;
        switch (checkedId) {
            case R.id.hch_filter_jubao:
                type = TYPE_JUBAO;
                break;
            case R.id.hch_filter_gf:
                type = TYPE_GF;
                break;
            case R.id.hch_filter_all:
            default:
                type = TYPE_ALL;
                break;
        }
        return type;
    }

    public void setMessage(String cityName ,CharSequence message) {
        // The city name is put into the dated heading format.
        cityText.setText(String.format(context.getString(R.string.today_date), cityName));
        messageText.setText(message);
    }

    public void setMessageReport(CharSequence message) {
        messageReportText.setText(message);
    }

    /**
     * 滤镜参数监听器
     */
    public interface IHCHMapFilterListener extends OnFilterListener {
        /**
         * Receives the chosen type code when the user commits.
         */
        void onFilter(int type);
    }
}
