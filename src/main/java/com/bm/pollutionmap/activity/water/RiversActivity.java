/*
 * Shows water-observation photos grouped by month and by user, loaded once when the screen opens
 * for the id in the "mid" extra. getShareList makes the request. For each month it adds a label,
 * and for each user it adds a row with avatar, name and date, followed by a three-column photo
 * grid filled by ImageAdapterr; everything is appended to rivers_linear in response order. Each
 * avatar's view id holds its user id, and goto_month matches that id against waterUserImgs, which
 * is filled while the rows are built. Each grid's view id holds its user's index, which goTo's
 * listener reads back. Both paths open OtherUserCenterCalendar with a ShareBean; the share button
 * needs a login, otherwise it opens LoginActivity.
 */
package com.bm.pollutionmap.activity.water;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.WaterRiversBean;
import com.bm.pollutionmap.bean.WaterRiversBean_v;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.SquareImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no adapter-backed list of its own; the whole content is built as views inside the network
 * callback.
 */
public class RiversActivity extends BaseActivity {
    private TextView title;
    private ImageButton back;
    private LinearLayout rivers_linear;
    private TextView current_month_number;
    private TextView current_month_tv;
    private IndexGridLayout curremt_IndexGridLayout;
    private TextView bofore_month_number;
    private TextView before_month_tv;
    private IndexGridLayout before_IndexGridLayout;
    private ImageAdapterr imageAdapterr;
    List<WaterRiversBean.WaterRiversImg> mList;
    List<WaterRiversBean.WaterRiversImg> mmList;

