/*
 * Shows the review result of a submission from values passed in the launching Intent, then fills a
 * question list from the network. onCreate reads the extras first because initView uses them to
 * pick the status image and, through checkStatus, the text and button for the state. The state
 * code "0", "1" or "2" decides the page layout. In state 2, when the status flag is true, the
 * button opens SubmitEventActivity with the activity id and closes this screen. The adapter is
 * attached before loadData runs, so the network callback always has a list to fill.
 */
package com.bm.pollutionmap.activity.user.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.QuestionAdapter;
import com.bm.pollutionmap.bean.QuestionBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiActivityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bumptech.glide.Glide;
import com.galbenia.activity.R;

import java.util.List;

public class CheckStatusActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_check_icon;
    private ImageView img_state;
    private TextView check_title;
    private TextView des;
    private Button btn_check;
    private String activityId;
    private String url;
    private String image_url;
    private String state;
    /**
     * Decides whether the state-2 button is enabled. It is read with a default of true, but stays
     * false (the field default) when there is no intent at all.
     */
    private boolean status;
    /**
     * Extra keys a caller must use when launching this screen: ID, URL, IMAGE and STATE are read
     * as strings and STATUS as a boolean.
     */
    public static final String ID = "id";
    public static final String URL = "sq_url";
    public static final String IMAGE = "image";
    public static final String STATE = "state";
    public static final String STATUS = "status";
    RecyclerView mRecyclerView;
    QuestionAdapter questionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipe_check_status_layout);
        // Must run before initView, which reads image_url and state.
        initData(getIntent());
        initTitle();
        initView();
        initRecyclerView();
        loadData();
    }

    /**
     * With a null intent every string field stays null and status stays false.
     */
    private void initData(Intent intent) {
        if (intent != null) {
            activityId = intent.getStringExtra(ID);
            url = intent.getStringExtra(URL);
            image_url = intent.getStringExtra(IMAGE);
            state = intent.getStringExtra(STATE);
            status = intent.getBooleanExtra(STATUS, true);
        }
    }

    private void initRecyclerView(){
        mRecyclerView=findViewById(R.id.recyclerView);
        questionAdapter=new QuestionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(questionAdapter);
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(R.string.check_result_title);
    }

    private void initView() {
        findViewById(R.id.tv_more).setOnClickListener(this);
        img_check_icon = (ImageView) findViewById(R.id.img_check_icon);
        img_state = (ImageView) findViewById(R.id.img_check_status);
        check_title = (TextView) findViewById(R.id.tv_check_title);
        des = (TextView) findViewById(R.id.tv_des);
        btn_check = (Button) findViewById(R.id.btn_check);
        Glide.with(this).load(image_url).into(img_check_icon);
        // Each of the three state codes maps to a status image; any other value leaves the image
        // the layout defines.
        if (TextUtils.equals("2", state)) {
            img_state.setImageResource(R.drawable.img_not_check);
        } else if (TextUtils.equals("1", state)) {
            img_state.setImageResource(R.drawable.img_checked);
        } else if (TextUtils.equals("0", state)) {
            img_state.setImageResource(R.drawable.img_checking);
        }
        // The same code is passed on as an int, so state must be a decimal string; for example "1"
        // becomes 1 and shows the description with a link button.
        checkStatus(Integer.parseInt(state));
    }

    /**
     * Sets title, description and button for each state; a code other than 0, 1 or 2 matches no
     * case and leaves the views as laid out.
     */
    private void checkStatus(int state) {
        switch (state) {
            case 0:
                check_title.setVisibility(View.VISIBLE);
                check_title.setText(getString(R.string.check_state_title_2));
                des.setGravity(Gravity.LEFT);
                des.setText(getString(R.string.check_state_des_3));
                btn_check.setVisibility(View.GONE);
                break;
            case 1:
                check_title.setVisibility(View.GONE);
                des.setGravity(Gravity.LEFT);
                des.setText(getString(R.string.check_state_des_1));
                btn_check.setVisibility(View.VISIBLE);
                // With an empty URL the button is still visible but gets no listener, so tapping
                // it does nothing.
                if (!TextUtils.isEmpty(url)) {
                    btn_check.setOnClickListener(view -> {
                        try {
                            // ACTION_VIEW lets the system choose a handler; if none exists the
                            // exception is swallowed and the tap has no effect.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    });
                }
                break;
            case 2:
                check_title.setVisibility(View.VISIBLE);
                check_title.setText(getString(R.string.check_state_title_1));
                des.setText(getString(R.string.check_state_des_2));
                des.setGravity(Gravity.CENTER);
                btn_check.setVisibility(View.VISIBLE);
                btn_check.setText(getString(R.string.check_state_btn_1));
                if (status) {
                    btn_check.setEnabled(true);
                    btn_check.setOnClickListener(view -> {
                        Intent intent = new Intent(CheckStatusActivity.this, SubmitEventActivity.class);
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                        // Closing here means that going back from the submit screen skips this
                        // page.
                        finish();
                    });
                    btn_check.setBackgroundColor(getResources().getColor(R.color.title_blue));
                } else {
                    btn_check.setEnabled(false);
                    btn_check.setBackgroundColor(Color.parseColor("#cccccc"));
                }
                break;
        }
    }


    private void loadData(){
        // Requests the questions with the fixed argument "1". On success the adapter's items are
        // replaced with the returned list. Failures are ignored, so the list stays as it was.
        ApiActivityUtils.requestQuestionsList("1", new BaseV2Api.INetCallback<List<QuestionBean>>() {
            @Override
            public void onSuccess(String sign, List<QuestionBean> data) {
                questionAdapter.setNewInstance(data);
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_left) {
            finish();
        } else if (id == R.id.tv_more) {
            // The "more" link opens a fixed help page in the in-app browser, passed through the
            // browser_url extra.
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("browser_url", "https://www.app-help.example/apphelp/blueMap/ai.html");
            startActivity(intent);
        }
    }
}
