/*
 * Runs a points lottery screen: on creation it fetches the draw cost and banner text and the prize
 * list, and the draw button becomes usable once the list arrives. Pressing the button requests a
 * draw, and the reply gives a win flag and a prize id. setTime turns that id into a step count,
 * and a Handler-posted runnable walks a highlight across the grid cells, slowing as the count
 * falls. At zero the button is re-enabled and a reused dialog shows the outcome, whose OK button
 * leads a winner to an address screen and then to a confirmation screen. time, index, isWin and
 * resultBean are the state shared between the draw reply, the runnable and the dialog.
 */
package com.bm.pollutionmap.activity.user.score;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.DrawBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetDrawApi;
import com.bm.pollutionmap.http.api.GetDrawListApi;
import com.bm.pollutionmap.http.api.GetDrawScoreApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import com.galbenia.activity.ui.mine.score.AddAddressActivity;

public class UserScorePrizeActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener {
    /**
     * Nine colours, one per grid cell; getView picks one by position modulo the array length, so a
     * tenth item would reuse the first colour.
     */
    static int[] sItemColors = {
            Color.parseColor("#284160"),
            Color.parseColor("#31214e"),
            Color.parseColor("#7584c7"),
            Color.parseColor("#29a6d4"),
            Color.parseColor("#81abbb"),
            Color.parseColor("#567fad"),
            Color.parseColor("#a27941"),
            Color.parseColor("#6fa195"),
            Color.parseColor("#39427d")};
    /**
     * The runnable addresses children by index modulo 9, so the grid is expected to show nine
     * cells.
     */
    private GridView mGridView;
    private Handler mHandler;
    private Random random;
    /**
     * Steps left in the animation; each run decrements it first, so a value of n highlights n-1
     * cells before the result shows.
     */
    private int time;
    // Moves the highlight around the grid, slowing down as the remaining steps run out
    Runnable runNable = new Runnable() {
        public void run() {
            time--;
            if (time > 0) {
                // index is -1 before the first step of a draw, when no cell is highlighted yet.
                if (-1 != index) {
                    // getChildAt uses index modulo 9 to reach a visible cell, while index itself
                    // keeps growing across rounds.
                    mGridView.getChildAt(index % 9).setSelected(false);
                }
                index++;
                mGridView.getChildAt(index % 9).setSelected(true);
                // Delays are 100 ms while more than 15 steps remain, 200 ms down to 6, then 400 ms
                // for the last five, so the highlight slows before stopping.
                if (time > 15) {
                    mHandler.postDelayed(this, 100);
                } else if (time > 5) {
                    mHandler.postDelayed(this, 200);
                } else {
                    mHandler.postDelayed(this, 400);
                }
            } else {
                // Reached when time hits zero: the draw is over, so the button is usable again and
                // the outcome stored by getDraw is shown.
                choujiang.setEnabled(true);
                showResult(isWin);
            }
        }
    };
    private TextView choujiang;
    private TextView title;
    private TextView tvAdvertisement;
    /**
     * Counter of the running highlight; -1 means no cell is selected.
     */
    private int index = -1;
    private MyGridViewAdapter adapter;
    private boolean isWin;
    private String winId;
    private List<DrawBean> mList;
    private LayoutInflater minInflater;
    private int position;
    private String userId;
    /**
     * The prize matched by setTime; showResult reads its name when isWin is true.
     */
    private DrawBean resultBean;
    private AlertDialog alertDialog;
    private TextView dialogTitle;
    private TextView dialogReuslt;
    private TextView dialogOK;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        userId = PreferenceUtil.getUserId(this);
        mHandler = new Handler();
        adapter = new MyGridViewAdapter();
        mList = new ArrayList<DrawBean>();
        getLayoutInflater();
        minInflater = LayoutInflater.from(this);
        setContentView(R.layout.ac_score_prize);
        initView();
        // Both requests start together; the button stays disabled from initView until getDrawList
        // succeeds.
        getDrawScore();
        getDrawList();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_title);
        tvAdvertisement = (TextView) findViewById(R.id.tv_advertisement);
        title.setText(R.string.integral_draw);
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        choujiang = (TextView) findViewById(R.id.btn_choujiang);
        choujiang.setOnClickListener(this);
        choujiang.setEnabled(false);
        findViewById(R.id.ibtn_right).setVisibility(View.GONE);
        mGridView = (GridView) findViewById(R.id.gridView);
        mGridView.setOnItemSelectedListener(this);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnFocusChangeListener(this);
        mGridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choujiang:
                MobclickAgent.onEvent(this, "EVENT_COUNT_USER_START_DRAW");
                choujiang.setEnabled(false);//抽奖的时候按钮不可用
                choujiang();
                break;
            case R.id.ibtn_left:
                finishSelf();
                break;
            // The result dialog's OK button: a winner goes on to enter a delivery address,
            // otherwise the dialog just closes.
            case R.id.tv_down:
                alertDialog.dismiss();
                if (isWin) {
                    Intent i = new Intent(this, AddAddressActivity.class);
                    i.putExtra("EXTRA_PRIZE_ID", true);
                    startActivityForResult(i, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opens the confirmation screen whatever request or result code the address screen
        // returns.
        startActivity(new Intent(UserScorePrizeActivity.this, ConfirmAddressActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Drops a pending highlight step so the runnable does not touch the grid after the
        // activity is destroyed.
        mHandler.removeCallbacks(runNable);
        super.onDestroy();
    }

    public void choujiang() {
        getDraw();
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }

    public void getDrawList() {
        GetDrawListApi api = new GetDrawListApi();
        api.setCallback(new BaseApi.INetCallback<List<DrawBean>>() {
            @Override
            public void onSuccess(String sign, List<DrawBean> t) {
                adapter.setData(t);
                choujiang.setOnClickListener(UserScorePrizeActivity.this);
                choujiang.setEnabled(true);//成功获取奖品列表后,抽奖按钮才能点击
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        api.execute();
    }

    public void getDrawScore() {
        GetDrawScoreApi api = new GetDrawScoreApi();
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String t) {
                try {
                    JSONObject obj = new JSONObject(t);
                    // The reply is a JSON object: M is shown before the per-draw label on the
                    // button and B fills the banner; optString gives an empty string for a missing
                    // key.
                    String score = obj.optString("M");
                    choujiang.setText(score + getString(R.string.integral_pre_time));
                    tvAdvertisement.setText(obj.optString("B"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        api.execute();
    }

    public void getDraw() {
        GetDrawApi api = new GetDrawApi(userId);
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String t) {
                try {
                    JSONObject obj = new JSONObject(t);
                    isWin = obj.optString("Z").equals("1");
                    winId = obj.optString("I");
                    // Clears the cell left selected by the previous draw before index is reset.
                    if (-1 != index) {
                        mGridView.getChildAt(index % 9).setSelected(false);
                    }
                    index = -1;
                    random = new Random();
                    // setTime below replaces this value with the step count when winId matches a
                    // prize in mList.
                    time = Integer.MAX_VALUE;
                    mHandler.postDelayed(runNable, 200);
                    setTime(winId);
                    // Marks the activity's result as OK for the screen that started it, once a
                    // draw reply has parsed.
                    setResult(RESULT_OK);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                // No animation will run on failure, so the button is re-enabled here instead of in
                // the runnable.
                showToast(msg);
                choujiang.setEnabled(true);
            }
        });
        api.execute();
    }

    public void showResult(boolean result) {
        // The dialog and its three views are built once and reused for every later draw.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(UserScorePrizeActivity.this).create();
            // show() comes before setContentView so the custom layout replaces the content the
            // AlertDialog installs when first shown, and findViewById can then reach its views.
            alertDialog.show();
            alertDialog.setContentView(R.layout.dialog_draw_result);
            dialogTitle = (TextView) alertDialog.findViewById(R.id.tv_title);
            dialogReuslt = (TextView) alertDialog.findViewById(R.id.tv_result);
            dialogOK = (TextView) alertDialog.findViewById(R.id.tv_down);
            dialogOK.setOnClickListener(this);
        }
        if (result) {
            dialogTitle.setText(R.string.congratulations_winning);
            dialogReuslt.setText(resultBean.name);
            dialogOK.setText(R.string.winning_address);
        } else {
            dialogTitle.setText(R.string.sorry);
            dialogReuslt.setText(R.string.please_continue);
        }
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    class MyGridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = minInflater.inflate(R.layout.item_grid_choujiang, null);
                holder = new Holder();
                holder.name = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // The colour follows the cell position, so each cell keeps its colour across redraws.
            convertView.setBackgroundColor(sItemColors[position % sItemColors.length]);
            holder.name.setText(mList.get(position).name);
            return convertView;
        }

        public void setData(List<DrawBean> l) {
            // Replaces the list the activity's mList field refers to, which the other adapter
            // methods and setTime read.
            mList = l;
            notifyDataSetChanged();
        }

        private class Holder {
            TextView name;
        }
    }

    // Number of highlight steps: three full rounds of the grid, ending on the winning item
    public void setTime(String Id) {
        // Every prize is scanned; if ids repeat, the last match sets time and resultBean.
        for (int i = 0; i < mList.size(); i++) {
            if (Id.equals(mList.get(i).id)) {
                // Worked example: a draw starts with index -1, and Java's -1 % 9 is -1, so prize
                // i=4 gives time 27+4+1+1=33; the runnable then highlights 32 cells, index going 0
                // to 31, and 31 % 9 = 4 stops on that prize.
                time = 9 * 3 + i + 1 - index % 9;
                resultBean = mList.get(i);
            }
        }
    }
}
