/*
 * Hosts the share wall screen: a pull-to-refresh scroll view whose header holds a banner carousel
 * run by ShareRecommendController, with child fragments placed in three frames. The tab fragment
 * reports tab changes back here, and onTabChange swaps what sits in the round frame, moving the
 * one ShareYMLRFragment instance between the calendar and round frames. Pulling down asks each
 * child currently found in the frames to refresh. The camera button runs a chain of steps:
 * permission dialog, login, a one-time intro screen, then the multi-image selector.
 * onActivityResult resumes that chain after the login and intro screens return.
 */
package com.bm.pollutionmap.activity.share.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.active.JXHManager;
import com.galbenia.activity.ui.share.HmdInsActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.share.VideoListActivity;
import com.galbenia.activity.ui.share.ImageRenderActivity;
import com.bm.pollutionmap.activity.share.ranking.ShareRankingActivity;
import com.bm.pollutionmap.activity.share.sharelist.ShareSearchActivity;
import com.bm.pollutionmap.bean.ActivityBean;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.BlueScrollView;
import com.bm.pollutionmap.view.refresh.PullToRefreshBlueScrollView;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.IPullScrollListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ShareFragment extends BaseFragment implements View.OnClickListener
        , IFragmentInteractionActor, ShareRecommendController.IContentCallback
        , BlueScrollView.OnScrollListener
        , PullToRefreshBase.OnRefreshListener2<BlueScrollView>,
        IPullScrollListener, ShareTabFragment.ITabChangeListener {
    private View mListHeader;
    /**
     * Request code for the HmdInsActivity screen. It is also a case label in onActivityResult, so
     * it must stay distinct from 261 and 263.
     */
    private static final int CODE = 4358;
    private PullToRefreshBlueScrollView mPullScrollView;
    private BlueScrollView mScrollView;
    /**
     * Created in onCreate, before onCreateView binds it to the header views, so it already exists
     * when onResume checks its list.
     */
    private ShareRecommendController mRecommController;

    /**
     * Despite its name, this returns nothing. It stops the inner scroll view's parents from
     * intercepting the current touch sequence, so a nested child can keep handling the gesture. It
     * does nothing before onCreateView has run.
     */
    public void getmPullScrollView() {
        if (mScrollView != null) {
            mScrollView.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Instances placed into the frames; onTabChange and addYMLR reuse them when they are not null
     * instead of building new ones.
     */
    private ShareTabFragment tabFragment;
    private ShareRoundFragment roundFragment;
    private ShareHCHFragment hchFragment;
    private ShareYMLRFragment ymlrFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecommController = new ShareRecommendController(this);
    }

    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        Utils.setStatusBar(getActivity(), false, true);
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        view.findViewById(R.id.btn_camera).setOnClickListener(this);
        mPullScrollView = (PullToRefreshBlueScrollView) view
                .findViewById(com.mibelix.common.R.id.scroll_view);
        mPullScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullScrollView.setShowViewWhileRefreshing(true);
        mPullScrollView.setOnRefreshListener(this);
        mPullScrollView.setPullScrollListener(this);
        mListHeader = view.findViewById(R.id.layout_share_header);
        mRecommController.initView(mListHeader, this);
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setOnScrollListener(this);
        mScrollView.setScrollFullPage(false);
        // The tab fragment must be attached before its listener and back reference are set.
        // setSubFragment runs its transaction at once, so each returned instance is already in the
        // child fragment manager here.
        tabFragment = (ShareTabFragment) setSubFragment(ShareTabFragment.class.getName(), R.id.share_frame_tag);
        roundFragment = (ShareRoundFragment) setSubFragment(ShareRoundFragment.class.getName(), R.id.share_frame_round);
        ymlrFragment = (ShareYMLRFragment) setSubFragment(ShareYMLRFragment.class.getName(), R.id.share_frame_calendar);
        tabFragment.setTabChangeListener(this);
        tabFragment.setShareFragment(this);
        return view;
    }


    /**
     * Replaces whatever is in the frame with a new instance of the named class, tagged with that
     * class name. executePendingTransactions makes the change take effect immediately, so a
     * findFragmentById right after sees the new fragment. commitAllowingStateLoss avoids an
     * exception if this runs after state was saved, but then the change is not kept in the saved
     * state.
     */
    private Fragment setSubFragment(String fname, int resId) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = Fragment.instantiate(getContext(), fname, null);
        ft.replace(resId, fragment, fname);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
        return fragment;
    }

    /**
     * Same as the class-name overload but reuses an existing instance; the tag is its runtime
     * class name.
     */
    private Fragment setSubFragment(Fragment fragment, int resId) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(resId, fragment, fragment.getClass().getName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
        return fragment;
    }

    private void loadData() {

    }


    /**
     * Pairs with onHide to mark analytics page start and end while this page is visible, and
     * reapplies the status bar style.
     */
    @Override
    public void onShow() {
        super.onShow();
        Utils.setStatusBar(getActivity(), false, true);
        MobclickAgent.onPageStart(ShareFragment.class.getName());
    }

    @Override
    public void onHide() {
        super.onHide();
        MobclickAgent.onPageEnd(ShareFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_SHARE_WALL");
        Utils.setStatusBar(getActivity(), false, true);
        // getDataList returns the controller's live list, so the banner request is made only while
        // that list is empty. After a non-empty load, later resumes do not reload; an empty or
        // failed result is retried on each resume.
        if (mRecommController.getDataList().size() == 0) {
            mRecommController.loadData();
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_title) {
            Intent intent = new Intent(getContext(), ShareSearchActivity.class);
            startActivity(intent);
        } else if (id == R.id.btn_camera) {
            // Camera and storage must both be granted already to go straight on; otherwise an
            // explanation dialog comes first.
            if (!XXPermissions.isGranted(getActivity(), Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE);
            } else {
                openPhotoAlbum();
            }
        }
    }

    /**
     * Shows a dialog with only an OK button, and the runtime request is made only after OK. On
     * grant, openPhotoAlbum runs without checking the all flag; on denial the user stays where
     * they were.
     */
    private void requestPermission(final String... permissions) {
        BaseDialog dialog = new BaseDialog(getActivity()) {
            @Override
            public void onCommitClick() {
                super.onCommitClick();

                XXPermissions.with(ShareFragment.this.getActivity()).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        openPhotoAlbum();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });

            }

            @Override
            public void onCancelClick() {
                super.onCancelClick();
            }
        };
        dialog.setTitle(getString(R.string.need_competence_user));
        dialog.setOkBtnVisible(true);
        dialog.showTopIcon(true);
        dialog.setCancelBtnVisible(false);
        dialog.setContent(getString(R.string.camera_storage));
        dialog.getContent().setGravity(Gravity.LEFT);
        dialog.setOkBtnText(getString(R.string.next_step));
        dialog.setOkBtnTextColor(R.color.title_blue);
        dialog.show();
    }

    /**
     * Login comes first: a logged-out user goes to LoginActivity with request code 261, and
     * onActivityResult continues from there. A logged-in user sees HmdInsActivity while the stored
     * first-time flag is set; otherwise the user goes straight to the image selector.
     */
    private void openPhotoAlbum() {
        if (PreferenceUtil.getLoginStatus(getActivity())) {
            MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_SHARE_GALLERY");
            if (PreferenceUtil.getHmdFirst(getContext())) {
                Intent intent = new Intent(getContext(), HmdInsActivity.class);
                startActivityForResult(intent, CODE);
            } else {
                clickCamera();
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 261);
        }
    }

    private void clickCamera() {
        createShare();
    }

    private void createShare() {
        // Starts the image selector with request code 264, allowing camera capture and up to 9
        // images. It passes ImageRenderActivity's class name under goto_next, with isSendResult
        // false.
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);

        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);

        // 最大图片选择数量
        intent.putExtra("max_select_count", 9);

        // 设置选择模式
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("isSendResult", false);
        intent.putExtra("goto_next", ImageRenderActivity.class.getName());
        startActivityForResult(intent, 264);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Back from login, this repeats openPhotoAlbum's logged-in branch without the
            // analytics event. If the user is still logged out, nothing happens.
            case 261:
                if (PreferenceUtil.getLoginStatus(getActivity())) {
                    if (PreferenceUtil.getHmdFirst(getContext())) {
                        Intent intent = new Intent(getContext(), HmdInsActivity.class);
                        startActivityForResult(intent, CODE);
                    } else {
                        clickCamera();
                    }
                }
                break;
            case CODE:
                // The first-time flag is cleared only on RESULT_OK. Backing out of the intro
                // screen opens no selector, and the intro shows again next time.
                if (resultCode == Activity.RESULT_OK) {
                    PreferenceUtil.saveHmdFirst(getContext(), false);
                    clickCamera();
                }
                break;
            case 263:
                loadData();
                break;
        }
    }

    @Override
    public void onContentLoaded(List<ActivityBean> result) {

    }

    /**
     * A banner tap either opens a browser on bean.url or, for three known pageUri values, parses
     * bean.parameter and starts a screen. Any other pageUri, or an empty one, does nothing.
     */
    @Override
    public void onItemClick(ActivityBean bean, int position) {
        if (bean.isUrl) {
            JXHManager.startBrowser(getActivity(), bean.url);
        } else {
            if (!TextUtils.isEmpty(bean.pageUri)) {
                Intent intent = new Intent();
                // For ShareTabListActivity this action alone picks the target. The video branch
                // keeps the action but also sets an explicit class, and the ranking branch builds
                // a fresh intent.
                intent.setAction(bean.pageUri);
                if (TextUtils.equals(bean.pageUri, "ShareTabListActivity")) {
                    String name = null;
                    String id = null;
                    String tapId = null;
                    String parameter = bean.parameter;
                    // parameter is a comma list of key=value parts read by position, keeping the
                    // text after the first '='. A part with no '=' is kept whole, because indexOf
                    // gives -1. For "a=Air,b=12,c=7", the first part gives tabName "Air", the
                    // second tabId "12" and the third typelabelid "7". Missing parts leave those
                    // extras null.
                    String[] split = parameter.split(",");
                    if (split.length > 0) {
                        String id_string = split[0];
                        name = id_string.substring(id_string.indexOf("=") + 1);
                    }
                    if (split.length > 1) {
                        String name_string = split[1];
                        id = name_string.substring(name_string.indexOf("=") + 1);
                    }
                    if (split.length > 2) {
                        String url_string = split[2];
                        tapId = url_string.substring(url_string.indexOf("=") + 1);
                    }
                    intent.putExtra("tabId", id);
                    intent.putExtra("tabName", name);
                    intent.putExtra("cityId", "0");
                    intent.putExtra("showOnlyOne", true);
                    intent.putExtra("showOnlyTag", "TAG_TIME");
                    intent.putExtra("typelabelid", tapId);
                    startActivity(intent);
                } else if (TextUtils.equals(bean.pageUri, "VideoListActivity")) {
                    String name = null;
                    String parameter = bean.parameter;
                    String[] split = parameter.split(",");
                    if (split.length > 0) {
                        String id_string = split[0];
                        name = id_string.substring(id_string.indexOf("=") + 1);
                    }
                    intent.setClass(mContext, VideoListActivity.class);
                    intent.putExtra("title", name);
                    startActivity(intent);
                } else if (TextUtils.equals(bean.pageUri, "ShareRankingActivity")) {
                    String name = null;
                    String parameter = bean.parameter;
                    String[] split = parameter.split(",");
                    if (split.length > 0) {
                        String id_string = split[0];
                        name = id_string.substring(id_string.indexOf("=") + 1);
                    }
                    intent = new Intent(mContext, ShareRankingActivity.class);
                    intent.putExtra("title", name);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public boolean receiveAction(int action) {
        return false;
    }

    @Override
    public void handleAction(int action, Bundle args) {


    }

    @Override
    public void onScroll(int scrollX, int scrollY) {
        // Derives a header alpha from the scroll position: full title_blue alpha once scrolled
        // past the header height, otherwise scaled linearly. With alpha 255, height 400 and
        // scrollY 100, integer math gives 255*100/400 = 63.
        int height = mListHeader.getHeight();
        int color = getResources().getColor(R.color.title_blue);
        int alpha = Color.alpha(color);
        int alphaNew = 0;
        if (scrollY > height) {
            alphaNew = alpha;
        } else {
            alphaNew = alpha * scrollY / height;
        }
        int colorNew = Color.argb(alphaNew, Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BlueScrollView> refreshView) {
        // Children are looked up by frame and exact class at refresh time, because onTabChange
        // changes what sits in the round frame.
        ShareTabFragment tf = getFragment(R.id.share_frame_tag, ShareTabFragment.class);
        ShareRoundFragment rf = getFragment(R.id.share_frame_round, ShareRoundFragment.class);
        ShareYMLRFragment yf = getFragment(R.id.share_frame_calendar, ShareYMLRFragment.class);
        if (tf != null) {
            tf.refreshData();
        }
        // 刷新周边
        if (rf != null) {
            rf.refreshData();
        }
        // 刷新日历
        if (yf != null) {
            yf.refreshData();
        } else {
            // After tab "100" the ShareYMLRFragment sits in the round frame rather than the
            // calendar frame, so it is looked for there.
            ShareYMLRFragment ymlr = getFragment(R.id.share_frame_round, ShareYMLRFragment.class);
            if (ymlr != null) {
                ymlr.refreshData();
            }
        }

        // The refresh indicator closes after a fixed 500 ms, not when the children finish loading.
        refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullScrollView.onRefreshComplete();
            }
        }, 500);

    }

    /**
     * Matches by exact class name, so a subclass of clz yields null; the unchecked cast relies on
     * that check.
     */
    private <T> T getFragment(int id, Class<T> clz) {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentById(id);
        if (fragment == null) {
            return null;
        }

        if (fragment.getClass().getName().equals(clz.getName())) {
            return (T) fragment;
        }
        return null;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BlueScrollView> refreshView) {

    }

    @Override
    public void onPullScroll(PullToRefreshBase.Mode mode, int scrollValue) {
    }

    /**
     * Tab "2" puts a ShareHCHFragment in the round frame, tab "100" puts the ShareYMLRFragment
     * there, and any other id puts the ShareRoundFragment there. In the first and last cases
     * addYMLR restores the calendar frame. Reselecting "2" or "100" returns early when the frame
     * already holds that type.
     */
    @Override
    public void onTabChange(String tabId) {

        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.share_frame_round);
        if ("2".equals(tabId)) {
            if (fragment instanceof ShareHCHFragment) {
                return;
            }
            if (hchFragment == null) {
                // With no held instance, a fresh ShareHCHFragment is built from its class name.
                setSubFragment(ShareHCHFragment.class.getName(), R.id.share_frame_round);
            } else {
                setSubFragment(hchFragment, R.id.share_frame_round);
            }
            addYMLR();
        } else if ("100".equals(tabId)) {
            if (fragment instanceof ShareYMLRFragment) {
                return;
            }
            if (ymlrFragment != null) {
                // The same ShareYMLRFragment instance is moved out of the calendar frame. It is
                // removed synchronously first, because the fragment manager does not let an added
                // fragment change container.
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(ymlrFragment);
                ft.commitNow();
                setSubFragment(ymlrFragment, R.id.share_frame_round);
            } else {
                setSubFragment(ShareYMLRFragment.class.getName(), R.id.share_frame_round);
            }
        } else {
            if (roundFragment != null) {
                setSubFragment(roundFragment, R.id.share_frame_round);
            } else {
                setSubFragment(ShareRoundFragment.class.getName(), R.id.share_frame_round);
            }
            addYMLR();
        }
    }

    /**
     * Puts the held ShareYMLRFragment back into the calendar frame when that frame is empty. The
     * frame is empty after tab "100" moved the instance away and a later tab replaced it in the
     * round frame.
     */
    private void addYMLR() {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.share_frame_calendar);
        if (fragment == null) {
            setSubFragment(ymlrFragment, R.id.share_frame_calendar);
        }
    }
}
