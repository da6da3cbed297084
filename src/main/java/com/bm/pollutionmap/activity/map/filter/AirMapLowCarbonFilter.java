/*
 * A bottom panel for the low-carbon map layer with two independent button groups. The index group
 * has three buttons coded 1 to 3, and the data group has six buttons coded 1 to 6. Each group
 * tracks its selected button and code, and every change shows the one of eighteen drawables that
 * matches the current pair of codes in dynamicDemo. Commit reports both codes to the listener and
 * hides the panel, and cancel only hides it. setMessage separately labels the panel with a city
 * name.
 */
package com.bm.pollutionmap.activity.map.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

/**
 * 污染地图底部低碳数据过滤的视图
 * */
public class AirMapLowCarbonFilter extends BaseMapFilterView{
    IAirMapFilterListener listener;
    /**
     * Index buttons for codes 2, 1 and 3 respectively, as set in onIndexClick and setFilterType.
     */
    private Button indexAQI,indexPM2_5,indexO3;
    /**
     * The selected button of the index group. Selecting a button in one group never changes the
     * other group.
     */
    private Button preIndexBtn;

    /**
     * The six data buttons. preDataBtn is the selected one among them.
     */
    private Button greenhouse_gases,gas_index_no,methane,nitrous_oxide,fluorinated_greenhouse_gases,forestry_carbon_sequestration,preDataBtn;

    /**
     * The index and data codes are updated together with their buttons and are read by commit and
     * setIndexType.
     */
    private int preIndexType = 2;//1-pm2.5,2-aqi,3-O3
    private int preDataType = 6;//1-no,2-methane,3-nitrousOxide,4-fluorinatedgases,5-ForestryCS,6-greenhousegases
    private TextView cityText;
    /**
     * Holds the image for the current index and data pair. No image is set here; the first one
     * comes from setIndexType.
     */
    private ImageView dynamicDemo;
    public AirMapLowCarbonFilter(Context context, IAirMapFilterListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parentView) {
        // Inflated with a null root, and all views are wired in initView before the view is
        // returned.
        View contentView = inflater.inflate(R.layout.layout_map_floot_air_low_carbon,null);
        initView(contentView);
        return contentView;
    }

