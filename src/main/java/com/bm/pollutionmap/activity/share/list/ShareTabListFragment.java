/*
 * Shows a paged, two-column staggered grid of shares for one tab, sort order, city and label,
 * fetched from ApiShareUtils.getShareList4_1. onCreate reads the arguments, and onCreateView
 * inflates the binding, sets up the list and listeners, then loads the first page. Pull-to-refresh
 * resets pageIndex to 1 and load-more increments it. The request callback then uses pageIndex to
 * decide whether to replace or append items, and rolls it back when a request fails. Tapping an
 * item opens a user calendar screen. The floating button starts calendar creation on calendar
 * tabs, or otherwise an image-picking flow gated by login and a one-time intro screen.
 */
package com.bm.pollutionmap.activity.share.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.calendar.CalendarCreateActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.galbenia.activity.engineImpl.GlideEngine;
import com.galbenia.activity.engineImpl.ImageCompressEngine;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.adapter.ShareImageAdapter;
import com.galbenia.activity.databinding.FragmentShareTabListBinding;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.share.HmdInsActivity;
import com.galbenia.activity.ui.share.ImageRenderActivity;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareTabListFragment extends BaseFragment {

    public static final String ARG_TAB_ID = "ARG_TAB_ID";
    public static final String ARG_CITY_ID = "ARG_CITY_ID";
    public static final String ARG_SORT_TYPE = "ARG_SORT_TYPE";
    public static final String ARG_TAB_LABEL_ID = "arg_tab_label_id";
    /**
     * Request code for the one-time intro screen. onActivityResult uses it to clear the first-time
     * flag and then open the picker.
     */
    private static final int CODE = 4359;
    /**
     * Page size sent with every request. A page with fewer than DEFAULT_SIZE - 10 = 20 items is
     * treated as the last one.
     */
    public static final int DEFAULT_SIZE = 30;
    private int mSortType; // 0 距离 ,1 热门, 2 时间
    private String mTabId;
    private String mCityId; // CITY_ID
    private String typelabelid = "0";//分类ID

    private FragmentShareTabListBinding mBinding;
    private ShareImageAdapter mAdapter;
    /**
     * One-based page number shared by the refresh and load-more listeners and by the request
     * callback.
     */
    private int pageIndex = 1;
    /**
     * Key returned with each successful response and passed on to the adapter.
     */
    private String cacheKey;

    public ShareTabListFragment() {
        // Required empty public constructor
    }

    public static ShareTabListFragment newInstance(String sortType, String tabId, String cityId, String typelabelid) {
        ShareTabListFragment fragment = new ShareTabListFragment();
        Bundle bundle = new Bundle();
        // Stores the sort type as a String, which onCreate parses; the activity stores it with
        // putInt instead.
        bundle.putString(ARG_SORT_TYPE, sortType);
        bundle.putString(ARG_TAB_ID, tabId);
        bundle.putString(ARG_CITY_ID, cityId);
        bundle.putString(ARG_TAB_LABEL_ID, typelabelid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The sort type may be stored as a String (newInstance) or with putInt; if the key is
            // missing, 0 is used.
            Object sortType = getArguments().get(ARG_SORT_TYPE);
            // A String value that is not a number makes Integer.parseInt throw here.
            mSortType = sortType instanceof String ? Integer.parseInt((String) sortType) : getArguments().getInt(ARG_SORT_TYPE);
            mTabId = getArguments().getString(ARG_TAB_ID);
            mCityId = getArguments().getString(ARG_CITY_ID);
            typelabelid = getArguments().getString(ARG_TAB_LABEL_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container is not used for layout params.
        mBinding = FragmentShareTabListBinding.inflate(getLayoutInflater(), null, false);
        initView();
        // Must run before setListener, which registers the item click listener on mAdapter.
        initRecyclerView();
        setListener();
        // Loads the first page as soon as the view is built, with pageIndex still 1.
        loadData();

        return mBinding.getRoot();
    }

    private void initView() {
        // Tab "100" swaps the floating button's icon for the calendar-create icon.
        if ("100".equals(mTabId)) {
            mBinding.imageButton.setImageResource(R.drawable.icon_calendar_create);
        }
    }

    private void initRecyclerView() {
        mBinding.refreshLayout.autoLoadMore();
        // The adapter receives the tab id as well as the data.
        mAdapter = new ShareImageAdapter(mTabId);
        // Two columns, scrolling vertically.
        mBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from page 1, so the callback replaces the list instead of
            // appending.
            pageIndex = 1;
            loadData();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request. onFail undoes this if the page cannot be loaded.
            pageIndex++;
            loadData();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShareBean shareBean = (ShareBean) adapter.getItem(position);
            // Only tab "200" picks the screen by the share's timeSpan. For example, timeSpan 20
            // fails the first test (20 > 7) and passes the second (20 <= 31), so it opens the new
            // calendar screen with TAG_MONTH. Values above 366, and all items on other tabs, open
            // OtherUserCenterCalendar with TAG_DAY.
            if (TextUtils.equals("200", mTabId)) {
                if (shareBean.timeSpan <= 7) {
                    Intent intent1 = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
                    intent1.putExtra("EXTRA_USERID", shareBean.uid);
                    intent1.putExtra("EXTRA_SHARE", shareBean);
                    intent1.putExtra("EXTRA_TAG", "TAG_WEEK");
                    intent1.putExtra("EXTRA_TAB_TYPE", mTabId);
                    startActivityForResult(intent1, 263);
                } else if (shareBean.timeSpan <= 31) {
                    Intent intent1 = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
                    intent1.putExtra("EXTRA_USERID", shareBean.uid);
                    intent1.putExtra("EXTRA_SHARE", shareBean);
                    intent1.putExtra("EXTRA_TAG", "TAG_MONTH");
                    intent1.putExtra("EXTRA_TAB_TYPE", mTabId);
                    startActivityForResult(intent1, 263);
                } else if (shareBean.timeSpan <= 366) {
                    Intent intent1 = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
                    intent1.putExtra("EXTRA_USERID", shareBean.uid);
                    intent1.putExtra("EXTRA_SHARE", shareBean);
                    intent1.putExtra("EXTRA_TAG", "TAG_YEAR");
                    intent1.putExtra("EXTRA_TAB_TYPE", mTabId);
                    startActivityForResult(intent1, 263);
                } else {
                    Intent intent1 = new Intent(getActivity(), OtherUserCenterCalendar.class);
                    intent1.putExtra("EXTRA_USERID", shareBean.uid);
                    intent1.putExtra("EXTRA_SHARE", shareBean);
                    intent1.putExtra("EXTRA_TAG", "TAG_DAY");
                    intent1.putExtra("EXTRA_TAB_TYPE", mTabId);
                    startActivityForResult(intent1, 263);
                }
            } else {
                Intent intent1 = new Intent(getActivity(), OtherUserCenterCalendar.class);
                intent1.putExtra("EXTRA_USERID", shareBean.uid);
                intent1.putExtra("EXTRA_SHARE", shareBean);
                intent1.putExtra("EXTRA_TAG", "TAG_DAY");
                intent1.putExtra("EXTRA_TAB_TYPE", mTabId);
                startActivityForResult(intent1, 263);
            }
        });

        mBinding.imageButton.setOnClickListener(view -> {
            // Calendar tabs ("100" and "200") go to calendar creation. Any other tab goes to the
            // image-upload flow.
            if (isCalendarShare()) {
                if (!PreferenceUtil.getLoginStatus(getActivity())) {
                    // A user who is not logged in goes to quick login instead of calendar
                    // creation.
                    startActivityForResult(new Intent(getActivity(), QuickLoginActivity.class), 0);
                } else {
                    Intent intent = new Intent(getActivity(), CalendarCreateActivity.class);
                    startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_SHARE_CALENDAR_CREATE");
                }
            } else {
                if (PreferenceUtil.getLoginStatus(mContext)) {
                    MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_SHARE_GALLERY");
                    // The first time a logged-in user taps the button, the intro screen is shown
                    // first. Its result comes back under CODE, and the picker is opened from
                    // there.
                    if (PreferenceUtil.getHmdFirst(getContext())) {
                        startActivityForResult(new Intent(getContext(), HmdInsActivity.class), CODE);
                        return;
                    }
                    clickCamera();
                } else {
                    // A user who is not logged in goes to login under request code 261. When login
                    // succeeds, onActivityResult resumes the same intro-or-picker step.
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 261);
                }
            }
        });
    }

    private void loadData() {
        // Every load, whether first page, refresh or load-more, goes through getShareList with the
        // current pageIndex.
        getShareList();
    }

    private void clickCamera() {
        // 样式1
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(com.mibelix.common.R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(com.mibelix.common.R.drawable.ps_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.share_login_blue_shape2);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        selectMainStyle.setSelectNormalText(mContext.getString(R.string.next_step));
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(com.mibelix.common.R.drawable.ps_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(mContext, 52));
        selectMainStyle.setPreviewSelectText(getString(com.mibelix.common.R.string.ps_select));
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(mContext, 6));
        selectMainStyle.setSelectBackgroundResources(R.drawable.share_login_blue_shape2);
        selectMainStyle.setSelectText(getString(com.mibelix.common.R.string.ps_send_num));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);
        selectMainStyle.setDarkStatusBarBlack(true);

        TitleBarStyle selectTitleBarStyle = new TitleBarStyle();
        selectTitleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        selectTitleBarStyle.setHideCancelButton(true);
        selectTitleBarStyle.setAlbumTitleRelativeLeft(true);
        selectTitleBarStyle.setTitleLeftBackResource(com.mibelix.common.R.drawable.ps_ic_black_back);
        selectTitleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_gray_bg);
        selectTitleBarStyle.setTitleDrawableRightResource(R.mipmap.icon_grey_arrow);
        selectTitleBarStyle.setPreviewTitleLeftBackResource(com.mibelix.common.R.drawable.ps_ic_black_back);
        selectTitleBarStyle.setTitleTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_black));

        BottomNavBarStyle numberBottomNavBarStyle = new BottomNavBarStyle();
        numberBottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_half_grey));
        numberBottomNavBarStyle.setBottomPreviewNormalText(getString(com.mibelix.common.R.string.ps_preview));
        numberBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_9b));
        numberBottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        numberBottomNavBarStyle.setCompleteCountTips(false);
        numberBottomNavBarStyle.setBottomPreviewSelectText(getString(com.mibelix.common.R.string.ps_preview_num));
        numberBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));

        PictureSelectorStyle selectorStyle1 = new PictureSelectorStyle();
        selectorStyle1.setTitleBarStyle(selectTitleBarStyle);
        selectorStyle1.setBottomBarStyle(numberBottomNavBarStyle);
        selectorStyle1.setSelectMainStyle(selectMainStyle);

        // Opens the gallery for images only, in 3 columns with a camera entry, allows at most 9
        // picks, and compresses through ImageCompressEngine.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle1)
                .setImageSpanCount(3)
                .setLanguage(0)
                .setSelectionMode(2)
                .isDisplayCamera(true)
                .setMaxSelectNum(9)
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<String> strings = new ArrayList<>();
                        // Collects each picked item's real file path in selection order for the
                        // preview screen.
                        result.forEach(localMedia -> strings.add(localMedia.getRealPath()));
                        //图片预览页面
                        Intent intent = new Intent(mContext, ImageRenderActivity.class);
                        intent.putStringArrayListExtra("select_result", strings);
                        // Starts the preview screen with the paths and the "Flag" extra set to
                        // "0".
                        intent.putExtra("Flag", "0");
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // After login from the upload button, repeats the intro-or-picker check. If the user
            // is still logged out, nothing happens.
            case 261:
                if (PreferenceUtil.getLoginStatus(getActivity())) {
                    if (PreferenceUtil.getHmdFirst(getContext())) {
                        startActivityForResult(new Intent(getContext(), HmdInsActivity.class), CODE);
                        return;
                    }
                    clickCamera();
                }
                return;
            case CODE:
                // Only a RESULT_OK from the intro clears the first-time flag. A cancelled intro
                // leaves the flag set, so the intro shows again on the next tap.
                if (resultCode == Activity.RESULT_OK) {
                    PreferenceUtil.saveHmdFirst(getContext(), false);
                    clickCamera();
                }
                return;
            default:
                return;
        }
    }


    private boolean isCalendarShare() {
        // Tab ids "100" and "200" count as calendar tabs; every other id does not.
        return "100".equals(mTabId) || "200".equals(mTabId);
    }


    /**
     * 获取分享列表
     */
    private void getShareList() {
        // The progress indicator is shown only for page 1, because load-more relies on the refresh
        // layout's own footer.
        if (pageIndex == 1) {
            showProgress();
        }
        int sortType = mSortType;
        // The tab id must be numeric; a null or non-numeric mTabId makes parseInt throw.
        int tabId = Integer.parseInt(mTabId);
        CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
        // Without a stored local city, the request is sent with coordinates 0, 0.
        double lat = cityBean != null ? cityBean.getLatitude() : 0;
        double lng = cityBean != null ? cityBean.getLongitude() : 0;
        if (TextUtils.isEmpty(typelabelid)) {
            // An empty or null label id is sent as "0", and the field itself is overwritten.
            typelabelid = "0";
        }
        String uid = PreferenceUtil.getUserId(getActivity());
        BaseApi.INetCallback callback = new BaseApi.INetCallback<Map<String, Object>>() {


            @Override
            public void onSuccess(String method, Map<String, Object> o) {
                // Results are ignored once the host activity is gone or finishing, so no views are
                // touched after it closes.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    cancelProgress();
                    cacheKey = o.get("Key").toString();
                    mAdapter.setCacheKey(cacheKey);
                    List<ShareBean> list = (List<ShareBean>) o.get("List");
                    // 数据刷新
                    if (pageIndex == 1) {
                        mBinding.refreshLayout.finishRefresh();
                        // On page 1, for example, 15 items is fewer than 20, so load-more is
                        // switched off after the refresh. A list of 20 or more leaves load-more
                        // enabled. Either way the adapter's items are replaced.
                        if (list.size() < (DEFAULT_SIZE - 10)) {
                            // noMoreData
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.setNewInstance(list);
                    }
                    // 加载更多的动画
                    else {
                        // Later pages always end the load-more animation. Fewer than 20 items also
                        // marks that there is no more data, and the items are appended to the
                        // list.
                        if (list.size() < (DEFAULT_SIZE - 10)) {
                            // noMoreData
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mBinding.refreshLayout.finishLoadMore();
                        }
                        mAdapter.addData(list);
                    }
                }
            }

            @Override
            public void onFail(String method, String msg) {
                ToastUtils.show(msg);
                cancelProgress();
                if (pageIndex == 1) {
                    mBinding.refreshLayout.finishRefresh();
                } else {
                    // Undoes the increment made by the load-more listener. For example, a failed
                    // page 3 sets pageIndex back to 2, so the next load-more requests page 3
                    // again.
                    pageIndex--;
                    mBinding.refreshLayout.finishLoadMore();
                }
            }
        };
        // Sends the current sort code, page size, page number, user id, coordinates, tab id, city
        // id and label id, with the result delivered to the callback above.
        ApiShareUtils.getShareList4_1(sortType, DEFAULT_SIZE, pageIndex, "0", uid, lat, lng, tabId, mCityId, "", "", typelabelid, "0", callback);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any toast still shown, such as an error message from onFail, when the fragment
        // is destroyed.
        ToastUtils.cancel();
    }

}
