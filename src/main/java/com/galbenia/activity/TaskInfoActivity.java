/*
 * Shows the details of one task whose id arrives as the "intent_data_task_id" extra. onCreate
 * binds the views, builds a loading dialog and calls doGetDataFromServer, whose HTTP callbacks
 * show and dismiss that dialog around the request. A parsed response fills the name and
 * description, starts a background thread that downloads the picture and passes the Drawable to
 * the main-thread handler for image1, and shows or hides the location row based on lat and lng.
 * The share button saves a screenshot and opens WRDTShareActivity with its path and a fixed
 * message.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.ScreenShot;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskInfoActivity extends Activity implements View.OnClickListener{
	//title
		private RelativeLayout lineTopTool;
		//scrollview
		private ScrollView kqzlScrollView;
		//location
		private LinearLayout LinearLayoutLocation;
		//分享组建
		private LinearLayout user_center_share_area;
		
		private TextView tvIndustryName;
		private TextView tvDescribe;
		private TextView tvLocation;
		private ImageView image1;

		private Button btnBack;
		private Button btnShare;
		
				
		/**
		 * Created once in onCreate and reused: onStart shows it and onFinish dismisses it.
		 */
		private ProgressDialog progressDialog;
		
		/**
		 * Taken from the launching intent; String.valueOf turns a missing (null) id into the text
		 * "null" in the request.
		 */
		String taskID;
		
		String industryName;
		String describe;
		String pictureUri;
		/**
		 * Filled from the response; when both lat and lng are exactly 0, the task is treated as
		 * having no position.
		 */
		double lat;
		double lng;

		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_task_info);
			
			lineTopTool =  (RelativeLayout)findViewById(R.id.lineTopTool);
			//scrollview
			kqzlScrollView =  (ScrollView)findViewById(R.id.kqzlScrollView);
			LinearLayoutLocation = (LinearLayout)findViewById(R.id.LinearLayoutLocation);
			user_center_share_area = (LinearLayout)findViewById(R.id.user_center_share_area);
			tvIndustryName = (TextView)findViewById(R.id.tvIndustryName);
			tvDescribe = (TextView)findViewById(R.id.tvDescribe);
			tvLocation = (TextView)findViewById(R.id.tvLocation);
			image1 = (ImageView)findViewById(R.id.image1);

			btnBack = (Button)findViewById(R.id.btnBack);
			btnBack.setOnClickListener(this);
			btnShare = (Button)findViewById(R.id.btnShare);
			btnShare.setOnClickListener(this);
			
			
			progressDialog = DialogUtil.createLoadDataProgressDialog(this, R.string.load_data_title, R.string.load_data_content);
			Intent intent = getIntent();
			taskID = intent.getStringExtra("intent_data_task_id");
			doGetDataFromServer();

			
		}
	
	private void doGetDataFromServer(){
		RequestParams param = new RequestParams();
		param.add("taskid",String.valueOf(taskID));
		param.add("miyao", "YOUR_SECRET_KEY");
		// Asynchronous GET: doGetDataFromServer returns at once, and the fields and views are set
		// later, in the callbacks below.
		HttpUtil.get(
				"http://pollution-map.example/app/app.asmx/User_Task_List_15_Detail_My",
				param,
						new AsyncHttpResponseHandler() {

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
							public void onFailure(Throwable error,String content) {
								super.onFailure(error, content);
							}

							@Override
							public void onSuccess(int statusCode, String content) {
								super.onSuccess(statusCode, content);
								Log.i("0000","my task content is "+content);
								
								JSONObject jsonObject;
								try {
									jsonObject= new JSONObject(content);
									// The returned value is not used, but the call still throws
									// JSONException when the key is absent or not an int, which
									// jumps to the catch and leaves every view unchanged.
									jsonObject.getInt("IsSuccess");
									industryName = jsonObject.getString("IndustryName");
									describe = jsonObject.getString("Describe");
									pictureUri = jsonObject.getString("Picture");
									// getDouble throws when lat or lng is missing, so both must be
									// present before the text views below are set.
									lat = jsonObject.getDouble("lat");
									lng = jsonObject.getDouble("lng");
									tvIndustryName.setText(industryName);
									tvDescribe.setText(describe);
									//图片，设置访问网络
									StringBuffer sb = new StringBuffer();
                                    // Picture is joined to the host with no separator added, so
                                    // the URL is well formed only when the value begins with a
                                    // slash.
                                    sb.append("http://pollution-map.example").append(pictureUri);
                                    // The download runs off the main thread, and the result comes
                                    // back through handler, because only the main thread may touch
                                    // image1.
                                    Thread loadImg = new Thread(new Runnable() {
                                        
                                        @Override
                                        public void run() {
                                            Drawable draw = loadImageFromUrl(sb.toString());
                                            // Message what 0 carries the Drawable, which is null
                                            // if loading failed; setImageDrawable(null) then
                                            // clears the image.
                                            Message message = handler.obtainMessage(0, draw);
                                            handler.sendMessage(message);
                                            
                                        }
                                    });
                                    loadImg.start();
                                    //Acquire a reference to the system Location Manager
                                    String locationContext = Context.LOCATION_SERVICE;
									LocationManager locationManager = (LocationManager)getSystemService(locationContext);

									//Define the criteria how to select the locatioin provider
									Criteria criteria = new Criteria();
									criteria.setAccuracy(Criteria.ACCURACY_FINE);
									criteria.setAltitudeRequired(false);
									criteria.setBearingRequired(false);
									criteria.setCostAllowed(true);
									criteria.setPowerRequirement(Criteria.POWER_LOW);
									//没有坐标时隐藏位置栏
									if((lat == 0)&&(lng == 0)){
					                	tvLocation.setText("");
					                	LinearLayoutLocation.setVisibility(View.GONE);
					                }else{
					                	LinearLayoutLocation.setVisibility(View.VISIBLE);
					                	StringBuffer locationSB = new StringBuffer();
					                	locationSB.append("经度:").append(lng).append(",")
					                	.append("纬度:").append(lat);
					                	tvLocation.setText(locationSB.toString());
					                }
									
								} catch (JSONException e) {
									e.printStackTrace();
								}
								
							}

						});
	}
	/**
	 * Passes each new fix to updateWithNewLocation, and passes null when the provider is disabled,
	 * which produces the fallback text.
	 */
	private final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {//当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发  
            updateWithNewLocation(location);
        }  
  
        public void onProviderDisabled(String provider) {//当Provider被disable时触发此函数，比如GPS被关闭  
            updateWithNewLocation(null);
        }  
  
        public void onProviderEnabled(String provider) {  
        }  
  
        public void onStatusChanged(String provider, int status, Bundle extras) {//当硬件状态改变时触发  
        }  
    };
    /**
     * Builds the text from the given fix, or a fallback message when it is null, then appends
     * "country;locality" for each address returned by a reverse geocode lookup limited to one
     * result.
     */
    private void updateWithNewLocation(Location location) {  
        String where = "";
        if (location != null) {  
            double lng = location.getLatitude();//纬度  
            double lat = location.getLongitude();//经度  
            where = "纬度:"+lng +"\n经度:"+ lat;  
        } else {  
            where = "无法获取地理信息";  
        }  
        //测试用的经纬度
        double latitude2 = 41.754384;  
        double longitude2 = 86.150325;
        List<Address> addList = null;  
        Geocoder ge = new Geocoder(this);  
        // getFromLocation is a blocking lookup that throws IOException when the service is
        // unreachable; addList then stays null and only the first part of the text is shown.
        try {  
            addList = ge.getFromLocation(latitude2, longitude2, 1);  
        } catch (IOException e) {  
            e.printStackTrace();  
        }  
        // Checks for both null and empty, because the lookup can succeed and still return no
        // addresses.
        if (addList != null && addList.size() > 0) {  
            for (int i = 0; i < addList.size(); i++) {  
                Address ad = addList.get(i);  
                where += "\n"+ad.getCountryName()+";"+ad.getLocality();  
            }  
        }  
        tvLocation.setText(where);
    }   
    
		@Override
		public void onClick(View v) {
			if(btnBack == v){
				finish();
			}else if(btnShare == v){
				
				// Disabled while the share intent is built and re-enabled once startActivity
				// returns, since startActivity does not wait for the new screen.
				btnShare.setClickable(false);
				//截图
				String picpath = ScreenShot.saveFirstPageGreenBrandShot(this, 140, "share_wdwrdtdw");
				
				Intent intentShare = new Intent(TaskInfoActivity.this,WRDTShareActivity.class);
				// Takes the class name from its last '.' onward, so the dot is kept:
				// "com.galbenia.activity.TaskInfoActivity" becomes ".TaskInfoActivity".
				String fromClass = TaskInfoActivity.this.getClass().getName().substring(TaskInfoActivity.this.getClass().getName().lastIndexOf("."));
				intentShare.putExtra("share_intent_from_extra", fromClass);
				StringBuffer shareSB = new StringBuffer();
				shareSB.append("我刚刚参与了#污染地图#环境保护任务，请下载污染地图APP和我一起参与环境保护。");
				intentShare.putExtra("share_intent_content_extra", shareSB.toString());
				intentShare.putExtra("share_intent_path_extra", picpath);
				intentShare.putExtra("share_intent_url_extra", "");
				
				TaskInfoActivity.this.startActivity(intentShare);
				
				btnShare.setClickable(true);
			}
		}
		

		 /**
		  * Downloads on the caller's thread, so it must not run on the main thread. Any failure,
		  * including a malformed URL, is logged and null is returned, so callers must accept a
		  * null Drawable.
		  */
		 public static final Drawable loadImageFromUrl(String url) {
		        URL m;
		        InputStream i = null;
		        Drawable d = null;
		        try {
		            m = new URL(url);
		            // A ClassCastException from this cast is caught by the final catch, and d
		            // stays null.
		            i = (InputStream) m.getContent();
		            d = Drawable.createFromStream(i, "src");
		        } catch (MalformedURLException e1) {
		            e1.printStackTrace();
		        } catch (IOException e) {
		            e.printStackTrace();
		        }catch(Exception ee){
		            ee.printStackTrace();
		        }
		        return d;
		    }
		 /**
		  * Created with the activity on the main thread, so handleMessage runs there and may
		  * safely set image1.
		  */
		 Handler handler = new Handler(){
		        public void handleMessage(android.os.Message msg) {
		            Drawable drawable = (Drawable) msg.obj;
		            image1.setImageDrawable(drawable);
		        }
		    };

}