    private void initView(View contentView){
        contentView.findViewById(R.id.btn_commit).setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        indexAQI = contentView.findViewById(R.id.index_aqi);
        indexAQI.setOnClickListener(this);
        indexPM2_5 = contentView.findViewById(R.id.index_pm2_5);
        indexPM2_5.setOnClickListener(this);
        indexO3 = contentView.findViewById(R.id.index_o3);
        indexO3.setOnClickListener(this);
        dynamicDemo = contentView.findViewById(R.id.air_dynamic_demo);

        // Filled with the formatted city text by setMessage.
        cityText = contentView.findViewById(R.id.air_floot_label);

        greenhouse_gases = contentView.findViewById(R.id.greenhouse_gases);
        greenhouse_gases.setOnClickListener(this);
        gas_index_no = contentView.findViewById(R.id.gas_index_no);
        gas_index_no.setOnClickListener(this);
        methane = contentView.findViewById(R.id.methane);
        methane.setOnClickListener(this);
        nitrous_oxide = contentView.findViewById(R.id.nitrous_oxide);
        nitrous_oxide.setOnClickListener(this);
        fluorinated_greenhouse_gases = contentView.findViewById(R.id.fluorinated_greenhouse_gases);
        fluorinated_greenhouse_gases.setOnClickListener(this);
        forestry_carbon_sequestration = contentView.findViewById(R.id.forestry_carbon_sequestration);
        forestry_carbon_sequestration.setOnClickListener(this);
    }
    /**
     * Restores the selection of both button groups and the demo image from a saved pair of codes.
     * Codes outside 1..3 or 1..6 leave the earlier button in place, which can be null before the
     * first selection. This method also updates preIndexType and preDataType for matched codes, so
     * commit reports the restored values.
     */
    public void setFilterType(int type,int dataType){
        if(preIndexBtn != null)preIndexBtn.setSelected(false);
        if(preDataBtn != null)preDataBtn.setSelected(false);
        if (2 == type){
            preIndexBtn = indexAQI;
            preIndexType = 2;
        }else if( 1 == type){
            preIndexBtn = indexPM2_5;
            preIndexType = 1;
        }else if( 3 == type){
            preIndexBtn = indexO3;
            preIndexType = 3;
        }
        preIndexBtn.setSelected(true);
        if (6 == dataType){
            preDataBtn = greenhouse_gases;
            preDataType = 6;
        }else if (1 == dataType){
            preDataBtn = gas_index_no;
            preDataType = 1;
        }else if (2 == dataType){
            preDataBtn = methane;
            preDataType = 2;
        }else if (3 == dataType){
            preDataBtn = nitrous_oxide;
            preDataType = 3;
        }else if (4 == dataType){
            preDataBtn = fluorinated_greenhouse_gases;
            preDataType = 4;
        }else if (5 == dataType){
            preDataBtn = forestry_carbon_sequestration;
            preDataType = 5;
        }
        preDataBtn.setSelected(true);
        // The image uses the passed codes, not the stored ones. For example, setFilterType(1, 5)
        // selects indexPM2_5 and forestry_carbon_sequestration and shows per_capita_carbon_sink.
        setIndexType(type,dataType);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the click is dispatched by id.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_commit:
                if (listener != null){
                    // Reports the codes from the last taps or restore, or the defaults 2 and 6 if
                    // neither happened.
                    listener.onFilter(preIndexType, preDataType);
                }
                hide();
                break;
            case R.id.btn_cancel:
                hide();
                break;
            default:
                // Every id other than commit and cancel goes to onIndexClick, which picks the
                // group by id.
                onIndexClick(v);
                break;
        }

    }

    /**
     * Each case stores its code, deselects the earlier button of its own group only, and selects
     * the tapped view, and then the image is recomputed from both codes. For example, tapping
     * methane while the codes are 2 and 6 sets the data code to 2 and shows zong_methane.
     */
    public void onIndexClick(View v) {
        switch (v.getId()){
            case R.id.index_aqi:
                preIndexType = 2;
                if(preIndexBtn != null)preIndexBtn.setSelected(false);
                // The cast holds because every id listed here belongs to a Button field found in
                // initView.
                preIndexBtn = (Button) v;
                preIndexBtn.setSelected(true);
                break;
            case R.id.index_pm2_5:
                preIndexType = 1;
                if(preIndexBtn != null)preIndexBtn.setSelected(false);
                preIndexBtn = (Button) v;
                preIndexBtn.setSelected(true);
                break;
            case R.id.index_o3:
                preIndexType = 3;
                if(preIndexBtn != null)preIndexBtn.setSelected(false);
                preIndexBtn = (Button) v;
                preIndexBtn.setSelected(true);
                break;
            case R.id.greenhouse_gases:
                preDataType = 6;
                if(preDataBtn != null)preDataBtn.setSelected(false);
                preDataBtn = (Button) v;
                preDataBtn.setSelected(true);
                break;
            case R.id.gas_index_no:
                preDataType = 1;
                if(preDataBtn != null)preDataBtn.setSelected(false);
                preDataBtn = (Button) v;
                preDataBtn.setSelected(true);
                break;
            case R.id.methane:
                preDataType = 2;
                if(preDataBtn != null)preDataBtn.setSelected(false);
                preDataBtn = (Button) v;
                preDataBtn.setSelected(true);
                break;
            case R.id.nitrous_oxide:
                preDataType = 3;
                if(preDataBtn != null)preDataBtn.setSelected(false);
                preDataBtn = (Button) v;
                preDataBtn.setSelected(true);
                break;
            case R.id.fluorinated_greenhouse_gases:
                preDataType = 4;
                if(preDataBtn != null)preDataBtn.setSelected(false);
                preDataBtn = (Button) v;
                preDataBtn.setSelected(true);
                break;
            case R.id.forestry_carbon_sequestration:
                preDataType = 5;
                if(preDataBtn != null)preDataBtn.setSelected(false);
                preDataBtn = (Button) v;
                preDataBtn.setSelected(true);
                break;
            default:
                // An unknown id leaves both codes and buttons unchanged, but the image is still
                // recomputed from the stored pair.
                break;
        }
        // Runs on every path, so the image always follows the stored codes after a click.
        setIndexType(preIndexType,preDataType);
    }

    /**
     * Shows the city in cityText through the today_date format string, swapping in UIUtils'
     * English city name when the app language is English.
     */
    public void setMessage(String city){
        String englishCity = city;
        if(App.getInstance().isEnglishLanguage()){
            englishCity = UIUtils.getEnglishCityName(city);
        }
        // The resource string is the format pattern, and the city fills its placeholder.
        cityText.setText(String.format(context.getString(R.string.today_date),englishCity));
    }

    /**
     * 设置当前指标
     * @param indexType 指标类型
     * @param dataType 数据类型
     */
    public void setIndexType(int indexType, int dataType){
        // The outer switch on the index code picks the image family (per_capita_, zong_ or gdp_),
        // and the inner switch on the data code picks the gas. Data codes map the same way in
        // every family: 6 greenhouse gases, 2 methane, 1 CO2, 4 fluorine gas, 5 carbon sink, 3
        // nitrous oxide. For example, (3, 4) shows gdp_fluorine_gas, while codes outside 1..3 or
        // 1..6 match no case and leave the current image.
        switch (indexType){
            case 1:
                switch (dataType){
                    case 6:
                        dynamicDemo.setImageResource(R.drawable.per_capita_greeenhouse_gases);
                        break;
                    case 2:
                        dynamicDemo.setImageResource(R.drawable.per_capita_methane);
                        break;
                    case 1:
                        dynamicDemo.setImageResource(R.drawable.per_capita_co2);
                        break;
                    case 4:
                        dynamicDemo.setImageResource(R.drawable.per_capita_fluorine_gas);
                        break;
                    case 5:
                        dynamicDemo.setImageResource(R.drawable.per_capita_carbon_sink);
                        break;
                    case 3:
                        dynamicDemo.setImageResource(R.drawable.per_capita_nitrous_oxide);
                        break;
                }
                break;
            case 2:
                switch (dataType){
                    case 6:
                        dynamicDemo.setImageResource(R.drawable.zong_greenhouse_gases);
                        break;
                    case 2:
                        dynamicDemo.setImageResource(R.drawable.zong_methane);
                        break;
                    case 1:
                        dynamicDemo.setImageResource(R.drawable.zong_co2);
                        break;
                    case 4:
                        dynamicDemo.setImageResource(R.drawable.zong_fluorine);
                        break;
                    case 5:
                        dynamicDemo.setImageResource(R.drawable.zong_carbon_sink);
                        break;
                    case 3:
                        dynamicDemo.setImageResource(R.drawable.zong_nitrous_oxide);
                        break;
                }
                break;
            case 3:
                switch (dataType){
                    case 6:
                        dynamicDemo.setImageResource(R.drawable.gdp_greenhouse_gases);
                        break;
                    case 2:
                        dynamicDemo.setImageResource(R.drawable.gdp_methane);
                        break;
                    case 1:
                        dynamicDemo.setImageResource(R.drawable.gdp_co2);
                        break;
                    case 4:
                        dynamicDemo.setImageResource(R.drawable.gdp_fluorine_gas);
                        break;
                    case 5:
                        dynamicDemo.setImageResource(R.drawable.gdp_carbon_sink);
                        break;
                    case 3:
                        dynamicDemo.setImageResource(R.drawable.gdp_nitrous_oxide);
                        break;
                }
                break;
        }
    }

    /**
     * onFilter receives the index code and the data code selected at commit.
     */
    public interface IAirMapFilterListener extends BaseMapFilterView.OnFilterListener{
        void onFilter(int type, int dataType);
    }
}
