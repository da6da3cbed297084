/*
 * A bottom panel for filtering the pollution map by one air-quality index. It keeps a single
 * selected index button in preIndexBtn. Each selection, whether made by a tap or through
 * setFilterType, refreshes a seven-cell table of grade ranges taken from AirIndex. Commit sends
 * the selected button's visible text to the listener and hides the panel, and cancel only hides
 * it. The view fields are assigned only in initView, which onCreateView calls, so setFilterType,
 * setIndexType and setMessage need the content view to exist first.
 */
package com.bm.pollutionmap.activity.map.filter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.pollutionmap.bean.AirIndex;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

/**
 * 污染地图底部空气质量数据过滤的视图
 * */
public class AirMapFilterView extends BaseMapFilterView{
    /**
     * Holds the listener typed as IAirMapFilterListener so commit can call onFilter(String). The
     * same object is also handed to the base class.
     */
    IAirMapFilterListener listener;
    /**
     * indexO3_8H can be picked by tapping it, and setFilterType selects it by its visible text.
     */
    private TextView indexAQI,indexPM2_5,indexPM10,indexCO,indexNO2,indexO3,indexSO2,indexO3_8H;
    /**
     * preIndexBtn is the one selected index button, and its text is what commit reports.
     * messageClickTv gets its click handler from setMessage.
     */
    private TextView preIndexBtn,messageClickTv;

    //指标表格中的数值textview
    private TextView text1,text2,text3,text4,text5,text6,text7;

    public AirMapFilterView(Context context, IAirMapFilterListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    /**
     * Compares type with fixed labels ("AQI", "PM2.5", "PM10", "CO"), then with localized strings
     * for SO2, NO2 and O3, then with the O3_8H button's current text. The earlier button is
     * deselected first. Labels and table keys differ: for example, "PM2.5" selects indexPM2_5 and
     * calls setIndexType("PM2_5").
     */
    public void setFilterType(String type){
        if(preIndexBtn != null)preIndexBtn.setSelected(false);
        if ("AQI".equals(type)){
            preIndexBtn = indexAQI;
            setIndexType("aqi");
        }else if ("PM2.5".equals(type)){
            preIndexBtn = indexPM2_5;
            setIndexType("PM2_5");
        }else if ("PM10".equals(type)){
            preIndexBtn = indexPM10;
            setIndexType("PM10");
        }else if ("CO".equals(type)){
            preIndexBtn = indexCO;
            setIndexType("CO");
        }else if (context.getString(R.string.text_SO2).equals(type)){
            preIndexBtn = indexSO2;
            setIndexType("SO2");
        }else if (context.getString(R.string.text_NO2).equals(type)){
            preIndexBtn = indexNO2;
            setIndexType("NO2");
        }else if (context.getString(R.string.text_O3).equals(type)){
            preIndexBtn = indexO3;
            setIndexType("O3");
        }else if (indexO3_8H.getText().toString().equals(type)){
            preIndexBtn = indexO3_8H;
            setIndexType("O3_8H");
        }
        // The new button is marked selected only after its range table has been filled.
        preIndexBtn.setSelected(true);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parentView) {
        // Inflated with a null root, then every child view is looked up in initView before the
        // view is returned.
        View contentView = inflater.inflate(R.layout.layout_map_floot_air,null);
        initView(contentView);
        return contentView;
    }

    private void initView(View contentView){
        // Commit, cancel and all eight index buttons route to this class's onClick.
        contentView.findViewById(R.id.btn_commit).setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        text1 = contentView.findViewById(R.id.sample_1);
        text2 = contentView.findViewById(R.id.sample_2);
        text3 = contentView.findViewById(R.id.sample_3);
        text4 = contentView.findViewById(R.id.sample_4);
        text5 = contentView.findViewById(R.id.sample_5);
        text6 = contentView.findViewById(R.id.sample_6);
        text7 = contentView.findViewById(R.id.sample_7);

        messageClickTv = contentView.findViewById(R.id.air_floot_all_city);

        indexAQI = contentView.findViewById(R.id.index_aqi);
        indexAQI.setOnClickListener(this);
        indexPM2_5 = contentView.findViewById(R.id.index_pm2_5);
        indexPM2_5.setOnClickListener(this);
        indexPM10 = contentView.findViewById(R.id.index_pm10);
        indexPM10.setOnClickListener(this);
        indexO3 = contentView.findViewById(R.id.index_o3);
        indexO3.setOnClickListener(this);
        indexCO = contentView.findViewById(R.id.index_co);
        indexCO.setOnClickListener(this);
        indexSO2 = contentView.findViewById(R.id.index_so2);
        indexSO2.setOnClickListener(this);
        indexNO2 = contentView.findViewById(R.id.index_no2);
        indexNO2.setOnClickListener(this);
        indexO3_8H = contentView.findViewById(R.id.index_o3_8h);
        indexO3_8H.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the click is dispatched by id.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_commit:
                if (listener != null){
                    // Reports the button's visible label, not the internal key such as "PM2_5"
                    // that setIndexType uses.
                    listener.onFilter(preIndexBtn.getText().toString());
                }
                hide();
                break;
            case R.id.btn_cancel:
                hide();
                break;
            default:
                onIndexClick(v);
                break;
        }

    }

