/*
 * Shows a list of brands fetched from a remote endpoint, with a share button and a back button
 * that toggles a side menu. onCreate finds the views, builds a progress dialog and starts the
 * request. The response handler stores the parsed result and calls setupViews, which either shows
 * the error text or binds the list adapter and the item-click handler. A scroll listener tells the
 * adapter whether the list is flinging. Tapping a row opens the brand detail screen with that
 * brand's id, and the share button passes a screenshot path and text to the share screen.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbenia.activity.adapter.MyBrandLoaderAdapter;
import com.galbenia.activity.bean.BrandInfo;
import com.galbenia.activity.data.MyBrandListResult;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.ScreenShot;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class AllGreenBrandActivity extends Activity implements
		View.OnClickListener {

	private ListView mListview;
	private ImageView mBackIv;
	private Button mShareBtn;
	private MyBrandListResult result;
	private MyBrandLoaderAdapter adapter;

	private TextView mBrandTitleTipsTv;

	private TextView mNetErrorTv;

	private RelativeLayout mTitleArea;

	private ProgressDialog progressDialog;
	
	/**
	 * Read from the launching intent and defaults to 0 when the extra is absent; it decides which
	 * screen's menu drawer the back button toggles.
	 */
	private int source;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_green_brand);
		source = getIntent().getIntExtra("extra_source_to_mainpage", 0);

		mListview = (ListView) findViewById(R.id.allbrand_list);
		mBackIv = (ImageView) findViewById(R.id.allbrand_back);
		mBackIv.setOnClickListener(AllGreenBrandActivity.this);
		mShareBtn = (Button) findViewById(R.id.all_brand_share_btn2);
		mShareBtn.setOnClickListener(this);
		mBrandTitleTipsTv = (TextView) findViewById(R.id.all_rand_tips);
		mNetErrorTv = (TextView) findViewById(R.id.all_brand_net_error);

		mTitleArea = (RelativeLayout) findViewById(R.id.allbrand_title);

		mListview.setVisibility(View.VISIBLE);
		mNetErrorTv.setVisibility(View.GONE);

		// The dialog is only created here; the request's onStart and onFinish callbacks show and
		// dismiss it.
		progressDialog = DialogUtil.createLoadDataProgressDialog(
				AllGreenBrandActivity.this, R.string.load_data_title,
				R.string.load_data_content);

		// The request starts only after every view is found, because its callbacks call
		// setupViews, which touches those views.
		doGetDataFromServer();
	}


	@Override
	public void onResume() {
		super.onResume();
		// The start and end calls are paired in onResume and onPause under the same page name, so
		// the analytics agent can time this screen.
		MobclickAgent.onPageStart("AllGreenBrandActivityNew");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AllGreenBrandActivityNew");
		MobclickAgent.onPause(this);
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * A null result (request failure or IsSuccess other than 1) and an empty list are handled the
	 * same way: the list and share button are hidden and the error text is shown. Only a non-empty
	 * list builds the adapter and attaches the listeners.
	 */
	private void setupViews() {
		if (result == null) {
			mShareBtn.setVisibility(View.GONE);
			mListview.setVisibility(View.GONE);
			mNetErrorTv.setVisibility(View.VISIBLE);
		} else {
			if (result.getList().size() == 0) {
				mShareBtn.setVisibility(View.GONE);
				mListview.setVisibility(View.GONE);
				mNetErrorTv.setVisibility(View.VISIBLE);
			} else {
				mShareBtn.setVisibility(View.VISIBLE);
				mListview.setVisibility(View.VISIBLE);
				mNetErrorTv.setVisibility(View.GONE);

				adapter = new MyBrandLoaderAdapter(result.getList(). size(),
						AllGreenBrandActivity.this, result.getList());
				mListview.setAdapter(adapter);
				mListview.setOnScrollListener(mScrollListener);

				mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The position indexes the same list that was given to the adapter, so row
						// n maps to result.getList().get(n).
						BrandInfo info = result.getList().get(position);
						Intent it = new Intent(AllGreenBrandActivity.this,
								BrandDetailActivity.class);
						it.putExtra("brandid", info.getBrandId());
						startActivity(it);
					}
				});
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mBackIv) {
			// A source of 1 toggles the welcome screen's drawer and 0 toggles the main page's
			// drawer. Any other value makes the back button do nothing.
			if (source == 1) {
				WelcomeActivity.welcomeActivity.mMenuDrawer.toggleMenu();
			} else if (source == 0){
				MainNewLHMActivity.mainActivity.mMenuDrawer.toggleMenu();
			}
		}
		else if (v == mShareBtn) {
			String picpath = ScreenShot.saveFirstPageGreenBrandShot(
					AllGreenBrandActivity.this, mTitleArea, "share_lsxzgylglbx");
			String picurl = "";
			String content = "#污染地图# 请看这些品牌的绿色选择供应链环境表现如图。";
			Intent intentShare = new Intent(this, WRDTShareActivity.class);
			// The substring keeps the leading dot, so this screen sends ".AllGreenBrandActivity"
			// as its origin.
			intentShare.putExtra("share_intent_from_extra", getClass().getName().substring(getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);
			intentShare.putExtra("share_intent_path_extra", picpath);
			intentShare.putExtra("share_intent_url_extra", picurl);
			startActivity(intentShare);
		} 
	}

	AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Touch scrolling and idle clear the busy flag, and flinging sets it. Every state
			// change then redraws the rows so the adapter can act on the new flag.
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				adapter.setFlagBusy(false);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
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

	private void doGetDataFromServer() {
		RequestParams param = new RequestParams();
		param.add("UserId", "0");
		param.add("type", "0");
		param.add("key", "");
		param.add("miyao", "YOUR_API_SECRET");
		HttpUtil.get("http://mobile.app-host.example/app/app.asmx/User_Brand_List_17", param, 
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

					// A failed request clears the result and shows the error text; onFinish
					// dismisses the dialog.
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
						result = null;
						setupViews();
					}

					@Override
					public void onSuccess(int statusCode, String content) { 
						super.onSuccess(statusCode, content);
						Log.i("0000", "my brand content is " + content);

						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(content);
							// Only an IsSuccess of 1 builds a result; any other value clears it,
							// so setupViews shows the error text. If parsing throws a
							// JSONException, the trace is printed and setupViews is not called.
							final int isSuccess = jsonObject.getInt("IsSuccess");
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
				}
		);
	}
}
