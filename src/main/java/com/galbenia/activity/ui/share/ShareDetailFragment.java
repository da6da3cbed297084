/*
 * Shows one shared post in detail: a header view placed inside a comment ListView holds an image
 * pager, post text, labels, a like counter and liker avatars, and the list rows below it are
 * comments. onCreate reads the post from the fragment arguments. onCreateView builds the header
 * and, when a post is present, loadData fires separate requests for content, images, comments,
 * likers and a view count, and each callback fills in its own part of the header. The content
 * callback chains into loadShareLabels, and both of its callbacks end in refreshView. Liking,
 * commenting, replying and deleting each send a request and then reload or edit the affected list.
 * The fields cacheStr, imgBlur, imgCover and mFocusCout are written by callbacks and read later by
 * liking and screenshot sharing.
 */
package com.galbenia.activity.ui.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.function.ICommentEditor;
import com.bm.pollutionmap.activity.function.ICommentSender;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareImageBean;
import com.bm.pollutionmap.bean.ShareLabelBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddShareCommentApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.http.api.share.GetShareCommentApi;
import com.bm.pollutionmap.http.api.share.GetShareContentApiV1;
import com.bm.pollutionmap.http.api.share.GetShareImageApi;
import com.bm.pollutionmap.http.api.share.ShareDeleteApi;
import com.bm.pollutionmap.http.api.share.ShareSeeApi;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.util.spannable.SimpleText;
import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.bm.pollutionmap.view.IconPagerAdapter2;
import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.ViewPagerIndicator;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.adapter.CarbonImageAdapter;
import com.galbenia.activity.base.App;
import com.galbenia.activity.bean.CarbonIndexDetailBean;
import com.galbenia.activity.bean.ImgItem;
import com.galbenia.activity.config.AppConfig;
import com.galbenia.activity.ui.calendar.CalendarMode;
import com.galbenia.activity.ui.calendar.ICalendarController;
import com.galbenia.activity.ui.calendar.OtherUserNewCenterCalendar;
import com.galbenia.activity.ui.common.PhotoViewActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.utils.DensityUtils;
import com.galbenia.activity.widget.item.FullyGridLayoutManager;
import com.galbenia.activity.widget.item.GridSpacingItemDecoration;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that also acts as a calendar controller (most of those methods are empty), the click
 * listener for header buttons, a pager listener with empty callbacks, the item listener for
 * comment rows, and the comment sender that receives text typed into an ICommentEditor.
 */
public class ShareDetailFragment extends BaseFragment implements ICalendarController, View.OnClickListener, ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, ICommentSender {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_SHARE = "ARG_SHARE";
    private static final String ARG_SHARE_INDEX = "ARG_SHARE_INDEX";
    private static final String ARG_SHARE_TYPE = "ARG_SHARE_TYPE";

    /**
     * Inflated separately and added as the ListView header, so it scrolls with the comments;
     * shareTakePicture casts it to LinearLayout, so the root of header_share_card must be a
     * LinearLayout.
     */
    View header;
    private ViewPager viewPager;
    private ViewPagerIndicator mPageIndicator;
    private TextView address;
    private TextView viewCount;
    private TextView zanCount;
    private TextView share_content;
    private TextView desc;
    private TextView time;
    private TextView emptyCommentLabel;
    private TextView commentlabel;
    private ListView commentListView;
    /**
     * Adapter for the comment rows under the header; its items list is also edited in place when a
     * comment is deleted.
     */
    private CommentAdapter commentAdapter;

    private ConstraintLayout cltCarbon;
    private RecyclerView rvCarbon;
    private TextView tvCarbonTitle;

    private ConstraintLayout cltCar;

    private TextView tvContent;

    private ImageView imgCar;
    private TextView tvCarTips;

    private TextView deleteBtn;

    private ImageAdapter imageAdapter;
    private CarbonImageAdapter carbonImageAdapter;
    private TextView commentCount;

    /**
     * Both come from the content response; shareTakePicture shows imgBlur in the pager during a
     * screenshot and restores imgCover afterwards.
     */
    private String imgBlur;
    private String imgCover;

    private ICommentEditor commentEditor;
    private ShareBean mShareBean;
    /**
     * Local like count: refreshView sets it from the server value, and it changes by exactly one
     * after each successful like or unlike without being reloaded.
     */
    private int mFocusCout;
    /**
     * Id of the comment being answered; "0" means a top-level comment, and every send path or
     * cancel resets it to "0".
     */
    private String replyCommentId = "0";
    /**
     * Comment chosen for reply in replyComment; cleared together with replyCommentId.
     */
    private CommentBean replyComment;

    private LinearLayout zanContainer;
    private View zanLayout;
    private String tabType;
    private View rootView;

    /**
     * Page to open in the pager; -1 means no index was given, and updateShareImages then looks for
     * the cover image instead.
     */
    private int imageSelectedIndex;
    private boolean isShowComment = false;
    private AutoLayoutViewGroup labelLayout;
    /**
     * Number of likers asked for in loadFocusPeople; when the reply holds exactly this many,
     * addFocusView appends a "···" tile after the avatars.
     */
    private static final int DEFAULT_FOCUS_COUNT = 6;
    /**
     * Value from the content response that is passed to the like and unlike requests; it stays
     * empty until loadData's content request succeeds.
     */
    private String cacheStr ="";


