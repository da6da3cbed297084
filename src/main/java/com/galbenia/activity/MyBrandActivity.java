/*
 * Lists the brands tied to the current user and lets them open a brand's detail, add a brand, or
 * share a screenshot of the list. The list is requested in every onResume, so returning from the
 * add screen refreshes it. The response is parsed into result, and setupViews switches between the
 * list and an empty-state area and builds a new adapter. A scroll listener tells the adapter when
 * the list is flinging, and the share button passes a captured image's path to the share screen.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galbenia.activity.adapter.MyBrandLoaderAdapter;
import com.galbenia.activity.bean.BrandInfo;
import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.data.MyBrandListResult;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.ScreenShot;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBrandActivity extends Activity implements View.OnClickListener {

    private Button mAddBrandBtn;
    private ListView mListview;
    private MyBrandListResult result;
    private ProgressDialog progressDialog;
    private MyBrandLoaderAdapter adapter;
    private ImageView mBackIv;
    private LinearLayout mNoResultTipArea;
    private Button mNoResultBtn;
    private Button mShareBtn;
    
    private TextView mNoSelfBrandTv;
    private TextView mBrandTitleTipsTv;
    /**
     * Marks the adapter busy only while flinging, clears the flag on idle or touch scroll, then
     * refreshes the list so rows redraw with the new flag. It is attached in setupViews right
     * after the adapter is created, so adapter is set whenever it fires.
     */
    AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                adapter.setFlagBusy(false);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                adapter.setFlagBusy(false);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                adapter.setFlagBusy(true);
                break;
            default:
                break;
            }
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_brand);
        mAddBrandBtn = (Button) findViewById(R.id.mybrand_add);
        mAddBrandBtn.setOnClickListener(this);
        mListview = (ListView) findViewById(R.id.mybrand_list);
        mBackIv = (ImageView) findViewById(R.id.mybrand_back);
        mBackIv.setOnClickListener(this);
        mNoResultTipArea = (LinearLayout) findViewById(R.id.my_brand_no_brand_linear_area);
        mNoResultBtn = (Button) findViewById(R.id.my_brand_no_result_add_btn);
        mNoResultBtn.setOnClickListener(this);
        mShareBtn = (Button) findViewById(R.id.my_brand_share_btn2);
        mShareBtn.setOnClickListener(this);
        
        mBrandTitleTipsTv = (TextView) findViewById(R.id.mybrand_rand_tips);
        
        
        // Initial state before data arrives: the list and add button are shown, and the empty area
        // and share button are hidden. setupViews replaces this after the first response.
        mListview.setVisibility(View.VISIBLE);
		mNoResultTipArea.setVisibility(View.GONE);
		mAddBrandBtn.setVisibility(View.VISIBLE);
		mShareBtn.setVisibility(View.GONE);
		
        // Shared by every request made from onResume; it is shown in onStart and dismissed in
        // onFinish.
        progressDialog  = DialogUtil.createLoadDataProgressDialog(this, R.string.load_data_title, R.string.load_data_content);
       
    }
    
    
    
    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here if a request is still in flight.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
    
    private void setupViews() {
        
        
        // A null result and an empty list get the same state: the empty area with its own add
        // button, and no list, share button or top add button.
        if ( result == null) {
        	
        	mShareBtn.setVisibility(View.GONE);
        	mListview.setVisibility(View.GONE);
    		mNoResultTipArea.setVisibility(View.VISIBLE);
    		mAddBrandBtn.setVisibility(View.GONE);
        	
        }else if (result.getList().size() == 0) {
        	mShareBtn.setVisibility(View.GONE);
        	mListview.setVisibility(View.GONE);
    		mNoResultTipArea.setVisibility(View.VISIBLE);
    		mAddBrandBtn.setVisibility(View.GONE);
        }else {
        	
        	mShareBtn.setVisibility(View.VISIBLE);
        	
        	mListview.setVisibility(View.VISIBLE);
    		mNoResultTipArea.setVisibility(View.GONE);
    		mAddBrandBtn.setVisibility(View.VISIBLE);
            
            // A new adapter is built on every response, replacing the previous one with the latest
            // list.
            adapter = new MyBrandLoaderAdapter(result.getList().size(), this,
                    result.getList());
            mListview.setAdapter(adapter);
            mListview.setOnScrollListener(mScrollListener);
            mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    // Looks up the brand in the current result by list position and passes its id
                    // as the brandid extra.
                    BrandInfo info = result.getList().get(position);
                    Intent it = new Intent(MyBrandActivity.this, BrandDetailActivity.class);
                    it.putExtra("brandid", info.getBrandId());
                    startActivity(it);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Both add buttons open the same screen; after returning, onResume requests the list
        // again.
        if( v == mAddBrandBtn) {
            Intent it = new Intent(this, AddBrandActivity.class);
            startActivity(it);
        }else if( v == mBackIv) {
            finish();
        }else if( v == mNoResultBtn) {
            Intent it = new Intent(this, AddBrandActivity.class);
            startActivity(it);
           
        }else if( v == mShareBtn) {
            // ScreenShot.saveMyBrandShot captures the title view and the list and returns the file
            // path handed to the share screen; the shared URL is left empty.
            String picpath = ScreenShot.saveMyBrandShot(mBrandTitleTipsTv, mListview);
            String picurl = "";
            String content = "#污染地图# 请看这些品牌的供应链环境管理表现，绿色消费也能带动绿色生产！详见污染地图APP。";
            Intent intentShare = new Intent(this,
                    WRDTShareActivity.class);
            // The origin extra is the class name from its last dot onward, so
            // com.galbenia.activity.MyBrandActivity becomes ".MyBrandActivity", dot included.
            intentShare
                    .putExtra(
                            "share_intent_from_extra",
                            this.getClass().getName()
                                    .substring(
                                            this.getClass().getName()
                                                    .lastIndexOf(".")));
            intentShare.putExtra("share_intent_content_extra",
                    content);
            intentShare.putExtra("share_intent_path_extra", picpath);
            intentShare.putExtra("share_intent_url_extra", picurl);
            startActivity(intentShare);
        }
    }

    /**
     * Requests the current user's brand list, with fixed type and key values.
     */
    private void doGetDataFromServer() {
        
        RequestParams param = new RequestParams();
        UserInfo uinfo = UserDao._getInstance().getUserInfo(this);
        param.add("UserId", uinfo.getUid());
        // Logs the uid, and below it the full response body, under the tag 0000.
        Log.i("0000","the brand uid is "+uinfo.getUid());
        param.add("type", "0");
        param.add("key", "");
        param.add("miyao", "YOUR_API_KEY");
        HttpUtil.get("http://mobile.service.example/app/app.asmx/User_Brand_List_17", param, new AsyncHttpResponseHandler(){
            
            
            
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
            Log.i("0000","my brand content is "+content);
            try {
                jsonObject  = new JSONObject(content);
                // IsSuccess 1 stores the parsed list and any other value clears it. setupViews
                // runs in both cases, so the empty area appears when the request is refused. A
                // JSONException skips setupViews and leaves the screen as it was.
                int isSuccess = jsonObject.getInt("IsSuccess");
                if (1 == isSuccess) {
                    result = new MyBrandListResult(jsonObject);                   
                } else {
                    result = null;
                }
                setupViews();
            } catch (JSONException e) {
                e.printStackTrace();
        }
        
        }
            
        });
    }



	@Override
	protected void onResume() {
		super.onResume();
		// Fetching here rather than in onCreate reloads the list every time the screen comes back
		// to the front.
		doGetDataFromServer();
	}



	@Override
	protected void onStart() {
		super.onStart();
	}  
    
    
    
    
}
