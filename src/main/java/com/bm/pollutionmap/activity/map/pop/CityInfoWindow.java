/*
 * Builds the content view for a city's info window: the constructor inflates the layout and binds
 * its text views, updateInfoWindo fills them from a CityInfowindowBean, and a tap on the check
 * view opens RubbishCityMapListActivity. The index id and year come from the constructor and stay
 * fixed. The city name is captured by updateInfoWindo, so a click sends whichever city was shown
 * last.
 */
package com.bm.pollutionmap.activity.map.pop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.activity.map.rubbish.RubbishCityMapListActivity;
import com.bm.pollutionmap.bean.CityInfowindowBean;
import com.galbenia.activity.R;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class CityInfoWindow implements View.OnClickListener {
    private final Context context;
    private final View rootView;
    private TextView tvCityName;
    private TextView tvYear;
    private TextView tvGross;
    private TextView tvWeight;
    private final String indexId;
    private final String year;
    private String cityName;
    public static boolean isData = false;

    public CityInfoWindow(Context context, String index,String year) {
        this.context = context;
        this.indexId=index;
        this.year=year;
        // Inflated with a null parent, so no container layout params apply; callers place the view
        // they get from getView.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.ipe_city_infowindow_layout, null);
        initView();
    }

    private void initView() {
        tvCityName = rootView.findViewById(R.id.tv_city_name);
        tvYear = rootView.findViewById(R.id.tv_year);
        tvWeight = rootView.findViewById(R.id.tv_weight);
        tvGross = rootView.findViewById(R.id.tv_gross);
        rootView.findViewById(R.id.tv_check).setOnClickListener(this);
    }

    public View getView() {
        return rootView;
    }

    public void updateInfoWindo(CityInfowindowBean cityInfowindowBean) {
        if (cityInfowindowBean == null) {
            return;
        }
        cityName = cityInfowindowBean.getName();
        tvCityName.setText(cityInfowindowBean.getName());
        // The year shown here comes from the bean, while the click extra uses the year passed to
        // the constructor.
        tvYear.setText(cityInfowindowBean.getYear() + context.getString(R.string.year));
        String gross="";
        // Only these four ids pick a label; any other id leaves gross empty, which clears the
        // label.
        switch (indexId){
            case "119":
                gross=context.getString(R.string.zong);
                break;
            case "572":
                gross=context.getString(R.string.incineration2);
                break;
            case "573":
                gross=context.getString(R.string.landfill2);
                break;
            case "-1":
                gross=context.getString(R.string.per_capita2);
                break;
        }
        tvGross.setText(gross);
        // Formats to at most one decimal place, rounding half-up, with the default locale's
        // grouping: "12.35" shows as 12.4 and "7" shows as 7.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        // An empty or null value leaves the previous weight text in place; otherwise the text must
        // parse as a double, since parseDouble throws on anything else.
        if(!TextUtils.isEmpty(cityInfowindowBean.getVal())){
            tvWeight.setText(numberFormat.format(Double.parseDouble(cityInfowindowBean.getVal())) + cityInfowindowBean.getUnit());
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(context, RubbishCityMapListActivity.class);
        intent.putExtra("indexId",indexId);
        intent.putExtra("year",year);
        // Null if the click comes before any non-null bean has been shown.
        intent.putExtra("cityname",cityName);
        context.startActivity(intent);
    }
}
