/*
 * A city picker whose list starts with a "#" row and ten fixed hot cities, followed by every city
 * from the local city table under letter header rows. A side letter index jumps the list to a
 * header. A worker thread builds the list and posts message 1, and the handler then creates the
 * adapter on the main thread. Tapping a city looks up its id and, when a user id exists, first
 * adds it on the server through HTTP. Otherwise it saves the city locally straight away. Both save
 * paths post message 2 with the save status. The menu button works the drawer of the activity
 * chosen by the source extra.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galbenia.activity.adapter.CityListViewAdapter;
import com.galbenia.activity.bean.UserCityInfo;
import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.db.CityAttentionDao;
import com.galbenia.activity.db.MyCityDao;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.Constants;
import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.StringHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuAddCityActivity extends Activity {

	private LinearLayout layoutIndex;
	private RelativeLayout mainLayout;
	private CityListViewAdapter adapter;
	/**
	 * The order gives the on-screen index order, and the length sets each letter's row height, so
	 * the touch-to-letter mapping depends on both.
	 */
	private String[] indexStr = { "#", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };
	private int height;
	private TextView tvShow;
	private ListView listView;
	private List<UserCityInfo> userCityInfos = null;
	private List<UserCityInfo> newUserCityInfos = new ArrayList<UserCityInfo>();
	/**
	 * Maps a header letter to its position in newUserCityInfos. The loader thread fills it, and
	 * the index touch listener reads it.
	 */
	private HashMap<String, Integer> selector;
	/**
	 * Makes sure the index column is built only once, on the first pre-draw pass.
	 */
	private boolean flag = false;
	/**
	 * -1 means no city is chosen. The click handler sets it, background save threads read it
	 * later, and each status message resets it.
	 */
	private int selectCityId = -1;
	private Button btnMenu;
	private WelcomeActivity welcomeAY;
	private int source;
	private ProgressDialog progressDialog;
	/**
	 * Every message dismisses the progress dialog first. what 1 installs the loaded list, and what
	 * 2 reports a save result held in arg1.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
			case 1:
				adapter = new CityListViewAdapter(MenuAddCityActivity.this,
						newUserCityInfos);
				listView.setAdapter(adapter);
				break;
			case 2:
				int status = msg.arg1;
				if (status == 0) {//添加失败
					Toast.makeText(MenuAddCityActivity.this,
							R.string.city_txt_add_fail, Toast.LENGTH_LONG).show();
					selectCityId = -1;
				} else if (status == -1 ) {//城市已添加
					Toast.makeText(MenuAddCityActivity.this, R.string.city_txt_added,
							Toast.LENGTH_LONG).show();
					selectCityId = -1;
				} else if (status == 1) {//添加成功
					Intent intentAdd = new Intent();
					intentAdd.setAction("intent_action_add_city");
					// The broadcast tells other components that a city was added, so they can
					// refresh.
					sendBroadcast(intentAdd);
					Toast.makeText(MenuAddCityActivity.this,
							R.string.city_txt_add_success, Toast.LENGTH_LONG).show();
					selectCityId = -1;
				}

				break;
			default:
				break;
			}

		};
	};
	/**
	 * Parallel to names: index i of each array describes the same hot city.
	 */
	String[] ids = { "33", "24", "131", "129", "370", "32", "274", "382",
			"229", "4" };
	String[] names = { "北京", "上海", "广州", "深圳", "成都", "天津", "南京", "杭州", "武汉",
			"重庆" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_add_city);

		layoutIndex = (LinearLayout) findViewById(R.id.layoutChar);
		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		listView = (ListView) findViewById(R.id.cityListView);

		tvShow = (TextView) findViewById(R.id.tvCityTip);
		tvShow.setVisibility(View.GONE);

		// Defaults to 0, which means the main activity's drawer.
		source = getIntent().getIntExtra("extra_source_to_mainpage", 0);
		progressDialog = DialogUtil.createLoadDataProgressDialog(
				MenuAddCityActivity.this, R.string.load_data_title,
				R.string.load_data_city);
		progressDialog.show();

		new Thread(new Runnable() {

			@Override
			public void run() {
				userCityInfos = MyCityDao._getInstance().queryAllCitys(
						MenuAddCityActivity.this);
				String[] allNames = sortIndex(userCityInfos);
				sortList(allNames);
				selector = new HashMap<String, Integer>();
				// Only header rows hold a single letter, so each letter maps to its header
				// position. Because "#" is added first, it maps to 0. A letter with no cities gets
				// no entry, so touching it does nothing.
				for (int j = 0; j < indexStr.length; j++) {// 循环字母表，找出newUserCityInfos中对应字母的位置
					for (int i = 0; i < newUserCityInfos.size(); i++) {
						if (newUserCityInfos.get(i).getName()
								.equals(indexStr[j])) {
							selector.put(indexStr[j], i);
						}
					}
				}
				Message msg = handler.obtainMessage(1);
				handler.sendMessage(msg);
			}
		}).start();

		listView.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {

					@Override
					public boolean onPreDraw() {
						if (!flag) {
							// The index layout has a measured height only after layout, so the
							// height is read at draw time. For example, 540 px / 27 letters = 20
							// px per letter.
							height = layoutIndex.getMeasuredHeight()
									/ indexStr.length;
							// 生成字母索引
							getIndexView();
							flag = true;
						}
						// Returning true lets the current draw go ahead.
						return true;
					}
				});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// The position indexes newUserCityInfos directly, so header and hot-city rows can
				// be tapped as well. If the name lookup returns -1, the unselected toast is shown.
				UserCityInfo info = newUserCityInfos.get(position);
				selectCityId = MyCityDao._getInstance()
						.queryCityIdFromCityName(MenuAddCityActivity.this,
								info.getName());
				
				if(-1!=selectCityId){
					String city = info.getName();
					if (!"".equals(city)) {
						UserInfo mUserInfomation = UserDao._getInstance()
								.getUserInfo(MenuAddCityActivity.this);
						// With no stored user, uid stays empty and the city is saved only locally.
						String uid = "";
						if (mUserInfomation != null) {
							uid = mUserInfomation.getUid();
						}

						if (!"".equals(uid)) {
							doGetDataFromServer(String.valueOf(selectCityId), uid);
						} else {
							progressDialog
									.setMessage("正在添加城市");
							progressDialog.show();
							new Thread(new Runnable() {
								@Override
								public void run() {
									// This reads selectCityId when the thread runs, not when the
									// tap happened.
									UserCityInfo info = MyCityDao._getInstance()
											.queryCityInfoFromCityId(MenuAddCityActivity.this, String.valueOf(selectCityId));
									int status = CityAttentionDao
											._getInstance()
											.saveUserCityInfo(MenuAddCityActivity.this, info);
									Message msg = handler.obtainMessage(2);
									msg.arg1 = status;
									handler.sendMessage(msg);
								}
							}).start();
						}

					} else {
						Toast.makeText(MenuAddCityActivity.this,
								R.string.city_txt_unselected, Toast.LENGTH_LONG)
								.show();
					}
				}else{
					Toast.makeText(MenuAddCityActivity.this,
							R.string.city_txt_unselected, Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		btnMenu = (Button) findViewById(R.id.btnControlMenu);
		btnMenu.setOnClickListener(new ViewClickListener());

		if (mainLayout != null) {
			// An optional background image is loaded from the external cache folder. If the file
			// is absent, the layout keeps its default background.
			String path = Environment.getExternalStorageDirectory()
					+ "/myimg/cache";
			File rootfile = new File(path);
			if (!rootfile.exists()) {
				rootfile.mkdirs();
			}
			String file = path + "/" + Constants.IMG_MAIN_PAGE;
			File mFile = new File(file);
			if (mFile.exists()) {
				FileInputStream is;
				try {
					is = new FileInputStream(file);
					if (is != null) {
						mainLayout.setBackgroundDrawable(new BitmapDrawable(is));
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The list is built in order: "#", the hot cities, then the sorted entries. A one-character
	 * entry becomes a letter header row. Any longer entry is matched against each city's pinyin,
	 * and each matching city is copied in.
	 */
	private void sortList(String[] allNames) {
		newUserCityInfos.add(new UserCityInfo("#"));
		initHotCity();
		for (int i = 0; i < allNames.length; i++) {
			if (allNames[i].length() != 1) {
				for (int j = 0; j < userCityInfos.size(); j++) {
					if (allNames[i].equals(userCityInfos.get(j).getPinyinName())) {
						UserCityInfo p = new UserCityInfo(userCityInfos.get(j)
								.getName(), userCityInfos.get(j).getPinyinName());
						newUserCityInfos.add(p);
					}
				}

			} else {
				newUserCityInfos.add(new UserCityInfo(allNames[i]));
			}
		}
	}

	/**
	 * Returns one first letter per distinct initial (the TreeSet removes duplicates) plus every
	 * city's full pinyin. These are sorted ignoring case, so each letter comes just before its
	 * cities. For example, "B", "beijing" and "baoding" sort as "B", "baoding", "beijing", because
	 * a prefix sorts first. The method also stores the pinyin on each city, which sortList then
	 * matches against.
	 */
	public String[] sortIndex(List<UserCityInfo> UserCityInfos) {
		TreeSet<String> set = new TreeSet<String>();
		for (UserCityInfo userCityInfo : UserCityInfos) {
			set.add(StringHelper.getPinYinHeadChar(userCityInfo.getName()).substring(0, 1));
		}
		// The array size is the number of cities plus the number of distinct letters, and both
		// copies together fill it exactly.
		String names[] = new String[UserCityInfos.size() + set.size()];
		int i = 0;
		for (String name : set) {
			names[i] = name;
			i++;
		}
		String pinYinNames[] = new String[UserCityInfos.size()];
		for (int j = 0; j < UserCityInfos.size(); j++) {
			UserCityInfos.get(j).setPinyinName(
					StringHelper.getPingYin(UserCityInfos.get(j).getName().toString()));
			pinYinNames[j] = StringHelper.getPingYin(UserCityInfos.get(j).getName()
					.toString());
		}
		System.arraycopy(pinYinNames, 0, names, set.size(), pinYinNames.length);
		Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
		return names;
	}

	public void getIndexView() {
		Log.e("height", "" + height);
		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, height);
		for (int i = 0; i < indexStr.length; i++) {
			final TextView tv = new TextView(this);
			tv.setLayoutParams(params);
			tv.setText(indexStr[i]);
			tv.setTextColor(Color.WHITE);
			tv.setPadding(10, 0, 10, 0);
			layoutIndex.addView(tv);
			layoutIndex.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					float y = event.getY();
					// The touch y is turned into a letter by dividing by the row height. For
					// example, with height 20, y = 65 gives index 3, which is "C". Drags above or
					// below the column fall outside 0–26 and are ignored.
					int index = (int) (y / height);
					if (index > -1 && index < indexStr.length) {// 防止越界
						String key = indexStr[index];
						if (selector.containsKey(key)) {
							int pos = selector.get(key);
							// Header views shift the adapter positions, so their count is added to
							// the target position.
							if (listView.getHeaderViewsCount() > 0) {// 防止ListView有标题栏
								listView.setSelectionFromTop(
										pos + listView.getHeaderViewsCount(), 0);
							} else {
								listView.setSelectionFromTop(pos, 0);// 滑动到对应位置
							}
							tvShow.setVisibility(View.VISIBLE);
							tvShow.setText(indexStr[index]);
						}
					}
					// The column darkens while pressed, and on release its colour returns and the
					// letter tip hides.
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						layoutIndex.setBackgroundColor(Color
								.parseColor("#606060"));
						break;
					case MotionEvent.ACTION_UP:
						layoutIndex.setBackgroundColor(Color
								.parseColor("#55000000"));
						tvShow.setVisibility(View.GONE);
						break;
					}
					// Consuming the event keeps move events coming, so dragging along the column
					// keeps jumping.
					return true;
				}
			});
		}
	}

	private void initHotCity() {
		// 热门城市
		for (int i = 0; i < ids.length; i++) {
			// Hot cities carry an id and name but an empty pinyin, so they never match a pinyin
			// entry in sortList.
			UserCityInfo p = new UserCityInfo(ids[i], names[i], "");
			newUserCityInfos.add(p);
		}
	}

	/**
	 * Set to 0 on request start and to 1 only when the reply's IsSuccess is 1. onFinish reads it
	 * to decide whether to save locally.
	 */
	int flagUpdate = 0;

	private void doGetDataFromServer(String cityId, String uid) {
		RequestParams param = new RequestParams();
		param.add("Cityid", cityId);
		param.add("UserId", uid);
		param.add("miyao", "YOUR_API_KEY");
		HttpUtil.get("http://mobile.api.example/app/app.asmx/User_City_Add_12", param,
				new AsyncHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						flagUpdate = 0;
						progressDialog.show();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						Log.e("lhm", content);
						try {
							JSONObject reader = new JSONObject(content);
							// A missing or non-integer IsSuccess throws JSONException, which is
							// caught, so flagUpdate stays 0.
							int isSuccess = reader.getInt("IsSuccess");
							if (1 == isSuccess) {
								flagUpdate = 1;
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable error, String content) {
						// 请求错误，显示服务错误
						Log.e("fail", content);
						Toast.makeText(MenuAddCityActivity.this, "fail",
								Toast.LENGTH_LONG).show();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						progressDialog.dismiss();
						if (flagUpdate == 1) {//保存添加城市到本地
							new Thread(new Runnable() {
								@Override
								public void run() {
									UserCityInfo info = MyCityDao._getInstance()
											.queryCityInfoFromCityId(MenuAddCityActivity.this, String.valueOf(selectCityId));
									
									int status = CityAttentionDao
											._getInstance()
											.saveUserCityInfo(MenuAddCityActivity.this, info);
									Message msg = handler.obtainMessage(2);
									msg.arg1 = status;
									handler.sendMessage(msg);
								}
							}).start();
						} else {
							Toast.makeText(MenuAddCityActivity.this,
									R.string.city_txt_add_fail,
									Toast.LENGTH_LONG).show();
						}
					}
				});
	}

	class ViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.btnControlMenu:
				// 0 uses the main activity's static instance and 1 uses the welcome activity's.
				// Any other value does nothing.
				if (source == 0) {
					int drawerState = MainNewLHMActivity.mainActivity.mMenuDrawer
							.getDrawerState();
					// 菜单已打开(8)或正在打开(4)时关闭
					if (drawerState == 8
							|| drawerState == 4) {
						MainNewLHMActivity.mainActivity.mMenuDrawer
								.closeMenu();
					} else {
						MainNewLHMActivity.mainActivity.mMenuDrawer
								.toggleMenu();
					}
				} else if (source == 1) {
					int drawerState = WelcomeActivity.welcomeActivity.mMenuDrawer
							.getDrawerState();
					if (drawerState == 8
							|| drawerState == 4) {
						WelcomeActivity.welcomeActivity.mMenuDrawer
								.closeMenu();
					} else {
						WelcomeActivity.welcomeActivity.mMenuDrawer
								.toggleMenu();
					}
				}
				break;
			}
		}
	}

}