    /**
     * The post must be Serializable because it travels in the Bundle; type reaches the content
     * request as its tab type, and imageIndex becomes imageSelectedIndex.
     */
    public static ShareDetailFragment newInstance(ShareBean shareBean, int imageIndex, String type) {
        ShareDetailFragment fragment = new ShareDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SHARE, shareBean);
        args.putInt(ARG_SHARE_INDEX, imageIndex);
        args.putString(ARG_SHARE_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mShareBean stays null, so onCreateView skips both the delete-button
        // check and loadData, and the screen stays empty.
        if (getArguments() != null) {
            mShareBean = (ShareBean) getArguments().getSerializable(ARG_SHARE);
            imageSelectedIndex = getArguments().getInt(ARG_SHARE_INDEX);
            tabType = getArguments().getString(ARG_SHARE_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_detail, container, false);
        rootView = view;
        commentListView = (ListView) view.findViewById(R.id.commentlist);
        // Inflated with a null parent, so the ListView, not the inflater, supplies the header's
        // layout params.
        header = LayoutInflater.from(getContext()).inflate(R.layout.header_share_card, null);
        tvCarTips = header.findViewById(R.id.tvCarTips);
        // Added before setAdapter; the ListView then counts it as position 0, which is why
        // onItemClick subtracts getHeaderViewsCount before reading the adapter.
        commentListView.addHeaderView(header);

        cltCarbon = header.findViewById(R.id.cltCarbon);
        cltCar = header.findViewById(R.id.cltCar);

        tvContent = header.findViewById(R.id.tvContent);
        imgCar = header.findViewById(R.id.imgCar);
        rvCarbon = header.findViewById(R.id.carbon_list);
        tvCarbonTitle = header.findViewById(R.id.tvCarbonTitle);
        deleteBtn = header.findViewById(R.id.remove);
        deleteBtn.setOnClickListener(this);
        emptyCommentLabel = header.findViewById(R.id.empty_comment_label);
        commentCount = header.findViewById(R.id.comment_count);
        commentlabel = header.findViewById(R.id.comment_label);
        // false is passed as the adapter's replyMode.
        commentAdapter = new CommentAdapter(getContext(), false);
        commentListView.setAdapter(commentAdapter);
        commentListView.setOnItemClickListener(this);
        commentListView.setFocusable(true);

        // The pager starts with an empty ImageAdapter; updateShareImages later fills it and sets
        // it on the pager again.
        viewPager = (ViewPager) header.findViewById(R.id.viewpager);
        imageAdapter = new ImageAdapter();
        viewPager.setAdapter(imageAdapter);
        mPageIndicator = (ViewPagerIndicator) header.findViewById(R.id.viewpager_indicator);
        // The page listener is registered on the indicator, which is bound to the pager only after
        // the pager has its adapter.
        mPageIndicator.setOnPageChangeListener(this);
        mPageIndicator.setViewPager(viewPager);
        address = (TextView) header.findViewById(R.id.address);
        share_content = (TextView) header.findViewById(R.id.share_content);
        desc = (TextView) header.findViewById(R.id.desc);
        time = (TextView) header.findViewById(R.id.time);
        viewCount = header.findViewById(R.id.viewCount);
        zanCount = header.findViewById(R.id.zancount);
        zanCount.setOnClickListener(this);

        header.findViewById(R.id.share).setOnClickListener(this);
        labelLayout = (AutoLayoutViewGroup) header.findViewById(R.id.label_layout);
        zanLayout = header.findViewById(R.id.zan_layout);
        zanContainer = header.findViewById(R.id.zan_item_container);
        if (mShareBean != null) {
            // The delete button shows only when the stored user id equals the post's uid, which
            // must be non-null here.
            if (mShareBean.uid.equals(PreferenceUtil.getUserId(getContext()))) {
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.GONE);
            }
            // Runs only with a post present; all header content depends on the requests started
            // here.
            loadData();
        }

        return view;
    }

    /**
     * Answers yes without checking login; login is checked later when the action is taken.
     */
    public boolean canFocus() {
        return true;
    }

    public boolean canComment() {
        return true;
    }


    /**
     * Calendar navigation has no meaning on this screen, so this and the other gotoTime and
     * changeMode overloads do nothing.
     */
    @Override
    public void gotoTime(CalendarMode mode, long time, int index) {

    }

    public void changeMode(CalendarMode mode, Time time) {

    }

    @Override
    public void gotoTime(CalendarMode mode, long time, ShareBean shareBean) {

    }

    /**
     * The host's like button ends up here; the listener learns the outcome through onPraiseAdded
     * or onPraiseRemoved.
     */
    @Override
    public void praiseState(PraiseListener praiseListener) {
        onFocusClick(praiseListener);
    }

    /**
     * Does nothing and reports false.
     */
    public boolean scrollToTop() {
        return false;
    }

    @Override
    public boolean changeYear(int year) {
        return false;
    }

    /**
     * Drops the reply target, so the next sendComment posts a top-level comment.
     */
    public void cancelComment() {
        replyComment = null;

        replyCommentId = "0";
    }


