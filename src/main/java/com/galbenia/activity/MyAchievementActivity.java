/*
 * Shows a user's achievement screen with two tabs: the user's own earned achievements and the full
 * catalogue, grouped into three sections. onCreate fills the header from intent extras, draws a
 * progress-bar image scaled by the score, and immediately requests the user's own list. Both
 * requests use the same endpoint and share one progress dialog. A successful response is parsed
 * into resultmy or resultall, which then act as caches, so tab switches rebuild rows from memory
 * instead of requesting again. The two update methods rebuild their rows from scratch and toggle
 * which section, or the empty message, is visible.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbenia.activity.bean.AllAchievementInfo;
import com.galbenia.activity.bean.MyAchievementInfo;
import com.galbenia.activity.data.AllAchievementListResult;
import com.galbenia.activity.data.MyAchievementListResult;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.CommonUtil;
import com.galbenia.activity.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAchievementActivity extends Activity implements View.OnClickListener {

    
    private Button mMyAchievementBtn;
    private Button mAllAchievementBtn;
    /**
     * Rows of the own-achievement tab are inflated into this container, which is cleared before
     * each rebuild.
     */
    private LinearLayout mMyAchievementLinearArea;
    private LinearLayout mAllAchievementLinearArea;
    /**
     * Root of the catalogue section; it is hidden while the own tab is active and when the
     * catalogue is empty.
     */
    private ViewGroup mAllAchievement;
    private ViewGroup mMyAchievement;
    private ProgressDialog progressDialog;
    
    /**
     * Parsed response for the user's own list. Null means it is not loaded yet or the last
     * response had IsSuccess other than 1; onClick requests it again in that case.
     */
    private MyAchievementListResult resultmy;
    /**
     * Parsed catalogue response, cached the same way as resultmy for the second tab.
     */
    private AllAchievementListResult resultall;
    
    /**
     * Shows the progress-bar bitmap, cut to the score fraction computed in onCreate.
     */
    private ImageView mProgreessGreen;
    /**
     * Message shown in place of either section when that section's list is null or empty.
     */
    private TextView mNoAchievementTv;
    
    private TextView mUserNameTv;
    private TextView mSunValueTv;
    private TextView mPercentTipsTv;
    private ImageView mBackIv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_achievement);
        mMyAchievementBtn = (Button) findViewById(R.id.my_chengjiu_my_chengjiu);
        // The own-achievement tab starts selected, matching the visibility set below and the first
        // request made at the end of onCreate.
        mMyAchievementBtn.setSelected(true);
        mMyAchievementBtn.setOnClickListener(this);
        mAllAchievementBtn = (Button) findViewById(R.id.my_chengjiu_all_chengjiu);
        mAllAchievementBtn.setOnClickListener(this);
        mAllAchievement = (ViewGroup) findViewById(R.id.id_all_achievement);
        mMyAchievement = (ViewGroup) findViewById(R.id.id_my_achievement);
        mMyAchievementLinearArea = (LinearLayout) findViewById(R.id.my_achievement_item_linear_area);
        mAllAchievementLinearArea = (LinearLayout) findViewById(R.id.all_achievement_item_linear_area);
        mProgreessGreen = (ImageView) findViewById(R.id.my_chengjiu_info_area_22);
        mNoAchievementTv = (TextView) findViewById(R.id.id_no_my_achievement);
        
        mUserNameTv = (TextView) findViewById(R.id.my_chengjiu_info_area_12);
        mSunValueTv = (TextView) findViewById(R.id.my_chengjiu_current_jifen);
        mPercentTipsTv = (TextView) findViewById(R.id.my_chengjiu_zouzai_qian);
        mBackIv = (ImageView) findViewById(R.id.mybrand_back2);
        mBackIv.setOnClickListener(this);
        
        mAllAchievement.setVisibility(View.GONE);
        mMyAchievement.setVisibility(View.VISIBLE);
        mNoAchievementTv.setVisibility(View.GONE);
        
        // Header text comes from the launching intent. sun_value must be an integer string because
        // it is parsed below, and Integer.valueOf throws NumberFormatException on null or
        // non-numeric text.
        String username = getIntent().getStringExtra("level_name");
        String sunvalue = getIntent().getStringExtra("sun_value");
        String percent = getIntent().getStringExtra("percent");

        mUserNameTv.setText(username);
        mSunValueTv.setText(sunvalue);
        mPercentTipsTv.setText(percent);
        float percent1;
        // Fraction of the bar to fill, capped at 1: a sun value of 2500 gives 2500 / 5000 = 0.5,
        // 6000 exceeds 5000 and gives 1.0, and exactly 5000 also gives 1.0 through the division.
        if( Integer.valueOf(sunvalue) > 5000) {
            percent1 = 1.0f;
        }else {
            percent1 =  Float.valueOf(sunvalue)  / 5000.0f;
        }
        
        // CommonUtil.convertResToBm takes the drawable and the fraction and returns the bitmap
        // placed in the green bar view.
        Bitmap bm = CommonUtil.convertResToBm(this,R.drawable.jindu_03, percent1);
        mProgreessGreen.setImageBitmap(bm);
        // One dialog is shared by both requests; each request shows it in onStart and dismisses it
        // in onFinish.
        progressDialog  = DialogUtil.createLoadDataProgressDialog(this, R.string.load_data_title, R.string.load_data_content);
        doGetDataFromServerMyAchievement();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_achievement, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each tab first flips the selection state of both buttons, then uses its cached result if
        // present or requests it. The cache avoids a network round trip on every switch.
        if( v == mMyAchievementBtn) {
            mMyAchievementBtn.setSelected(true) ;
            mAllAchievementBtn.setSelected(false);
            // Only the catalogue section is hidden here; the own section and the empty message are
            // settled by updateMyAchievementUI once data is available.
            mAllAchievement.setVisibility(View.GONE);
            if( resultmy == null) {
                doGetDataFromServerMyAchievement();
            }else {
                updateMyAchievementUI();
            }
            
        }else if( v == mAllAchievementBtn) {
            mMyAchievementBtn.setSelected(false) ;
            mAllAchievementBtn.setSelected(true);
            // Section visibility does not change on this path until updateAllAchievementUI runs,
            // either right away from the cache or after a successful response.
            if( resultall == null) {
                doGetDataFromServerAllAchievement();
            }else {
                updateAllAchievementUI();
            }
        }else if( v == mBackIv) {
            finish();
        }
    }
    
    /**
     * Requests the current user's achievement list, identified by the uid that UserDao returns. On
     * success it caches the list in resultmy and redraws the own tab.
     */
    private void doGetDataFromServerMyAchievement() {
        
        
        RequestParams param = new RequestParams();
        param.add("UserId", UserDao._getInstance().getUserInfo(this).getUid());
        param.add("miyao", "YOUR_API_KEY");
        HttpUtil.get("http://mobile.service.example/app/app.asmx/User_Score_List_19", param, new AsyncHttpResponseHandler(){
            
            @Override
            public void onStart() {
                super.onStart();
                progressDialog.show();
                
            }
            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
                
            }

            // Failures add nothing beyond the base handler: the dialog is still dismissed in
            // onFinish, and resultmy keeps its previous value.
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                
            }

        @Override
        public void onSuccess(int statusCode, String content) {
            super.onSuccess(statusCode, content);
            JSONObject jsonObject;
            try {
                jsonObject  = new JSONObject(content);
                // Only IsSuccess equal to 1 counts as success. Any other value clears the cache so
                // the next tab click requests again, but the tab is not redrawn. A JSONException,
                // such as a missing IsSuccess key, only prints a trace and leaves resultmy
                // unchanged.
                int isSuccess = jsonObject.getInt("IsSuccess");
                if (1 == isSuccess) {
                    resultmy = new MyAchievementListResult(jsonObject);
                    updateMyAchievementUI();
                } else {
                    resultmy = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
            }
            
        });
    }
    /**
     * Uses the same endpoint as the own-list request but with a fixed user id; the response is
     * parsed into AllAchievementListResult and cached in resultall.
     */
    private void doGetDataFromServerAllAchievement() {
        RequestParams param = new RequestParams();
        // user id "0" requests the full achievement catalogue
        param.add("UserId", "0");
        param.add("miyao", "YOUR_API_KEY");
        HttpUtil.get("http://mobile.service.example/app/app.asmx/User_Score_List_19", param, new AsyncHttpResponseHandler(){
            
            
            
            @Override
            public void onStart() {
                super.onStart();
                progressDialog.show();
                
            }
            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
                
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                
            }
            
        @Override
        public void onSuccess(int statusCode, String content) {
            super.onSuccess(statusCode, content);
            JSONObject jsonObject;
            
            try {
                jsonObject  = new JSONObject(content);
                // Same success rule as the own-list request: 1 stores the result and redraws, and
                // anything else clears resultall without redrawing.
                int isSuccess = jsonObject.getInt("IsSuccess");
                if (1 == isSuccess) {
                    resultall = new AllAchievementListResult(jsonObject);
                    updateAllAchievementUI();
                } else {
                    resultall = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
        }
        
        }
            
        });
    }
    
    
    /**
     * Rebuilds the own tab from resultmy. The catalogue section is hidden first; then either the
     * empty message or the list of rows is shown.
     */
    private void updateMyAchievementUI() {
        mAllAchievement.setVisibility(View.GONE);
        // The empty check uses the list size, not the number of rows drawn. A list whose entries
        // all have count "0" therefore shows the section with no rows and no message.
        if( resultmy == null || resultmy.getList() == null || resultmy.getList().size()  == 0 ) {
            mMyAchievement.setVisibility(View.GONE);
            mNoAchievementTv.setVisibility(View.VISIBLE);
        }else {
            mMyAchievement.setVisibility(View.VISIBLE);
            mNoAchievementTv.setVisibility(View.GONE);
            // Clearing first keeps repeated tab switches from appending duplicate rows.
            mMyAchievementLinearArea.removeAllViews();
            
            for( int i = 0; i < resultmy.getList().size(); ++i) {
                MyAchievementInfo result1 = resultmy.getList().get(i);
                // Entries with a count of "0" are skipped and get no row.
                if( result1.getCount().equals("0")) {
                    continue;
                }
            
            // Each row is inflated without a parent and added to the container before its child
            // views are filled.
            View item = View.inflate(this, R.layout.my_achievement_items, null);
            mMyAchievementLinearArea.addView(item);
            ImageView achievementicon = (ImageView) item.findViewById(R.id.my_chengjiu_item_image_41);
            TextView name = (TextView) item.findViewById(R.id.my_chengjiu_item_name1);
            TextView des = (TextView) item.findViewById(R.id.my_chengjiu_item_desc1);
            TextView score = (TextView) item.findViewById(R.id.my_chengjiu_socre_image_41);
            TextView count = (TextView) item.findViewById(R.id.my_chengjiu_score_count);
            
            name.setText(result1.getScoreName());
            des.setText(result1.getJianJie());
            // Icon types "1" to "6" map to the six achievement drawables, and any other value
            // falls back to the first one. The same mapping is repeated in each catalogue loop.
            if(result1.getF_IconType().equals("1")){
                achievementicon.setImageResource(R.drawable.my_achieve_01);
            }else if(result1.getF_IconType().equals("2")){
                achievementicon.setImageResource(R.drawable.my_achieve_02);
            }else if(result1.getF_IconType().equals("3")){
                achievementicon.setImageResource(R.drawable.my_achieve_03);
            }else if(result1.getF_IconType().equals("4")){
                achievementicon.setImageResource(R.drawable.my_achieve_04);
            }else if(result1.getF_IconType().equals("5")){
                achievementicon.setImageResource(R.drawable.my_achieve_05);
            }else if(result1.getF_IconType().equals("6")){
                achievementicon.setImageResource(R.drawable.my_achieve_06);
            }
            else{
                achievementicon.setImageResource(R.drawable.my_achieve_01);
            }
            // Score and count are shown with a leading plus sign and multiplication sign: a score
            // of 10 and a count of 3 give "+10" and "×3".
            score.setText("+"+result1.getScoreVal());
            count.setText("×"+result1.getCount());
        }
            
        
        }
    }
    
    /**
     * Rebuilds the catalogue tab from resultall as three groups, each a header layout followed by
     * one row per entry of its sub-list.
     */
    private void updateAllAchievementUI() {
        mMyAchievement.setVisibility(View.GONE);
        mNoAchievementTv.setVisibility(View.GONE);
        mAllAchievement.setVisibility(View.VISIBLE);
        // Only getList() is checked for null or empty; once that check passes, the three sub-lists
        // read below are assumed non-null.
        if( resultall == null ||resultall.getList() == null || resultall.getList().size() == 0 ) {
            mAllAchievement.setVisibility(View.GONE);
            mNoAchievementTv.setVisibility(View.VISIBLE);
        }else {
            
        // Cleared before rebuilding so that re-entering the tab does not duplicate headers and
        // rows.
        mAllAchievementLinearArea.removeAllViews();
        
        // First group: a header, then rows from getListchuji. Catalogue rows have no count field,
        // only name, description, icon and score.
        View itemchuji = View.inflate(this, R.layout.all_achievement_chuji, null);
        mAllAchievementLinearArea.addView(itemchuji);
        
        for( int i = 0; i < resultall.getListchuji().size(); ++i) {
            AllAchievementInfo resultinfo = resultall.getListchuji().get(i);
            View item = View.inflate(this, R.layout.all_achievement_item, null);
            mAllAchievementLinearArea.addView(item);
            ImageView achievementicon = (ImageView) item.findViewById(R.id.all_chengjiu_item_image);
            TextView name = (TextView) item.findViewById(R.id.all_chengjiu_name);
            TextView des = (TextView) item.findViewById(R.id.all_chengjiu_desc);
            TextView score = (TextView) item.findViewById(R.id.all_chengjiu_socre_image);
            name.setText(resultinfo.getScoreName());
            des.setText(resultinfo.getJianJie());
            if(resultinfo.getF_IconType().equals("1")){
                achievementicon.setImageResource(R.drawable.my_achieve_01);
            }else if(resultinfo.getF_IconType().equals("2")){
                achievementicon.setImageResource(R.drawable.my_achieve_02);
            }else if(resultinfo.getF_IconType().equals("3")){
                achievementicon.setImageResource(R.drawable.my_achieve_03);
            }else if(resultinfo.getF_IconType().equals("4")){
                achievementicon.setImageResource(R.drawable.my_achieve_04);
            }else if(resultinfo.getF_IconType().equals("5")){
                achievementicon.setImageResource(R.drawable.my_achieve_05);
            }else if(resultinfo.getF_IconType().equals("6")){
                achievementicon.setImageResource(R.drawable.my_achieve_06);
            }
            else{
                achievementicon.setImageResource(R.drawable.my_achieve_01);
            }
            score.setText("+"+resultinfo.getScoreVal());
        }
        
        // Second group: a header, then rows from getListjinjie, filled the same way.
        View itemjinjie = View.inflate(this, R.layout.all_achievement_jinji, null);
        mAllAchievementLinearArea.addView(itemjinjie);
        for( int i = 0; i < resultall.getListjinjie().size(); ++i) {
            AllAchievementInfo resultinfo = resultall.getListjinjie().get(i);
            View item = View.inflate(this, R.layout.all_achievement_item, null);
            mAllAchievementLinearArea.addView(item);
            ImageView achievementicon = (ImageView) item.findViewById(R.id.all_chengjiu_item_image);
            TextView name = (TextView) item.findViewById(R.id.all_chengjiu_name);
            TextView des = (TextView) item.findViewById(R.id.all_chengjiu_desc);
            TextView score = (TextView) item.findViewById(R.id.all_chengjiu_socre_image);
            name.setText(resultinfo.getScoreName());
            des.setText(resultinfo.getJianJie());
            if(resultinfo.getF_IconType().equals("1")){
                achievementicon.setImageResource(R.drawable.my_achieve_01);
            }else if(resultinfo.getF_IconType().equals("2")){
                achievementicon.setImageResource(R.drawable.my_achieve_02);
            }else if(resultinfo.getF_IconType().equals("3")){
                achievementicon.setImageResource(R.drawable.my_achieve_03);
            }else if(resultinfo.getF_IconType().equals("4")){
                achievementicon.setImageResource(R.drawable.my_achieve_04);
            }else if(resultinfo.getF_IconType().equals("5")){
                achievementicon.setImageResource(R.drawable.my_achieve_05);
            }else if(resultinfo.getF_IconType().equals("6")){
                achievementicon.setImageResource(R.drawable.my_achieve_06);
            }
            else{
                achievementicon.setImageResource(R.drawable.my_achieve_01);
            }
            score.setText("+"+resultinfo.getScoreVal());
        }
        
        // Third group: a header, then rows from getListchaoji, filled the same way.
        View itemgaoji = View.inflate(this, R.layout.all_achievement_gaoji, null);
        mAllAchievementLinearArea.addView(itemgaoji);
        
        for( int i = 0; i < resultall.getListchaoji().size(); ++i) {
            AllAchievementInfo resultinfo = resultall.getListchaoji().get(i);
            View item = View.inflate(this, R.layout.all_achievement_item, null);
            mAllAchievementLinearArea.addView(item);
            ImageView achievementicon = (ImageView) item.findViewById(R.id.all_chengjiu_item_image);
            TextView name = (TextView) item.findViewById(R.id.all_chengjiu_name);
            TextView des = (TextView) item.findViewById(R.id.all_chengjiu_desc);
            TextView score = (TextView) item.findViewById(R.id.all_chengjiu_socre_image);
            name.setText(resultinfo.getScoreName());
            des.setText(resultinfo.getJianJie());
            if(resultinfo.getF_IconType().equals("1")){
                achievementicon.setImageResource(R.drawable.my_achieve_01);
            }else if(resultinfo.getF_IconType().equals("2")){
                achievementicon.setImageResource(R.drawable.my_achieve_02);
            }else if(resultinfo.getF_IconType().equals("3")){
                achievementicon.setImageResource(R.drawable.my_achieve_03);
            }else if(resultinfo.getF_IconType().equals("4")){
                achievementicon.setImageResource(R.drawable.my_achieve_04);
            }else if(resultinfo.getF_IconType().equals("5")){
                achievementicon.setImageResource(R.drawable.my_achieve_05);
            }else if(resultinfo.getF_IconType().equals("6")){
                achievementicon.setImageResource(R.drawable.my_achieve_06);
            }
            else{
                achievementicon.setImageResource(R.drawable.my_achieve_01);
            }
            score.setText("+"+resultinfo.getScoreVal());
        }
        }
    }
    
}