    private ImageButton share;
    /**
     * Running total kept by getShareList, which adds the size of each month's user list once per
     * user. getShareContent puts it into its text.
     */
    private int imgLength = 0;
    private ScrollView mPullScrollView;
    protected View mRootView;
    /**
     * Every user whose avatar URL is non-empty, in build order across all months. goto_month
     * searches it, so a user who appears in several months is present several times.
     */
    private final List<WaterRiversBean_v.WaterUserImg> waterUserImgs = new ArrayList<>();
    /**
     * Passed unchanged as the first argument of the rivers request; it stays null if the extra is
     * absent.
     */
    private String mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rivers);
        mid = getIntent().getStringExtra("mid");
        mRootView = findViewById(R.id.constraint_layout);
        // Uses the title id from the com.drake.net R class, so the layout must contain a view with
        // that id.
        title = (TextView) findViewById(com.drake.net.R.id.title);
        title.setText("河流风采");
        back = (ImageButton) findViewById(R.id.ibtn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RiversActivity.this.finish();
            }
        });

        rivers_linear = (LinearLayout) findViewById(R.id.id_rivers_Linear);

        share = (ImageButton) findViewById(R.id.ibtn_right);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is only offered after login; a logged-out tap opens LoginActivity and
                // does not return to sharing by itself.
                if (PreferenceUtil.getLoginStatus(RiversActivity.this)) {
                    doShare();
                } else {
                    Intent intent = new Intent(RiversActivity.this, LoginActivity.class);
                    startActivity(intent);

                }
            }
        });

        mPullScrollView = (ScrollView) findViewById(com.mibelix.common.R.id.scroll_view);
        // Started once from onCreate; the content is not reloaded on resume or on results from the
        // screens opened here.
        getShareList();

    }


    /**
     * Renders mRootView into a bitmap with UmengLoginShare.getScaleBitmap and shows the share
     * board with it. The title, content and image URL passed along are empty.
     */
    protected void doShare() {
        String title = "";
        String content = "";
        String imgUrl = "";
        Bitmap bitmap = UmengLoginShare.getScaleBitmap(mRootView, this);
        UmengLoginShare.ShowShareBoard(this, bitmap, title, content, imgUrl, 1, null);
    }

    /**
     * Builds share text with a fixed date prefix and imgLength. For example, with imgLength 12 it
     * reads "... 已有12张水体观察照片".
     */
    protected String getShareContent() {

        return "2018年08月22日16点，#蔚蓝地图# 已有" + imgLength + "张水体观察照片";
    }

    /**
     * Opens one user's calendar screen focused on the tapped photo, with request code 263.
     */
    private void goTo(WaterRiversBean_v.WaterRiversImg waterRiversImg) {
        Intent mIntent = new Intent(this, OtherUserCenterCalendar.class);
        mIntent.putExtra("EXTRA_USERID", waterRiversImg.uId);
        ShareBean share = new ShareBean();
        // shaishaiId must be a numeric string; anything else makes parseInt throw and the tap
        // crashes.
        share.id = Integer.parseInt(waterRiversImg.shaishaiId);
        share.uid = waterRiversImg.uId;
        mIntent.putExtra("EXTRA_SHARE", share);
        startActivityForResult(mIntent, 263);
    }

    /**
     * id is the view id of a tapped avatar, which getShareList set to the parsed user id. The loop
     * does not stop at the first match, so a user listed in several months starts the calendar
     * screen once per entry.
     */
    private void goto_month(int id) {
        for (int i = 0; i < waterUserImgs.size(); i++) {
            // A non-numeric user id makes parseInt throw here. Empty ids are skipped first, and
            // those avatars keep the default view id.
            if (!TextUtils.isEmpty(waterUserImgs.get(i).getUserId()) && id == Integer.parseInt(waterUserImgs.get(i).getUserId())) {
                Intent mIntent = new Intent(this, OtherUserCenterCalendar.class);
                mIntent.putExtra("EXTRA_USERID", waterUserImgs.get(i).getUserId());
                mIntent.putExtra("EXTRA_TAG", "TAG_MONTH");
                // Without photos the screen opens with only EXTRA_USERID and EXTRA_TAG and no
                // ShareBean. Otherwise the first photo's id is used.
                if (waterUserImgs.get(i).getWaterRiversImgList().size() > 0) {
                    ShareBean share = new ShareBean();
                    share.id = Integer.parseInt(waterUserImgs.get(i).getWaterRiversImgList().get(0).shaishaiId);
                    share.uid = waterUserImgs.get(i).getUserId();
                    // Turns the dash date into slash form, for example "2019-05-12" becomes
                    // "2019/05/12".
                    share.publishTime = waterUserImgs.get(i).getUserTime().replace("-", "/");
                    mIntent.putExtra("EXTRA_SHARE", share);

                }
                startActivityForResult(mIntent, 263);
            }
        }

    }

    /**
     * Shows the progress indicator, then builds the views on success; failure only hides the
     * indicator. Each run appends to rivers_linear and waterUserImgs without clearing them.
     */
    private void getShareList() {
        showProgress();
        // The last three string arguments are passed exactly as written; the result arrives in
        // onSuccess as a list of months.
        ApiWaterUtils.getWaterRivers_V(mid, "3", "0", "0", new BaseApi.INetCallback<List<WaterRiversBean_v>>() {
            @Override
            public void onSuccess(String sign, final List<WaterRiversBean_v> waterRiversBean_vs) {
                // The progress indicator is cancelled on every success result, empty or not.
                cancelProgress();
                // A null or empty result leaves the page empty, with no message.
                if (waterRiversBean_vs != null && waterRiversBean_vs.size() > 0) {
                    for (int i = 0; i < waterRiversBean_vs.size(); i++) {
                        // This month row holds only the label and is never added to rivers_linear,
                        // so the label does not appear on screen.
                        LinearLayout linearLayout = new LinearLayout(RiversActivity.this);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(getDimen(com.lihang.R.dimen.dp_15),
                                getDimen(com.lihang.R.dimen.dp_15), 0, 0);
                        linearLayout.setLayoutParams(layoutParams);
                        TextView num_month = new TextView(RiversActivity.this);
                        // Label is year, year suffix, month, month suffix; year 2019 and month 5
                        // give "2019" + suffix_year + "5" + suffix_month3.
                        num_month.setText(waterRiversBean_vs.get(i).getYear()
                                + getResources().getString(R.string.suffix_year)
                                + waterRiversBean_vs.get(i).getMonth()
                                + getResources().getString(R.string.suffix_month3));
                        num_month.setTextColor(getResources().getColor(R.color.text_color_weight));
                        num_month.setTextSize(getDimen(com.lihang.R.dimen.dp_5));
                        linearLayout.addView(num_month);

                        // Declared final so the grid click listeners created below can read it
                        // after the loop has ended.
                        final List<WaterRiversBean_v.WaterUserImg> waterUserImgList = waterRiversBean_vs.get(i).getWaterUserImgList();
                        for (int k = 0; k < waterUserImgList.size(); k++) {
                            // Row for one user: avatar first, then the name/date column.
                            final LinearLayout linear2 = new LinearLayout(App.getInstance());
                            linear2.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams2.setMargins(getDimen(com.lihang.R.dimen.dp_15),
                                    getDimen(com.chad.library.R.dimen.dp_10), 0, 0);
                            linear2.setLayoutParams(layoutParams2);
                            ImageView head_img = new ImageView(RiversActivity.this);
                            head_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            WaterRiversBean_v.WaterUserImg waterUserImg = waterUserImgList.get(k);
                            String userUrl = waterUserImg.getUserUrl();
                            String waterUserId = waterUserImg.getUserId();
                            // A user without an avatar URL gets no avatar, no click handler and no
                            // entry in waterUserImgs, so goto_month cannot reach them.
                            if (!TextUtils.isEmpty(userUrl)) {
                                ImageLoadManager.getInstance().displayImage(App.getInstance(), userUrl, head_img);
                                // The view id carries the user id, read back in goto_month
                                if (!TextUtils.isEmpty(waterUserId)) {
                                    head_img.setId(Integer.parseInt(waterUserId));
                                }
                                head_img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        goto_month(v.getId());
                                    }
                                });
                                linear2.addView(head_img);
                                // Added even when the user id is empty; goto_month skips such
                                // entries through its isEmpty check.
                                waterUserImgs.add(waterUserImg);
                            }
                            // Vertical column holding the user name above the formatted date.
                            LinearLayout linear3 = new LinearLayout(RiversActivity.this);
                            linear3.setOrientation(LinearLayout.VERTICAL);
                            LinearLayout.LayoutParams linear3Layout = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            linear3Layout.setMargins(getDimen(com.lihang.R.dimen.dp_5), 0, 0, 0);
                            linear3.setLayoutParams(linear3Layout);

                            String userName = waterUserImg.getUserName();
                            // An empty name adds no TextView, and the date simply moves up.
                            if (!TextUtils.isEmpty(userName)) {
                                TextView user_name = new TextView(App.getInstance());
                                user_name.setText(userName);
                                user_name.setTextColor(getResources().getColor(R.color.water_rivers_name));
                                user_name.setTextSize(getDimen(com.lihang.R.dimen.dp_5));
                                linear3.addView(user_name);
                            }
                            String userTime = waterUserImg.getUserTime();
                            // userTime must not be null, or split throws. For example,
                            // "2019-05-12" gives ["2019", "05", "12"].
                            String[] split3 = userTime.split("-");
                            // With fewer than three parts, the date is skipped and neither linear3
                            // nor linear2 is attached, which drops the avatar and name too. The
                            // photo grid below is still added.
                            if (split3.length > 2) {
                                TextView rivers_user_time = new TextView(App.getInstance());
                                rivers_user_time.setText(split3[0] + getResources().getString(R.string.suffix_year)
                                        + split3[1] + getResources().getString(R.string.suffix_month3)
                                        + split3[2] + getResources().getString(R.string.suffix_day3));
                                rivers_user_time.setTextColor(getResources().getColor(R.color.text_color_light));
                                rivers_user_time.setTextSize(getDimen(com.chad.library.R.dimen.dp_4));
                                linear3.addView(rivers_user_time);
                                linear2.addView(linear3);
                                // The user row goes into rivers_linear before the grid, so each
                                // user's header sits directly above their photos.
                                rivers_linear.addView(linear2);
                            }
                            // One grid per user, three columns, sharing rivers_linear with the
                            // header rows.
                            final IndexGridLayout indexGridLayout = new IndexGridLayout(RiversActivity.this);
                            RelativeLayout.LayoutParams indexLayoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            indexLayoutParams.setMargins(getDimen(com.lihang.R.dimen.dp_15),
                                    getDimen(com.chad.library.R.dimen.dp_10),
                                    getDimen(com.lihang.R.dimen.dp_15), 0);
                            indexGridLayout.setLayoutParams(indexLayoutParams);
                            indexGridLayout.setColumnCount(3);
                            // The grid id is the index of its user in waterUserImgList
                            indexGridLayout.setId(k);
                            indexGridLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    // Reads the index back from the grid's id. For example, a grid
                                    // with id 1 and a tap at position 2 gives the third photo of
                                    // the second user in this month.
                                    WaterRiversBean_v.WaterRiversImg waterRiversBeans = waterUserImgList.get(indexGridLayout.getId()).getWaterRiversImgList().get(position);
                                    goTo(waterRiversBeans);
                                }
                            });
                            indexGridLayout.setNeedDividerLine(false);
                            // A new adapter per grid; the field keeps only the last one built.
                            imageAdapterr = new ImageAdapterr(RiversActivity.this, waterUserImgList.get(k).getWaterRiversImgList());
                            indexGridLayout.setAdapter(imageAdapterr);
                            rivers_linear.addView(indexGridLayout);
                            // Adds the whole user count of the month again for each user. For
                            // example, a month with 3 users adds 3 three times, for 9.
                            imgLength = imgLength + waterUserImgList.size();
                        }
                    }
                }
            }

            @Override
            public void onFail(String sign, String errorMsg) {
                // The indicator is hidden and nothing is shown; already-built content, if any,
                // stays.
                cancelProgress();
            }
        });
    }

    /**
     * Inner adapter that shows one user's photos as square-padded cells with a fixed height; it
     * reads resources from the enclosing activity.
     */
    class ImageAdapterr extends BaseAdapter {

        private Context context;
        private int padding = 0;
        private int imageHeight;
        /**
         * Holds the caller's list without copying it; getCount treats null as empty, but getItem
         * and getView expect a list.
         */
        List<WaterRiversBean_v.WaterRiversImg> mmList;

        public ImageAdapterr(Context context, List<WaterRiversBean_v.WaterRiversImg> bean) {
            this.context = context;
            // A 2dp inset converted to pixels and truncated. For example, density 3.0 gives 6 px
            // and density 1.5 gives 3 px.
            padding = (int) (2 * getResources().getDisplayMetrics().density);
            // Cell image height in pixels; the width follows the grid column through MATCH_PARENT.
            imageHeight = getResources().getDimensionPixelSize(R.dimen.river_item_max_width);
            mmList = bean;
        }

        @Override
        public int getCount() {
            // Null is treated as zero items, so a user with no photo list gets an empty grid
            // rather than a crash in the count.
            return mmList == null ? 0 : mmList.size();
        }

        public List<WaterRiversBean_v.WaterRiversImg> getList() {
            return mmList;
        }

        /**
         * Replaces the list and asks the attached view to redraw; this screen itself never calls
         * it.
         */
        public void setData(List<WaterRiversBean_v.WaterRiversImg> normalList) {
            mmList = normalList;
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return mmList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Items are identified by position only, so ids change if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View itemView, ViewGroup parent) {
            FrameLayout frameLayout;
            ImageView imageView;
            // A recycled cell keeps its frame, padding and image size; only the tag, scale type
            // and image change below.
            if (itemView == null) {
                frameLayout = new FrameLayout(context);
                imageView = new ImageView(context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, imageHeight);
                layoutParams.gravity = Gravity.CENTER;
                frameLayout.setPadding(padding, padding, padding, padding);
                frameLayout.addView(imageView, layoutParams);
            } else {
                frameLayout = (FrameLayout) itemView;
                // The first child is the ImageView added when the cell was built above.
                imageView = (ImageView) frameLayout.getChildAt(0);
            }
            // The tag stores the position; nothing in this file reads it.
            imageView.setTag(position);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            WaterRiversBean_v.WaterRiversImg bean = mmList.get(position);
            // Loads the photo URL into the reused ImageView through displayBigImage, using the
            // adapter's context.
            ImageLoadManager.getInstance().displayBigImage(context, bean.photoUrl, imageView);
            return frameLayout;
        }
    }
}
