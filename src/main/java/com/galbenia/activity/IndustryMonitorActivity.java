/*
 * Shows the monitoring detail for one industrial company, taken from an `IndustryMonitorResult`
 * passed in the starting intent. `onCreate` reads the result and an `index` extra, `initView`
 * binds the views and adds a swipe-right-to-close gesture, and `configData` fills in the company,
 * the publication info and one block of pollutant rows per monitoring point. When a rectification
 * deadline applies, `configData` starts a thread that posts message 1001 every second; the
 * `handler` then calls `countDown` on the main thread to refresh the day/hour/minute/second
 * fields. `onDestroy` clears the flag that thread loops on. The share and weibo buttons save a
 * screenshot of `shareLayout` and pass it, with a generated text, to `WRDTShareActivity`.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galbenia.activity.data.IndustryDetailArrayData;
import com.galbenia.activity.data.IndustryMonitorData;
import com.galbenia.activity.data.IndustryMonitorItemData;
import com.galbenia.activity.data.IndustryMonitorResult;
import com.galbenia.activity.utils.ScreenShot;
import com.galbenia.activity.utils.StringUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class IndustryMonitorActivity extends Activity {

	private LinearLayout shareLayout;
	private TextView tvTitle;	//title
	private ImageView imgDay;
	private ImageView imgHour;
	private ImageView imgMinute;
	private ImageView imgSecond;	
	private TextView tvDay;
	private TextView tvHour;
	private TextView tvMinute;
	private TextView tvSecond;
	private RelativeLayout tvLoading;
	private Button btnBack;
	private Button btnShare;
	private Button mWeiBoBtn;
	private TextView txtIndustryName;
	private IndustryMonitorResult monitorResult;	
	private LayoutInflater inflater;
	private LinearLayout contentLayout, zgLayout;
	Boolean listMouseDown = false;
	Boolean isMenuShow = true;
	/**
	 * Touch coordinates from the last DOWN and MOVE events, compared by the swipe check in
	 * `initView`.
	 */
	float _x_start = 0 ;
	float _x_end = 0 ;
	float _y_start = 0;
	float _y_end = 0;
	private ScrollView ScrollView1;
	private RelativeLayout RelativeLayout001;
	private ImageView imgLink;
	private TextView txtPubTime,txtPubSource;
	private Button btnMianZe,btnShujuyouWu;
	/**
	 * Taken from the "index" extra, default 0; it picks the share text order: 0 puts the time
	 * before the company name, 1 puts the name first, and any other value leaves the text empty.
	 */
	private int index;

	/**
	 * Created with the thread that builds the activity, so `countDown` runs on that (UI) thread
	 * and may update views even though the ticks come from a background thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1001: 		
				{				
					countDown();
	
				}
				break;
			}
		}
	};
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		setContentView(R.layout.activity_industry_monitor);
	
		// May be null if the extra is absent; `configData` and the share case then do nothing.
		monitorResult = (IndustryMonitorResult) this.getIntent().getSerializableExtra("intent_data_industry_monitor");		
		
		index = this.getIntent().getIntExtra("index", 0);
		initView();
		
		configData();
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //background trans
	}
	private void initView(){	
		
		inflater = LayoutInflater.from(this);
		ScrollView1 = (ScrollView) findViewById(R.id.ScrollView1);
		// Returning false lets the `ScrollView` keep scrolling. A move counts as a close swipe
		// only when it is more horizontal than vertical and goes more than 100 px to the right of
		// the DOWN point. For example, DOWN at (50,200) and MOVE to (170,230) gives dy 30 < dx 120
		// and 120 > 100, so the loading overlay shows and the activity finishes. Leftward moves
		// give a negative dx and never close.
		ScrollView1.setOnTouchListener(new  View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == event.ACTION_DOWN){
					listMouseDown = true;
					
					_x_start = event.getX() ;					
					_y_start = event.getY() ;
				}else if (event.getAction() == event.ACTION_MOVE){
					_x_end = event.getX() ;
					_y_end = event.getY() ;
					//y軸移動大於x軸不切換
					if(Math.abs(_y_end - _y_start) < Math.abs(_x_end - _x_start)){
						 if(_x_end - _x_start > 100){
							 tvLoading.setVisibility(View.VISIBLE);
							 finish();
						 }						 
							
					}
				}else if (event.getAction() == event.ACTION_UP ||event.getAction() == event.ACTION_CANCEL ){
					listMouseDown = false;										
				}
				
				return false;
			}
		});
		
		RelativeLayout001 = (RelativeLayout)findViewById(R.id.RelativeLayout001);
		btnMianZe =(Button)findViewById(R.id.btnMianZe);
		btnShujuyouWu = (Button)findViewById(R.id.btnShujuyouWu);
		btnMianZe.setOnClickListener(new ViewClickListener());
		btnShujuyouWu.setOnClickListener(new ViewClickListener());
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		imgDay = (ImageView)findViewById(R.id.imgDay);
		imgHour = (ImageView)findViewById(R.id.imgHour);
		imgMinute = (ImageView)findViewById(R.id.imgMinute);
		imgSecond = (ImageView)findViewById(R.id.imgSecond);
		
		tvDay = (TextView)findViewById(R.id.tvDay);
		tvHour = (TextView)findViewById(R.id.tvHour);
		tvMinute = (TextView)findViewById(R.id.tvMinute);
		tvSecond = (TextView)findViewById(R.id.tvSecond);
		tvLoading = (RelativeLayout)findViewById(R.id.RelativeLayoutLoading);
		// The loading overlay stays hidden until the activity is about to finish.
		tvLoading.setVisibility(View.GONE);
		btnBack = (Button)findViewById(R.id.btnBack);
		btnShare = (Button)findViewById(R.id.btnShare);
		
		btnBack.setOnClickListener(new ViewClickListener());
		btnShare.setOnClickListener(new ViewClickListener());
		shareLayout = (LinearLayout) findViewById(R.id.shareLayout);
		txtIndustryName = (TextView)findViewById(R.id.txtIndustryName);
		contentLayout = (LinearLayout)findViewById(R.id.contentLayout);		
	
		zgLayout = (LinearLayout)findViewById(R.id.zgLayout);
		// Hidden until `configData` finds `getHasFK()` equal to "1".
		zgLayout.setVisibility(View.GONE);
		imgLink = (ImageView)findViewById(R.id.imgLink);
		txtPubTime = (TextView)findViewById(R.id.txtPubTime);
		txtPubSource = (TextView)findViewById(R.id.txtPubSource);
		mWeiBoBtn = (Button) findViewById(R.id.indusury_monitor_weibo_discuss);
		mWeiBoBtn.setOnClickListener(new ViewClickListener());
		
		TextView miaoshu = (TextView)findViewById(R.id.miaoshu);
		// `Html.fromHtml` turns the SUB/SUP tags into subscript and superscript for the pollutant
		// and unit names.
		miaoshu.setText(Html.fromHtml("SO<SUB>2</SUB> NO<SUB>x</SUB> 烟尘单位：mg/M<SUP>3</SUP>,排气量单位：M<SUP>3</SUP>"));
	}
	
	/**
	 * Deadline parsed in `configData`; while it stays null, `countDown` changes nothing.
	 */
	private Date _closeTime = null;
	
	/**
	 * Uses the absolute gap between the deadline and now, so a past deadline shows the time
	 * elapsed since it. For example, diff = 90,061,000 ms gives 1 day (86,400,000), then 3,661,000
	 * left gives 1 hour, 61,000 left gives 1 minute and 1 second.
	 */
	private void  countDown(){
		if(_closeTime != null ){
			try{
				Calendar   c   =   Calendar.getInstance();  
				c.getTime();
				Date curDate = c.getTime();
				
				long diff = _closeTime.getTime() - curDate.getTime();
				if(diff <=0){
					diff = curDate.getTime() - _closeTime.getTime();
				}
				long days = diff / (1000 * 60 * 60 * 24);
				long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60); 
				long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
				long seconds = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60)-minutes*(1000* 60))/1000;
				
				tvDay.setText(String.valueOf(days));
				tvHour.setText(String.valueOf(hours));
				tvMinute.setText(String.valueOf(minutes));
				tvSecond.setText(String.valueOf(seconds));
				
			
			}catch (Exception e) {
			}
		}
	}
	/**
	 * Written on the main thread and read by the countdown thread's loop; `onDestroy` sets it
	 * false.
	 */
	private Boolean _isCountDownRunning = false;
	/**
	 * Runs once from `onCreate`, after `initView` has bound every view it writes to.
	 */
	private void configData(){
		
		
		  if(monitorResult != null){
				IndustryMonitorData data = monitorResult.getIndustryMonitorData();				
			    txtIndustryName.setText(data.getCompanyName());
			    txtPubTime.setText(data.getDataPublicTime());
			    txtPubSource.setText(data.getDataFrom());
			    final String url = data.getFkLink();
			    // An empty or null link leaves the image without a click action.
			    if(url != null && !"".equals(url)){		    	
			    	imgLink.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							Uri content_url = Uri.parse(url);							
							Intent intent = new Intent(IndustryMonitorActivity.this,WebViewActivity.class);
							intent.setData(content_url);
							startActivity(intent); 
							
						}
					});
			    }
			    
			    // There are three cases. With `hasFK` "1" and the countdown flag set, both the
			    // countdown panel and `zgLayout` show. With `hasFK` "1" alone, only `zgLayout`
			    // shows. Otherwise the countdown panel is hidden and `zgLayout` keeps the GONE
			    // state from `initView`.
			    if("1".equals(data.getHasFK()) && data.getShowCountDown1()){
			    	// The expired state only swaps the title and the red images; `countDown` then
			    	// counts up from the deadline.
			    	if(data.getIsExpired()){
			    		tvTitle.setText("已过承诺整改完成日期");
			    		imgDay.setImageResource(R.drawable.count_down_day_red);
			    		imgHour.setImageResource(R.drawable.count_down_time_red);
			    		imgMinute.setImageResource(R.drawable.count_down_time_red);
			    		imgSecond.setImageResource(R.drawable.count_down_time_red);
			    	}

			    	// Reset before parsing, so a parse failure, which the empty catch swallows,
			    	// leaves no deadline and starts no thread.
			    	_closeTime = null;
			    	
			    	SimpleDateFormat formatter;
			    	try{
			    		formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");			    		
			    		// The close date is expected as yyyy-MM-dd; appending 23:59:59 makes the
			    		// deadline the last second of that day.
			    		_closeTime = formatter.parse(data.getCloseDate() + " 23:59:59");			    			    	
				    	if(_closeTime != null){
				    		_isCountDownRunning = true;
							// The thread sleeps before each post, so the first refresh comes about
							// one second after start; until then the fields show their layout
							// defaults.
							new Thread(new Runnable() {
								public void run() {
									try {
										
										// The flag is checked only between sleeps, so one more
										// tick may be posted after `onDestroy` clears it.
										while(_isCountDownRunning){
											Thread.sleep(1000);		
											handler.obtainMessage(1001).sendToTarget();
										}
										
									} catch (InterruptedException e) {
										e.printStackTrace();
									}                       
								}
							}).start();
											
				    	}
			    	}catch (Exception e) {
					}
			    	
			    	RelativeLayout001.setVisibility(View.VISIBLE);
			    	zgLayout.setVisibility(View.VISIBLE);
			    }else if("1".equals(data.getHasFK())){
			    	zgLayout.setVisibility(View.VISIBLE);
			    	RelativeLayout001.setVisibility(View.GONE);
			    }else{
			    	RelativeLayout001.setVisibility(View.GONE);
			    }
			    
			    ArrayList<IndustryDetailArrayData> arrayList = data.getDetailArrayDatas();
			    // With no monitoring points the method returns here, after the header and
			    // countdown are already set up.
			    if(arrayList == null || arrayList.size() == 0){
			    	return;
			    }
			    
			    
			    int levelSize = arrayList.size();
			    
			    // Each monitoring point adds one item_1 block to `contentLayout`, and its
			    // indicator rows go into that block's `dataLayout`.
			    for(int i=0; i<levelSize; i++){
			    	IndustryDetailArrayData arrayData = arrayList.get(i);
			    	
			    		View view =  inflater.inflate(R.layout.activity_industry_monitor_new_item_1, null);
			    		contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			    		
			    		TextView txtPointer = (TextView)view.findViewById(R.id.txtPointer);
			    		txtPointer.setText(arrayData.getMonitoringPointName());
			    		
			    		LinearLayout dataLayout  = (LinearLayout)view.findViewById(R.id.dataLayout);
			    		ArrayList<IndustryMonitorItemData> list = arrayData.getIndustryMonitorItemDataList();
			    		if(list != null){
			    			int level2Size = list.size();
			    			for(int j=0; j<level2Size; j++){
			    				IndustryMonitorItemData item = list.get(j);
			    				
			    				View level2View =  inflater.inflate(R.layout.activity_industry_monitor_item, null);
			    				dataLayout.addView(level2View, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			    				TextView txtViewKZZB = (TextView)level2View.findViewById(R.id.txtViewKZZB);
			    				TextView txtViewJCZ = (TextView)level2View.findViewById(R.id.txtViewJCZ);
			    				TextView txtViewBZ = (TextView)level2View.findViewById(R.id.txtViewBZ);
			    				TextView txtViewCBBS = (TextView)level2View.findViewById(R.id.txtViewCBBS);
			    				
			    				txtViewKZZB.setText(item.getIndexName());	
			    				String fVal = item.getfVal();
			    				Log.i("JCZ", fVal);
			    				// A value that parses to zero shows as "--"; text that does not
			    				// parse is shown as received, because the exception is ignored.
			    				try{
			    					if(Double.parseDouble(fVal) == 0){
			    						fVal = "--";
			    					}			    					
			    				}catch (Exception e) {}
			    				txtViewJCZ.setText(fVal);
			    				
			    				// The standard and the excess multiple must parse as numbers here,
			    				// because these calls have no catch. A zero shows "--"; otherwise
			    				// the original text is shown unchanged.
			    				if(Float.valueOf(item.getfStandard()) == 0){
			    					txtViewBZ.setText("--");
			    				}else{
			    					txtViewBZ.setText(item.getfStandard());
			    				}
			    				
			    				if(Float.valueOf(item.getfExcessiveMultiples()) == 0){
			    					txtViewCBBS.setText("--");
			    				}else{
			    					txtViewCBBS.setText(item.getfExcessiveMultiples());
			    				}
 
			    			}
			    		}
			    		
						//排气量
						String fAmount = arrayData.getfAmount();
						// The exhaust-volume row is added only when `fAmount` is non-empty.
						if (null == fAmount || ("").equals(fAmount)) {

						} else {
							View level2View = inflater.inflate(R.layout.activity_industry_monitor_item, null);
							dataLayout.addView(level2View, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
							TextView txtViewKZZB = (TextView)level2View.findViewById(R.id.txtViewKZZB);
		    				TextView txtViewJCZ = (TextView)level2View.findViewById(R.id.txtViewJCZ);
		    				TextView txtViewBZ = (TextView)level2View.findViewById(R.id.txtViewBZ);
		    				TextView txtViewCBBS = (TextView)level2View.findViewById(R.id.txtViewCBBS);
		    				
		    				txtViewKZZB.setText(R.string.wr_paiqing_data);
		    				// Formatted to two decimals, so "1234.5" shows as "1234.50" and zero
		    				// shows "--"; the standard and multiple columns stay blank for this
		    				// row.
		    				double temp= Double.valueOf(fAmount);
		    				if (temp== 0) {
		    					txtViewJCZ.setText("--");
							} else {
								txtViewJCZ.setText(new DecimalFormat("0.00").format(temp));//小数点后面保留2位
							}
		    				
		    				txtViewBZ.setText("");
		    				txtViewCBBS.setText("");
						}
						
			    }			    
			    
			}					
	}
	/**
	 * 返回键响应
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of the back key is handled (repeat count 0). It matches the back
		// button and returns true, so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK	&& event.getRepeatCount() == 0) {
			 tvLoading.setVisibility(View.VISIBLE);
			 finish();
			 return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Shared by the back, disclaimer, data-error, weibo and share buttons, dispatching on the
	 * clicked view's id.
	 */
	class ViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.btnBack: {
				tvLoading.setVisibility(View.VISIBLE);
				finish();
			}
				break;
			case R.id.btnMianZe: {
				Intent intentUD = new Intent(IndustryMonitorActivity.this,
						UserDisclaimerActivity.class);
				startActivity(intentUD);
			}
				break;
			case R.id.btnShujuyouWu: {
				intent = new Intent(IndustryMonitorActivity.this,
						ShuJuYouWuActivity.class);
				startActivity(intent);

			}
				break;
			case R.id.indusury_monitor_weibo_discuss:
			// The weibo button falls through to this case and shares in the same way.
			case R.id.btnShare: {
				if (monitorResult == null) {
					break;
				}
				// `btnShare` is disabled while the screenshot and intent are built. It is enabled
				// again right after `startActivity`, which returns without waiting for the share
				// screen.
				btnShare.setEnabled(false);
				IndustryMonitorData data = monitorResult
						.getIndustryMonitorData();
				String picpath = ScreenShot.saveBaikeShot(shareLayout);
				String picurl="";
				StringBuffer content = new StringBuffer();

				if (index == 0) {
					content.append("#污染地图#  ").append(StringUtil.formatDateTimeHHMM()).append("。")
					.append(data.getCompanyName())
					.append("在线监测数据，详见污染地图APP。希望排放浓度高的企业作出公开说明！");
					
				} else if (1 == index) {
					content.append("#污染地图#  ").append(data.getCompanyName())
					.append(StringUtil.formatDateTimeHHMM()).append(" 在线监测数据，详见污染地图APP。希望排放浓度高的企业作出公开说明！");
				
				}
				
				intent = new Intent(IndustryMonitorActivity.this,
						WRDTShareActivity.class);
				// The name is cut at its last dot, keeping the dot, so this passes
				// ".IndustryMonitorActivity".
				intent.putExtra("share_intent_from_extra", getClass().getName()
						.substring(getClass().getName().lastIndexOf(".")));
				intent.putExtra("share_intent_content_extra",
						content.toString());
				intent.putExtra("share_intent_path_extra", picpath);
				intent.putExtra("share_intent_url_extra", picurl);
				startActivity(intent);

				btnShare.setEnabled(true);
			}
				break;
			default:
				break;
			}
		}
	}
	@Override
	protected void onDestroy() {
		// Lets the countdown thread leave its loop after its current sleep.
		_isCountDownRunning = false;
		super.onDestroy();
	}

}
