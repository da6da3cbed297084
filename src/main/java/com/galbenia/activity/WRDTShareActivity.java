/*
 * Shows a share sheet that sends content from the launching Intent to one of four share targets on
 * the ThirdPartyShare singleton, or closes. onCreate reads the content, image path, image URL and
 * origin extras. It then runs initShareFrom to map the origin string to mScoreId, before initView
 * wires the listener to the close area and the four targets. Each target click passes the same
 * content fields and mScoreId to its share method. Every click also sets isFinish, so when the
 * user comes back from the share target, onResume closes this screen.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.ThirdPartyShare;

public class WRDTShareActivity extends Activity{
	
	private TextView shareViewSina;
	private TextView shareViewLaiWang;
	private TextView shareViewWX;
	private TextView shareViewFriends;
	private Button btnClose;
	private RelativeLayout layoutClose;
	
	/**
	 * These fields are filled once in onCreate from the Intent extras and initShareFrom, and are
	 * passed unchanged to every share call; any of the four Intent values is null if its extra was
	 * not sent.
	 */
	private String mShareFrom;
    private String mShareContent;
    private String mShareImgPath;
    private String mShareImgUrl;
    private String mScoreId;
    
    private ProgressDialog progressDialog;
	
	/**
	 * Set by any click and read only in onResume.
	 */
	private boolean isFinish = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wrdt_share);
		Log.e("a", "3");
        progressDialog = DialogUtil.createLoadDataProgressDialog(this, R.string.load_data_title,
                R.string.load_data_content);
        
        // The extras must be read before initShareFrom runs, since it branches on mShareFrom; a
        // missing origin extra leaves mShareFrom null, and the first equals call there then throws
        // a NullPointerException out of onCreate.
        mShareFrom = getIntent().getStringExtra("share_intent_from_extra");
        mShareContent = getIntent().getStringExtra("share_intent_content_extra");
        mShareImgPath = getIntent().getStringExtra("share_intent_path_extra");
        mShareImgUrl = getIntent().getStringExtra("share_intent_url_extra");
        
        initShareFrom();
        initView();
        Log.e("a", "4");
	}
	
	/**
	 * Each clickable view gets its own ViewClickListener instance; the listener holds no state and
	 * works only through the outer activity's fields.
	 */
	private void initView() {
		layoutClose = (RelativeLayout) findViewById(R.id.layoutClose);
		shareViewSina = (TextView) findViewById(R.id.shareViewXLWB);
		shareViewLaiWang = (TextView) findViewById(R.id.shareViewLaiWang);
		shareViewWX = (TextView) findViewById(R.id.shareViewWX);
		shareViewFriends = (TextView) findViewById(R.id.shareViewPYQ);
		layoutClose.setOnClickListener(new ViewClickListener());
		shareViewSina.setOnClickListener(new ViewClickListener());
		shareViewLaiWang.setOnClickListener(new ViewClickListener());
		shareViewWX.setOnClickListener(new ViewClickListener());
		shareViewFriends.setOnClickListener(new ViewClickListener());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// close once the user has returned from a share target
		if(isFinish){
			finish();
		}
		Log.e("a", "5");
	}

	class ViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
        	// Set before the switch, so it is already true even if the share call below throws.
        	isFinish = true;
            try {
                switch (view.getId()) {
                case R.id.layoutClose:
                    finish();
                    break;
                case R.id.shareViewXLWB:
                	// Only this target shows the pop_dark view before sharing; nothing in this
                	// class hides it again.
                	findViewById(R.id.pop_dark).setVisibility(View.VISIBLE);
                    ThirdPartyShare.getInstance().SinaShare(WRDTShareActivity.this, 
                    		mShareContent, mShareImgPath, mShareImgUrl, mScoreId);
                    break;
                case R.id.shareViewLaiWang:
                	ThirdPartyShare.getInstance().LaiWangShare(WRDTShareActivity.this, 
                    		mShareContent, mShareImgPath, mShareImgUrl, mScoreId);
                    break;
                case R.id.shareViewWX:
                	ThirdPartyShare.getInstance().WeixinShare(WRDTShareActivity.this, 
                    		mShareContent, mShareImgPath, mShareImgUrl, mScoreId);
                    break;
                case R.id.shareViewPYQ:
                	ThirdPartyShare.getInstance().WeixinCircleShare(WRDTShareActivity.this, 
                    		mShareContent, mShareImgPath, mShareImgUrl, mScoreId);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	
	/**
	 * Maps the origin string to the score id handed to the share methods, by exact, case-sensitive
	 * comparison in order, so the first matching branch wins. For example ".KQZLLHMActivity" gives
	 * "3" and ".BrandDetailActivityweibo" gives "13". An origin that is not listed, such as
	 * ".Other", falls through to the last else and gives "1".
	 */
	private void initShareFrom(){
    	Log.i("0000", "mShareFrom is "  + mShareFrom);
    	if(mShareFrom.equals(".BaiKeAboutActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeAQIActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeCOActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeDianChangPFActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeGangtieActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeGangTieQTActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeGZReasonActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeKLWActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeKLWYXActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeNiWenActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeNOXActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeO3Activity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKePM25Activity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKePM25ErCiActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKePM25StandardActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKePM25ZWRActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeQiDianChangPFActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeShuiNiActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeSO2Activity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeVOCSActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeWMYSActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeWuMaiActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".BaiKeYuJingActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".AllGreenBrandActivity")){
    		mScoreId = "11";//品牌相关
    	}else if(mShareFrom.equals(".AllGreenBrandActivityNew")){
    		mScoreId = "11";//品牌相关
    	}else if(mShareFrom.equals(".BrandDetailActivity")){
    		mScoreId = "12";
    	}else if(mShareFrom.equals(".BrandDetailActivityweibo")){
    		mScoreId = "13";
    	}else if(mShareFrom.equals(".IndustryMonitorActivity")){
    		mScoreId = "10";
    	}else if(mShareFrom.equals(".KQZLActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".KQZLLHMActivity")){
    		mScoreId = "3";
    	}else if(mShareFrom.equals(".MainTempNewActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".MyAchievementActivity")){
    		// mScoreId is left unset here
    	}else if(mShareFrom.equals(".MyBrandActivity")){
    		mScoreId = "11";
    	}else if(mShareFrom.equals(".MySuperTaskActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".UserCenterActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".WRDTActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".WRDTActivity1")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".WRDTNewActivity")){
    		mScoreId = "";
    	}else if(mShareFrom.equals(".WRDTNewLHMActivitykq_map")){
    		mScoreId = "4";//空气质量地图
    	}else if(mShareFrom.equals(".WRDTNewLHMActivitywr_map")){
    		mScoreId = "6";//空气污染地图
    	}else if(mShareFrom.equals(".WRDTNewLHMActivitykz_list")){
    		mScoreId = "5";//空气质量
    	}else if(mShareFrom.equals(".WRDTNewLHMActivitywr_list")){
    		mScoreId = "9";//空气污染
    	}else if(mShareFrom .equals("")){
    		mScoreId = "";
    	}else if(mShareFrom .equals("")){
    		mScoreId = "";
    	}else if(mShareFrom .equals("")){
    		mScoreId = "";
    	}else if(mShareFrom .equals("")){
    		mScoreId = "";
    	}else if(mShareFrom .equals("")){
    		mScoreId = "";
    	}else if(mShareFrom .equals("")){
    		mScoreId = "";
    	}else if(mShareFrom .equals("")){
    		mScoreId = "";
    	}else if(mShareFrom .equals("")){
    		mScoreId = "";
    	}else if(mShareFrom .equals("")){
    		mScoreId = "";
    	}else{
    		mScoreId = "1";
    	}
    	
	}

}
