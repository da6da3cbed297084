/*
 * Shows a pull-to-refresh feed of shared posts for one category tab. The feed is split into a
 * header strip holding the first three posts of page 1, a main list holding the rest, and a
 * horizontal strip of hot users. Building the view calls initHeader, which makes the first
 * getShareList call, and every list response, success or failure, then calls getHotUserList.
 * Scrolling to the bottom appends the next page to list_main, while a pull from the top resets to
 * page 1 and rebuilds both parts. Reply, edit and share clicks require login, then open comment
 * screens whose results onActivityResult sends to senComment or to a partial row update in the
 * main or header adapter.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.adapter.ShareRecommendAdapter;
import com.bm.pollutionmap.adapter.ShareRecommendHotUserAdapter;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddShareCommentApi_v2;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BlueListView;
import com.bm.pollutionmap.view.GlideRoundTransform;
import com.bm.pollutionmap.view.OvalImageView;
import com.bm.pollutionmap.view.refresh.PullToRefreshBlueListView;
import com.bumptech.glide.Glide;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Listens for pull-to-refresh gestures and for the row callbacks (reply, share, edit) that
 * ShareRecommendAdapter reports with a position into list_main.
 */
public class ShareRecommendFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, ShareRecommendAdapter.ReplyClickListener {

    /**
     * Shared instance handed out by getInstance; it is separate from the instances newInstance
     * creates, which carry the tab id argument.
     */
    private static ShareRecommendFragment fragment;
    private View rootView;

    private PullToRefreshBlueListView mPullListView;

    private BlueListView mListView;

    private ShareRecommendAdapter adapter;

    private MyLinearLayoutShareForListView listView;
    private ImageAdapter imageAdapter;

    private LinearLayout hot_user_Linear;

    private HListView horizon_user_listlview;
    private ShareRecommendHotUserAdapter shareRecommendHotUserAdapter;

    /**
     * Creates the instance lazily on the first call and then returns that same object, which has
     * no arguments, so tabId stays null unless set some other way.
     */
    public static ShareRecommendFragment getInstance() {
        if (fragment == null) {
            fragment = new ShareRecommendFragment();
        }
        return fragment;
    }

    public static final String ARG_TAB_ID = "ARG_TAB_ID";
    private String tabId;
    public static final int DEFAULT_SIZE = 20;
    /**
     * 1-based page number of the last page requested; a refresh sets it back to 1 and each
     * load-more raises it by one before the request goes out.
     */
    private int pageIndex = 1;
    /**
     * Set before a load-more request and cleared in either callback, so the scroll listener cannot
     * send a second one while the first is pending.
     */
    private boolean isLoadingMore = false;
    /**
     * Becomes false once a page returns fewer than DEFAULT_SIZE posts, which stops further
     * load-more requests until a refresh recomputes it.
     */
    private boolean hasMore = true;

    /**
     * Only param1 is stored, as the tab id that getShareList parses into the category id; param2
     * is not used.
     */
    public static ShareRecommendFragment newInstance(String param1, String param2) {
        ShareRecommendFragment fragment = new ShareRecommendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB_ID, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public ShareRecommendFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getString(ARG_TAB_ID);
        }


