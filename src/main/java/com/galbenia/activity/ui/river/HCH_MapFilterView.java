/*
 * Filter panel for the water map with a radio group of report types and text fields for a city
 * count message and a report message. The views are created in onCreateView, so the setters
 * require it to have run first. Changing the radio selection does nothing by itself. Submit maps
 * the checked button to a TYPE constant, passes it to the listener and hides the panel.
 */
package com.galbenia.activity.ui.river;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.pollutionmap.activity.map.filter.BaseMapFilterView;
import com.mobile.auth.R;

public class HCH_MapFilterView extends BaseMapFilterView implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private RadioGroup filterGroup;

    /**
     * Type codes passed to onTypeSelected and accepted by setFilterType.
     */
    public static final int TYPE_GF = 1;
    public static final int TYPE_JUBAO = 2;
    public static final int TYPE_ALL = 3;

    private TextView cityText;
    private TextView messageText;
    private TextView messageReportText;

    IHCHMapFilterListener listener;

    public HCH_MapFilterView(Context context, IHCHMapFilterListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.map_filter_water, null);
        filterGroup = view.findViewById(R.id.group_type);
        filterGroup.setOnCheckedChangeListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        cityText = view.findViewById(R.id.city_text);
        messageText = view.findViewById(R.id.message_text);
        messageReportText = view.findViewById(R.id.message_report_text);
        return view;
    }

    public void setMessageReport(CharSequence text) {
        messageReportText.setText(text);
    }

    public void setMessage(String city, CharSequence text) {
        cityText.setText(String.format((context.getString(R.string.report_video_count_text)),city));
        messageText.setText(text);
    }

    /**
     * Any checked id other than the gf and jubao buttons, including no selection, maps to
     * TYPE_ALL.
     */
    private int getType() {
        int res = 0;

        switch (filterGroup.getCheckedRadioButtonId()) {
            case R.id.gf:
                res = TYPE_GF;
                break;
            case R.id.jubao:
                res = TYPE_JUBAO;
                break;
            default:
                res = TYPE_ALL;
        }
        return res;
    }

    /**
     * Checks the radio button matching a TYPE constant. Other values leave the current selection
     * unchanged.
     */
    public void setFilterType(int res) {
        switch (res) {
            case TYPE_GF:
                filterGroup.check(R.id.gf);
                break;
            case TYPE_JUBAO:
                filterGroup.check(R.id.jubao);
                break;
            case TYPE_ALL:
                filterGroup.check(R.id.btn_all);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int buttonId) {

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the panel then reacts only to its own close and
        // submit buttons.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.btn_close:
                hide();
                break;
            case R.id.btn_submit:
                if (listener != null) {
                    listener.onTypeSelected(getType());
                }
                hide();
                break;
        }
    }

    public interface IHCHMapFilterListener extends BaseMapFilterView.OnFilterListener {

        void onTypeSelected(int type);
    }
}
