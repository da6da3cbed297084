/*
 * Screen that lists brands for a chosen category, fetched from a web service, with a top row of
 * five category buttons and an "all" link, plus a sub-menu bar built from a separately fetched
 * category tree. onCreate starts both requests. Each brand-list response replaces the result field
 * and goes through setupViews, which rebuilds the adapter. The menu response fills the sub-menu
 * bar from its first category. Category clicks store the type in mCurrentSelectType, rebuild the
 * sub-menu, show the sub-menu area and request a new list. Swipes on the list hide or show the
 * sub-menu area through setMenusVisiblity.
 */
package com.galbenia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galbenia.activity.adapter.MyBrandLoaderAdapter;
import com.galbenia.activity.bean.BrandInfo;
import com.galbenia.activity.cache.ImageLoader;
import com.galbenia.activity.data.MyBrandListResult;
import com.galbenia.activity.data.MyBrandMenu;
import com.galbenia.activity.data.MyBrandMenus;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.ScreenShot;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class AllGreenBrandActivityNew extends Activity implements View.OnClickListener {

	private LinearLayout LinearLayoutMenus;

	private MyBrandLoaderAdapter adapter;

	private Button mAddYiBtn;

	private Button mAddShiBtn;

	private Button mAddZhuBtn;

	private Button mAddYongBtn;

	private Button mAddXingBtn;

	// currently selected brand category id ("0" = all)
	private String mCurrentSelectType;

	private ListView mListview;

	private TextView mNoSearchResultTv;

	private TextView mAllListTv;

	private Button mShareBtn;

	/**
	 * Latest parsed brand list. It is null after a response whose IsSuccess is not 1, and
	 * setupViews treats that the same as an empty list.
	 */
	private MyBrandListResult result;

	/**
	 * Category tree from the menu request. It stays null until that request succeeds, and
	 * initMenus(String) does nothing while it is null.
	 */
	private MyBrandMenus menus;

	private ImageView mBackIv;

	private RelativeLayout mTitleArea;

	/**
	 * Caller flag from the launching intent, defaulting to 0. The back button uses it to choose
	 * which drawer to toggle.
	 */
	private int source;

	/**
	 * Written by the list's touch listener on down, up and cancel; the shown code never reads it.
	 */
	Boolean listMouseDown = false;

	/**
	 * Starts true, so the hide call in onCreate takes effect. setMenusVisiblity changes it only
	 * when the requested state differs.
	 */
	Boolean isMenuShow = true;

	/**
	 * Y positions of the touch-down and the latest move on the list. Swipe distance is always
	 * measured from the down point, not from the previous move.
	 */
	float _y_start = 0, _y_end = 0;

	/**
	 * isDown gives the direction UpDownMove animates toward (true means open, margin 0). isRunning
	 * stops a second UpDownMove from starting while one loop is active.
	 */
	Boolean isDown = false, isRunning = false;

	/**
	 * Current top margin in pixels used by UpDownMove. It ranges from minus the lspp_list_top
	 * dimension up to 0.
	 */
	int moveValue = 0;

	private LinearLayout allbrandnew_screen_shot_area1;
	// scrollView
	private ScrollView scrollView1;
	private ProgressDialog progressDialog;
	private RelativeLayout pinpaiMenus;

	/**
	 * Applies each integer posted by UpDownMove as the top margin of scrollView1's RelativeLayout
	 * params.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) scrollView1
					.getLayoutParams();
			params.topMargin = (Integer) msg.obj;

		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_green_brand_activity_new);

		allbrandnew_screen_shot_area1 = (LinearLayout) findViewById(R.id.allbrandnew_screen_shot_area1);
		// Tapping the header area hides the sub-menu and reloads the current category with an
		// empty key.
		allbrandnew_screen_shot_area1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setMenusVisiblity(false);
				doGetDataFromServer(mCurrentSelectType, "");
			}
		});

		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		
		LinearLayoutMenus = (LinearLayout) findViewById(R.id.LinearLayoutMenus);
		pinpaiMenus = (RelativeLayout) findViewById(R.id.pinpaiMenus);
		source = getIntent().getIntExtra(
				"extra_source_to_mainpage", 0);

		mAddYiBtn = (Button) findViewById(R.id.allbrandnew_brand_yi);
		mAddYiBtn.setOnClickListener(this);
		mAddYiBtn.setSelected(true);
		mAddShiBtn = (Button) findViewById(R.id.allbrandnew_brand_shi);
		mAddShiBtn.setOnClickListener(this);
		mAddZhuBtn = (Button) findViewById(R.id.allbrandnew_brand_zhu);
		mAddZhuBtn.setOnClickListener(this);
		mAddYongBtn = (Button) findViewById(R.id.allbrandnew_brand_yong);
		mAddYongBtn.setOnClickListener(this);
		mAddXingBtn = (Button) findViewById(R.id.allbrandnew_brand_xing);
		mAddXingBtn.setOnClickListener(this);
		mNoSearchResultTv = (TextView) findViewById(R.id.allbrandnew_no_search_result_tv);
		mListview = (ListView) findViewById(R.id.allbrandnew_search_list);
		mBackIv = (ImageView) findViewById(R.id.allbrandnew_back);
		mBackIv.setOnClickListener(this);
		mShareBtn = (Button) findViewById(R.id.allbrandnew_share_btn2);
		mShareBtn.setOnClickListener(this);
		mTitleArea = (RelativeLayout) findViewById(R.id.allbrandnew_title);

		mAllListTv = (TextView) findViewById(R.id.allbrandnew_rand_tips);
		mAllListTv.setOnClickListener(this);

		mNoSearchResultTv.setVisibility(View.GONE);
		mListview.setVisibility(View.VISIBLE);

		// default search all yi can
		mCurrentSelectType = "0";
		// The single progress dialog shared by both requests. Each request shows it on start and
		// dismisses it on finish, so whichever request finishes first dismisses it.
		progressDialog = DialogUtil.createLoadDataProgressDialog(this,
				R.string.load_data_title, R.string.load_data_content);
		
		// The two requests run side by side. Their callbacks set menus and result independently,
		// so either one may complete first.
		doGetMenusDataFromServer();
		doGetDataFromServer(mCurrentSelectType, "");

		setMenusVisiblity(false);

		mAddYiBtn.setSelected(false);
	}

	protected void onDestroy() {
		// Clears the image cache of the most recent adapter only. Adapters replaced earlier by
		// setupViews are not reached here.
		if (adapter != null) {
			ImageLoader imageLoader = adapter.getImageLoader();
			if (imageLoader != null) {
				imageLoader.clearCache();
			}
		}

		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AllGreenBrandActivityNew");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AllGreenBrandActivityNew");
		MobclickAgent.onPause(this);
	}

	// pauses image loading in the adapter while the list is flinging
	AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// IDLE has no break and so runs into the TOUCH_SCROLL case; both leave the busy flag
			// false. Only FLING sets it true.
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				adapter.setFlagBusy(false);
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				adapter.setFlagBusy(false);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				adapter.setFlagBusy(true);
				break;
			default:
				break;
			}
			// Called on every state change, so rows are rebound once a fling stops. The adapter is
			// non-null here because this listener is attached only after setupViews creates it.
			adapter.notifyDataSetChanged();
		}

		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	};

	/**
	 * Shows the loaded brand list, or the "no result" text when it is empty.
	 */
	private void setupViews() {
		if (result == null) {
			mNoSearchResultTv.setVisibility(View.VISIBLE);
			mListview.setVisibility(View.GONE);
		} else {
			if (result.getList().size() == 0) {
				mNoSearchResultTv.setVisibility(View.VISIBLE);
				mListview.setVisibility(View.GONE);
			} else {
				mNoSearchResultTv.setVisibility(View.GONE);
				mListview.setVisibility(View.VISIBLE);

				// A new adapter is built for every non-empty result, so the scroll, touch and
				// click listeners below are attached again each time.
				adapter = new MyBrandLoaderAdapter(result.getList().size(),
						this, result.getList());
				mListview.setAdapter(adapter);
				mListview.setOnScrollListener(mScrollListener);
				mListview.setOnTouchListener(new View.OnTouchListener() {

					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							listMouseDown = true;
							_y_start = event.getY();

						} else if (event.getAction() == MotionEvent.ACTION_CANCEL
								|| event.getAction() == MotionEvent.ACTION_UP) {
							listMouseDown = false;
						}

						else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							_y_end = event.getY();
							// Forty-pixel threshold. For example, down at y=300 and a move to
							// y=250 gives 50, which hides the sub-menu; a move to y=350 gives 50
							// the other way and shows it.
							if (_y_start - _y_end > 40) {
								setMenusVisiblity(false);
							}
							if (_y_end - _y_start > 40) {
								setMenusVisiblity(true);
							}
						}
						// Returning false lets the ListView still handle the event, so the list
						// scrolls normally while swipes toggle the menu.
						return false;

					}
				});
				mListview
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// Reads the result field when the click happens. It matches the
								// adapter because both are replaced together in setupViews.
								BrandInfo info = result.getList().get(position);

								Intent it = new Intent(
										AllGreenBrandActivityNew.this,
										BrandDetailActivity.class);
								it.putExtra("brandid", info.getBrandId());
								startActivity(it);

							}
						});
			}
		}
	}

	/**
	 * Moves moveValue in steps of 2 toward 0 when isDown is set, or toward the negative
	 * lspp_list_top dimension otherwise, posting each value to myHandler. For example, with a
	 * 100px dimension and a start at 0 while closing, it posts -2, -4 and so on, then a final
	 * -100, 51 messages in all. The loop runs on the calling thread until the end value is
	 * reached.
	 */
	void UpDownMove() {
		if (isRunning) {
			return;
		}
		int tmp = -(int) AllGreenBrandActivityNew.this.getResources()
				.getDimension(R.dimen.lspp_list_top);
		try {
			isRunning = true;

			while (true) {
				if (isDown) {
					if (moveValue < 0)
						moveValue += 2;
					if (moveValue >= 0) {
						moveValue = 0;
						myHandler.obtainMessage(0, moveValue).sendToTarget();
						break;
					}
				} else {

					if (moveValue > tmp)
						moveValue -= 2;
					if (moveValue <= tmp) {
						moveValue = tmp;
						myHandler.obtainMessage(0, moveValue).sendToTarget();
						break;
					}
				}

				myHandler.obtainMessage(0, moveValue).sendToTarget();

			}
		} catch (Exception ex) {

		} finally {
			isRunning = false;

		}
	}

	// shows or hides the sub menu area
	@SuppressLint("NewApi")
	void setMenusVisiblity(Boolean isShow) {
		// Acts only on a change of state. isDown follows isMenuShow so that UpDownMove would move
		// in the matching direction. Visibility itself is set at once through scrollView1.
		if (isShow) {
			if (!isMenuShow) {
				isMenuShow = !isMenuShow;
				isDown = isMenuShow;
				scrollView1.setVisibility(View.VISIBLE);
			}
		} else {
			if (isMenuShow) {
				isMenuShow = !isMenuShow;
				isDown = isMenuShow;
				scrollView1.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The five category buttons map to types "1" to "5", and the "all" link maps to "0". Each
		// branch follows the same order: set the type, highlight only its button, rebuild the
		// sub-menu for that type, show the sub-menu area, then request the list.
		if (v == mAddYiBtn) {
			mCurrentSelectType = "1";
			mAddYiBtn.setSelected(true);
			mAddShiBtn.setSelected(false);
			mAddZhuBtn.setSelected(false);
			mAddYongBtn.setSelected(false);
			mAddXingBtn.setSelected(false);
			initMenus(mCurrentSelectType);
			setMenusVisiblity(true);
			doGetDataFromServer(mCurrentSelectType, "");
		} else if (v == mAddShiBtn) {
			mCurrentSelectType = "2";
			mAddYiBtn.setSelected(false);
			mAddShiBtn.setSelected(true);
			mAddZhuBtn.setSelected(false);
			mAddYongBtn.setSelected(false);
			mAddXingBtn.setSelected(false);
			initMenus(mCurrentSelectType);
			setMenusVisiblity(true);
			doGetDataFromServer(mCurrentSelectType, "");
		} else if (v == mAddZhuBtn) {
			mCurrentSelectType = "3";
			mAddYiBtn.setSelected(false);
			mAddShiBtn.setSelected(false);
			mAddZhuBtn.setSelected(true);
			mAddYongBtn.setSelected(false);
			mAddXingBtn.setSelected(false);
			initMenus(mCurrentSelectType);
			setMenusVisiblity(true);
			doGetDataFromServer(mCurrentSelectType, "");
		} else if (v == mAddYongBtn) {
			mCurrentSelectType = "4";
			mAddYiBtn.setSelected(false);
			mAddShiBtn.setSelected(false);
			mAddZhuBtn.setSelected(false);
			mAddYongBtn.setSelected(true);
			mAddXingBtn.setSelected(false);
			initMenus(mCurrentSelectType);
			setMenusVisiblity(true);
			doGetDataFromServer(mCurrentSelectType, "");
		} else if (v == mAddXingBtn) {
			mCurrentSelectType = "5";
			mAddYiBtn.setSelected(false);
			mAddShiBtn.setSelected(false);
			mAddZhuBtn.setSelected(false);
			mAddYongBtn.setSelected(false);
			mAddXingBtn.setSelected(true);
			initMenus(mCurrentSelectType);
			setMenusVisiblity(true);
			doGetDataFromServer(mCurrentSelectType, "");
		} else if (v == mBackIv) {
			if (source == 1) {
				// Toggles the drawer through a static field on the host activity chosen by source.
				// A source other than 0 or 1 does nothing.
				WelcomeActivity.welcomeActivity.mMenuDrawer.toggleMenu();
			} else if (source == 0) {
				MainNewLHMActivity.mainActivity.mMenuDrawer.toggleMenu();
			}
		} else if (v == mShareBtn) {
			String picpath = ScreenShot.saveFirstPageGreenBrandShot(this,
					mTitleArea, "");
			String content = "";
			String picurl = "";
			content = "#\u6c61\u67d3\u5730\u56fe# \u8bf7\u770b\u8fd9\u4e9b\u54c1\u724c\u7684\u4f9b\u5e94\u94fe\u73af\u5883\u7ba1\u7406\u8868\u73b0\uff0c\u7eff\u8272\u6d88\u8d39\u4e5f\u80fd\u5e26\u52a8\u7eff\u8272\u751f\u4ea7\uff01\u8be6\u89c1\u6c61\u67d3\u5730\u56feAPP\u3002";
			Intent intentShare = new Intent(this, WRDTShareActivity.class);
			// The substring keeps the leading dot, giving ".AllGreenBrandActivityNew".
			intentShare.putExtra("share_intent_from_extra", getClass().getName()
					.substring(getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);
			intentShare.putExtra("share_intent_path_extra", picpath);
			intentShare.putExtra("share_intent_url_extra", picurl);
			startActivity(intentShare);
		} else if (v == mAllListTv) {
			mCurrentSelectType = "0";
			mAddYiBtn.setSelected(false);
			mAddShiBtn.setSelected(false);
			mAddZhuBtn.setSelected(false);
			mAddYongBtn.setSelected(false);
			mAddXingBtn.setSelected(false);
			initMenus(mCurrentSelectType);
			setMenusVisiblity(true);
			doGetDataFromServer(mCurrentSelectType, "");
		}
	}

	/**
	 * Loads the brand list for the given category and search key.
	 */
	private void doGetDataFromServer(String type, final String key) {
		RequestParams param = new RequestParams();
		// The user info returned here is not used; UserId is always sent as "0".
		UserDao._getInstance().getUserInfo(this);
		param.add("UserId", "0");
		param.add("type", type);
		param.add("key", key);
		param.add("miyao", "YOUR_API_KEY");
		HttpUtil.get("http://api.pollution-map.example/app/app.asmx/User_Brand_List_17", param,
				new AsyncHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						progressDialog.show();
					};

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
						// A response with IsSuccess other than 1 sets result to null, and
						// setupViews then shows the no-result text. A JSONException skips
						// setupViews, so the previous list stays on screen.
						super.onSuccess(statusCode, content);
						Log.i("0000", "brand content is " + content);
						JSONObject jsonObject = null;
						try {
							jsonObject = new JSONObject(content);
							int is_success = jsonObject.getInt("IsSuccess");

							if (1 == is_success) {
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

	/**
	 * Loads the brand category menus.
	 */
	private void doGetMenusDataFromServer() {
		RequestParams param = new RequestParams();
		param.add("miyao", "YOUR_API_KEY");
		HttpUtil.get("http://api.pollution-map.example/app/app.asmx/Brand_Class_List", param, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				progressDialog.show();
			};

			@Override
			public void onFinish() {
				super.onFinish();
				progressDialog.dismiss();
			};

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(content);
					int is_success = jsonObject.getInt("IsSuccess");

					if (1 == is_success) {
						menus = new MyBrandMenus(jsonObject.getJSONArray("list"));
					} else {
						menus = null;
					}
					// After loading, the sub-menu bar shows the children of the first top-level
					// category, whichever category button is highlighted.
					if (menus != null && menus.getItems().size() > 0) {
						initMenus(menus.getItems().get(0));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Shows the sub menu of the top-level category with the given id.
	 */
	private void initMenus(String id) {
		if (menus == null) {
			return;
		}
		// Matches by the string form of each item's id. When no item matches, the bar is not
		// cleared and keeps its previous buttons, because only the other overload removes views.
		for (int index = 0; index < menus.getItems().size(); index++) {
			MyBrandMenu item = menus.getItems().get(index);
			if (String.valueOf(item.getId()).equals(id)) {
				initMenus(item);
			}
		}
	}

	/**
	 * Fills the sub menu bar with one button per child of the given menu.
	 */
	private void initMenus(MyBrandMenu menuItem) {
		// Clears the bar first, so each call fully replaces the buttons. A menu with no children
		// leaves the bar empty.
		LinearLayoutMenus.removeAllViews();
		for (int index = 0; index < menuItem.getItems().size(); index++) {
			MyBrandMenu item = menuItem.getItems().get(index);
			View view = LayoutInflater.from(AllGreenBrandActivityNew.this)
					.inflate(R.layout.all_green_brand_menuitem, null);
			Button btn = (Button) view
					.findViewById(R.id.allbrandnew_brand_button);
			// Each button carries its own MyBrandMenu in its tag. A click requests the list for
			// that child id and highlights the button, without changing mCurrentSelectType.
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MyBrandMenu menu = (MyBrandMenu) v.getTag();
					doGetDataFromServer(String.valueOf(menu.getId()), "");
					setSubMenuSelected((Button) v);
				}
			});
			btn.setText(item.getName());
			btn.setTag(item);
			LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
					android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
					android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
			// Width 0 with weight 1 gives every button an equal share. For example, three children
			// each take a third of the bar.
			params.weight = 1;
			params.width = 0;
			LinearLayoutMenus.addView(view, params);
			View v1 = view.findViewById(R.id.View1);
			// Hides the divider in the last item only, so dividers sit between buttons. For
			// example, three buttons show two dividers.
			if (index == menuItem.getItems().size() - 1) {
				v1.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Paints the clicked button white and all others gray. Every child of the bar is expected to
	 * hold an allbrandnew_brand_button, as initMenus inflates them.
	 */
	private void setSubMenuSelected(Button btn) {
		int count = LinearLayoutMenus.getChildCount();
		for (int index = 0; index < count; index++) {
			View view = LinearLayoutMenus.getChildAt(index);
			Button button = (Button) view
					.findViewById(R.id.allbrandnew_brand_button);
			if (btn == button) {
				button.setTextColor(getResources().getColor(R.color.color_white));
			} else {
				button.setTextColor(getResources().getColor(
						R.color.add_brand_text_gray));
			}
		}
	}

}
