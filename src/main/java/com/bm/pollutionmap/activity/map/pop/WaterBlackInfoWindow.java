/*
 * Info window for a black-water point. setWaterBlackPoint shows the name, handling state and odor
 * level from the bean, then fetches the point's deadline, water type and state through
 * GetBlackWaterInfoWindowApi. Unless the state is one of two completion labels, calculateTime
 * shows the days, hours, minutes and seconds until or since the deadline. The Handler recomputes
 * this once a second while the root view stays attached to a window. The deadline text, parsed
 * date and delay flag are shared fields, so a new point clears the parsed date before the next
 * fetch.
 */
package com.bm.pollutionmap.activity.map.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.hch.HCH_WaterDetailActivity2;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetBlackWaterInfoWindowApi;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WaterBlackInfoWindow implements View.OnClickListener {
    Context context;
    View rootView;
    WaterPointBean.PointWaterBean water;
    Button btnDetail;
    TextView black_title, tv_black_level, black_duty, tv_remind, tv_day, tv_hour, tv_minute, tv_seconds, tv_type;
    TextView tv_state;
    LinearLayout countdownLayout;
    /**
     * Must be set through setCloseInfoWindow before the close button is tapped, since onClick
     * calls it directly.
     */
    public CloseInfoWindow closeInfoWindow;
    private final ImageView close;

    public WaterBlackInfoWindow(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_black_water, null);
        btnDetail = rootView.findViewById(R.id.btn_detial);
        black_title = rootView.findViewById(R.id.tv_title);
        tv_black_level = rootView.findViewById(R.id.tv_level);
        black_duty = rootView.findViewById(R.id.tv_duty);
        tv_remind = rootView.findViewById(R.id.tv_remind);
        tv_day = rootView.findViewById(R.id.tv_day);
        tv_hour = rootView.findViewById(R.id.tv_hour);
        tv_minute = rootView.findViewById(R.id.tv_minute);
        tv_seconds = rootView.findViewById(R.id.tv_seconds);
        tv_type = rootView.findViewById(R.id.tv_type);
        tv_state = rootView.findViewById(R.id.tv_state);
        countdownLayout = rootView.findViewById(R.id.ll_time_layout);

        close = rootView.findViewById(R.id.btn_close);
        close.setOnClickListener(this);

        tv_black_level.setOnClickListener(this);

        btnDetail.setOnClickListener(this);
    }

    public View getView() {
        return rootView;
    }

    public void setWaterBlackPoint(WaterPointBean.PointWaterBean water) {
        this.water = water;
        // Clearing the cached deadline makes calculateTime parse the new point's date instead of
        // reusing the previous point's.
        deadlineDate = null;
        stopped = false;
        black_title.setText(water.getPointName());
        tv_state.setText(context.getString(R.string.deal_state) + water.getDealStatus());

        String level = water.getBlackLevel();

        String pollutionLevel = UIUtils.getPollutionLevel(level);
        // A blank level shows a dash; otherwise the label from UIUtils.getPollutionLevel is
        // appended.
        tv_black_level.setText(context.getString(R.string.hch_detail_odor) + (TextUtils.isEmpty(level) ? "-" : pollutionLevel));

        getWaterInfoDetail();
    }

    private void getWaterInfoDetail() {
        GetBlackWaterInfoWindowApi api = new GetBlackWaterInfoWindowApi(String.valueOf(water.getPointId()));
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String json) {
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    // getString throws when D is missing, which jumps to the catch and leaves both
                    // the countdown and the type label unchanged.
                    time = object.getString("D");//d时间
                    String type = object.optString("WT");
                    String level = object.optString("G"); //水体级别
                    String state = object.optString("MS");//水体状态

                    // Either completion label hides the countdown; any other state, including an
                    // empty one, goes on to the deadline.
                    if ("工程竣工".equals(state) || "完工".equals(state)) {
                        countdownLayout.setVisibility(View.GONE);
                    } else {
                        // calculateTime itself hides the layout when the time is empty, so the
                        // countdown is started only for a non-empty value.
                        calculateTime(time);
                        if(!TextUtils.isEmpty(time)) {
                            startCountdown();
                        }
                    }
                    tv_type.setText(context.getString(R.string.water_type) + (TextUtils.isEmpty(type) ? "-" : type));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
        api.execute();
    }

    private void calculateTime(String time) {

        if (!TextUtils.isEmpty(time)) {
            countdownLayout.setVisibility(View.VISIBLE);

            try {
                // Parsed once and reused on every tick; only the difference from the current time
                // changes.
                if (deadlineDate == null) {
                    deadlineDate = format.parse(time);
                }
                // Integer division drops the milliseconds, giving whole seconds until the
                // deadline, negative once it has passed.
                long diffSeconds = (deadlineDate.getTime() - System.currentTimeMillis()) / 1000;

                if (diffSeconds > 0) {
                    isDelayed = false;
                } else {
                    isDelayed = true;
                    // Past the deadline, the same breakdown shows the elapsed time, and isDelayed
                    // switches the remind text and the colour.
                    diffSeconds = Math.abs(diffSeconds);
                }
                // For 90061 seconds this gives 1 day (86400), leaving 3661, which gives 1 hour, 1
                // minute and 1 second.
                days = (int) (diffSeconds / (24 * 3600));
                hour = (int) (diffSeconds % (24 * 3600) / 3600);
                minute = (int) (diffSeconds % (24 * 3600) % 3600 / 60);
                seconds = (int) (diffSeconds % (24 * 3600) % 3600 % 60);
            } catch (ParseException e) {
                e.printStackTrace();
                // An unparseable date shows all zeros, and isDelayed keeps its value from the last
                // successful calculation.
                days = 0;
                hour = 0;
                minute = 0;
                seconds = 0;
            }

            if (isDelayed) {
                tv_remind.setText(context.getString(R.string.componay_deadline_change_over));
            } else {
                tv_remind.setText(context.getString(R.string.componay_deadline_change));
            }
            tv_day.setText("" + days);
            tv_hour.setText("" + hour);
            tv_minute.setText("" + minute);
            tv_seconds.setText("" + seconds);

            if (isDelayed) {
                countdownLayout.setBackgroundColor(context.getResources().getColor(R.color.color_red_overproof));
            } else {
                // The days left pick the colour band: 366 or more, 180 to 365, 90 to 179, and
                // under 90, which uses the same red as a missed deadline.
                if (days >= 366) {
                    countdownLayout.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
                } else if (days >= 180 && days < 366) {
                    countdownLayout.setBackgroundColor(context.getResources().getColor(R.color.report_tag_little_n));
                } else if (days >= 90 && days < 183) {
                    countdownLayout.setBackgroundColor(context.getResources().getColor(R.color.color_yellow_p));
                } else {
                    countdownLayout.setBackgroundColor(context.getResources().getColor(R.color.color_red_overproof));
                }
            }

        } else {
            countdownLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The pattern has no time part, so the deadline is midnight at the start of that day in the
     * default time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    int days, hour, minute, seconds;
    Date deadlineDate;
    boolean isDelayed = false;
    String time;
    boolean stopped = false;

    /**
     * Each message recomputes the display and schedules the next one a second later. Once the root
     * view is detached, the message is dropped without being rescheduled, which ends the loop.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT&&!rootView.isAttachedToWindow())return;
            calculateTime(time);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    private void startCountdown() {
        // Below KitKat no first message is sent, so the display keeps the value from the first
        // calculateTime call.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            // If the response arrives before the view is in a window, no tick is scheduled and the
            // values shown stay fixed.
            if (!rootView.isAttachedToWindow())return;
            handler.sendEmptyMessageDelayed(0, 1000);
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_detial) {
            Intent intent = new Intent(context, HCH_WaterDetailActivity2.class);
            intent.putExtra("Mid", String.valueOf(water.getPointId()));
            context.startActivity(intent);
        } else if (i == R.id.btn_close) {
            closeInfoWindow.close();
        }
    }

    public interface CloseInfoWindow {
        void close();
    }

    public void close() {
        stopped = true;
    }

    public void setCloseInfoWindow(CloseInfoWindow closeInfoWindow) {
        this.closeInfoWindow = closeInfoWindow;
    }
}
