/*
 * Hosts the share feed: server-supplied tabs, each backed by its own child fragment in a ViewPager
 * with a sliding tab strip. getShareTab fills the tab list once the view exists.
 * ShareTargetPagerAdapter then builds one fragment per tab id and records it in fragments, which
 * the network callbacks use to route results to the right page. Selecting a page loads that tab's
 * first page once, using loadedList. Child pages call getRefreshList for later pages. The camera
 * button runs a login, first-use intro, then image picker sequence through onActivityResult. A
 * separate request shows an unread-message badge on the tab strip.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.galbenia.activity.ui.share.HmdInsActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.share.ImageRenderActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.view.slidetab.SlidingTabLayout2;
import com.galbenia.activity.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 晒图分享界面
 */
public class ShareFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Number of items requested per page, for both first loads and later pages.
	 */
	public static final int DEFAULT_SIZE = 20;
	/**
	 * Request code for the first-use intro screen; a RESULT_OK reply continues to the image
	 * picker.
	 */
	private static final int CODE = 0x1106;
	SlidingTabLayout2 pageIndicator;
	ViewPager viewPager;
	ShareTargetPagerAdapter pagerAdapter;
	/**
	 * Tab id to page fragment; both getItem and instantiateItem write it, so callbacks always
	 * reach the instance the pager has attached.
	 */
	public HashMap<String, BaseFragment> fragments = new HashMap<>();
	private TextView search;
	/**
	 * Id of the selected tab, set in onPageSelected; empty until the first selection.
	 */
	private String currentId = "";
	private Fragment currentFragment;
	/**
	 * Tab id to whether its first page has been loaded; a true entry stops getShareList from
	 * fetching again.
	 */
	private Map<String, Boolean> loadedList;
	private Map<String, String> cacheKeyMap;
	/**
	 * Backs the pager adapter; it starts empty, so the pager shows no pages until getShareTab
	 * succeeds.
	 */
	private List<ApiShareUtils.ShareTab> tabs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadedList = new HashMap<>();
		cacheKeyMap = new HashMap<>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_share_list_fragment, null);
		search = (TextView) view.findViewById(R.id.id_search);
		search.setOnClickListener(this);
		view.findViewById(R.id.btn_camera).setOnClickListener(this);
		viewPager = (ViewPager) view.findViewById(R.id.view_pager);
		pageIndicator = (SlidingTabLayout2) view.findViewById(R.id.tabpage_indicator);

		tabs = new ArrayList<>();
		// Uses the child fragment manager so the page fragments are nested in this fragment.
		pagerAdapter = new ShareTargetPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10));
		pageIndicator.setDividerColors(Color.WHITE);
		pageIndicator.setSelectedIndicatorThickness((int) (2 * getResources().getDisplayMetrics().density));
		pageIndicator.setOnPageChangeListener(this);
		pageIndicator.setShowTabCount(10);

		// The badge is requested when the view is created and again in onShow.
		shareWall_MyMessageCount();

		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Tabs are requested only after the view exists, because the callback drives viewPager and
		// pageIndicator.
		getShareTab();
	}
	
	
	public void getShareTab(){
		String UserID = PreferenceUtil.getUserId(getActivity());
		ApiShareUtils.getShareTab(UserID,  new BaseApi.INetCallback<List<ApiShareUtils.ShareTab>>()  {

			@Override
			public void onSuccess(String code, List<ApiShareUtils.ShareTab> data) {
				// Appends to the existing list rather than replacing it.
				tabs.addAll(data);
				// Setting the adapter again makes the pager rebuild its pages for the new tab
				// count.
				viewPager.setAdapter(pagerAdapter);
				// Opens on the second tab, or on the only one when a single tab comes back.
				viewPager.setCurrentItem(1);
				pageIndicator.setViewPager(viewPager);
				// Keeps every tab's page alive, so the fragments entries stay attached while the
				// user switches tabs.
				viewPager.setOffscreenPageLimit(data.size());
				// After 400 ms, onPageSelected is run for the current page so the opening tab gets
				// loaded and styled; the empty check guards the tabs lookup inside it.
				viewPager.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!tabs.isEmpty()) onPageSelected(viewPager.getCurrentItem());
					}
				}, 400);
			}

			@Override
			public void onFail(String code, String error) {
				ToastUtils.showShort(getActivity(), error);
			}
		});
	}

	/**
	 * 消息数
	 */
	private void shareWall_MyMessageCount(){
		// Skipped for logged-out users, so no badge is requested for them.
		if (!PreferenceUtil.getLoginStatus(getActivity())){
			return;
		}
		String U = PreferenceUtil.getUserId(getActivity());
		ApiShareUtils.shareWall_MyMessageCount(U, new BaseApi.INetCallback<String>() {
			@Override
			public void onSuccess(String code, String data) {
				if (!TextUtils.isEmpty(data)){
					try {
						JSONObject jsonObject = new JSONObject(data);
						// Expects fields S and C, e.g. {"S":1,"C":3} shows a badge of 3, while C
						// of 0 or S other than 1 leaves the strip unchanged.
						int S = jsonObject.getInt("S");
						if (S==1){
							int C = jsonObject.getInt("C");
							if (C>0&&pageIndicator!=null){
								pageIndicator.setRedMessage(C);
								// The ViewPager is attached again after the count is set.
								pageIndicator.setViewPager(viewPager);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFail(String code, String error) {

			}
		});
	}
	
	private void getShareList(final String tabId,boolean needRefresh) {
		// While App.message_unread is set, the loaded flag of tab "1000" is cleared on every call,
		// so that tab fetches again.
		if (App.message_unread) {
			loadedList.put("1000",false);
		}
		Boolean isLoaded = loadedList.get(tabId);
		if (isLoaded != null && isLoaded) return;
		// Tab ids must be numeric; parseInt throws on any other id.
		int classID = Integer.parseInt(tabId);
		String recommendTag="0";
		String groupID="";
		String UserID = PreferenceUtil.getUserId(getActivity());
		CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
		double Latitude = 0;
		double Longitude = 0;
		if (cityBean != null) {
			Latitude = cityBean.getLatitude();
			Longitude = cityBean.getLongitude();
		}
		// Always requests page 1 with DEFAULT_SIZE items; later pages go through getRefreshList.
		ApiShareUtils.getShareList4_1(2, DEFAULT_SIZE, 1, "0", UserID, Latitude, Longitude, classID, recommendTag, "",
		 		groupID, "0", "1", new BaseApi.INetCallback<Map<String, Object>>()  {

			@Override
			public void onSuccess(String code, Map<String, Object> data) {
				if (getActivity() == null || getActivity().isFinishing()) return;
				cancelProgress();
				// Results are routed by page type: content pages receive the "List" entry,
				// ShareMyFragment only gets setData(false), and other page types receive nothing
				// but are still marked loaded.
				BaseFragment mFragment = fragments.get(tabId);
				if (mFragment instanceof ShareTabContentFragment) {
					ShareTabContentFragment localTime = (ShareTabContentFragment) fragments.get(tabId);
					List mData = (List) data.get("List");
                    localTime.setData(mData);
				} else if (mFragment instanceof ShareMyFragment) {
					ShareMyFragment casePage = (ShareMyFragment) fragments.get(tabId);
					casePage.setData(false);
				}
				// The tab is marked loaded only on success, so after a failure the next selection
				// retries.
				loadedList.put(tabId, true);
				// Expects the response map to contain a "Key" entry, stored per tab.
				cacheKeyMap.put(tabId,data.get("Key").toString());
			}

			@Override
			public void onFail(String code, String error) {
				ToastUtils.showShort(getActivity(), error);
				cancelProgress();
			}
		});
		showProgress();
	}

	/**
	 * Fetches page pageNum of a tab without consulting or updating loadedList; isLoadMore is
	 * passed through to the content page's setRefreshList.
	 */
	public void getRefreshList(final String tabId, int pageNum,final boolean isLoadMore) {
		int classID = Integer.parseInt(tabId);
		String recommendTag="0";
		String groupID="";
		String UserID = PreferenceUtil.getUserId(getActivity());
		CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
		double Latitude = 0;
		double Longitude = 0;
		if (cityBean != null) {
			Latitude = cityBean.getLatitude();
			Longitude = cityBean.getLongitude();
		}
		ApiShareUtils.getShareList4_1(2, DEFAULT_SIZE, pageNum, "0", UserID, Latitude, Longitude, classID, recommendTag, "",
				groupID,  "0", "1",  new BaseApi.INetCallback<Map<String, Object>>()  {

					@Override
					public void onSuccess(String code, Map<String, Object> data) {
						if (getActivity() == null || getActivity().isFinishing()) return;
						cancelProgress();
						BaseFragment mFragment = fragments.get(tabId);
						if (mFragment instanceof ShareTabContentFragment) {
							ShareTabContentFragment localTime = (ShareTabContentFragment) fragments.get(tabId);
							List mData = (List) data.get("List");
							localTime.setRefreshList(mData, isLoadMore);
						} else if (mFragment instanceof ShareRecommendFragment) {
							ShareRecommendFragment casePage = (ShareRecommendFragment) fragments.get(tabId);
							casePage.getShareList(currentId,false);
						}
					}

					@Override
					public void onFail(String code, String error) {
						ToastUtils.showShort(getActivity(), error);
						cancelProgress();
					}
				});
		showProgress();
	}

	@Override
	public void onShow() {
		super.onShow();
		shareWall_MyMessageCount();
	}


	@Override
	public void onPageSelected(int position) {
		// Records the selected tab's id and fragment before the delayed load uses them.
		final String tabId = currentId = tabs.get(position).id;
		currentFragment = fragments.get(tabs.get(position).id);
		// The first-page load runs 200 ms later and is skipped when that tab is already marked
		// loaded.
		viewPager.postDelayed(new Runnable() {
			@Override
			public void run() {
				getShareList(tabId,false);
			}
		},200);
		RelativeLayout tabView = (RelativeLayout) pageIndicator.getTabView(position);
		// Selecting the tab tagged "Me" hides its badge view (id 1000) and the main activity's
		// unread indicator.
		if (tabView!=null&& TextUtils.equals((String)tabView.getTag(),"Me")){
			TextView view = (TextView) tabView.findViewById(1000);
			if (view!=null){
				view.setVisibility(View.INVISIBLE);
			}
			if (getMainActivity()!=null){
				getMainActivity().message_unread.setVisibility(View.GONE);
			}
		}
		// The tab's title view is found by an id equal to its position.
		TextView view = (TextView) tabView.findViewById(position);
		// The previously selected title goes back to medium size and normal color, and the new one
		// becomes large and dark; preTabView remembers it for the next switch.
		if (preTabView!=null) {
			preTabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.font_size_medium));
			preTabView.setTextColor(getResources().getColor(R.color.text_color_normal));
		}
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX,getDimen(R.dimen.font_size_large));
		view.setTextColor(getResources().getColor(R.color.color_black_p80));
		preTabView = view;

	}
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_camera:
				if (PreferenceUtil.getLoginStatus(getActivity())) {
					MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_SHARE_GALLERY");
					// The intro screen is shown while the first-use flag is set; the flag is
					// cleared only after it returns RESULT_OK.
					if (PreferenceUtil.getHmdFirst(getContext())){
						startActivityForResult(new Intent(getContext(), HmdInsActivity.class), CODE);
					}else {
						clickCamera();
					}
				} else {
					// The login result is handled under 0x105 in onActivityResult, which resumes
					// the same camera sequence.
					startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0x105);
				}
				break;
			case R.id.id_search:
				Intent intent = new Intent(getContext(),ShareSearchActivity.class);
				startActivity(intent);
				break;
		}
	}

	private TextView preTabView;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0x105:
			// Checks the stored login status rather than resultCode, so any return from login
			// proceeds only if the user is now logged in.
			if (PreferenceUtil.getLoginStatus(getActivity())) {
				if (PreferenceUtil.getHmdFirst(getContext())){
					startActivityForResult(new Intent(getContext(), HmdInsActivity.class), CODE);
				}else {
					clickCamera();
				}
			}
			break;
		case CODE:
			if (resultCode == Activity.RESULT_OK){
				PreferenceUtil.saveHmdFirst(getContext(),false);
				clickCamera();
			}
			break;
		case 0x108:
			if (resultCode == Activity.RESULT_OK) {
				// After a successful post, tab "1" reloads page 1 if it is showing; otherwise its
				// loaded flag is cleared so its next selection reloads it.
				if (TextUtils.equals("1",currentId)) {
					getRefreshList(currentId, 1, false);
				}
				loadedList.put("1",false);
			}
			break;

		}

	}

	private void clickCamera() {
		createShare();
	}

	private void createShare() {
		// Opens the picker with a camera option and at most 9 images; the picker hands off to
		// ImageRenderActivity, and completion comes back under 0x108.
		Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
		// 是否显示调用相机拍照
		intent.putExtra("show_camera", true);
		// 最大可选择图片数量
		intent.putExtra("max_select_count", 9);
		// 选择模式
		intent.putExtra("select_count_mode", 1);
		intent.putExtra("isSendResult",false);
		intent.putExtra("goto_next",ImageRenderActivity.class.getName());
		startActivityForResult(intent, 0x108);
	}


	class ShareTargetPagerAdapter extends FragmentPagerAdapter {
		public ShareTargetPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			String id = tabs.get(position).id;
			String name = tabs.get(position).name;
			// Returns the cached fragment for this tab id, so each tab is built once.
			BaseFragment fragment = fragments.get(tabs.get(position).id);
			if (fragment != null) return fragment;
			if (TextUtils.equals(id,"400")){
				fragment = ShareRecommendFragment.newInstance(id,name);
			}else if (TextUtils.equals(id,"1000")){
				fragment = ShareMyFragment.newInstance(id,name);
			}else {
				// Content pages get "id-name" as their first argument, e.g. id "5" with name "Air"
				// gives "5-Air".
				fragment = ShareTabContentFragment.newInstance(id+"-"+name,name);
			}
			fragments.put(id,fragment);
			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
			// instantiateItem can return a fragment the FragmentManager restored instead of one
			// made by getItem, so the map entry is overwritten with the attached instance.
			fragments.put(tabs.get(position).id, fragment);
			return fragment;
		}

		@Override
		public int getCount() {
			return tabs.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabs.get(position).name;
		}
	}
}