    @Override
    public void sendComment(String comment) {
        // Null or empty text only shows a toast; no request is sent and the reply target is kept.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show(R.string.share_comment_empty);
            return;
        }
        // The progress shown here is cancelled in both callbacks below.
        showProgress();
        // Sends the post id as text, the stored user id, and replyCommentId, which is "0" for a
        // top-level comment or the id chosen in replyComment.
        BaseApi<BaseApi.Response> api = new AddShareCommentApi(mShareBean.id + "", PreferenceUtil.getUserId(getContext()), replyCommentId, comment);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String msg) {
                cancelProgress();

                ToastUtils.show(R.string.share_comment_failed);
                // Reset also on failure, so a failed reply does not stick to the next comment.
                replyComment = null;
                replyCommentId = "0";
            }

            @Override
            public void onSuccess(String code, BaseApi.Response data) {
                cancelProgress();

                ToastUtils.show(R.string.share_comment_success);
                // The list is reloaded from the server instead of appending the new comment
                // locally.
                loadComment(mShareBean.id + "");
                replyComment = null;
                replyCommentId = "0";
            }
        });
        api.request();
    }

    @Override
    public void gotoTime(CalendarMode mode, long time) {

    }

    /**
     * Handles the share, avatar and delete buttons; only R.id.share and R.id.remove are registered
     * on this fragment in onCreateView.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.share:
                // Sharing needs a logged-in user; otherwise the quick login screen opens and
                // nothing is shared.
                if (PreferenceUtil.getLoginStatus(getContext())) {
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_SHARE");
                    shareTakePicture();
                } else {
                    Intent intent = new Intent(getContext(), QuickLoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.avatar:
                // Opens the post author's calendar screen with the whole post attached.
                ShareDetailsCalendarActivity.start(getContext(), mShareBean.uid, null, mShareBean);
                break;
            case R.id.remove:
                // The isAdded check keeps getString and requireContext from running on a detached
                // fragment.
                if (isAdded()) {
                    if (!PreferenceUtil.getLoginStatus(getContext())) {
                        Intent intent = new Intent(getContext(), QuickLoginActivity.class);
                        requireContext().startActivity(intent);
                    } else {
                        TextInfo tiCancel = new TextInfo();
                        tiCancel.setFontColor(Color.parseColor("#666666"));
                        TextInfo tiSend = new TextInfo();
                        tiSend.setFontColor(Color.parseColor("#FF0000"));
                        // Confirmation dialog limited to 70% of screen width, with a red delete
                        // button and a gray cancel button.
                        MessageDialog.show(getString(R.string.home_share), getString(R.string.sure_delete), getString(R.string.delete), getString(R.string.cancel))
                                .setMaxWidth((int) (DensityUtil.getScreenWidth(mContext) * 0.7))
                                .setOkTextInfo(tiSend)
                                .setCancelTextInfo(tiCancel)
                                .setRadius(2)
                                .setOkButtonClickListener((dialog, v1) -> {
                                    // The user id here comes from AppConfig, while the visibility
                                    // check in onCreateView used PreferenceUtil.
                                    deleteShare(AppConfig.INSTANCE.getUserId(), mShareBean.id + "");
                                    dialog.dismiss();
                                    return false;
                                });
                    }
                }
                break;
        }


    }


    /**
     * Deletes the post and, when the server answers with S == 1, closes the hosting activity.
     */
    private void deleteShare(String userId, String schemeId) {

        final BaseApi<BaseApi.Response> api = new ShareDeleteApi(userId, schemeId);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String code, BaseApi.Response data) {
                // A call can succeed at the network level and still be refused; only S == 1 counts
                // as deleted.
                if (data.S == 1) {
                    ToastUtils.show(R.string.delete_success);
                    requireActivity().finish();
                } else {
                    ToastUtils.show(R.string.delete_failed);
                }
            }
        });
        api.request();
    }

    /**
     * The selected state of zanCount stands for "already liked": refreshView sets it from isFocus,
     * and the like and unlike callbacks flip it.
     */
    private void onFocusClick(PraiseListener listener) {
        if (PreferenceUtil.getLoginStatus(getContext())) {
            if (!zanCount.isSelected()) {
                addFocus(listener);
            } else {
                removeFocus(listener);
            }
        } else {
            Intent intent = new Intent(getContext(), QuickLoginActivity.class);
            requireContext().startActivity(intent);
        }
    }

    /**
     * Likes the post, counting one more like locally and reloading comments and likers when the
     * request succeeds.
     */
    private void addFocus(PraiseListener listener) {
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_PRAISE");

        // Carries cacheStr, which is empty if the content request has not yet succeeded.
        BaseApi<BaseApi.Response> api = new ShareZanApi(mShareBean.id + "",
                PreferenceUtil.getUserId(getContext()), cacheStr);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String msg) {
                // On failure the button is forced back to unliked and the listener receives false.
                zanCount.setSelected(false);
                if (isAdded()) {
                    ToastUtils.show(getString(R.string.share_like_add_failed));
                }

                listener.onPraiseAdded(false);
            }

            @Override
            public void onSuccess(String code, BaseApi.Response data) {
                try {
                    // Local increment, for example 4 likes become 5, formatted through the
                    // share_like_count string.
                    mFocusCout++;
                    String count = String.format(mContext.getString(R.string.share_like_count), mFocusCout);
                    zanCount.setText(count);
                    zanCount.setSelected(true);

                    // The toast and the listener's true result both depend on the fragment still
                    // being added.
                    if (isAdded()) {
                        ToastUtils.show(getString(R.string.share_like_add_success));

                        listener.onPraiseAdded(true);
                    }


                    // Comments are reloaded after a like, and the likers row as well, so the new
                    // avatar appears.
                    loadComment(mShareBean.id + "");

                    loadFocusPeople(mShareBean.id + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        api.request();
    }

    /**
     * Mirror of addFocus that unlikes the post and counts one like fewer.
     */
    private void removeFocus(PraiseListener listener) {

        BaseApi<BaseApi.Response> api = new ShareZanRemoveApi(mShareBean.id + "", PreferenceUtil.getUserId(getContext()), cacheStr);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String msg) {
                // Failure puts the button back in the liked state.
                zanCount.setSelected(true);
                if (isAdded()) {
                    ToastUtils.show(getString(R.string.share_like_del_failed));
                }

                listener.onPraiseRemoved(false);
            }

            @Override
            public void onSuccess(String code, BaseApi.Response data) {
                // Local decrement, for example 5 likes become 4.
                mFocusCout--;
                String count = String.format(mContext.getString(R.string.share_like_count), mFocusCout);
                zanCount.setText(count);
                zanCount.setSelected(false);

                if (isAdded()) {
                    ToastUtils.show(getString(R.string.share_like_del_success));
                }

                loadFocusPeople(mShareBean.id + "");


                // Unlike addFocus, the listener here is told true even when the fragment is no
                // longer added.
                listener.onPraiseRemoved(true);


            }
        });

        api.request();
    }


    /**
     * Sets up the carbon grid: 3 columns, 20 dp spacing, and no spacing on the outer edges (the
     * false flag).
     */
    private void initCarbonView() {
        carbonImageAdapter = new CarbonImageAdapter();

        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3,
                GridLayoutManager.VERTICAL, false);
        int spacingInPixels = DensityUtil.dip2px(mContext, 20);
        rvCarbon.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, false));
        rvCarbon.setLayoutManager(manager);
        rvCarbon.setAdapter(carbonImageAdapter);
    }

    /**
     * Starts every request for the header at once; they are independent, so their callbacks can
     * arrive in any order.
     */
    private void loadData() {
        final String schemeId = mShareBean.id + "";
        if (isAdded()) {

            CityBean cityBean = PreferenceUtil.getLocalCity(getContext());
            BaseApi<ShareBean> shareBaseApi = null;
            // With no stored local city the content request sends 0 for both latitude and
            // longitude.
            if (cityBean == null) {
                shareBaseApi = new GetShareContentApiV1(schemeId, 0, 0, PreferenceUtil.getUserId(getContext()), mShareBean.keyClear, tabType);
            } else {
                shareBaseApi = new GetShareContentApiV1(schemeId, cityBean.getLatitude(), cityBean.getLongitude(), PreferenceUtil.getUserId(getContext()), mShareBean.keyClear, tabType);
            }
            shareBaseApi.setCallback(new BaseApi.INetCallback<ShareBean>() {
                @Override
                public void onFail(String code, String msg) {
                    // Only the progress is cancelled; the header keeps its empty views.
                    cancelProgress();
                }

                @Override
                public void onSuccess(String code, ShareBean data) {

                    cancelProgress();

                    // These three values are kept for praising and for swapping the pager image
                    // around a screenshot. imgBlur stays null until this succeeds; a screenshot
                    // taken before that, or with no blur image, keeps the pager as it is.
                    cacheStr =data.cacheStr;
                    imgBlur = data.imgBlur;
                    imgCover = data.coverImageUrl;
                    // Text and counts are drawn only after the labels request ends, through
                    // refreshView inside loadShareLabels.
                    loadShareLabels(schemeId, data);
                }
            });
            shareBaseApi.request();

            // Images already carried by the post are shown at once; otherwise they are fetched by
            // the post id.
            if (mShareBean.imageList != null) {
                List<String> imageList = mShareBean.imageList;
                updateShareImages(imageList);
            } else {
                loadShareImages(schemeId);

            }
            loadComment(schemeId);

            loadFocusPeople(schemeId);

            //浏览计数
            new ShareSeeApi(mShareBean.id + "", PreferenceUtil.getUserId(getContext())).request();
        }
    }

    /**
     * Fetches the post's labels and lays them out by hand in labelLayout; both callbacks end in
     * refreshView, so the header text appears whether or not the labels load.
     */
    private void loadShareLabels(String schemeId, ShareBean bean) {
        ApiShareUtils.getShareWallLabels(schemeId, new BaseV2Api.INetCallback<List<ShareLabelBean>>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                refreshView(bean);
            }


            @Override
            public void onSuccess(String code, List<ShareLabelBean> response) {
                try {
                    // With the label layout detached from any parent nothing is drawn, but the
                    // finally block still refreshes the header.
                    if (((ViewGroup) labelLayout.getParent()) == null) {
                        return;
                    }

                    // Old labels are removed first, so a repeat call replaces rather than appends.
                    labelLayout.removeAllViews();
                    if (response == null || response.isEmpty()) {
                        return;
                    }

                    // 28 dp converted to pixels with the display density.
                    int textHeight = (int) (requireContext().getResources().getDisplayMetrics().density * 28);

                    //已经添加的item列表。
                    List<ViewGroup> existsItems = new ArrayList<>();
                    //已经占用的宽度，这里默认是0
                    int usedWidth = 0;
                    //上下边距
                    int marginTopAndBottom = (int) (getContext().getResources().getDisplayMetrics().density * 10);
                    //左边距
                    int marginLeft = (int) (getContext().getResources().getDisplayMetrics().density * 10);
                    //每个标签最大显示字符数量
                    final int MAX_TEXT_COUNT = 15;
                    for (ShareLabelBean labelBean : response) {
                        //设置图标
                        ViewGroup customView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_label_exhibition, null);
                        // The icon loads asynchronously into the background of label_icon; using
                        // the application context keeps the load from being bound to this
                        // fragment's lifecycle.
                        Glide.with(App.getContext()).load(labelBean.icon).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                TextView tvLabel = customView.findViewById(R.id.label_icon);
                                tvLabel.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                        //截成15个字符
                        String content = labelBean.cont;
                        // Labels longer than 15 characters keep the first 15 and get "..." added,
                        // so a 20-character label becomes 18 characters.
                        if (content.length() > MAX_TEXT_COUNT) {
                            content = content.substring(0, MAX_TEXT_COUNT) + "...";
                        }

                        //计算出标签的宽度
                        int labelWidth = (int) (getContext().getResources().getDisplayMetrics().density * 27) + Tools.dip2px(getContext(), 8);
                        // Estimated width: 27 dp plus 8 dp plus screen width times the character
                        // count divided by 195; on a 1080 px screen at density 3, a 10-character
                        // label gets 81 + dip2px(8) + 55 px (10800 / 195 = 55 in integer
                        // division).
                        labelWidth += Tools.getScreenWidth(requireContext()) * content.length() / (15 * 13);

                        //根据标签的文字数量计算标签的宽度
                        customView.setLayoutParams(new LinearLayout.LayoutParams(labelWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                        //计算此时的usedWidth,这个值用来计算是否换行
                        usedWidth += labelWidth;
                        //累计长度超出布局宽度时换行
                        if (usedWidth > labelLayout.getMeasuredWidth()) {
                            // 50 / 3 is integer division and gives 16 px of side padding.
                            customView.setPadding(50 / 3, marginLeft, 50 / 3, marginTopAndBottom);
                            //前一个item
                            ViewGroup firstItem = existsItems.get(existsItems.size() - 1);
                            customView.setPadding(0, marginLeft, 50 / 3, marginTopAndBottom);
                            // The previous label is resized to this label's width on a wrap.
                            firstItem.setLayoutParams(new LinearLayout.LayoutParams(labelWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                            //新的一行从当前标签的宽度开始累计
                            usedWidth = labelWidth;
                        } else {
                            customView.setPadding(marginLeft / 3, marginLeft, marginLeft / 3, marginTopAndBottom);
                        }

                        //为标签绑定数据
                        TextView labelContent = customView.findViewById(R.id.label_content);
                        // Same 15-character cut as above, now applied to the text that is shown.
                        String text = labelBean.cont;
                        if (text.length() > MAX_TEXT_COUNT) {
                            text = text.substring(0, MAX_TEXT_COUNT) + "...";
                        }
                        labelContent.setText(text);
                        TextView labelCount = customView.findViewById(R.id.label_amount);
                        // Shows the usage count after a fixed prefix, for example a count of 12 is
                        // shown in parentheses as (12).
                        labelCount.setText("已收集(" + labelBean.usageCount + ")");


                        labelLayout.addView(customView);
                        existsItems.add(customView);
                    }

                } finally {
                    // Runs after every outcome of the label drawing, including the early returns
                    // above.
                    refreshView(bean);
                }

            }
        });

    }

    /**
     * Fills address, counts, like state, content, description and time from the content response.
     */
    private void refreshView(ShareBean shareBean) {


        // Set before the isAdded check, so later like and unlike math starts from the server value
        // even if the views are not updated.
        mFocusCout = shareBean.zanCount;

        if (isAdded()) {

            // An empty or null address falls back to an "unknown" text.
            if (TextUtils.isEmpty(shareBean.address)) {
                address.setText(R.string.map_unknow);
            } else {
                address.setText(shareBean.address);
            }
            String viewCountStr = String.format(getString(R.string.share_view_count), shareBean.viewCount);
            viewCount.setText(viewCountStr);


            String focusCountStr = String.format(getString(R.string.share_like_count), mFocusCout);
            zanCount.setText(focusCountStr);

            // Restores the liked state that onFocusClick later reads.
            zanCount.setSelected(shareBean.isFocus);
            if (!TextUtils.isEmpty(shareBean.content)) {
                share_content.setVisibility(View.VISIBLE);
                // Content is passed through Tools.formatContent and drawn bold at size 17.
                SimpleText simpleText = SimpleText.from(Tools.formatContent((shareBean.content)))
                        .all(Tools.formatContent(shareBean.content))
                        .textColor(R.color.cl_000002)
                        .size(17);
                simpleText.bold();
                share_content.setText(simpleText);
            } else {
                share_content.setVisibility(View.GONE);
                // Without content, desc is moved up under the pager indicator; these are
                // RelativeLayout params, so desc's parent must be a RelativeLayout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                int layoutMargin = getDimen(R.dimen.activity_margin_15);
                params.setMargins(layoutMargin, getDimen(R.dimen.activity_margin_15_3), layoutMargin, 0);
                params.addRule(RelativeLayout.BELOW, R.id.viewpager_indicator);
                desc.setLayoutParams(params);
            }

            if (!TextUtils.isEmpty(shareBean.desc)) {
                desc.setVisibility(View.VISIBLE);
                // setBaikeContent can split the description and finish it after a delay.
                setBaikeContent(shareBean.desc);

            } else {
                desc.setVisibility(View.GONE);
            }

            // Publish time formatted by DateUtils with a fixed suffix string.
            time.setText(DateUtils.formatDate(shareBean.publishTime) + getString(R.string.page1_recoder_hh));
        }
    }

    private void updateCarInfo(ShareBean shareBean) {
        // Fills the car card from the post's car name and camera number, with a rounded image of
        // radius 2.
        tvContent.setText(getString(R.string.share_car_info, shareBean.carName, shareBean.cameraNum));
        ImageLoadManager.getInstance().loadRoundedImage(App.getContext(), shareBean.carImage, imgCar, 2);
    }

    /**
     * Shared between setBaikeContent and getCharWidth; setBaikeContent clears it before building
     * a new description.
     */
    StringBuffer contentBuffer = new StringBuffer();

    /**
     * When the description holds the marker character, the text before the first marker shows at
     * once. The part after it gets the marker back in front and, 200 ms later, is wrapped by
     * getCharWidth to the screen width minus 15 dp on each side.
     */
    private void setBaikeContent(String descContent) {
        contentBuffer.setLength(0);
        if (descContent.contains("\uD83C\uDF0F")) {
            // Only split[0] and split[1] are used; text after a second marker is not shown. "a"
            // followed by a single marker splits into just ["a"], so nothing is added later.
            String[] split = descContent.split("\uD83C\uDF0F");
            if (split.length > 0) {
                String content1 = split[0];
                contentBuffer.append(content1);
            }

            if (split.length > 1) {
                String content = split[1];
                String content2 = "\uD83C\uDF0F" + content;
                desc.postDelayed(() -> {
                    // Skipped when the fragment lost its context during the 200 ms delay; the
                    // first part then stays as the whole text.
                    if (getContext() != null) {
                        getCharWidth(content2, Tools.getScreenWidth(requireContext()) - Tools.dip2px(getContext(), 15) * 2);
                    }
                }, 200);
            }


            desc.setText(contentBuffer.toString());
        } else {
            desc.setText(descContent);
        }
    }

    /**
     * 文字特殊处理，大约每四行在句号处换行
     */
    private void getCharWidth(String str, int width) {
        // Each character's width is measured at 16 sp. When the running sum passes four lines'
        // worth (width * 4), the text is cut just after the next "。" at or after index i, that
        // piece is added with a newline, and counting restarts.
        int strLength = str.length();
        //设置paint
        Paint paint = new Paint();
        //设置基准字符
        paint.setTextSize(DensityUtil.sp2px(16));
        float[] widths = new float[strLength];
        paint.getTextWidths(str, widths);
        int start = 0, end = 0;
        float currentWidth = 0f;
        for (int i = 0; i < strLength; i++) {
            //记录一行截取的字符串宽度
            currentWidth += widths[i];
            //根据不同屏幕宽度进行调解
            if (currentWidth > width * 4) {
                // With no "。" after i, indexOf gives -1, so end becomes 0, which is not past
                // start, and the rest is added whole. Example: width 1000 px at 40 px per
                // character passes 4000 at i = 100; a "。" at 120 makes the first block 0..121.
                int lastIndex = str.indexOf("。", i) + 1;
                end = lastIndex;
                if (end <= start) {
                    String content = str.substring(start, strLength);
                    contentBuffer.append(content.trim());
                    break;
                } else {
                    String content = str.substring(start, end).trim() + "\n";
                    contentBuffer.append(content);
                    start = end;
                    // Counting resumes at i + 1, so characters between i and the cut also count
                    // toward the next block.
                    currentWidth = 0f;
                }

            } else {
                // Reaching the last character without passing the limit adds the remaining text
                // and stops.
                if (i == strLength - 1) {
                    String content = str.substring(start, strLength);
                    contentBuffer.append(content.trim());
                    break;
                }
            }
        }
        // contentBuffer already holds the part before the marker, so this shows both parts joined.
        desc.setText(contentBuffer.toString().trim());
    }

    /**
     * Shows the given URLs in the pager and picks the starting page.
     */
    private void updateShareImages(List<String> imageList) {
        int count = imageList.size();
        // The indicator is hidden for zero or one image.
        if (count <= 1) {
            mPageIndicator.setVisibility(View.GONE);
        } else {
            mPageIndicator.setVisibility(View.VISIBLE);
        }
        imageAdapter.setData(imageList);
        // The adapter is set again because a PagerAdapter keeps its pages by default after
        // notifyDataSetChanged; setting it again drops the old pages, which the screenshot swap
        // relies on.
        viewPager.setAdapter(imageAdapter);
        // Keeps every page alive; ViewPager raises a limit below 1 to 1, so an empty list is
        // harmless here.
        viewPager.setOffscreenPageLimit(imageList.size());
        mPageIndicator.notifyDataSetChanged();
        // With no given index, the first URL equal to the post's cover becomes current; with no
        // match the pager keeps its current page.
        if (imageSelectedIndex == -1) {
            //没有传入的起始页图片，查找是否有封面图
            int index = 0;
            for (String url : imageList) {
                if (url.equals(mShareBean.coverImageUrl)) {
                    viewPager.setCurrentItem(index);
                    break;
                }
                ++index;
            }
        } else {
            //传入了起始图片的index
            viewPager.setCurrentItem(imageSelectedIndex);
        }
    }

    /**
     * 碳指数详情
     */
    private void carbonCalculate(String schemeType, String property, String score) {
        // Status "1" with a non-empty correlation list shows the prefix plus the coefficient in
        // bold 18 and the returned items. Any other status, an empty list, or a failed request
        // shows the default three items. A null result leaves the views as they are.
        ApiCarbonUtils.getCarbonIndexDetail(PreferenceUtil.getUserId(mContext), schemeType, property, score, new BaseV2Api.INetCallback<CarbonIndexDetailBean>() {
            @Override
            public void onFail(String code, String msg) {
                defaultCanbonData();
            }

            @Override
            public void onSuccess(String code, CarbonIndexDetailBean carbonIndexDetailBean) {

                if (carbonIndexDetailBean != null) {
                    if (carbonIndexDetailBean.getStatus().equals("1")) {
                        if (!carbonIndexDetailBean.getCorrelation().isEmpty()) {

                            // "%s" turns the coefficient into text; a null value shows as "null".
                            String text = String.format("%s", carbonIndexDetailBean.getXiShu());

                            SimpleText simpleText = SimpleText.from(carbonIndexDetailBean.getQianZhui())
                                    .all(text)
                                    .size(18)
                                    .bold().textColor(R.color.CO08);
                            tvCarbonTitle.setText(simpleText);
                            carbonImageAdapter.setList(carbonIndexDetailBean.getCorrelation());
                        } else {

                            defaultCanbonData();
                        }
                    } else if (carbonIndexDetailBean.getStatus().equals("-1")) {
                        defaultCanbonData();
                    } else {
                        defaultCanbonData();
                    }
                }
            }
        });
    }
    /**
     * 气候行动详情
     */
    private void climateDetails(String ip_story_id) {
        // A failed request leaves the carbon section unchanged; on success a fixed title is shown
        // over the returned items.
        ApiShareUtils.getClimateActionDetail(ip_story_id, new BaseV2Api.INetCallback<List<ImgItem>>() {
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(String code, List<ImgItem> climateActionDetailBeans) {
                tvCarbonTitle.setText(R.string.search_risk_top_title);
                carbonImageAdapter.setList(climateActionDetailBeans);
            }
        });
    }



    /**
     * Fallback content: three items with empty first arguments, local images and fixed texts under
     * the climate description title.
     */
    private void defaultCanbonData() {
        tvCarbonTitle.setText(R.string.climate_action_description);
        ImgItem imgItem = new ImgItem("", getString(R.string.actions_voluntary_1),
                R.mipmap.climate_1);

        ImgItem imgItem1 = new ImgItem("", getString(R.string.actions_voluntary_2),
                R.mipmap.climate_2);

        ImgItem imgItem2 = new ImgItem("", getString(R.string.actions_voluntary_3),
                R.mipmap.climate_3);

        List<ImgItem> list = new ArrayList<>();
        list.add(imgItem);
        list.add(imgItem1);
        list.add(imgItem2);
        carbonImageAdapter.setList(list);
    }

    /**
     * Fetches image records for the post when it did not carry an image list.
     */
    private void loadShareImages(final String schemeId) {

        BaseApi<List<ShareImageBean>> imageApi = new GetShareImageApi(schemeId);
        imageApi.setCallback(new BaseApi.INetCallback<List<ShareImageBean>>() {
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(String code, List<ShareImageBean> data) {
                List<String> imageList = new ArrayList<>();
                // Only the URLs are kept; empty ones are passed on and instantiateItem shows them
                // as blank pages.
                for (ShareImageBean imageBean : data) {
                    imageList.add(imageBean.imageUrl);
                }

                // isAttached comes from BaseFragment; both checks must pass before the pager is
                // touched.
                if (isAdded() && isAttached()) {
                    updateShareImages(imageList);
                }
            }
        });
        imageApi.request();


    }

    private void loadFocusPeople(String schemeId) {
        // The constructor argument is passed to BaseApi unchanged; parseData hands back the raw
        // body so addFocusView can read it as JSON.
        BaseApi<String> api = new BaseApi<String>("VTJoaGNVMmhoY21WUWNtRnBjMlZNYVhOMFgxWXpYekUK") {
            @Override
            public String parseData(String response) {
                return response;
            }

            @Override
            public LinkedHashMap getParams() {
                // Adds the post id and the requested count of 6 to the base parameters.
                LinkedHashMap linkedHashMap = super.getParams();
                linkedHashMap.put("id", schemeId);
                linkedHashMap.put("count", String.valueOf(DEFAULT_FOCUS_COUNT));
                return linkedHashMap;
            }
        };
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onFail(String code, String msg) {
                // Any failure hides the whole likers row.
                zanLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String code, String data) {
                addFocusView(data);
            }
        });
        api.request();
    }

    /**
     * Expects a JSON object whose "L" array holds one array per liker, with the user id at index 0
     * and the avatar URL at index 2.
     */
    private void addFocusView(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.optJSONArray("L");
            // A missing or empty list hides the row; this also happens after the last like is
            // removed.
            if (jsonArray == null || jsonArray.length() == 0) {
                zanLayout.setVisibility(View.GONE);
                return;
            }

            // Made visible before the isAdded check, so the row can show on a detached fragment
            // without its avatars being rebuilt.
            zanLayout.setVisibility(View.VISIBLE);
            if (isAdded()) {
                //拿到控件长度、间距
                final int viewSize = (int) (requireContext().getResources().getDisplayMetrics().density * 27);
                int layoutMargin = getDimen(R.dimen.text_size_small_2);
                // Old avatars are removed so each reload replaces the row.
                zanContainer.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewSize, viewSize);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray itemArray = jsonArray.optJSONArray(i);
                    // getString throws JSONException when a field is missing; the catch then stops
                    // the loop and keeps the avatars added so far.
                    String uid = itemArray.getString(0);
                    String imageUrl = itemArray.getString(2);
                    RoundImageView view = new RoundImageView(getContext());
                    if (i != 0) {
                        layoutParams.leftMargin = layoutMargin;
                    }

                    view.setLayoutParams(layoutParams);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The default user image shows until the remote avatar loads, or stays when
                    // the URL is empty.
                    view.setImageResource(R.mipmap.user);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageLoadManager.getInstance().loadImage(App.getContext(), imageUrl, view);
                    }
                    view.setTag(uid);
                    // The uid travels in the view tag and opens that user's calendar in month
                    // mode.
                    view.setOnClickListener((v) -> {
                        String userId = v.getTag().toString();
                        OtherUserNewCenterCalendar.start(getContext(), userId, "TAG_MONTH", null);
                    });
                    zanContainer.addView(view);
                }

                // Exactly 6 likers, the requested count, adds a gray rounded "···" tile; 5 likers
                // add none.
                if (jsonArray.length() == DEFAULT_FOCUS_COUNT) {
                    TextView tv = new TextView(getContext());
                    layoutParams.leftMargin = layoutMargin;
                    tv.setLayoutParams(layoutParams);
                    tv.setTextColor(Color.parseColor("#999999"));
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                    tv.setText("···");
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setSize(viewSize, viewSize);
                    gd.setCornerRadius(DensityUtils.INSTANCE.dp2px(20));
                    gd.setColor(Color.parseColor("#f4f4f6"));
                    tv.setBackground(gd);
                    zanContainer.addView(tv);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the post's comments into the adapter and updates the count and header label.
     */
    private void loadComment(String schemeId) {
        BaseApi<List<CommentBean>> commentBaseApi = new GetShareCommentApi(schemeId);

        commentBaseApi.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(String code, List<CommentBean> data) {
                commentAdapter.setComments(data);
                // The numeric count is set even when the fragment is detached; the labels below
                // need getString, so they wait for isAdded.
                commentCount.setText(String.valueOf(data.size()));
                if (isAdded()) {


                    if (!data.isEmpty()) {

                        emptyCommentLabel.setVisibility(View.GONE);

                        // Example: 3 comments fill share_comment_label with 3; an empty list shows
                        // the empty label and the "no comment" text.
                        commentlabel.setText(String.format(getString(R.string.share_comment_label), data.size()));
                    } else {
                        emptyCommentLabel.setVisibility(View.VISIBLE);
                        commentlabel.setText(getString(R.string.no_comment));

                    }
                }
            }
        });
        commentBaseApi.request();
    }

    /**
     * Needed for replies: without an editor, replyComment stores the target but opens no input.
     */
    public void setCommentEditor(ICommentEditor editor) {
        this.commentEditor = editor;
    }

    public void shareTakePicture() {
        // The caption starts with the current time formatted to the hour, followed by fixed text.
        CharSequence queHour = Tools.formatTime(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        StringBuilder queHour2 = new StringBuilder();
        queHour2.append(queHour)
                .append("，")
                .append("分享#蔚蓝地图#")
                .append("上一张图片。");

        if (mShareBean != null) {
            //截屏前更新为模糊图片
            if (imgBlur != null && !imgBlur.isBlank()) {
                List<String> imageList = new ArrayList<String>() {{
                    add(imgBlur);
                }};
                updateShareImages(imageList);
            }

            // The 200 ms delay gives the swapped pager a layout pass before capture; nothing waits
            // for the blur image itself to finish loading.
            viewPager.postDelayed(() -> {
                //截屏。

                Bitmap headerBitmap = Tools.getLinearLayoutBitmap(getActivity(), (LinearLayout) header);

                // The list bitmap is built from the header bitmap, which is recycled right after,
                // so getListViewBitmap must have finished drawing it.
                Bitmap screenshot = Tools.getListViewBitmap(getActivity(), commentListView, headerBitmap);

                headerBitmap.recycle();
                //截屏完成后恢复为封面图片
                if (imgBlur != null && !imgBlur.isBlank()) {
                    // Afterwards the pager holds only the cover image, even for a post that had
                    // several images.
                    updateShareImages(new ArrayList<String>() {{
                        add(imgCover);
                    }});
                }
                // The screenshot is written to a cache file and handed to the share board along
                // with the caption and the author's uid.
                String fileUri = UmengLoginShare.saveBitmapToCache(mContext, screenshot);
                UmengLoginShare.ShowShareAddButtonBoard(getActivity(), new File(fileUri), "", "蔚蓝地图", queHour2.toString(), mShareBean.uid, true, 1, new UmengLoginShare.OnSharedResultListener() {
                    @Override
                    public void onShared() {

                    }

                    @Override
                    public void onShareError(String message) {

                    }

                    @Override
                    public void onLoginResult(PlatformBean platformBean) {
                        // After a platform login, opens MessageActivity for the returned platform
                        // user.
                        ShareBean shareBean = new ShareBean();
                        shareBean.uid = platformBean.userId;
                        shareBean.userName = platformBean.userName;

                        MessageActivity.start(getContext(), shareBean, Constant.SHARE_MESSAGE_SHARE);
                    }
                });
            }, 200);
        }
    }

    /**
     * Pager callbacks left empty; the page is only tracked by the ViewPager itself.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions include the header, so the first comment is at 0 after subtracting;
        // tapping the header gives a negative value and is ignored.
        int realPosition = position - commentListView.getHeaderViewsCount();
        if (realPosition < 0) {
            return;
        }
        CommentBean commentBean = (CommentBean) commentAdapter.getItem(realPosition);
        String currentUserId = PreferenceUtil.getUserId(getContext());
        String commentId = commentBean.id;
        if (isAdded()) {
            String[] actionListString;
            // Your own comment offers reply and delete; another user's offers only reply.
            if (commentBean.uid.equals(currentUserId)) {
                actionListString = new String[]{getString(R.string.share_comment_item_reply),
                        getString(R.string.delete)};
            } else {
                actionListString = new String[]{getString(R.string.share_comment_item_reply)};
            }

            BottomMenu.show(actionListString, (menu, text, index) -> {
                if (index == 0) {
                    //回复消息
                    rootView.postDelayed(() -> replyComment(realPosition), 100);
                } else {
                    //删除消息
                    final BaseApi<BaseApi.Response> api = new DeleteCommentApi(commentId, currentUserId, "1");
                    api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                        @Override
                        public void onFail(String code, String msg) {

                        }

                        @Override
                        public void onSuccess(String code, BaseApi.Response data) {
                            if (data.S == 1) {
                                // Removed from the adapter's list in place without reloading; the
                                // header label is recounted, and the empty label shows when
                                // nothing is left.
                                commentAdapter.items.remove(realPosition);
                                commentAdapter.notifyDataSetChanged();
                                commentlabel.setText(String.format(getString(R.string.share_comment_label),
                                        commentAdapter.getCount()));
                                if (commentAdapter.items.isEmpty()) {
                                    emptyCommentLabel.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    api.request();
                }
                return false;
            }).setCancelButton(getString(R.string.cancel));
        }
    }


    /**
     * Stores the chosen comment as the reply target and, when an editor is set, opens it with a
     * hint naming that comment's author.
     */
    private void replyComment(int position) {
        replyComment = (CommentBean) commentAdapter.getItem(position);
        replyCommentId = replyComment.id;
        if (isAdded() && commentEditor != null) {
            String commentLabelText = String.format(getString(R.string.share_comment_hint), replyComment.userName);
            commentEditor.startComment(commentLabelText);
        }
    }

    /**
     * Pager adapter whose pages are plain ImageViews; it also gives the indicator an icon URL per
     * page.
     */
    public class ImageAdapter extends PagerAdapter implements IconPagerAdapter2 {

        public List<String> images;

        public void setData(List<String> images) {
            this.images = images;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // No list set yet counts as zero pages.
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page object is the view itself, which is what instantiateItem returns.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            ImageView imageView = new ImageView(getContext());

            // The position tag marks which image the view shows.
            imageView.setTag(position);
            String imgUrl = images.get(position);

            // Loading only runs with a non-empty URL while the fragment is both attached and
            // added.
            if (!TextUtils.isEmpty(imgUrl)) {
                if (!isAttached()) {
                    return imageView;
                }

                if (!isAdded()) {
                    return imageView;
                }
                Glide.with(App.getContext())
                        .asBitmap()
                        .load(UIUtils.getImageUrl(imgUrl))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // Width over height; for example, 800 x 1200 gives 0.667.
                                float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                                //加载第一张图片获取宽高
                                if (position == 0) {
                                    // A first image narrower than 25:28 is shown at 25:28.
                                    applyBitmapSize(Math.max(ratio, 25f / 28));
                                    // Only the first page sets the pager height, so every page
                                    // uses that page's aspect ratio; 0.667 is raised to 25/28
                                    // (about 0.893), giving 1210 px on a 1080 px screen.
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                }
                                imageView.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                        });

                // The page fills the pager.
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                imageView.setOnClickListener((v) -> {
                    // A copy of the URL list and this page's position go to the full-screen
                    // viewer.
                    ArrayList<String> data = new ArrayList<>(images);
                    Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                    intent.putExtra("EXTRA_SHARE_IMAGES", data);
                    intent.putExtra("EXTRA_POSITION", position);
                    requireContext().startActivity(intent);

                });
            }
            return imageView;
        }

        /**
         * Resizes the pager to screen width and a height taken from the aspect ratio.
         */
        public final void applyBitmapSize(float ratio) {
            if (!isAdded()) {
                return;
            }
            //每次使用前动态获取当前屏幕宽度，而不能够在load的时候传入，
            //因为这样会导致Glide缓存原来屏幕上的Bitmap
            int width = Constant.screenWidth;
            // Height follows the given aspect ratio at screen width. For example, a ratio of
            // 1000 / 1200 on a 1080 px screen gives 1080 / (1000 / 1200) = 1296 px. A ratio of
            // 0 would give an unbounded height.
            int height = Math.round(width / ratio);
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            // Layout params are only written when the height changes, which avoids needless layout
            // passes when later pages report the same size.
            if (layoutParams.height != height) {
                layoutParams.width = width;
                layoutParams.height = height;
                viewPager.setLayoutParams(layoutParams);
            }
        }

        @Override
        public String getIconUrl(int i) {
            // Indicator icon for page i, taken directly from the URL list.
            return images.get(i);
        }
    }

    /**
     * Adapter for the comment rows; it also handles taps on a row's avatar and reply button.
     */
    public class CommentAdapter extends BaseAdapter implements View.OnClickListener {

        /**
         * Raw list of CommentBean; setComments stores the given list itself, so removals in
         * onItemClick change this same list.
         */
        public List items;

        public boolean replyMode;
        public Context context;
        public String currentUserId;

        public CommentAdapter(Context context, boolean replyMode) {
            this.context = context;
            this.replyMode = replyMode;
            // The user id is read once here, so a later login or logout is not seen by onClick.
            currentUserId = PreferenceUtil.getUserId(context);
        }

        public void setComments(List items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Position doubles as the row id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // New rows are inflated once and keep their views in a ViewHolder; listeners are
            // attached only then, and positions travel through view tags set on each bind.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.comment_item, null);
                holder.avatar = view.findViewById(R.id.avatar);
                holder.avatar.setOnClickListener(this);
                holder.nameText = view.findViewById(R.id.name);
                holder.timeText = view.findViewById(R.id.comment_time);
                holder.fromText = view.findViewById(R.id.from);
                holder.contentText = view.findViewById(R.id.comment);
                holder.replyText = view.findViewById(R.id.replay_content);
                holder.extraText = view.findViewById(R.id.replay_user_name);
                holder.replyButton = view.findViewById(R.id.reply);
                holder.replyContainer = view.findViewById(R.id.replay_container);
                holder.replyButton.setOnClickListener(this);
                holder.footerLayout = view.findViewById(R.id.footer_layout);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            CommentBean commentBean = (CommentBean) items.get(i);
            // The avatar tag is refreshed on every bind, so onClick reads the current position.
            holder.avatar.setTag(i);
            holder.nameText.setText(commentBean.userName);

            // Comments containing ♥ get their first trimmed character wrapped in orange HTML, with
            // the rest appended as is; "♥Nice" shows an orange ♥ before "Nice".
            if (commentBean.comment.toString().contains("♥")) {
                char[] charstr = commentBean.comment.toString().trim().toCharArray();
                if (charstr.length > 1) {
                    String content = "";
                    for (int k = 1; k < charstr.length; k++) {
                        content += charstr[k];
                    }
                    String first = "<font color=#ED6C30>" + charstr[0] + "</font>";
                    String commentContent = first + content;
                    holder.contentText.setText(Html.fromHtml(commentContent, Html.FROM_HTML_MODE_LEGACY));
                }
            } else {
                holder.contentText.setText(commentBean.comment);
            }


            holder.timeText.setText(DateUtils.formatDate(commentBean.time));
            // getString needs an attached fragment, so the source line is only set while the
            // fragment is added.
            if (isAdded()) {
                if (!TextUtils.isEmpty((commentBean.from))) {
                    holder.fromText.setText(String.format(getString(R.string.home_from), commentBean.from));
                } else {
                    holder.fromText.setText("");
                }
            }


            // A reply block shows only for a non-empty replyCommentId other than "0", with the
            // replied user's name in dark blue before the quoted text.
            if (!TextUtils.isEmpty(commentBean.replyCommentId) && !"0".equals(commentBean.replyCommentId)) {
                holder.replyContainer.setVisibility(View.VISIBLE);
                String replyText = getString(R.string.share_comment_item_reply) +
                        "<font color=#203b72>" + commentBean.replyUserName + ":  " + "</font>" +
                        commentBean.replyComment;
                holder.replyText.setText(Html.fromHtml(replyText, Html.FROM_HTML_MODE_LEGACY));
                holder.replyButton.setTag(i);
            } else {
                holder.replyContainer.setVisibility(View.GONE);
            }

            // Avatar loaded through ImageLoadManager with the application context.
            ImageLoadManager.getInstance().loadAvatar(App.getContext(), commentBean.userImage, holder.avatar);
            return view;
        }

        @Override
        public void onClick(View v) {
            // The position comes from the tag set in getView.
            int i = (int) v.getTag();
            CommentBean commentBean = (CommentBean) items.get(i);
            switch (v.getId()) {
                case R.id.avatar:
                    // Avatar taps need login, then open the commenter's calendar in day mode
                    // unless it is the current user.
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        Intent intent = new Intent(context, QuickLoginActivity.class);
                        context.startActivity(intent);
                        return;
                    }
                    if (!currentUserId.equals(commentBean.uid)) {
                        OtherUserNewCenterCalendar.start(getContext(), commentBean.uid, "TAG_DAY", null);
                    }
                    break;
                case R.id.reply:
                case R.id.replay_view:
                    // Reply taps need login, then open the replied-to user's calendar unless it is
                    // the current user.
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        Intent intent = new Intent(context, QuickLoginActivity.class);
                        context.startActivity(intent);
                        return;
                    }
                    if (!currentUserId.equals(commentBean.replyUserId)) {
                        ShareDetailsCalendarActivity.start(getContext(), commentBean.replyUserId, null, null);
                    }
                    break;
            }
        }

        /**
         * Holds one row's views so a recycled row is rebound without searching for its views
         * again.
         */
        public class ViewHolder {

            public ImageView avatar;
            public TextView nameText;
            public TextView timeText;
            public TextView fromText;
            public TextView contentText;
            public TextView replyText;
            public TextView extraText;
            public TextView replyButton;
            public ViewGroup replyContainer;
            public LinearLayout footerLayout;
        }
    }


}