        // The lists are created here, before onCreateView, because the first getShareList call
        // made from initHeader fills them in its callback.
        list_header = new ArrayList<>();
        list_main = new ArrayList<>();
    }


    /**
     * The first three posts of the latest page 1, shown through headerAdapter above the main list.
     */
    private List<ShareBean> list_header;

    /**
     * Backs the main adapter; the positions passed to the reply, share and edit callbacks index
     * into this list, not into the full response.
     */
    private List<ShareBean> list_main;

    private HListView hListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_share_recommend_fragment, null);
        rootView = view;
        mPullListView = (PullToRefreshBlueListView) view.findViewById(R.id.list_view);
        // Only pulling from the top is enabled, so loading more pages comes from the scroll
        // listener below and not from onPullUpToRefresh.
        mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullListView.setPullToRefreshOverScrollEnabled(false);
        mPullListView.setOnRefreshListener(this);
        mListView = mPullListView.getRefreshableView();

        View headerView = inflater.inflate(R.layout.layout_share_recommend_fragment_header, null);
        // The header goes in before setAdapter, so the header view counts as the first row of
        // mListView and is included in totalItemCount in the scroll check.
        mListView.addHeaderView(headerView);
        adapter = new ShareRecommendAdapter(getContext(), mListView);
        adapter.setOnItemReplyClickListener(this);
        adapter.setRootView(rootView);
        mListView.setAdapter(adapter);
        // The scroll listener is attached 500 ms after the view is built, so scroll callbacks
        // fired before then cannot start a load-more.
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.setMyOnScrollChangedListener(new BlueListView.MyOnScrollChangedListener() {
                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, boolean isReachEnd) {
                        // This fires on every scroll callback while the last row is visible, so
                        // only one load-more request is sent at a time, and none after the last page.
                        if (visibleItemCount + firstVisibleItem == totalItemCount && !isLoadingMore && hasMore) {
                            isLoadingMore = true;
                            getShareList(tabId, true);
                        }
                    }

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScrollDirectionChanged(boolean isDirectionDown) {

                    }
                });
            }
        }, 500);




        // initHeader must run after the adapters exist, because it starts the first request whose
        // callback feeds headerAdapter, adapter and the hot-user adapter.
        initHeader(headerView);
        return view;
    }

    /**
     * Binds the header's post strip and hot-user strip, then loads page 1 with isLoadMore false.
     */
    private void initHeader(View headerView) {

        listView = (MyLinearLayoutShareForListView) headerView.findViewById(R.id.list_view);
        hot_user_Linear = (LinearLayout) headerView.findViewById(R.id.id_hot_user);

        horizon_user_listlview = (HListView) headerView.findViewById(R.id.horizon_user_listlview);
        // A transparent selector removes the pressed highlight on hot-user items.
        horizon_user_listlview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        shareRecommendHotUserAdapter = new ShareRecommendHotUserAdapter(getContext());
        horizon_user_listlview.setAdapter(shareRecommendHotUserAdapter);


        getShareList(tabId, false);

    }


    /**
     * Fetches hot users for the stored user id; it runs after every share-list response, so each
     * refresh or load-more also reloads this strip.
     */
    private void getHotUserList() {

        ApiShareUtils.getShareWallHotUsers_V2(PreferenceUtil.getUserId(getContext()), "",
                new BaseApi.INetCallback<List<ApiShareUtils.ShareHotUser>>() {


                    @Override
                    public void onSuccess(String result, List<ApiShareUtils.ShareHotUser> shareHotUsers) {
                        // The hot-user section is shown once a non-empty result arrives; an empty
                        // result leaves its current visibility unchanged, and the adapter still
                        // receives the list.
                        if (shareHotUsers.size() > 0) {
                            hot_user_Linear.setVisibility(View.VISIBLE);
                        }
                        shareRecommendHotUserAdapter.setData(shareHotUsers);
                    }

                    @Override
                    public void onFail(String result, String msg) {

                    }
                });
    }


    /**
     * Adapter for a row of group items (QuanziBean), each sized so all items share the available
     * screen width.
     */
    class ImageAdapter extends BaseAdapter {

        Context context;


        List<ApiShareUtils.QuanziBean> mList;

        LayoutInflater inflater;

        private float[] rids = new float[]{10, 10, 10, 10, 10, 10, 10, 10};

        int padding = 0;

        public List<ApiShareUtils.QuanziBean> getList() {
            return mList;
        }


        public ImageAdapter(Context context) {
            this.context = context;
            // Converts 2 dp to pixels with the display density, e.g. 2 × 3.0 = 6 px.
            padding = (int) (2 * getResources().getDisplayMetrics().density);
            inflater = LayoutInflater.from(getActivity());
        }

        /**
         * Replaces the list by reference and redraws; a null list makes getCount return 0.
         */
        public void setData(List<ApiShareUtils.QuanziBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;


            if (convertView == null) {

                convertView = inflater.inflate(R.layout.layout_share_recommend_quanzi_item, null);

                viewHolder = new ViewHolder();

                viewHolder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.id_relative);
                viewHolder.converImage = (OvalImageView) convertView.findViewById(R.id.share_cover_image);
                viewHolder.title = (TextView) convertView.findViewById(R.id.title);


                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }

            // The eight values in rids are passed to OvalImageView on every bind, whether the view
            // is new or recycled.
            viewHolder.converImage.setRids(rids);
            int widthPer = Tools.getScreensWidth(context) - getDimen(R.dimen.dp_45);

            // Each item width is the screen width minus dp_45 divided by the item count, e.g.
            // (1080 − 135) / 3 = 315 px on a 1080 px screen where dp_45 resolves to 135 px.
            viewHolder.relativeLayout.getLayoutParams().width = widthPer / mList.size();


            ApiShareUtils.QuanziBean shareHotUser = mList.get(position);


            // Glide loads the item image with GlideRoundTransform applied into the cover view.
            Glide.with(context).load(shareHotUser.image)
                    .transform(new GlideRoundTransform(context)).into(viewHolder.converImage);

            viewHolder.title.setText(shareHotUser.name);


            return convertView;
        }


    }

    /**
     * Holds the views of one group item so a recycled convertView skips findViewById.
     */
    class ViewHolder {
        OvalImageView converImage;
        RelativeLayout relativeLayout;
        TextView title;
    }


    /**
     * Loads the group list with an empty argument; the progress indicator is shown right after the
     * request starts and hidden in either callback.
     */
    private void getQuanZiList() {
        ApiShareUtils.getShareQuanZi("", new BaseApi.INetCallback<List<ApiShareUtils.QuanziBean>>() {
            @Override
            public void onSuccess(String result, List<ApiShareUtils.QuanziBean> quanziBeen) {

                // The result is applied only while the host activity is still alive, because the
                // callback can arrive after the fragment has left it.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    cancelProgress();
                    imageAdapter.setData(quanziBeen);
                }

            }

            @Override
            public void onFail(String result, String msg) {
                ToastUtils.showShort(getActivity(), msg);
                cancelProgress();
            }
        });
        showProgress();
    }


    /**
     * Jumps to the first row only when the list is not already there.
     */
    public void setScrollTop() {
        if (mListView.getFirstVisiblePosition() != 0) {
            mListView.setSelection(0);
        }
    }

    /**
     * Requests one page of DEFAULT_SIZE posts; isLoadMore false resets pageIndex to 1 and rebuilds
     * everything, true increments it and appends.
     */
    public void getShareList(String tabId, final boolean isLoadMore) {

        // Integer.parseInt needs tabId to be a decimal integer string, which comes from the
        // ARG_TAB_ID argument.
        int catId = Integer.parseInt(tabId);

        CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
        // Without a stored local city, latitude and longitude are sent as 0.0.
        double latitude = 0.0;
        double longitude = 0.0;

        if (cityBean != null) {
            latitude = cityBean.getLatitude();
            longitude = cityBean.getLongitude();
        }

        String userId = PreferenceUtil.getUserId(getActivity());
        // The page number is computed inline, e.g. a refresh sends 1, then two load-mores send 2
        // and 3.
        ApiShareUtils.getShareList4_1_np(2, DEFAULT_SIZE, isLoadMore ? ++pageIndex : (pageIndex = 1), "0", userId, latitude, longitude, catId, "0", "", "", "0", "0", 1, "0", "0",
                new BaseApi.INetCallback<Map<String, Object>>() {
                    @Override
                    public void onSuccess(String result, Map<String, Object> stringObjectMap) {
                        if (isLoadMore) {
                            // The flag is cleared before the activity check, so a response that
                            // arrives after the activity finished still lets later load-mores run.
                            isLoadingMore = false;
                        }
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        mPullListView.onRefreshComplete();
                        List<ShareBean> list = (List<ShareBean>) stringObjectMap.get("List");
                        // A full page means there may be more, e.g. 20 returned keeps hasMore
                        // true, 13 returned sets it false.
                        hasMore = list.size() >= DEFAULT_SIZE;

                        if (!isLoadMore) {
                            list_header.clear();
                            list_main.clear();
                            // Splits page 1 by index: with 20 posts, indexes 0–2 go to the header
                            // and 3–19 (17 posts) to the main list.
                            for (int i = 0; i < list.size(); i++) {
                                ShareBean shareBean = list.get(i);
                                if (i < 3) {
                                    list_header.add(shareBean);
                                } else {
                                    list_main.add(shareBean);
                                }
                            }

                            // A new header adapter is built for each refresh, and the strip's old
                            // child views are removed before it is attached.
                            headerAdapter = new ShareRecommendHeaderAdapter(getContext(),
                                    list_header, rootView, ShareRecommendFragment.this);

                            listView.removeAllViews();
                            listView.setAdapter(headerAdapter);


                            adapter.setData(list_main);

                        } else {
                            // Load-more appends the whole page to list_main; the header keeps the
                            // three posts from page 1.
                            list_main.addAll(list);
                            adapter.setData(list_main);
                        }
                        getHotUserList();
                        cancelProgress();
                    }

                    @Override
                    public void onFail(String result, String msg) {
                        if (isLoadMore) {
                            isLoadingMore = false;
                        }
                        mPullListView.onRefreshComplete();
                        ToastUtils.showShort(getActivity(), msg);
                        getHotUserList();
                        cancelProgress();
                    }
                });
        showProgress();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pulling down reloads page 1, which also resets hasMore from the new result.
        getShareList(tabId, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    /**
     * Declared here but not compared against in onActivityResult.
     */
    public static final int CODE = 4374;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4376 is the code onEditClick uses; the extras are sent as a new comment, and the row
        // updated is the one saved in pos.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 4376)) {
            if (data != null) {
                String ShareId = data.getStringExtra("shareid");
                String content = data.getStringExtra("result");

                String parentId = data.getStringExtra("parentid");
                String parentUserId = data.getStringExtra("parentuserid");

                String rootId = data.getStringExtra("rootid");


                senComment(ShareId, PreferenceUtil.getUserId(getActivity()), parentId, parentUserId, content, rootId);
            }
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == 4373)) {
            List<String> mCommentLikes = data.getStringArrayListExtra("result");
            int postion = data.getIntExtra("postion", -1);

            adapter.updateProgressPartly(postion, null, mCommentLikes);

        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == 4377)) {
            if (data != null) {
                String ShareId = data.getStringExtra("shareid");
                String content = data.getStringExtra("result");

                String parentId = data.getStringExtra("parentid");
                String parentUserId = data.getStringExtra("parentuserid");

                String rootId = data.getStringExtra("rootid");


                int position = data.getIntExtra("postion", -1);


                senComment(position, ShareId, PreferenceUtil.getUserId(getActivity()), parentId, parentUserId, content, rootId);
            }
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == 4384) && data != null) {
            List<String> mCommentLikes = data.getStringArrayListExtra("result");
            int postion = data.getIntExtra("postion", -1);

            headerAdapter.updateProgressPartly(postion, null, mCommentLikes);
        }
    }

    /**
     * Posts a comment and, on success, shows it in headerAdapter at the given position; failure
     * only shows a toast.
     */
    private void senComment(final int position, final String ShareId, String userId, final String parentId,
                            final String parentUserId, final String comment, final String rootId) {
        final AddShareCommentApi_v2 api =
                new AddShareCommentApi_v2(ShareId, userId, parentId, parentUserId, comment, rootId);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String result, BaseApi.Response response) {
                ToastUtils.showShort(getActivity(), R.string.publish_success);
                headerAdapter.updateProgressPartly(position, comment, null);
            }

            @Override
            public void onFail(String result, String msg) {
                ToastUtils.showShort(getActivity(), R.string.publish_failed);
            }
        });
        api.execute();

    }


    /**
     * Main-list row last chosen in onEditClick, read when the comment request for that row
     * succeeds.
     */
    int pos;

    /**
     * Posts a comment for a main-list row; success writes the text into the row at pos, so pos
     * must still hold the row that opened the editor.
     */
    private void senComment(String ShareId, String userId, final String parentId,
                            final String parentUserId, final String comment, String rootId) {
        final AddShareCommentApi_v2 api =
                new AddShareCommentApi_v2(ShareId, userId, parentId, parentUserId, comment, rootId);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String result, BaseApi.Response response) {
                ToastUtils.showShort(getActivity(), R.string.publish_success);
                adapter.updateProgressPartly(pos, comment, null);
            }

            @Override
            public void onFail(String result, String msg) {
                ToastUtils.showShort(getActivity(), R.string.publish_failed);
            }
        });
        api.execute();

    }


    ShareRecommendHeaderAdapter headerAdapter;

    String content;

    /**
     * Opens the comment screen for a main-list post with request code 4373; without login it opens
     * LoginActivity with code 0, which onActivityResult does not handle.
     */
    @Override
    public void onReplyClick(View view, int postion) {//评论


        //判断登陆状态
        if (!PreferenceUtil.getLoginStatus(getActivity())) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
            return;
        }

        ShareBean shareBean = list_main.get(postion);

        Intent intent = new Intent(getActivity(), ShareCommentActivity.class);
        intent.putExtra("shareid", shareBean.id);
        intent.putExtra("postion", postion);
        startActivityForResult(intent, 4373);
        getActivity().overridePendingTransition(R.anim.activity_bottom_open, 0);
    }

    /**
     * Shares a capture of the list for the chosen main-list post, after the same login check.
     */
    @Override
    public void onShareClick(View view, int postion) {
        //判断登陆状态
        if (!PreferenceUtil.getLoginStatus(getActivity())) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
            return;
        }

        shareTakePicture(list_main.get(postion));
    }

    /**
     * Stores the row in pos and opens the comment editor with parent, parent user and root ids of
     * "0", which marks a comment that starts a new thread.
     */
    @Override
    public void onEditClick(View view, int postion) {
        //判断登陆状态
        if (!PreferenceUtil.getLoginStatus(getActivity())) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
            return;
        }

        pos = postion;
        ShareBean shareBean = list_main.get(postion);

        Intent intent = new Intent(getActivity(), ShareEditCommentActivity.class);

        intent.putExtra("hint", getString(R.string.share_comment_hint));
        intent.putExtra("shareid", "" + shareBean.id);
        intent.putExtra("parentid", "0");// 0为表示开始
        intent.putExtra("parentuserid", "0");
        intent.putExtra("rootid", "0");
        startActivityForResult(intent, 4376);
        getActivity().overridePendingTransition(R.anim.alpha_in, 0);
    }


    /**
     * Builds a caption from the current time plus fixed text, captures mListView as a bitmap, adds
     * a bottom strip through UmengLoginShare and opens the share board with a detail link for the
     * post id.
     */
    public void shareTakePicture(ShareBean shareBean) {
        StringBuilder stringBuilder = new StringBuilder();
        String dateTime = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        stringBuilder.append(dateTime + "，").append("分享#蔚蓝地图#上一张图片。");

        // A null post skips the share, and so does a failed capture with a null bitmap.
        if (shareBean != null) {
            String id = String.valueOf(shareBean.id);
            String shareUrl = String.format("http://share-api.example/imgDetail.html?id=%1s&UserId=0", id);

            Bitmap bitmap = BitmapUtils.getListViewBitmap(mListView, "");

            if (bitmap != null) {
                bitmap = UmengLoginShare.addShareBottomBitmap(getContext(), bitmap);
                UmengLoginShare.ShowShareBoard(getActivity(), bitmap, shareUrl, "", stringBuilder.toString(), 2, null);
            }

        }
    }
}
