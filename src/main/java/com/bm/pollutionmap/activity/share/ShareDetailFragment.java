/*
 * Shows one shared photo post with its comments: a header inflated into the comment ListView holds
 * the image pager, address, counts, labels, liker avatars and two carbon panels, and the list rows
 * are the comments. onCreate reads the share, the first image index and the tab type from the
 * arguments, and onCreateView wires the header and, when a share was passed, calls loadData.
 * loadData starts independent requests for content, images, comments, likers and a view record;
 * the content result drives the label request, which in turn fills the header through refreshView.
 * Liking, commenting, replying and deleting change the shared state in mFocusCout, replyCommentId
 * and the adapter's list, then reload the affected section. The host supplies the comment input
 * through setCommentEditor.
 */
package com.bm.pollutionmap.activity.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Time;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.calendar.CalendarMode;
import com.bm.pollutionmap.activity.calendar.ICalendarController;
import com.bm.pollutionmap.activity.function.ICommentEditor;
import com.bm.pollutionmap.activity.function.ICommentSender;
import com.galbenia.activity.widget.item.FullyGridLayoutManager;
import com.galbenia.activity.widget.item.GridSpacingItemDecoration;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareImageBean;
import com.bm.pollutionmap.bean.ShareLabel;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.DataService;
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
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.IconPagerAdapter2;
import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.ViewPagerIndicator;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.adapter.CarbonImageAdapter;
import com.galbenia.activity.base.App;
import com.galbenia.activity.bean.CarbonIndexDetailBean;
import com.galbenia.activity.bean.ImgItem;
import com.galbenia.activity.ui.carbon.CarbonWaterfallActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareDetailFragment extends BaseFragment implements ICalendarController, View.OnClickListener, ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, ICommentSender {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constant.
     */
    private static final String ARG_SHARE = "ARG_SHARE";

    private static final String ARG_SHARE_INDEX = "ARG_SHARE_INDEX";
    private static final String ARG_SHARE_TYPE = "ARG_SHARE_TYPE";

    private ListView commentListView;
    private CommentAdapter commentAdapter;

    private ImageAdapter imageAdapter;
    private ViewPager viewPager;
    /**
     * Page to show once images arrive; -1 makes updateShareImages look for the page whose URL
     * equals the share's cover URL instead.
     */
    private int imageSelectedIndex;

    private TextView share_content;
    private TextView address;
    private TextView desc;
    private TextView viewCount;
    private TextView zanCount;
    private TextView commentCount;
    private TextView time;
    private TextView commentlabel;
    private TextView deleteBtn;
    private ViewPagerIndicator mPageIndicator;

    private TextView emptyCommentLabel;

    private ICommentEditor commentEditor;
    /**
     * Target of the next comment; replyCommentId "0" sends a top-level comment, and both are reset
     * after every send, failed send or cancel.
     */
    private CommentBean replyComment;
    private String replyCommentId = "0";

    private View rootView;

    /**
     * Local like count, seeded from the server copy in refreshView and then moved by one on each
     * successful like or unlike, so the label updates without reloading the share.
     */
    private int mFocusCout;

    /**
     * The share passed in the arguments; its id keys every request, its uid decides the delete
     * button, and its imageList and coverImageUrl drive the pager, while header text comes from
     * the server copy in loadShareLabels.
     */
    private ShareBean mShareBean;

    private AutoLayoutViewGroup labelLayout;
    private LinearLayout zanContainer;
    private View zanLayout;
    private TextView tvCarbonTitle;
    private RecyclerView rvCarbon;
    /**
     * Header view added to the comment list; shareTakePicture casts it to LinearLayout to take its
     * bitmap, so the header layout's root has to stay a LinearLayout.
     */
    View header;
    private ConstraintLayout cltCarbon;
    private CarbonImageAdapter carbonImageAdapter;

    private ConstraintLayout cltCar;
    private ImageView imgCar;
    private TextView tvContent, tvCarTips;
    /**
     * Tab type from the arguments, passed unchanged to the share content request.
     */
    private String tabType;
    private boolean isShowComment = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ShareDetailFragment.
     */
    public static ShareDetailFragment newInstance(ShareBean shareBean, int imageIndex, String tabType) {
        // Packs the share, the first image index (-1 for the cover image) and the tab type into
        // arguments, which are restored after recreation because fragments are rebuilt from their
        // arguments.
        ShareDetailFragment fragment = new ShareDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SHARE, shareBean);
        args.putInt(ARG_SHARE_INDEX, imageIndex);
        args.putString(ARG_SHARE_TYPE, tabType);
        fragment.setArguments(args);
        return fragment;
    }

    public ShareDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null or zero, and onCreateView then skips loading
        // because mShareBean is null.
        if (getArguments() != null) {
            mShareBean = (ShareBean) getArguments().getSerializable(ARG_SHARE);
            imageSelectedIndex = getArguments().getInt(ARG_SHARE_INDEX);
            tabType = getArguments().getString(ARG_SHARE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field as well so onItemClick can post the delayed reply on it.
        View rootView = inflater.inflate(R.layout.fragment_share_detail2, container, false);
        this.rootView = rootView;
        commentListView = (ListView) rootView.findViewById(R.id.list_view);

        // Inflated with no parent because ListView supplies the layout params when the view is
        // added as a header.
        header = LayoutInflater.from(getContext()).inflate(R.layout.fragment_share_detail_header2, null);
        tvCarTips = header.findViewById(R.id.tv_car_tips);

        // The header is added before setAdapter, which older ListView versions require for headers
        // to show.
        commentListView.addHeaderView(header);

        cltCarbon = header.findViewById(R.id.clt_img);
        cltCar = header.findViewById(R.id.clt_car);
        tvContent = header.findViewById(com.mibelix.common.R.id.tv_content);
        imgCar = header.findViewById(R.id.img_car);
        rvCarbon = header.findViewById(R.id.rv_img);
        tvCarbonTitle = header.findViewById(R.id.tv_carbon_title);

        deleteBtn = (TextView) header.findViewById(R.id.share_delete);
        deleteBtn.setOnClickListener(this);
        emptyCommentLabel = (TextView) header.findViewById(R.id.share_comment_empty_label);

        commentCount = (TextView) header.findViewById(R.id.share_comment_count);
        commentlabel = (TextView) header.findViewById(R.id.share_comment_label);
        // The adapter starts empty; loadComment fills it once comments arrive.
        commentAdapter = new CommentAdapter(getContext(), false);
        commentListView.setAdapter(commentAdapter);
        commentListView.setOnItemClickListener(this);
        commentListView.setFocusable(true);

        viewPager = (ViewPager) header.findViewById(R.id.view_pager);
        imageAdapter = new ImageAdapter();
        // The pager adapter is set empty here; updateShareImages fills it and sets it again.
        viewPager.setAdapter(imageAdapter);

        mPageIndicator = (ViewPagerIndicator) header.findViewById(R.id.page_indicator);
        // The indicator is bound to the pager and given this fragment as its page listener, whose
        // page callbacks do nothing.
        mPageIndicator.setOnPageChangeListener(this);
        mPageIndicator.setViewPager(viewPager);

        address = (TextView) header.findViewById(R.id.share_user_address);
        share_content = (TextView) header.findViewById(R.id.tv_share_content);
        desc = (TextView) header.findViewById(R.id.tv_share_desc);
        time = (TextView) header.findViewById(R.id.share_time);
        viewCount = (TextView) header.findViewById(R.id.share_view_count);
        zanCount = (TextView) header.findViewById(R.id.share_zan_count);
        zanCount.setOnClickListener(this);
        header.findViewById(R.id.share_btn_share).setOnClickListener(this);
        labelLayout = (AutoLayoutViewGroup) header.findViewById(R.id.layout_share_label);
        zanLayout = header.findViewById(R.id.layout_zan_user);
        zanContainer = (LinearLayout) header.findViewById(R.id.zan_container);

        if (mShareBean != null) {
            // The delete button shows only when the share's uid matches the stored user id; uid
            // must not be null for this compare.
            if (mShareBean.uid.equals(PreferenceUtil.getUserId(getContext()))) {
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.GONE);
            }
            // Loading starts only after every header view is found, because the callbacks write
            // into those views.
            loadData();
        }
        return rootView;
    }

    /**
     * Fills the header from the server copy of the share, first storing its like count in
     * mFocusCout; the isAdded guard matters because this runs from a network callback and
     * getString needs an attached fragment.
     */
    private void refreshView(ShareBean shareBean) {
        mFocusCout = shareBean.zanCount;
        if (isAdded()) {
            if (TextUtils.isEmpty(shareBean.address)) {
                // An empty address shows the location privacy text instead.
                address.setText(R.string.location_privacy);
            } else {
                address.setText(shareBean.address);
            }

            String viewStr = String.format(getString(R.string.share_detail_view_count), shareBean.viewCount);
            viewCount.setText(viewStr);
            String zanStr = String.format(getString(R.string.editble_zan_num), mFocusCout);
            zanCount.setText(zanStr);
            zanCount.setSelected(shareBean.isFocus);

            if (!TextUtils.isEmpty(shareBean.content)) {
                share_content.setVisibility(View.VISIBLE);
                // The content arrives base64 encoded; the decoded text is wrapped and styled 17sp,
                // bold, black as one span.
                SimpleText simpleText = SimpleText.from(Tools.base64ToString(shareBean.content));
                simpleText.first(Tools.base64ToString(shareBean.content)).textColor(R.color.color_black).size(17).bold();
                share_content.setText(simpleText);
            } else {
                share_content.setVisibility(View.GONE);
                // With the title hidden, the description is anchored directly below the page
                // indicator with 15/17/15 dp margins so no gap is left where the title was; this
                // assumes desc sits in a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(getDimen(com.lihang.R.dimen.dp_15), getDimen(R.dimen.dp_17), getDimen(com.lihang.R.dimen.dp_15), 0);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.page_indicator);
                desc.setLayoutParams(layoutParams);
            }

            if (!TextUtils.isEmpty(shareBean.desc)) {
                desc.setVisibility(View.VISIBLE);
                // A description with the marker character is split and wrapped by setBaikeContent;
                // anything else is shown as is.
                setBaikeContent(shareBean.desc);
            } else {
                desc.setVisibility(View.GONE);
            }

            // publishTime is shown in the form produced by DateUtils.convertTimeToFormat.
            time.setText(DateUtils.convertTimeToFormat(shareBean.publishTime));
        }
    }

    /**
     * Builds a fresh adapter and a three-column vertical grid with 20 dp spacing for the carbon
     * images; it runs each time a carbon-related label is found, before any data is set.
     */
    private void initCarbonView() {
        carbonImageAdapter = new CarbonImageAdapter();
        FullyGridLayoutManager fullyGridLayoutManager =
                new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        rvCarbon.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 20), false));
        rvCarbon.setLayoutManager(fullyGridLayoutManager);
        rvCarbon.setAdapter(carbonImageAdapter);
    }

    /**
     * Asks the carbon calculator for the share's AI result and place; status "1" with a non-empty
     * correlation list shows the coefficient inside the prefix text and the list, every other
     * status, an empty list or a failure shows the three default tips, and a null body leaves the
     * panel untouched.
     */
    private void carbonCalculate(String aiResult, String province, String cityName) {
        ApiCarbonUtils.CarbonCalculatorIndexDetail(PreferenceUtil.getUserId(mContext), aiResult, province, cityName, new BaseV2Api.INetCallback<CarbonIndexDetailBean>() {
            @Override
            public void onSuccess(String tag, CarbonIndexDetailBean carbonIndexDetailBean) {
                if (carbonIndexDetailBean != null) {
                    if (carbonIndexDetailBean.getStatus().equals("1")) {
                        if (!carbonIndexDetailBean.getCorrelation().isEmpty()) {
                            // The coefficient is turned into a string and then styled 18sp, bold
                            // and blue within the prefix text, so the prefix is expected to
                            // contain that value.
                            String carbon = String.format(  "%s", carbonIndexDetailBean.getXiShu());
                            SimpleText simpleText = SimpleText.from(carbonIndexDetailBean.getQianZhui());
                            simpleText.first(carbon).size(18).bold().textColor(R.color.title_blue);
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

            @Override
            public void onFail(String tag, String msg) {
                defaultCanbonData();
            }
        });
    }

    /**
     * Fallback content for the carbon panel: a fixed title and three local tips, each with an
     * empty first field, a text resource and a bundled image.
     */
    private void defaultCanbonData() {
        tvCarbonTitle.setText(R.string.carbon_case_tips);

        ImgItem mImgItem1 = new ImgItem("", getString(R.string.cycle), R.mipmap.carbon_cycle);
        ImgItem mImgItem2 = new ImgItem("", getString(R.string.turn_off_lights), R.mipmap.carbon_light_off);
        ImgItem mImgItem3 = new ImgItem("", getString(R.string.garbage_sorting_des), R.mipmap.carbon_rubbish);

        List<ImgItem> mList = new ArrayList<>();
        mList.add(mImgItem1);
        mList.add(mImgItem2);
        mList.add(mImgItem3);

        carbonImageAdapter.setList(mList);
    }

    /**
     * This buffer holds the part of the description before the globe marker. The delayed measuring
     * pass appends the rest to it. It is cleared each time a new description is set, so every call
     * starts from an empty buffer.
     */
    StringBuffer contentBuffer = new StringBuffer();

    /**
     * Shows the text before the marker at once, then after 200 ms appends the marker and the
     * second segment wrapped at sentence ends; for "A🌏B🌏C" the view first shows "A", then "A"
     * followed by the wrapped "🌏B", and "C" is not used.
     */
    private void setBaikeContent(String content) {
        if (content.contains("\uD83C\uDF0F")) {

            // The buffer is shared with the delayed pass, so it is emptied first to drop the
            // previous description.
            contentBuffer.setLength(0);
            // String.split drops trailing empty pieces, so a description that is only the marker
            // gives an empty array and nothing is appended.
            String[] contents = content.split("\uD83C\uDF0F");
            if (contents.length > 0) {
                contentBuffer.append(contents[0]);
            }
            if (contents.length > 1) {
                String mStr = "\uD83C\uDF0F" + contents[1];
                desc.postDelayed(() -> {
                    // The fragment may be detached during the 200 ms wait; in that case the pass
                    // is skipped.
                    if (getContext() == null) return;
                    // The wrap width is the screen width minus 15 dp on each side, for example
                    // 1080 - 2 × 45 = 990 px at density 3.
                    getCharWidth(mStr, Tools.getScreensWidth(requireContext()) - 2 * Tools.dip2px(getContext(), 15));
                }, 200);
            }
            desc.setText(contentBuffer.toString());

        } else {
            desc.setText(content);
        }
    }

    /**
     * Appends str to contentBuffer in chunks: it adds up character widths at 16 dp text size and,
     * once the total passes four times the line width, cuts at the next "。" at or after that
     * character, adding a newline after each chunk, then shows the trimmed buffer.
     */
    private void getCharWidth(String str, int width) {
        int width1 = width;
        int start = 0;
        int count = str.length();
        float fontWidth = 0;
        Paint p = new Paint();
        p.setTextSize(DensityUtil.dip2px(16));
        float[] widths = new float[count];
        p.getTextWidths(str, widths);
        for (int i = 0; i < count; i++) {
            fontWidth += widths[i];
            // Four times the width is roughly four lines of text; with width 990 the cut is looked
            // for once the summed width passes 3960 px.
            if (fontWidth > width1 * 4) {
                int newLine = str.indexOf("。", i) + 1;

                // indexOf returns -1 when no "。" follows, giving newLine 0, which is never greater
                // than start, so the rest is appended without a newline and the loop ends.
                if (newLine <= start) {
                    String currentStr = str.substring(start, count);
                    contentBuffer.append(currentStr.trim());
                    break;
                }
                String currentStr = str.substring(start, newLine).trim() + "\n";
                contentBuffer.append(currentStr);
                // The next chunk starts after the full stop and the width count restarts at zero,
                // counting again from the character after i.
                start = newLine;
                fontWidth = 0;

            } else if (i == count - 1) {
                String currentStr = str.substring(start, count);
                contentBuffer.append(currentStr.trim());

            }
        }
        desc.setText(contentBuffer.toString().trim());
    }

    /**
     * Parses the likers reply: array "L" of arrays whose entry 0 is a user id and entry 2 an
     * avatar URL; a missing or empty array hides the row, otherwise 27 dp round avatars spaced 6
     * dp apart are rebuilt from scratch.
     */
    private void addFocusView(String data) {
        JSONObject object;
        try {
            object = new JSONObject(data);
            final JSONArray array = object.optJSONArray("L");

            if (array == null || array.length() == 0) {
                zanLayout.setVisibility(View.GONE);
                return;
            }
            zanLayout.setVisibility(View.VISIBLE);
            if (isAdded()) {
                // 27 dp in pixels, truncated; at density 3 each avatar is 81 px square.
                int size = (int) (27 * getResources().getDisplayMetrics().density);
                int margin = getDimen(R.dimen.dp_6);
                // Cleared first because loadFocusPeople runs again after each like or unlike and
                // would otherwise add the avatars twice.
                zanContainer.removeAllViews();
                for (int i = 0; i < array.length(); i++) {
                    JSONArray item = array.optJSONArray(i);
                    String id = item.getString(0);
                    final String image = item.getString(2);
                    RoundImageView userImage = new RoundImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    if (i != 0) {
                        params.leftMargin = margin;
                    }
                    userImage.setLayoutParams(params);
                    userImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The default image shows until the avatar loads, and stays when the URL is
                    // empty.
                    userImage.setImageResource(R.mipmap.icon_default_image);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoadManager.getInstance().displaySmallImage2(App.getContext(), image, userImage);
                    }
                    // The user id rides on the view tag so the click handler opens that user's
                    // calendar in month mode.
                    userImage.setTag(id);
                    userImage.setOnClickListener(view1 -> {
                        String tag = view1.getTag().toString();
                        OtherUserNewCenterCalendar.start(getContext(), tag, "TAG_MONTH", null);
                    });
                    zanContainer.addView(userImage);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the given image URLs in the pager, hiding the indicator for zero or one image, and
     * then moves to the chosen page.
     */
    private void updateShareImages(List<String> images) {
        if (images.size() <= 1) {
            mPageIndicator.setVisibility(View.GONE);
        } else {
            mPageIndicator.setVisibility(View.VISIBLE);
        }
        imageAdapter.setData(images);
        // Setting the adapter again after setData rebuilds every page from the new list.
        viewPager.setAdapter(imageAdapter);
        // Keeping every page alive means each image is loaded and sized once rather than again
        // when it scrolls back in.
        viewPager.setOffscreenPageLimit(images.size());
        mPageIndicator.notifyDataSetChanged();
        // With -1 the page whose URL equals the cover URL is chosen, for example the third URL
        // gives page 2; with no match the pager stays on its first page.
        if (imageSelectedIndex == -1) {
            int i = 0;
            for (String image : images) {
                if (image.equals(mShareBean.coverImageUrl)) {
                    viewPager.setCurrentItem(i);
                    break;
                }
                i++;
            }
        } else {
            viewPager.setCurrentItem(imageSelectedIndex);
        }
    }

    /**
     * Starts every request for the share; only the content request chains further, through
     * loadShareLabels to refreshView, while images, comments, likers and the view record run
     * independently.
     */
    private void loadData() {
        final String shareId = String.valueOf(mShareBean.id);
        if (isAdded()) {
            CityBean city = PreferenceUtil.getLocalCity(getContext());
            // With no stored city the request is sent with latitude and longitude 0.
            double latitude = (city != null) ? city.getLatitude() : 0;
            double longitude = (city != null) ? city.getLongitude() : 0;
            GetShareContentApiV1 api = new GetShareContentApiV1(shareId, latitude, longitude, PreferenceUtil.getUserId(getContext()), mShareBean.keyClear, tabType);
            api.setCallback(new BaseApi.INetCallback<ShareBean>() {
                @Override
                public void onSuccess(String tag, ShareBean shareBean) {
                    cancelProgress();
                    loadShareLabels(shareId, shareBean);
                }

                @Override
                public void onFail(String tag, String msg) {
                    cancelProgress();
                }
            });
            api.execute();

            // Images already carried by the passed share are used directly; otherwise they are
            // fetched by share id.
            if (mShareBean.imageList != null) {
                updateShareImages(mShareBean.imageList);
            } else {
                loadShareImages(shareId);
            }

            loadComment(shareId);
            loadFocusPeople(shareId);
            // Records that the current user viewed the share; its reply is not read.
            ShareSeeApi seeApi = new ShareSeeApi(String.valueOf(mShareBean.id), PreferenceUtil.getUserId(getContext()));
            seeApi.execute();
        }

    }

    /**
     * Fetches the share's images and maps them to their URLs in the server's order; the result is
     * dropped if the fragment has left its activity, and a failure leaves the pager empty.
     */
    private void loadShareImages(final String shareId) {
        GetShareImageApi imageApi = new GetShareImageApi(shareId);
        imageApi.setCallback(new BaseApi.INetCallback<List<ShareImageBean>>() {
            @Override
            public void onSuccess(String sign, List<ShareImageBean> datas) {
                List<String> images = new ArrayList<String>();
                for (ShareImageBean s : datas) {
                    images.add(s.imageUrl);
                }
                if (isAdded() && isAttached()) {
                    updateShareImages(images);
                }
            }

            @Override
            public void onFail(String sign, String errMsg) {

            }
        });

        imageApi.execute();
    }

    /**
     * Adds a gray chip per label and shows panels by label: id "23" shows the carbon panel with
     * climate details for the share's actionId, tab "12" with id "24" shows the car panel, any
     * other tab "12" label shows the carbon panel computed from the AI result and place, and any
     * other label hides the carbon panel.
     */
    private void loadShareLabels(final String shareId, ShareBean shareBean) {
        ApiShareUtils.getShareLabels(shareId, new BaseApi.INetCallback<List<ShareLabel>>() {
            @Override
            public void onSuccess(String sign, List<ShareLabel> datas) {
                // The label row is made visible even for an empty list, and refreshView still runs
                // after the loop.
                labelLayout.setVisibility(View.VISIBLE);
                // Labels are handled in order, so a later label can hide or show a panel set by an
                // earlier one.
                for (int i = 0; i < datas.size(); i++) {
                    if (isAdded()) {
                        TextView textView = new TextView(getActivity());
                        textView.setText(datas.get(i).name);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(12);
                        textView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_55));
                        textView.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_25));
                        textView.setBackgroundResource(R.drawable.bg_round_gray_blue);
                        textView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_black_p60));
                        labelLayout.addView(textView);

                        if (datas.get(i).id.equals("23")) {
                            initCarbonView();
                            climateDetails(shareBean.actionId);
                            cltCarbon.setVisibility(View.VISIBLE);
                        } else if (datas.get(i).tabId.equals("12")) {

                            if (datas.get(i).id.equals("24")) {
                                tvCarTips.setVisibility(View.VISIBLE);
                                cltCar.setVisibility(View.VISIBLE);
                                // Tapping the car panel opens the waterfall screen for the share's
                                // AI result, with type and user id both "0".
                                cltCar.setOnClickListener(view -> {
                                    Intent mIntent = new Intent(mContext, CarbonWaterfallActivity.class);
                                    mIntent.putExtra("name", shareBean.aiResult);
                                    mIntent.putExtra("type_id", "0");
                                    mIntent.putExtra("user_id", "0");
                                    startActivity(mIntent);
                                });
                                updateCarInfo(shareBean);
                            } else {
                                cltCar.setVisibility(View.GONE);
                                cltCarbon.setVisibility(View.VISIBLE);
                                initCarbonView();
                                carbonCalculate(shareBean.aiResult, shareBean.provinceName, shareBean.cityName);
                                tvCarTips.setVisibility(View.GONE);
                            }
                        } else {
                            cltCarbon.setVisibility(View.GONE);
                        }
                    }
                }
                // The header text is only filled here, so when the label request fails the header
                // keeps its layout text.
                refreshView(shareBean);

            }

            @Override
            public void onFail(String sign, String errMsg) {
            }
        });
    }

    private void updateCarInfo(ShareBean shareBean) {
        // The car name and camera count are formatted into one string resource; the image is drawn
        // with corner radius 2.
        tvContent.setText(getString(R.string.ai_name_carbon_times, shareBean.carName, shareBean.cameraNum));
        ImageLoadManager.getInstance().displayCornersImage(App.getContext(), shareBean.carImage, imgCar, 2);
    }

    /**
     * Replaces the carbon grid with the climate items for the action and sets a fixed title; a
     * failure leaves the empty grid from initCarbonView.
     */
    private void climateDetails(String actionId) {
        ApiShareUtils.getClimateDetails(actionId, new BaseV2Api.INetCallback<List<ImgItem>>() {
            @Override
            public void onSuccess(String tag, List<ImgItem> t) {
                tvCarbonTitle.setText(R.string.amount_to);
                carbonImageAdapter.setList(t);
            }

            @Override
            public void onFail(String tag, String msg) {

            }
        });
    }

    private void loadFocusPeople(final String shareId) {
        // Built inline: the request sends the share id and DEFAULT_FOCUS_COUNT, and parseData
        // hands back the raw body so addFocusView can read the "L" array itself.
        BaseApi<String> api = new BaseApi<String>("VTJoaGNVMmhoY21WUWNtRnBjMlZNYVhOMFgxWXpYekUK") {

            @Override
            public LinkedHashMap<String, String> getRequestParams() {
                LinkedHashMap<String, String> params = super.getRequestParams();
                params.put("id", shareId);
                params.put("count", String.valueOf(DEFAULT_FOCUS_COUNT));
                return params;
            }

            @Override
            public String parseData(String data) {
                return data;
            }
        };
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                addFocusView(data);
            }

            @Override
            public void onFail(String tag, String msg) {
                // A failed request hides the likers row instead of leaving old avatars.
                zanLayout.setVisibility(View.GONE);

            }
        });
        api.execute();
    }

    /**
     * Replaces the adapter's whole list and refreshes the count, the label and the empty-state
     * text; it runs on load, after a comment is posted and after a like.
     */
    private void loadComment(String shareId) {

        GetShareCommentApi commentApi = new GetShareCommentApi(shareId);
        commentApi.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(String s, List<CommentBean> datas) {
                // The adapter and count are updated even when detached; only the parts needing
                // getString wait for isAdded.
                commentAdapter.setList(datas);
                commentCount.setText(String.valueOf(datas.size()));
                if (isAdded()) {
                    if (!datas.isEmpty()) {
                        emptyCommentLabel.setVisibility(View.GONE);
                        // A non-empty list puts its size in the label, for example 3 comments
                        // formats 3 into the label string.
                        commentlabel.setText(String.format(getString(R.string.commetlabel), datas.size()));
                    } else {
                        emptyCommentLabel.setVisibility(View.VISIBLE);
                        commentlabel.setText(getString(R.string.share_detail_comments));
                    }
                }
            }

            @Override
            public void onFail(String s, String s1) {

            }
        });
        commentApi.execute();
    }

    /**
     * Routes header clicks: delete asks for confirmation and needs login, the like count toggles
     * the like, and the share button needs login; a logged-out user is sent to the login screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.share_delete) {
            if (isAdded()) {
                if (!PreferenceUtil.getLoginStatus(getContext())) {
                    requireContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                final String userId = PreferenceUtil.getUserId(getContext());
                BaseDialog baseDialog = new BaseDialog(getContext()) {
                    @Override
                    public void onCancelClick() {
                        dismiss();
                    }

                    @Override
                    public void onCommitClick() {
                        dismiss();
                        // The share id goes over as text and the current user id taken before the
                        // dialog opened is used.
                        deleteShare(userId, "" + mShareBean.id);
                    }
                };
                baseDialog.setTitle(getString(R.string.delete));
                baseDialog.setContent("您确定删除该分享？");
                baseDialog.show();
            }

        } else if (id == R.id.share_zan_count) {
            // The listener passed here ignores both results; the like label and state are updated
            // inside addFocus and removeFocus.
            praiseState(new PraiseListener() {
                @Override
                public void onUnPraise(boolean paramBoolean) {

                }

                @Override
                public void onPraise(boolean paramBoolean) {

                }
            });
            // 拍照分享
        } else if (id == R.id.share_btn_share) {
            if (PreferenceUtil.getLoginStatus(getContext())) {
                // Counts the share action in analytics before building the picture.
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_SHARE");
                shareTakePicture();
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }

        } else if (id == R.id.share_user_image) {
            OtherUserCenterCalendar.start(getContext(), mShareBean.uid, null, mShareBean);

        }
    }

    /**
     * Shares a picture of the post: the message starts with the current time formatted as year,
     * month, day and hour, then a fixed sentence, and the image is the header bitmap joined with
     * the comment list.
     */
    public void shareTakePicture() {
        StringBuilder content = new StringBuilder();
        String publishTiem = Tools.parse("" + System.currentTimeMillis(),
                "yyyy年MM月dd日HH点");
        content.append(publishTiem).append("，");

        content.append("分享#蔚蓝地图#上一张图片。");

        if (mShareBean != null) {
            Bitmap bitmap = Tools.getLinearLayoutBitmap(getActivity(), (LinearLayout) header);
            Bitmap mBitmap = Tools.shotListView(getActivity(), commentListView, bitmap);
            // The header bitmap is recycled once it has been combined, so it must not be used
            // after this line.
            bitmap.recycle();
            UmengLoginShare.ShowShareAddButtonBoard(getActivity(), mBitmap, "", "蔚蓝地图", content.toString(), mShareBean.uid, true,1, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Only a successful share gives feedback; start, error and cancel do nothing.
                    Toast.makeText(getContext(), getString(R.string.share_success), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        }

    }

    private static void ScoreAdd(Context context, String ActionId) {
        DataService.getInstance().scoreAdd(null, PreferenceUtil.getUserId(context), ActionId);
    }

    /**
     * Deletes the share; a reply with S equal to 1 closes the host activity, any other S shows the
     * failure text, and a network failure shows the server's message.
     */
    private void deleteShare(String userId, String shareId) {

        ShareDeleteApi api = new ShareDeleteApi(userId, shareId);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {

            @Override
            public void onSuccess(String tag, BaseApi.Response t) {
                if (t.S == 1) {
                    ToastUtils.show(R.string.delete_success);
                    requireActivity().finish();
                } else {
                    ToastUtils.show(R.string.deleta_fail);
                }
            }

            @Override
            public void onFail(String tag, String msg) {
                ToastUtils.show(msg);
            }
        });
        api.execute();

    }

    /**
     * The selected state of the like label stands for "liked by me", so it decides between adding
     * and removing; a logged-out user is sent to login instead.
     */
    private void onFocusClick(final PraiseListener listener) {
        if (PreferenceUtil.getLoginStatus(getContext())) {
            if (!zanCount.isSelected()) {
                addFocus(listener);
            } else {
                removeFocus(listener);
            }
        } else {
            requireContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    /**
     * On success lowers the local count by one, clears the selected state, reloads the likers and
     * reports true; on failure puts the selected state back and reports false.
     */
    private void removeFocus(final PraiseListener listener) {

        ShareZanRemoveApi api = new ShareZanRemoveApi(String.valueOf(mShareBean.id), PreferenceUtil.getUserId(getContext()),"");
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String s, BaseApi.Response t) {
                mFocusCout--;
                // mContext is used here, so the label text is set even when the fragment is not
                // added; only the toast waits for isAdded.
                String strCount = String.format(mContext.getString(R.string.editble_zan_num), mFocusCout);
                zanCount.setText(strCount);
                zanCount.setSelected(false);
                if (isAdded()) {
                    ToastUtils.show(getString(R.string.focus_remove_success));
                }
                loadFocusPeople(String.valueOf(mShareBean.id));
                listener.onUnPraise(true);
            }

            @Override
            public void onFail(String s, String s1) {
                zanCount.setSelected(true);
                if (isAdded()) {
                    ToastUtils.show(getString(R.string.focus_remove_fail));
                }
                listener.onUnPraise(false);
            }
        });
        api.execute();
    }

    /**
     * 添加点赞
     *
     * @param listener
     */
    private void addFocus(final PraiseListener listener) {
        // Counts the like in analytics before the request is sent.
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_PRAISE");
        ShareZanApi api = new ShareZanApi(String.valueOf(mShareBean.id), PreferenceUtil.getUserId(getContext()),"");
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {

            @Override
            public void onSuccess(String s, BaseApi.Response t) {
                try {
                    // Success raises the local count by one, so a share with 4 likes shows 5
                    // without reloading the share.
                    mFocusCout++;
                    String strCount = String.format(mContext.getString(R.string.editble_zan_num), mFocusCout);
                    zanCount.setText(strCount);
                    zanCount.setSelected(true);
                    if (isAdded()) {
                        ToastUtils.show(getString(R.string.focus_add_success));
                        listener.onPraise(true);
                    }
                    // Comments and likers are both reloaded after a like.
                    loadComment(String.valueOf(mShareBean.id));
                    loadFocusPeople(String.valueOf(mShareBean.id));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String s, String s1) {
                // A failed like puts the label back to unselected and reports false.
                zanCount.setSelected(false);
                if (isAdded()) {
                    ToastUtils.show(getString(R.string.focus_add_fail));
                }
                listener.onPraise(false);
            }
        });
        api.execute();
    }

    @Override
    public void cancelComment() {
        // Drops the reply target so the next comment is top-level.
        replyComment = null;
        replyCommentId = "0";
    }

    /**
     * Posts the text as a reply to replyCommentId, or as a top-level comment when it is "0"; empty
     * text shows the hint and sends nothing.
     */
    @Override
    public void sendComment(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.show(R.string.comment_hint);
            return;
        }

        showProgress();
        AddShareCommentApi api = new AddShareCommentApi(String.valueOf(mShareBean.id), PreferenceUtil.getUserId(getContext()), replyCommentId, message);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {

            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                cancelProgress();
                ToastUtils.show(R.string.publish_success);
                // The list is reloaded from the server rather than adding the new comment locally.
                loadComment(String.valueOf(mShareBean.id));
                replyComment = null;
                replyCommentId = "0";

            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgress();
                ToastUtils.show(R.string.publish_failed);
                replyComment = null;
                replyCommentId = "0";

            }
        });
        api.execute();

    }

    @Override
    public void setCommentEditor(ICommentEditor commentEditor) {
        // Supplied by the host; replyComment uses it to open the input with a reply prompt.
        this.commentEditor = commentEditor;
    }

    @Override
    public void changeMode(CalendarMode mode, Time timeOfChoiced) {

    }

    /**
     * Entry point for the host as well as the like label; it goes through the same login check and
     * toggle.
     */
    @Override
    public void praiseState(PraiseListener listener) {
        onFocusClick(listener);
    }

    /**
     * Binds comment rows; the current user id is read once when the adapter is built and used to
     * skip opening one's own page.
     */
    class CommentAdapter extends BaseAdapter implements View.OnClickListener {
        Context context;
        List<CommentBean> list;
        String myId;
        boolean showReply;


        /**
         * Keeps the given list itself, so onItemClick can remove an entry from it directly after a
         * delete.
         */
        public void setList(List<CommentBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            // A null list counts as empty, which is the state before the first load.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int arg0) {

            // No bounds check here; onItemClick checks the index before calling it.
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {

            return arg0;
        }

        public CommentAdapter(Context context, boolean showReply) {
            super();
            this.context = context;
            this.showReply = showReply;
            myId = PreferenceUtil.getUserId(context);

        }

        /**
         * Reuses rows through a ViewHolder stored in the tag; the position is written into view
         * tags each bind so the shared click handler can find the comment.
         */
        @Override
        public View getView(int arg0, View view, ViewGroup arg2) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_share_detail_comment3, null);
                holder.userImage = (ImageView) view
                        .findViewById(R.id.share_user_image);
                holder.userImage.setOnClickListener(this);

                holder.userName = (TextView) view
                        .findViewById(R.id.share_user_name);

                holder.time = (TextView) view
                        .findViewById(R.id.share_comment_time);

                holder.from = (TextView) view
                        .findViewById(R.id.share_comment_from);

                holder.content = (TextView) view
                        .findViewById(R.id.share_comment_content);

                holder.replyComment = (TextView) view
                        .findViewById(R.id.share_replay_comment);

                holder.replyTime = (TextView) view
                        .findViewById(R.id.share_replay_comment_time);

                holder.replyName = (TextView) view
                        .findViewById(R.id.share_replay_user_name);
                holder.replyLayout = (ViewGroup) view
                        .findViewById(R.id.reply_user_layout);

                holder.replyName.setOnClickListener(this);
                holder.root = (LinearLayout) view.findViewById(R.id.item_root);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            CommentBean comment = list.get(arg0);
            holder.userImage.setTag(arg0);
            holder.userName.setText(comment.userName);
            // When the text holds a heart, the trimmed text's first character is drawn orange and
            // the rest plain; for "♥ nice" the heart is orange and " nice" plain, and this happens
            // only when the trimmed text has more than one character.
            if (comment.comment.toString().contains("♥")) {
                char[] cArray = comment.comment.toString().trim().toCharArray();
                if (cArray.length > 1) {
                    String tt = "";
                    for (int i = 1; i < cArray.length; i++) {
                        tt += cArray[i];
                    }
                    String dd = "<font color=#ED6C30>" + cArray[0] + "</font>" + tt;
                    holder.content.setText(Html.fromHtml(dd));
                }
            } else {
                holder.content.setText(comment.comment);
            }
            holder.time.setText(DateUtils.convertTimeToFormat(comment.time));
            // The source text needs getString, so it is only set while the fragment is added.
            if (isAdded()) {
                if (!TextUtils.isEmpty(comment.from)) {
                    holder.from.setText(String.format(getString(R.string.from_where), comment.from));
                } else {
                    holder.from.setText("");
                }
            }

            // A reply is shown when replyCommentId is set and not "0", matching the "0" used for
            // top-level comments in sendComment.
            boolean hasReply = !TextUtils.isEmpty(comment.replyCommentId)
                    && !"0".equals(comment.replyCommentId);
            if (hasReply) {
                holder.replyLayout.setVisibility(View.VISIBLE);
                // The replied user's name is drawn dark blue after the reply prefix, followed by
                // the replied text, all through Html.fromHtml.
                String replyTxt = getString(R.string.reply) + "<font color=#203b72>" + comment.replyUserName + ":  </font>" + comment.replyComment;
                holder.replyComment.setText(Html.fromHtml(replyTxt));
                holder.replyName.setTag(arg0);
            } else {
                holder.replyLayout.setVisibility(View.GONE);
            }

            ImageLoadManager.getInstance().displayHeadImage(App.getContext(), comment.userImage, holder.userImage);
            return view;
        }

        class ViewHolder {
            ImageView userImage;

            TextView userName;

            TextView time;
            TextView from;
            TextView content;
            TextView replyName;
            TextView replyTime;
            TextView replyComment;
            RoundImageView replyImage;

            ViewGroup replyLayout;
            LinearLayout root;

        }

        /**
         * The tag holds the row position set in getView; the avatar opens the commenter's calendar
         * in day mode and the reply name opens the replied user's calendar, each only when logged
         * in and not the current user.
         */
        @Override
        public void onClick(View v) {
            int i = (Integer) v.getTag();
            CommentBean temp = list.get(i);

            int viewId = v.getId();
            if (viewId == R.id.share_user_image) {

                if (PreferenceUtil.getLoginStatus(context)) {
                    if (!myId.equals(temp.uid)) {
                        OtherUserNewCenterCalendar.start(getContext(), temp.uid, "TAG_DAY", null);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            } else if (viewId == R.id.share_replay_user_name || viewId == R.id.share_replay_user_image) {
                if (PreferenceUtil.getLoginStatus(context)) {
                    if (!myId.equals(temp.replyUserId)) {
                        OtherUserCenterCalendar.start(getContext(), temp.replyUserId, null, null);

                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        }
    }

    @Override
    public boolean changeYear(int showYear) {
        return false;
    }

    @Override
    public void gotoTime(CalendarMode mode, long time) {
    }

    @Override
    public void gotoTime(CalendarMode mode, long time, ShareBean share) {

    }

    @Override
    public void gotoTime(CalendarMode mode, long time, int month) {
    }

    @Override
    public boolean scrollToTop() {
        return false;
    }

    @Override
    public boolean canComment() {
        return true;
    }

    @Override
    public boolean canFocus() {
        return true;
    }

    /**
     * Number of liker avatars requested by loadFocusPeople.
     */
    private static final int DEFAULT_FOCUS_COUNT = 6;

    /**
     * Pager pages are plain ImageViews built from the URL list; the first image's shape sets the
     * pager height, and tapping any page opens the full-screen viewer.
     */
    class ImageAdapter extends PagerAdapter implements IconPagerAdapter2 {

        List<String> mList;

        public void setData(List<String> imageUrls) {
            mList = imageUrls;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the ImageView itself, so the view and the key are compared
            // directly.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The position tag and the final click listener both tie the page to its index in
            // mList.
            final ImageView imageView = new ImageView(getContext());
            imageView.setTag(position);
            String path = mList.get(position);
            if (!TextUtils.isEmpty(path) && isAttached() && isAdded()) {
                // The big-image form of the URL is loaded as a bitmap through the application
                // context, so the load is not tied to this fragment's lifecycle.
                String url = UIUtils.getBigImgUrl(path);
                Glide.with(App.getContext()).asBitmap().load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // Width over height; only page 0 resizes the pager, and ratios
                                // below 375/420 are raised to it so tall images cannot make the
                                // pager taller than 420/375 of the screen width; a 2000×1000 image
                                // keeps ratio 2 and gives height 540 on a 1080 px screen.
                                float showRadio = bitmap.getWidth() * 1f / bitmap.getHeight();
                                if (position == 0) {
                                    if (showRadio < 375f / 420) {
                                        showRadio = 375f / 420;
                                        setViewPagerSize(bitmap, showRadio);
                                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                                    } else {
                                        setViewPagerSize(bitmap, showRadio);
                                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    }
                                }
                                imageView.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                imageView.setOnClickListener(view -> {
                    // A copy of the URL list goes into the intent with the tapped position so the
                    // viewer opens on the same image.
                    ArrayList<String> arrayList = new ArrayList<>(mList);
                    Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                    intent.putExtra("EXTRA_SHARE_IMAGES", arrayList);
                    intent.putExtra("EXTRA_POSITION", position);
                    requireContext().startActivity(intent);
                });
            }
            return imageView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view itself, so it is removed directly.
            container.removeView((View) object);
        }

        @Override
        public String getIconPath(int index) {
            // Returns the raw URL at the index for the indicator interface.
            String path = mList.get(index);
            return path;

        }

        /**
         * Sizes the pager to screen width and the width divided by the ratio, only while the
         * fragment is added since the load may finish after it leaves.
         */
        private void setViewPagerSize(Bitmap bitmap, float showRadio) {
            if (isAdded()) {
                // Pager fills the screen width; height follows the given (clamped) aspect ratio
                int maxW = Constant.SCREEN_WIDTH;
                // Height follows the given ratio in integer pixels. For example, a 1000×2000
                // bitmap clamped to 375/420 on a 1080px-wide screen gives a height of 1209.
                int maxH = (int) (maxW / showRadio);
                ViewPager layout = viewPager;
                ViewGroup.LayoutParams lp = layout.getLayoutParams();

                // Skipping an unchanged height avoids an extra layout pass.
                if (lp.height == maxH) {
                    return;
                }
                lp.width = maxW;
                lp.height = maxH;

                layout.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

    }

    /**
     * ListView positions count the header, so the header count is subtracted and clicks on the
     * header are ignored; the own comment offers reply and delete, others offer reply only.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, int position, final long id) {
        final int pos = position - commentListView.getHeaderViewsCount();
        if (pos < 0 || pos >= commentAdapter.getCount()) {
            return;
        }
        CommentBean commentBean = (CommentBean) commentAdapter.getItem(pos);
        final String userId = PreferenceUtil.getUserId(getContext());
        final String commentId = commentBean.id;
        if (isAdded()) {
            String[] items;
            if (commentBean.uid.equals(userId)) {
                items = new String[]{getString(R.string.reply), getString(R.string.delete)};
            } else {
                items = new String[]{getString(R.string.reply)};
            }
            Bundle bundle = new Bundle();
            bundle.putStringArray("items", items);
            // The dialog gets its items through arguments and is shown only while the activity is
            // not finishing; the host must be a BaseActivity for the cast.
            CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(requireContext(), CustomListDialog.class.getName(), bundle);
            if (!requireActivity().isFinishing()) {
                dialog.show(((BaseActivity) requireContext()).getSupportFragmentManager(), "CustomListDialog");
            }

            dialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) {
                        // The reply opens 100 ms later, posted on the root view instead of running
                        // inside the dialog callback.
                        rootView.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                replyComment(pos);
                            }
                        }, 100);
                    } else if (position == 1) {
                        // Deletes by comment id and current user id; on success the captured index
                        // is removed locally and the count, label and empty text are updated
                        // without reloading.
                        DeleteCommentApi api = new DeleteCommentApi(commentId, userId, "1");
                        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                            @Override
                            public void onSuccess(String tag, BaseApi.Response t) {
                                commentAdapter.list.remove(pos);
                                commentAdapter.notifyDataSetChanged();
                                commentCount.setText(String.valueOf(commentAdapter.getCount()));
                                if (commentAdapter.getCount() > 0) {
                                    emptyCommentLabel.setVisibility(View.GONE);
                                    if (isAdded() && isAttached()) {
                                        commentlabel.setText(String.format(getString(R.string.commetlabel), commentAdapter.getCount()));
                                    }
                                } else {
                                    emptyCommentLabel.setVisibility(View.VISIBLE);
                                    if (isAdded() && isAttached()) {
                                        commentlabel.setText(getString(R.string.share_detail_comments));
                                    }
                                }
                            }

                            @Override
                            public void onFail(String tag, String msg) {
                                ToastUtils.show(msg);
                            }
                        });
                        api.execute();

                    }
                }
            });

        }

    }

    /**
     * Sets the reply target for the next sendComment and, when an editor is present, opens it with
     * a prompt naming the commenter; without an editor the target is still set.
     */
    private void replyComment(int position) {
        replyComment = (CommentBean) commentAdapter.getItem(position);
        replyCommentId = replyComment.id;
        if (isAdded() && commentEditor != null) {
            String replyTip = String.format(getString(R.string.reply_comment), replyComment.userName);
            commentEditor.startComment(replyTip);
        }
    }

}
