/*
 * Shows one brand's scores, rankings and icon fetched from a server, lets a logged-in user follow
 * or unfollow the brand, and passes a screenshot with summary text to a share screen. onCreate
 * binds the views and starts doGetDataFromServer. Its success callback parses the JSON into result
 * and calls setupViews, which fills the texts, picks a background by total score and starts getPic
 * to load the icon from the cache directory or download it first. The result field stays null
 * until a load succeeds, and the share handlers check it. The follow button's label holds the
 * follow state: onClick reads it to choose add or remove, and the server callbacks rewrite it.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.data.BrandDetailResult;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.BinaryHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.ScreenShot;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandDetailActivity extends Activity implements View.OnClickListener {

	
	private TextView mScore1,mZongpaimingTv,mTongleipaimingTv;
	private TextView mScore5,mScore6,mScore7,mScore8,mScore10;
	private TextView mBrandName,mBrandType,mBrandInfo,mSameTypeRankPercent,mAllTypeRankPercent;
	private ImageView mIconView;
	/**
	 * Read from the "brandid" intent extra and sent as brandId in the detail, follow and unfollow
	 * requests.
	 */
	private String mBrandId;
	/**
	 * Parsed detail data; null before the first successful load and again whenever the server
	 * answers with IsSuccess other than 1.
	 */
	private BrandDetailResult result;
	/**
	 * Shared by all three requests: each one shows it in onStart and dismisses it in onFinish.
	 */
	private ProgressDialog progressDialog;
	private ImageView mBackIv;
	
	private Button btnMianZe, btnShujuyouWu;
	
	private LinearLayout mShotArea2;
	private RelativeLayout mShotArea1;
	private Button mGuanzhuBtn,mShareBtn,mWeiBoDiscussBtn;
	private ImageView mBrandBg;
	private String mBrandIconUrl;
	private String picurl = "";
	/**
	 * Cache file name derived in getPic; the download callback reads it again to locate the file
	 * it writes.
	 */
	private String fileName = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_detail);
		btnMianZe = (Button) findViewById(R.id.btnMianZe);
		btnMianZe.setOnClickListener(this);
		btnShujuyouWu = (Button) findViewById(R.id.btnShujuyouWu);
		btnShujuyouWu.setOnClickListener(this);
		mBrandId = getIntent().getStringExtra("brandid");
		mScore1 =  (TextView) findViewById(R.id.brand_detail_company_biaoxian_score1);
		mZongpaimingTv =  (TextView) findViewById(R.id.brand_detail_all_paiming);
		mTongleipaimingTv =  (TextView) findViewById(R.id.brand_detail_tonghang_paiming);
		mScore5 =  (TextView) findViewById(R.id.brand_detail_company_biaoxian_score5);
		mScore6 =  (TextView) findViewById(R.id.brand_detail_company_biaoxian_score6);
		mScore7 =  (TextView) findViewById(R.id.brand_detail_company_biaoxian_score7);
		mScore8 =  (TextView) findViewById(R.id.brand_detail_company_biaoxian_score8);
		mScore10 =  (TextView) findViewById(R.id.brand_detail_company_biaoxian_score10);
		mBrandName =  (TextView) findViewById(R.id.brand_detail_name1);
		mBrandInfo =  (TextView) findViewById(R.id.brand_detail_info1);
		mSameTypeRankPercent =  (TextView) findViewById(R.id.brand_detail_chaoguo_same_percent);
		mAllTypeRankPercent =  (TextView) findViewById(R.id.brand_detail_chaoguo_all_percent);
		mIconView = (ImageView) findViewById(R.id.brand_detail_icon);
		mBrandType = (TextView) findViewById(R.id.brand_detail_name_type);
		progressDialog = DialogUtil.createLoadDataProgressDialog(this,
				R.string.load_data_title, R.string.load_data_content);
		mGuanzhuBtn = (Button) findViewById(R.id.brand_detail_pay_attention);
		mGuanzhuBtn.setOnClickListener(this);
		mBackIv = (ImageView) findViewById(R.id.mybrand_back1);
		mBackIv.setOnClickListener(this);
		mShareBtn = (Button) findViewById(R.id.mybrand_add1);
		mShareBtn.setOnClickListener(this);
		mWeiBoDiscussBtn = (Button) findViewById(R.id.brand_detail_weibo_discuss);
		mWeiBoDiscussBtn.setOnClickListener(this);
		mShotArea2 = (LinearLayout) findViewById(R.id.brand_detail_shot_area123);
		mShotArea1 = (RelativeLayout) findViewById(R.id.brand_detail_shot1);
		mBrandBg =  (ImageView) findViewById(R.id.brand_detail_bg);
		// The request is asynchronous, so the views keep their layout defaults until the success
		// callback runs setupViews.
		doGetDataFromServer();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.brand_detail, menu);
		return true;
	}

	private void setupViews() {
		// Nothing to show when the server reported a failure
		if(result == null) {
			return;
		}
		mScore1.setText(result.getZongfen());
		mZongpaimingTv.setText(result.getZongpaiming());
		mTongleipaimingTv.setText(result.getTongleipaiming());
		mScore5.setText(result.getChujiguanli());
		mScore6.setText(result.getZhenggaishenhe());
		mScore7.setText(result.getLvsegongyinglian());
		mScore8.setText(result.getShujupilou());
		mScore10.setText(result.getHuishoutixi());
		mBrandName.setText(result.getBrandname());
		mBrandInfo.setText(result.getBrandinfo());
		mSameTypeRankPercent.setText(result.getBrandsametypepercent());
		mAllTypeRankPercent.setText(result.getBrandalltypepercent());
		mBrandType.setText(result.getBrandtype());
		// "0" means not followed and shows the follow label; any other value shows the unfollow
		// label, which onClick later reads back as the state.
		if(result.getIsguanzhu().equals("0")) {
			mGuanzhuBtn.setText("关注");
		}else {
			mGuanzhuBtn.setText("取消关注");
		}
		// Thresholds run from lowest to highest, so the first bound that fits wins: a total of
		// "12.5" fails <= 5 and <= 10, then matches <= 20 and gets bg_3. Totals above 100 match no
		// branch and leave the background unchanged.
		if(Float.valueOf(result.getZongfen()) <= 5) {
			mBrandBg.setBackgroundResource(R.drawable.ipe_brand_detail_bg_5) ;
		}else if(Float.valueOf(result.getZongfen()) <= 10) {
			mBrandBg.setBackgroundResource(R.drawable.ipe_brand_detail_bg_4) ;
		}else if(Float.valueOf(result.getZongfen()) <= 20) {
			mBrandBg.setBackgroundResource(R.drawable.ipe_brand_detail_bg_3) ;
		}else if(Float.valueOf(result.getZongfen()) <= 30) {
			mBrandBg.setBackgroundResource(R.drawable.ipe_brand_detail_bg_2) ;
		}else if(Float.valueOf(result.getZongfen()) <= 100) {
			mBrandBg.setBackgroundResource(R.drawable.ipe_brand_detail_bg_1) ;
		}
		mBrandIconUrl = result.getBrandiconurl();
		Log.i("0000", "the mBrandIconUrl is " + mBrandIconUrl);
        // An empty icon URL skips loading, so the icon keeps its layout default.
        if(!mBrandIconUrl.equals("")) {
        	getPic(mBrandIconUrl);
        }
	}
	
	private void doGetDataFromServer() {
		 RequestParams param = new RequestParams();
		 UserInfo uinfo = UserDao._getInstance().getUserInfo(this);
		 // Without a stored user the request still goes out, with Uid "0".
		 if(uinfo == null) {
			 param.add("Uid", "0");
		 }else {
			 param.add("Uid", uinfo.getUid());
		 }
		 param.add("brandId", mBrandId);
		 param.add("miyao", "YOUR_API_KEY");
		 HttpUtil.get("http://mobile.pollution-map.example/app/app.asmx/BrandDetailInfo", param, new AsyncHttpResponseHandler() {
			 @Override
			 public void onStart() {
				 super.onStart();
				 progressDialog.show();
				 Log.i("0000", "onStart");
			 }
			 
			 @Override
			 public void onFinish() {
				 super.onFinish();
				 progressDialog.dismiss();
				 Log.i("0000", "onFinish");
			 }
			 
			 @Override
			 public void onFailure(Throwable error, String content) {
				 super.onFailure(error, content);
				 Log.i("0000", "onFailure " + error.getMessage());
			 }
			 
			 @Override
			 public void onSuccess(int statusCode, String content) {
				 super.onSuccess(statusCode, content);
				 Log.i("0000", "brand detail content is " + content);
				 try {
					 JSONObject jsonObject = new JSONObject(content);
					 // A missing IsSuccess key throws JSONException, which is caught below, so
					 // setupViews is not called and the screen keeps its defaults.
					 int isSuccess = jsonObject.getInt("IsSuccess");
					if(1 == isSuccess) {
						 result = new BrandDetailResult(jsonObject);
					 }else {
						 result = null;
					 }
					
					// Also runs after a reported failure; setupViews then returns early because
					// result is null.
					setupViews();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			 }
		 });
	}
	
	private void getPic(String url) {
		Log.i("0000", "the url is " + url);
		picurl = url;
		if(picurl != null && picurl.length() != 0) {
    		fileName = picurl.substring(picurl.lastIndexOf("/")+1);
    	}
		File file = new File(getCacheDir(), fileName);
        // A cached file skips the network and is decoded right away.
        if(!file.exists() && !file.isDirectory()) {
        	HttpUtil.get(url, new BinaryHttpResponseHandler() {
        		@Override
        		public void onSuccess(byte[] binaryData) {
        			super.onSuccess(binaryData);
        			File f = new File(getCacheDir(),fileName);
        			// Checks again in case the file appeared while the request was in flight, so
        			// an existing file is not overwritten.
        			if(!f.exists() && !f.isDirectory()) {
        				try {
        					FileOutputStream oStream = new FileOutputStream(f);
        					oStream.write(binaryData);
        					oStream.flush();
        					oStream.close();
        				}catch (Exception e) {
							e.printStackTrace();
						}
        			}
        			// Runs even if the write failed; decodeFile then returns null and setBrandIcon
        			// leaves the view unchanged.
        			setBrandIcon(f);
        		}
        		
        		@Override
        		public void onSuccess(int statusCode, byte[] binaryData) {
        			super.onSuccess(statusCode, binaryData);
        		}
        		
                @Override
    			public void onFailure(Throwable error) {
    				super.onFailure(error);
        			Log.i("0000", "onFailure");
    			}
        	});
        }else {
        	setBrandIcon(file);
        }
	}
	
	/**
	 * Swaps in a white background only when decoding succeeds; a null bitmap leaves the view
	 * untouched.
	 */
	private void setBrandIcon(File f) {
		 Bitmap bt = decodeFile(f);
		 if(bt != null) {
			 mIconView.setBackgroundColor(getResources().getColor(R.color.color_white));
			 mIconView.setImageBitmap(bt);
			 
		 }
	}
	
	private Bitmap decodeFile(File f) {
		Bitmap bitmap = null;
		 try {
		      BitmapFactory.Options opts = new BitmapFactory.Options();
		      // The first pass reads only the image dimensions into opts and allocates no pixels.
		      opts.inJustDecodeBounds = true;
		      BitmapFactory.decodeStream(new FileInputStream(f), null, opts);
		      int width = opts.outWidth;
		      int height = opts.outHeight;
		      int scale=1;
		      
		            //decode with inSampleSize
		            BitmapFactory.Options o2 = new BitmapFactory.Options();
		            o2.inSampleSize=scale;
		            // A new stream is opened because the first pass consumed the earlier one;
		            // inSampleSize 1 decodes at full resolution.
		            bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
		      
		    } catch (FileNotFoundException e) {}
		    return bitmap;
	}


	@Override
	public void onClick(View v) {
	   if(v == mGuanzhuBtn) {
		   // Following is stored per user on the server, so a user who is not logged in only gets
		   // a prompt to log in.
		   if(UserDao._getInstance().getUserInfo(this) == null) {
			   Toast.makeText(this, "登录可保存你关注的品牌", Toast.LENGTH_LONG).show();
		   }else {
			   // The current label decides the action: the follow label sends an add request, and
			   // any other label sends a remove request.
			   if(mGuanzhuBtn.getText().equals("关注")) {
				   doGuanZhuFromServer();
			   }else {
				   doCancelGuanZhuFromServer();
			   }
		   }
	   }else if(v == mBackIv) {
		   finish();
	   }else if(v == mShareBtn) {
		   // The share text reads fields from result, so nothing is shared until a successful
		   // detail load has set it.
		   if(result == null) {
			   return;
		   }
		   // Captures the two shot areas into a saved image whose path goes to the share screen
		   // with the summary text.
		   String path = ScreenShot.saveBrandDetailShot(this, mShotArea1, mShotArea2,
	                "share_lsxzgylglbx");
		   
	   		String content = "#污染地图# 我关注了该品牌的供应链环境管理表现。"+result.getBrandname()
					  +"总分"+result.getZongfen()+"，在参评同类品牌中排名第"+
					  result.getTongleipaiming()+"，在全部参评品牌中排名第"
					  +result.getZongpaiming()+"。详见污染地图APP。";
	   		String url = "";
	   		Intent intentShare = new Intent(this, WRDTShareActivity.class);
	   		// Passes the simple class name with its leading dot, e.g. ".BrandDetailActivity", so
	   		// the share screen can tell which screen it came from.
	   		intentShare.putExtra("share_intent_from_extra", this
	   				.getClass().getName()
	   				.substring(this.getClass().getName().lastIndexOf(".")));
	   		intentShare.putExtra("share_intent_content_extra", content);
	   		intentShare.putExtra("share_intent_path_extra", path);
	   		intentShare.putExtra("share_intent_url_extra", url);
	   		startActivity(intentShare);
	   		
	   }else if(v == mWeiBoDiscussBtn){
		   if(result == null) {
			   return;
		   }
		   String path = ScreenShot.saveBrandDetailShot(this, mShotArea1, mShotArea2,
	                "share_lsxzgylglbx");
		   
	   		String content = "#污染地图# 我关注了该品牌的供应链环境管理表现。"+result.getBrandname()
					  +"总分"+result.getZongfen()+"，在参评同类品牌中排名第"+
					  result.getTongleipaiming()+"，在全部参评品牌中排名第"
					  +result.getZongpaiming()+"。详见污染地图APP。";
	   		String url = "";
	   		Intent intentShare = new Intent(this, WRDTShareActivity.class);
	   		// Same as the share button, except that the "weibo" suffix gives
	   		// ".BrandDetailActivityweibo" and marks the request as a Weibo discussion.
	   		intentShare.putExtra("share_intent_from_extra", this
	   				.getClass().getName()
	   				.substring(this.getClass().getName().lastIndexOf("."))+"weibo");
	   		intentShare.putExtra("share_intent_content_extra", content);
	   		intentShare.putExtra("share_intent_path_extra", path);
	   		intentShare.putExtra("share_intent_url_extra", url);
	   		startActivity(intentShare);
	   }else if (v == btnMianZe) {
			Intent intentUD = new Intent(this, UserDisclaimerActivity.class);
			startActivity(intentUD);
		}else if (v == btnShujuyouWu) {
			Intent intent = new Intent(this, ShuJuYouWuActivity.class);
			startActivity(intent);
		}
	}
	
	
	private void doGuanZhuFromServer() {
		 RequestParams param = new RequestParams();
		 // Called only from onClick after the logged-in check, so getUserInfo is non-null here.
		 param.add("UserId",  UserDao._getInstance().getUserInfo(this).getUid());
		 param.add("brandId", mBrandId);
		 param.add("miyao", "YOUR_API_KEY");
		 HttpUtil.get("http://mobile.pollution-map.example/app/app.asmx/User_Brand_Add_16", param, new AsyncHttpResponseHandler() {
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
				 Toast.makeText(BrandDetailActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
			 }
			 
			 @Override
			 public void onSuccess(int statusCode, String content) {
				 super.onSuccess(statusCode, content);
				 Log.i("0000", "brand guanzhu content is " + content);
				 try {
					 JSONObject jsonObject = new JSONObject(content);
					 int isSuccess = jsonObject.getInt("IsSuccess");
					// Only IsSuccess 1 flips the label to unfollow; any other value leaves it as
					// is, so the next tap tries to follow again.
					if(1 == isSuccess) {
						 Toast.makeText(BrandDetailActivity.this, "关注品牌成功", Toast.LENGTH_LONG).show();
						 mGuanzhuBtn.setText("取消关注");
					 }else {
						 Toast.makeText(BrandDetailActivity.this, "关注品牌失败", Toast.LENGTH_LONG).show();
					 }
				} catch (JSONException e) {
					e.printStackTrace();
				}
			 }
		 });
	}
	
	private void doCancelGuanZhuFromServer(){
		RequestParams param = new RequestParams();
		param.add("UserId", UserDao._getInstance().getUserInfo(this).getUid());
		param.add("brandId", mBrandId);
		param.add("miyao", "YOUR_API_KEY");
		HttpUtil.get("http://mobile.pollution-map.example/app/app.asmx/User_Brand_Remove", param, new AsyncHttpResponseHandler() {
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
				Toast.makeText(BrandDetailActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
			}
				
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				Log.i("0000", "brand cancel guanzhu success");
				Toast.makeText(BrandDetailActivity.this, "取消关注成功", Toast.LENGTH_LONG).show();
				mGuanzhuBtn.setText("关注");
			}
		});
	}
}
