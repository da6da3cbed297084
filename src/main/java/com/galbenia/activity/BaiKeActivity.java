/*
 * Shows a list of pollution topics; tapping a row from 0 to 22 opens that row's detail activity.
 * The back icon does not close this screen: it toggles the side menu of the activity that hosts
 * it. Which activity that is depends on the "extra_source_to_mainpage" extra read in onCreate.
 * onResume and onPause report the page view and session time to MobclickAgent.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.sharesdk.framework.ShareSDK;

import com.galbenia.activity.adapter.BaiKeItemAapter;
import com.galbenia.activity.baike.BaiKeAQIActivity;
import com.galbenia.activity.baike.BaiKeAboutActivity;
import com.galbenia.activity.baike.BaiKeCOActivity;
import com.galbenia.activity.baike.BaiKeDianChangPFActivity;
import com.galbenia.activity.baike.BaiKeGZReasonActivity;
import com.galbenia.activity.baike.BaiKeGangTieQTActivity;
import com.galbenia.activity.baike.BaiKeGangtieActivity;
import com.galbenia.activity.baike.BaiKeKLWActivity;
import com.galbenia.activity.baike.BaiKeKLWYXActivity;
import com.galbenia.activity.baike.BaiKeNOXActivity;
import com.galbenia.activity.baike.BaiKeNiWenActivity;
import com.galbenia.activity.baike.BaiKeO3Activity;
import com.galbenia.activity.baike.BaiKePM25Activity;
import com.galbenia.activity.baike.BaiKePM25ErCiActivity;
import com.galbenia.activity.baike.BaiKePM25StandardActivity;
import com.galbenia.activity.baike.BaiKePM25ZWRActivity;
import com.galbenia.activity.baike.BaiKeQiDianChangPFActivity;
import com.galbenia.activity.baike.BaiKeSO2Activity;
import com.galbenia.activity.baike.BaiKeShuiNiActivity;
import com.galbenia.activity.baike.BaiKeVOCSActivity;
import com.galbenia.activity.baike.BaiKeWMYSActivity;
import com.galbenia.activity.baike.BaiKeWuMaiActivity;
import com.galbenia.activity.baike.BaiKeYuJingActivity;
import com.umeng.analytics.MobclickAgent;

// 污染百科
public class BaiKeActivity extends Activity {
	
	/**
	 * The back icon acts only on 0 and 1: 0 toggles MainNewLHMActivity's drawer and 1 toggles
	 * WelcomeActivity's. Any other value makes the icon do nothing.
	 */
	private int source;// =0 mainpage 侧滑点击而来
	
	private BaiKeItemAapter adapter;
	
	private ImageView mBackBtn;
	private ListView mListview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke);
		ShareSDK.initSDK(this);
		
		// Defaults to 0 when the extra is absent, so a caller that passes nothing gets the main
		// page's drawer.
		source = getIntent().getIntExtra("extra_source_to_mainpage", 0);
		
		mBackBtn = (ImageView)findViewById(R.id.baike_back3);
		// Reaches into a static field of the host activity to toggle its drawer, so that static
		// reference must already be set when the icon is tapped.
		mBackBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(source==1){
					WelcomeActivity.welcomeActivity.mMenuDrawer.toggleMenu();
				}else if(source==0){
					MainNewLHMActivity.mainActivity.mMenuDrawer.toggleMenu();
				}
				
			}}
		);
		mListview = (ListView)findViewById(R.id.baike_item_listview);
		adapter=new BaiKeItemAapter(this);
		mListview.setAdapter(adapter);
		
		// position is the row index in BaiKeItemAapter, and each index opens exactly one detail
		// screen; for example, position 6 opens BaiKePM25Activity. Reordering the adapter's rows
		// means reordering this chain too, and positions above 22 open nothing.
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long id) {
				if(position==0){
					Intent it = new Intent(BaiKeActivity.this,BaiKeAQIActivity.class);
					 startActivity(it);
				}else if(position==1){
					Intent it = new Intent(BaiKeActivity.this,BaiKeSO2Activity.class);
					 startActivity(it);
				}else if(position==2){
					Intent it = new Intent(BaiKeActivity.this,BaiKeNOXActivity.class);
					 startActivity(it);
				}else if(position==3){
					Intent it = new Intent(BaiKeActivity.this,BaiKeKLWActivity.class);
					 startActivity(it);
				}else if(position==4){
					Intent it = new Intent(BaiKeActivity.this,BaiKeWuMaiActivity.class);
					 startActivity(it);
				}else if(position==5){
					Intent it = new Intent(BaiKeActivity.this,BaiKeNiWenActivity.class);
					 startActivity(it);
				}else if(position==6){
					Intent it = new Intent(BaiKeActivity.this,BaiKePM25Activity.class);
					 startActivity(it);
				}else if(position==7){
					Intent it = new Intent(BaiKeActivity.this,BaiKeYuJingActivity.class);
					 startActivity(it);
				}else if(position==8){
					Intent it = new Intent(BaiKeActivity.this,BaiKePM25ErCiActivity.class);
					 startActivity(it);
				}else if(position==9){
					Intent it = new Intent(BaiKeActivity.this,BaiKePM25ZWRActivity.class);
					 startActivity(it);
				}else if(position==10){
					Intent it = new Intent(BaiKeActivity.this,BaiKeCOActivity.class);
					 startActivity(it);
				}else if(position==11){
					Intent it = new Intent(BaiKeActivity.this,BaiKeVOCSActivity.class);
					 startActivity(it);
				}else if(position==12){
					Intent it = new Intent(BaiKeActivity.this,BaiKeO3Activity.class);
					 startActivity(it);
				}else if(position==13){
					Intent it = new Intent(BaiKeActivity.this,BaiKeKLWYXActivity.class);
					 startActivity(it);
				}else if(position==14){
					Intent it = new Intent(BaiKeActivity.this,BaiKeWMYSActivity.class);
					 startActivity(it);
				}else if(position==15){
					Intent it = new Intent(BaiKeActivity.this,BaiKePM25StandardActivity.class);
					 startActivity(it);
				}else if(position==16){
					Intent it = new Intent(BaiKeActivity.this,BaiKeGZReasonActivity.class);
					 startActivity(it);
				}else if(position==17){
					Intent it = new Intent(BaiKeActivity.this,BaiKeDianChangPFActivity.class);
					 startActivity(it);
				}else if(position==18){
					Intent it = new Intent(BaiKeActivity.this,BaiKeQiDianChangPFActivity.class);
					 startActivity(it);
				}else if(position==19){
					Intent it = new Intent(BaiKeActivity.this,BaiKeGangtieActivity.class);
					 startActivity(it);
				}else if(position==20){
					Intent it = new Intent(BaiKeActivity.this,BaiKeGangTieQTActivity.class);
					 startActivity(it);
				}else if(position==21){
					Intent it = new Intent(BaiKeActivity.this,BaiKeShuiNiActivity.class);
					 startActivity(it);
				}else if(position==22){
					Intent it = new Intent(BaiKeActivity.this,BaiKeAboutActivity.class);
					 startActivity(it);
				}
			}});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke, menu);
		// Returning true lets the inflated bai_ke menu be displayed.
		return true;
	}
	
	
	// 友盟统计数据处理
		@Override
		public void onResume() {
			super.onResume();
			// The page name must be the same string passed to onPageEnd in onPause, so the two
			// calls pair up into one page visit.
			MobclickAgent.onPageStart("BaiKeActivity"); //统计页面
			MobclickAgent.onResume(this);          //统计时长
		}
		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPageEnd("BaiKeActivity"); // 保证 onPageEnd 在onPause 之前调用
			MobclickAgent.onPause(this);
		}

}
