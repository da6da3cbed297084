/*
 * Shows a map info window for a water point: its name, handling status and level, then a countdown
 * to a deadline date fetched from the server, or the time elapsed past that date.
 * setWaterBlackPoint is the entry point. It resets the cached deadline, fills the fixed fields and
 * starts the request. On success, calculateTime draws the countdown, and startCountdown posts a
 * Handler message that recomputes it once a second while the root view stays attached to a window.
 * The detail button opens the point's detail screen, and the close button calls back to the owner
 * through CloseInfoWindow.
 */
package com.galbenia.activity.ui.map.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetBlackWaterInfoWindowApi;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.river.HCHWaterDetailActivity2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WaterBlackInfoWindow implements View.OnClickListener {

    Context context;
    View rootView;
    Button btnDetail;
    TextView black_title, tv_state, tv_black_level;
    TextView black_duty;
    TextView tv_remind;
    TextView tv_day;
    TextView tv_hour;
    TextView tv_minute, tv_type;
    TextView tv_seconds;
    LinearLayout countdownLayout;
    private final ImageView close;
    /**
     * Supplied by the owner to remove this window; it must be set with setCloseInfoWindow before
     * the close button can be tapped.
     */
    public CloseInfoWindow closeInfoWindow;
    WaterPointBean.PointWaterBean water;
    String time;
    /**
     * The parsed deadline is cached across ticks, so the date string is parsed once per point;
     * setWaterBlackPoint clears it so that a new point's date is parsed afresh.
     */
    Date deadlineDate;
    int days, hour, minute, seconds;
    /**
     * Deadlines are parsed as a calendar date only, so the countdown runs to midnight at the start
     * of that day in the device's default time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    boolean isDelayed = false; //是否延期
    boolean stopped = false;
    /**
     * Each message recomputes the countdown from the stored date string and posts the next message
     * one second later, so a started chain keeps ticking. Once the root view is detached, the
     * handler returns without reposting, which ends the chain.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!rootView.isAttachedToWindow()) {
                return;
            }
            calculateTime(time);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };


    public WaterBlackInfoWindow(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.water_black_pop_window, null);
        btnDetail = (Button) rootView.findViewById(R.id.btn_detail);
        black_title = (TextView) rootView.findViewById(R.id.black_title);
        tv_black_level = (TextView) rootView.findViewById(R.id.tv_black_level);
        black_duty = (TextView) rootView.findViewById(R.id.black_duty);

        tv_remind = (TextView) rootView.findViewById(R.id.tv_remind);
        tv_day = (TextView) rootView.findViewById(R.id.tv_day);
        tv_hour = (TextView) rootView.findViewById(R.id.tv_hour);
        tv_minute = (TextView) rootView.findViewById(R.id.tv_minute);
        tv_seconds = (TextView) rootView.findViewById(R.id.tv_seconds);
        tv_type = (TextView) rootView.findViewById(R.id.tv_type);
        tv_state = (TextView) rootView.findViewById(R.id.tv_state);
        countdownLayout = (LinearLayout) rootView.findViewById(R.id.countdown_layout);
        close = (ImageView) rootView.findViewById(R.id.btn_close);
        close.setOnClickListener(this);
        tv_black_level.setOnClickListener(this);
        btnDetail.setOnClickListener(this);
    }


    private void calculateTime(String time) {
        if (TextUtils.isEmpty(time)) {
            countdownLayout.setVisibility(View.GONE);
            return;
        }
        countdownLayout.setVisibility(View.VISIBLE);
        try {
            if (deadlineDate == null) {
                deadlineDate = format.parse(time);
            }
            // Whole seconds left until the deadline. Zero or a negative value means the deadline
            // has passed, and the absolute value is then shown as overdue time.
            long delta = (deadlineDate.getTime() - System.currentTimeMillis()) / 1000;
            if (delta > 0) {
                isDelayed = false;
            } else {
                isDelayed = true;
                delta = Math.abs(delta);
            }
            // Splits the seconds into days, hours, minutes and seconds. For example, delta 90061
            // gives 1 day (86400 seconds); the remaining 3661 gives 1 hour, and the last 61 gives
            // 1 minute and 1 second.
            days = (int) (delta / (60 * 60 * 24));
            hour = (int) (delta % (60 * 60 * 24) / (60 * 60));
            minute = (int) (delta % (60 * 60 * 24) % (60 * 60) / 60);
            seconds = (int) (delta % (60 * 60 * 24) % (60 * 60) % 60);
        } catch (ParseException e) {
            e.printStackTrace();
            days = 0;
            hour = 0;
            minute = 0;
            seconds = 0;
        }
        if (isDelayed) {
            tv_remind.setText(context.getString(R.string.have_delay));
        } else {
            tv_remind.setText(context.getString(R.string.rectification_countdown));
        }
        //得到天数
        tv_day.setText(days + "");
        //得到小时
        tv_hour.setText(hour + "");
        //得到分钟
        tv_minute.setText(minute + "");
        //得到秒
        tv_seconds.setText(seconds + "");
        // The colour bands work out as follows: overdue is red, 366 days or more is green, 180 to
        // 365 is orange, 90 to 179 is yellow, and under 90 is red.
        if (isDelayed) {
            countdownLayout.setBackgroundColor(context.getResources().getColor(R.color.sign_red));
        } else {
            if (days >= 366) {
                countdownLayout.setBackgroundColor(context.getResources().getColor(R.color.time_color_green));
            } else if (days >= 180 && days < 366) {
                countdownLayout.setBackgroundColor(context.getResources().getColor(R.color.time_color_orange));
            } else if (days >= 90 && days < 183) {
                countdownLayout.setBackgroundColor(context.getResources().getColor(R.color.sign_yellow));
            } else {
                countdownLayout.setBackgroundColor(context.getResources().getColor(R.color.sign_red));
            }
        }
    }

    private void getWaterInfoDetail() {
        BaseApi<String> api = new GetBlackWaterInfoWindowApi(String.valueOf(water.getPointId()));
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onFail(String resultCode, String msg) {

            }

            @Override
            public void onSuccess(String resultCode, String res) {
                try {
                    JSONObject jObj = new JSONObject(res);
                    // "D" is required. If it is missing, getString throws, the catch skips
                    // everything below, and the type label is not updated.
                    time = jObj.getString("D");
                    String waterType = jObj.optString("WT");
                    jObj.optString("G");
                    String tmpState = jObj.optString("MS");//整治的状态
                    // Either of the two completion statuses hides the countdown and never starts
                    // the ticking.
                    if ("工程竣工".equals(tmpState) || "完工".equals(tmpState)) {
                        //整改状改竣工时 不显示时间
                        countdownLayout.setVisibility(View.GONE);
                    } else {
                        calculateTime(time);
                        //启动计时
                        if (!TextUtils.isEmpty(time)) {
                            // Only a non-empty date starts the ticker; calculateTime has already
                            // hidden the layout when the date is empty.
                            startCountdown();
                        }
                    }
                    tv_type.setText(context.getString(R.string.water_type) + (TextUtils.isEmpty(waterType) ? "-" : waterType));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        api.request();
    }

    private void startCountdown() {
        // Nothing is posted if the view is not yet in a window, so a response that arrives before
        // the window is shown leaves the countdown static.
        if (!rootView.isAttachedToWindow()) {
            return;
        }
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public void close() {
        stopped = true;
    }


    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_detail:
                Intent intent = new Intent(context, HCHWaterDetailActivity2.class);
                // The detail screen receives the point id as a string under the key
                // "blackWaterId".
                intent.putExtra("blackWaterId", String.valueOf(water.getPointId()));
                context.startActivity(intent);
                break;
            case R.id.btn_close:
                closeInfoWindow.close();
                break;
            default:
                break;
        }
    }

    public void setCloseInfoWindow(CloseInfoWindow closeInfoWindow) {
        this.closeInfoWindow = closeInfoWindow;
    }

    /**
     * Called for each point shown. Resetting deadlineDate makes calculateTime parse the new
     * point's date instead of reusing the previous one.
     */
    public void setWaterBlackPoint(WaterPointBean.PointWaterBean water) {
        this.water = water;
        this.deadlineDate = null;
        this.stopped = false;
        black_title.setText(water.getPointName());
        tv_state.setText(context.getString(R.string.deal_status) + water.getDealStatus());
        String blackLevel =water.getBlackLevel();
        String newBlackLevel = UIUtils.formatBlackLevel(blackLevel);
         // A blank level shows "-"; any other level goes through UIUtils.formatBlackLevel before
         // it is shown.
         tv_black_level.setText(context.getString(R.string.black_level) + (TextUtils.isEmpty(blackLevel) ? "-" : newBlackLevel));
        getWaterInfoDetail();
    }

    /**
     * Implemented by the owner to dismiss the window; WaterDrinkingView uses the same interface.
     */
    public interface CloseInfoWindow {
        void close();
    }
}
