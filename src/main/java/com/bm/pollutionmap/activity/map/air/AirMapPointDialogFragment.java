/*
 * Shows a dialog listing one city's weather day by day, filled from data the caller sets before
 * showing it. The caller supplies the city name, the owning map fragment and an
 * AirMapWeatherDialogBean. onStart sizes the window to the screen width minus a margin and a fixed
 * height. onResume builds one row view per day into the weather_dialog container. Each row gets a
 * today, yesterday or tomorrow label from a day-of-month comparison, plus temperatures, weather,
 * an air-quality badge and an icon. The global wait dialog is dismissed after the last row is
 * added. Rows are built only while the container is empty, so a repeated onResume does not add
 * them twice.
 */
package com.bm.pollutionmap.activity.map.air;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.view.AirMapPointDialogListView;
import com.bm.pollutionmap.bean.AirMapWeatherDialogBean;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AirMapPointDialogFragment extends DialogFragment {

    private LinearLayout weather_dialog;
    private TextView mCity;
    private ScrollView scrollView;
    private TextView item_title;
    private View scollView;
    /**
     * Label and badge drawable picked by the grade switch in onResume for the row being built.
     */
    private String grade;
    private int gradeId;
    private List<AirMapWeatherDialogBean.AirMapCurrentWeatherBean> airMapCurrentWeatherList;
    private HashMap<String, List<AirMapWeatherDialogBean.AirMapCurrentWeatherBean>> currentWeatherHashMap;
    private static final int REQUEST_CODE_DETAIL = 0;
    /**
     * Dialog height in dp; onStart converts it to pixels.
     */
    private static final int TEMP_HEIGHT = 411;
    private String city;
    /**
     * Must be set before onResume runs, where it is read without a null check.
     */
    private AirMapWeatherDialogBean airMapWeatherDialogList;

    private int dialog_height;

    public BaseMapFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    public void setAirMapWeatherDialogBean(AirMapWeatherDialogBean airMapWeatherDialogList) {
        this.airMapWeatherDialogList = airMapWeatherDialogList;
    }

    public AirMapWeatherDialogBean getAirMapWeatherDialogList() {
        return airMapWeatherDialogList;
    }

    private BaseMapFragment fragment;

    /**
     * Count of rows added so far; when it equals the number of day beans, the last row is in
     * place.
     */
    private int end = 0;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_base_BlueIndex);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the content view is created, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.fragment_air_map_ponit_dialog, container, false);

        weather_dialog = (LinearLayout) v.findViewById(R.id.fragment_air_map_point_weather);
        mCity = (TextView) v.findViewById(R.id.id_city);
        scrollView=(ScrollView)v.findViewById(R.id.id_scrollView);

        return v;
    }


    @Override
    public void onStart() {
        super.onStart();

        // There is no dialog when this fragment is used as a plain embedded fragment, so the
        // sizing is skipped.
        if (getDialog() == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // For example, at density 2.0 the height is 411 × 2 = 822 pixels.
        dialog_height = (int) (TEMP_HEIGHT * density);

        // Width is the full screen width minus the dp_60 dimension, leaving a margin at the sides.
        getDialog().getWindow().setLayout(App.getInstance().getScreenWidth() - (int) getResources().getDimension(R.dimen.dp_60), dialog_height);
        getDialog().getWindow().setBackgroundDrawableResource(
                R.drawable.shape_btn_white);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only fill the list once; skip when the items are already added
        if (weather_dialog == null || weather_dialog.getChildCount() <= 0) {


            mCity.setText(city);
            currentWeatherHashMap = new HashMap<>();
            // Current-weather entries, passed only to today's row.
            airMapCurrentWeatherList = airMapWeatherDialogList.airMapCurrentWeatherBeans;

            Calendar cal = Calendar.getInstance();
            // Only the day of the month is kept, so the row labels compare days and ignore month
            // and year.
            int systemDay = cal.get(Calendar.DATE);
            for (int i = 0; i < airMapWeatherDialogList.getAirMapWeatherBeans().size(); i++) {

                end = i + 1;
                AirMapPointDialogListView dialog_listView = new AirMapPointDialogListView(getActivity());
                dialog_listView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                //将时间格式化

                String setData = airMapWeatherDialogList.getAirMapWeatherBeans().get(i).getTime();
                int airDay = 0;
                // Day times must be in year/month/day form with slashes; a string that fails to
                // parse throws a RuntimeException out of onResume.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date aa = null;
                try {
                    aa = sdf.parse(setData);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(aa);
                airDay = cal1.get(Calendar.DATE);//返回一个月当中的某一天
                //将时间格式做日期处理
                dialog_listView.setWeek(airDay + getResources().getString(R.string.suffix_day1));


                // Example with systemDay 15: airDay 15 gives today (expanded with current
                // weather), 14 gives yesterday (collapsed), 16 gives tomorrow (left as built), and
                // any other day shows its week name and is collapsed.
                if (systemDay == airDay) {
                    dialog_listView.setDay(getResources().getString(R.string.today));
                    // The title view is hidden in both branches; a trimmed title longer than 24
                    // characters is also stored in it.
                    if (airMapWeatherDialogList.getItemTitle().trim().length() > 24) {
                        dialog_listView.setTitle_HSView(airMapWeatherDialogList.getItemTitle());
                        dialog_listView.setTitle_HSViewVisiAble(View.GONE);
                    } else {
                        dialog_listView.setTitle_HSViewVisiAble(View.GONE);
                    }
                    dialog_listView.setScollView_linear(airMapCurrentWeatherList);
                    dialog_listView.setLineVisiAble();
                    dialog_listView.setBackGround();

                } else if (systemDay - 1 == airDay) {
                    dialog_listView.setDay(getResources().getString(R.string.yesterday));
                    dialog_listView.setLineVisiAble();
                    dialog_listView.setItemBackground();
                    dialog_listView.closeContent();
                } else if (systemDay + 1 == airDay) {
                    dialog_listView.setDay(getResources().getString(R.string.tomorrow));

                } else {
                    dialog_listView.setDay(airMapWeatherDialogList.getAirMapWeatherBeans().get(i).getWeek());
                    dialog_listView.closeContent();
                }
                // Night temperature first, then day: night 12 and day 20 give "12~20°".
                dialog_listView.setTemp(airMapWeatherDialogList.getAirMapWeatherBeans().get(i).getNightTemp() + "~" + airMapWeatherDialogList.getAirMapWeatherBeans().get(i).getDayTemp() + "°");
                dialog_listView.setWeather(airMapWeatherDialogList.getAirMapWeatherBeans().get(i).getDayWeather());
                int airqualitygrade = (airMapWeatherDialogList.getAirMapWeatherBeans().get(i).getAirqualitygrade());
                // -1 means no grade: the badge is hidden with INVISIBLE, so it still takes up its
                // space in the row.
                if (airqualitygrade == -1) {
                    dialog_listView.setGradeVisiAble(View.INVISIBLE);
                } else {
                    switch (airqualitygrade) {
                        case 1:
                            grade = getString(R.string.level_you);
                            gradeId = R.drawable.shape_air_map_point_dialog_one;
                            break;
                        case 2:
                            grade = getString(R.string.level_liang);
                            gradeId = R.drawable.shape_air_map_point_dialog_two;
                            break;
                        case 3:
                            grade = getString(R.string.level_qingdu);
                            gradeId = R.drawable.shape_air_map_point_dialog_three;
                            break;
                        case 4:
                            grade = getString(R.string.level_zhong);
                            gradeId = R.drawable.shape_air_map_point_dialog_four;
                            break;
                        case 5:
                            grade = getString(R.string.level_zhongdu);
                            gradeId = R.drawable.shape_air_map_point_dialog_five;
                            break;
                        case 6:
                            grade = getString(R.string.level_yanzhong);
                            gradeId = R.drawable.shape_air_map_point_dialog_six;
                            break;
                        default:
                            break;
                    }
                    dialog_listView.setGradeVisiAble(View.VISIBLE);
                    dialog_listView.setGrade(grade, gradeId);

                }


                // The icon address is built from the day's icon code with ".png" appended.
                dialog_listView.setWeather_img("https://icons.example/weathericons/map/" + airMapWeatherDialogList.getAirMapWeatherBeans().get(i).getDayIcon() + ".png");


                LinearLayout.LayoutParams layoutParams;
                // 如果父容易有了LayoutParams使用父容器的，防止重新赋值
                if (dialog_listView.getLayoutParams() != null) {
                    layoutParams = new LinearLayout.LayoutParams(dialog_listView.getLayoutParams());
                } else {
                    layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                dialog_listView.setBackgroundColor(getResources().getColor(R.color.color_white));
                // Ids run from 1 upward, one per row, so none is zero.
                dialog_listView.setId(i + 1);
                //为item设置一个tag标签防止加错
                dialog_listView.setTag(airMapWeatherDialogList.airMapWeatherBeans.get(i));
                // 设置间距
                layoutParams.setMargins(0, 0, 0, 0);
                dialog_listView.setPadding(0, 0, 0, 0);

                weather_dialog.addView(dialog_listView, layoutParams);
                // With an empty day list the loop never runs, and the wait dialog is left as it
                // is.
                if (end == airMapWeatherDialogList.getAirMapWeatherBeans().size()) {
                    WaitDialog.dismiss();
                }
            }

        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Returns the constant request code 0.
     */
    public static int getRequestCodeDetail() {
        return REQUEST_CODE_DETAIL;
    }
}