    /**
     * Turns the view id into a table key, refreshes the ranges, then moves the selection to the
     * tapped view. For example, tapping index_no2 calls setIndexType("NO2") and makes indexNO2 the
     * selected button.
     */
    public void onIndexClick(View v) {
        switch (v.getId()){
            case R.id.index_aqi:
                setIndexType("aqi");
                break;
            case R.id.index_pm2_5:
                setIndexType("PM2_5");
                break;
            case R.id.index_pm10:
                setIndexType("PM10");
                break;
            case R.id.index_o3:
                setIndexType("O3");
                break;
            case R.id.index_co:
                setIndexType("CO");
                break;
            case R.id.index_so2:
                setIndexType("SO2");
                break;
            case R.id.index_no2:
                setIndexType("NO2");
                break;
            case R.id.index_o3_8h:
                setIndexType("O3_8H");
                break;
            default:
                // Returns early so a view that is not an index button never becomes preIndexBtn.
                return;
        }
        if(preIndexBtn != null)preIndexBtn.setSelected(false);
        preIndexBtn = (TextView) v;
        preIndexBtn.setSelected(true);
    }

    /**
     * Attaches l to messageClickTv, so tapping that text runs the caller's handler.
     */
    public void setMessage(String city, CharSequence message, View.OnClickListener l){
        if(App.getInstance().isEnglishLanguage()){
            UIUtils.getEnglishCityName(city);
        }

        messageClickTv.setOnClickListener(l);
    }

    /**
     * 设置当前指标
     * @param type 指标类型
     */
    public void setIndexType(String type){
        //设置低-中-高-严重

        AirIndex airIndex = null;
        // Keys are lowercase "aqi" and underscored forms such as "PM2_5" and "O3_8H", which differ
        // from the labels setFilterType accepts.
        if ("aqi".equals(type)){
            airIndex = AirIndex.AQI;
        }else if ("CO".equals(type)){
            airIndex = AirIndex.CO;
        }else if ("NO2".equals(type)){
            airIndex = AirIndex.NO2;
        }else if ("O3".equals(type)){
            airIndex = AirIndex.O3;
        }else if ("PM10".equals(type)){
            airIndex = AirIndex.PM10;
        }else if ("PM2_5".equals(type)){
            airIndex = AirIndex.PM2_5;
        }else if ("SO2".equals(type)){
            airIndex = AirIndex.SO2;
        }else if ("O3_8H".equals(type)) {
            airIndex = AirIndex.O3_8H;
        }

        // The six bounded grades each show "start-end" from the chosen AirIndex. For example, a
        // LIANG of 51 to 100 makes text2 read "51-100". The seventh cell shows only BAOBIAO's
        // start followed by "+".
        text1.setText(airIndex.YOU.start+"-"+airIndex.YOU.end);
        text2.setText(airIndex.LIANG.start+"-"+airIndex.LIANG.end);
        text3.setText(airIndex.QING.start+"-"+airIndex.QING.end);
        text4.setText(airIndex.ZHONG.start+"-"+airIndex.ZHONG.end);
        text5.setText(airIndex.ZHONGDU.start+"-"+airIndex.ZHONGDU.end);
        text6.setText(airIndex.YANZHONG.start+"-"+airIndex.YANZHONG.end);
        text7.setText(airIndex.BAOBIAO.start+"+");

        //当范围值过大时，重新设置字体大小
        setTextSize(text4,airIndex.ZHONG.end);
        // Only cells four to six are resized, each by its own end value, because those hold the
        // widest numbers.
        setTextSize(text5,airIndex.ZHONGDU.end);
        setTextSize(text6,airIndex.YANZHONG.end);
    }

    /**
     * The decimal string of stopNum is measured, giving 9sp at four or more characters and 11sp
     * otherwise. For example, 1000 gives "1000", length 4, so 9sp, while 999 gives 11sp.
     */
    private void setTextSize(TextView textView, int stopNum){
        if(String.valueOf(stopNum).length() >= 4){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
        }else{
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        }
    }

    /**
     * onFilter receives the label of the button selected at commit.
     */
    public interface IAirMapFilterListener extends BaseMapFilterView.OnFilterListener{
        void onFilter(String type);
    }
}
