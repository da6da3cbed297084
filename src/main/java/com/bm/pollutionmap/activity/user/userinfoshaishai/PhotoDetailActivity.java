/*
 * Shows a user's photos for one year and month. The caller passes year, month and user id as
 * extras under the YEAR, MONTH and USERID keys, and GetUserPicsDetailApi returns a list of groups.
 * For each group, the success callback appends a header row with its time and picture count, then
 * a three-column IndexGridLayout backed by its own ImageAdapter, all into one vertical container.
 * Tapping a picture opens OtherUserCenterCalendar with the user id and a ShareBean carrying the
 * picture id.
 */
package com.bm.pollutionmap.activity.user.userinfoshaishai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.UserInfoPhotoDetailBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetUserPicsDetailApi;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class PhotoDetailActivity extends BaseActivity {
private TitleBarView mTitleBarView;
    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String USERID = "userid";
    public static final String NAME = "name";
    private String year, month, userId;
    private LinearLayout rivers_linear;
    private ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detal);
        // Order matters here. initView must find the title bar before initTitleBar configures it,
        // and rivers_linear must be found before initdata, whose callback adds views to it.
        initData(getIntent());
        initView();
        initTitleBar();
        rivers_linear = findViewById(R.id.id_rivers_Linear);
        initdata();
    }

    private void initView() {
        mTitleBarView = findViewById(R.id.titleBar);
    }

    private void initTitleBar() {
        mTitleBarView.setTitleMainText(getString(R.string.photo));
        mTitleBarView.setOnLeftTextClickListener(view ->
                finish());
    }

    private void initData(Intent intent) {
        if (intent != null) {
            year = getIntent().getStringExtra(YEAR);
            month = getIntent().getStringExtra(MONTH);
            userId = getIntent().getStringExtra(USERID);
        }
    }

    // 获取图片
    private void initdata() {
        showProgress();
        GetUserPicsDetailApi api = new GetUserPicsDetailApi(userId, year, month);
        api.setCallback(new BaseApi.INetCallback<List<UserInfoPhotoDetailBean>>() {
            @Override
            public void onSuccess(String sign, List<UserInfoPhotoDetailBean> list) {
                cancelProgress();
                // Each group adds a header and a grid to rivers_linear; e.g. two groups produce
                // header, grid, header, grid in that order.
                for (int i = 0; i < list.size(); i++) {
                    View v = LayoutInflater.from(PhotoDetailActivity.this).inflate(R.layout.userinfophoto_item_layout, null);
                    TextView id_photo_item_time = v.findViewById(R.id.id_photo_item_time);
                    TextView id_photo_item_num = v.findViewById(R.id.id_photo_item_num);
                    LinearLayout id_photo_item_linear = v.findViewById(R.id.id_layout);
                    // The inflated item's id_layout section is hidden, leaving only the time and
                    // count texts in the header.
                    id_photo_item_linear.setVisibility(View.GONE);
                    UserInfoPhotoDetailBean bean = list.get(i);
                    if (bean != null) {
                        id_photo_item_time.setText(bean.getTime());
                        // The count text is the number followed by the localized sheets suffix.
                        id_photo_item_num.setText(bean.getNum() + getString(R.string.share_sheets));
                        rivers_linear.addView(v);
                    }
                    IndexGridLayout indexGridLayout = new IndexGridLayout(PhotoDetailActivity.this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Grid margins are dp_15 on the left and right, dp_10 on top and none below;
                    // the side margins match the width subtracted in ImageAdapter's height
                    // calculation.
                    layoutParams.setMargins(getDimen(com.lihang.R.dimen.dp_15), getDimen(com.chad.library.R.dimen.dp_10), getDimen(com.lihang.R.dimen.dp_15), 0);
                    indexGridLayout.setLayoutParams(layoutParams);
                    indexGridLayout.setColumnCount(3);
                    indexGridLayout.setNeedDividerLine(false);
                    // imageAdapter is overwritten for each group, so the field refers only to the
                    // last grid's adapter.
                    imageAdapter = new ImageAdapter(PhotoDetailActivity.this, bean.getPicsList());
                    indexGridLayout.setAdapter(imageAdapter);
                    rivers_linear.addView(indexGridLayout);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
                cancelProgress();
            }
        });
        api.execute();
    }

    /**
     * Feeds one group's pictures to an IndexGridLayout. Each cell is a padded FrameLayout holding
     * a center-cropped ImageView whose height is fixed when the adapter is constructed.
     */
    class ImageAdapter extends BaseAdapter {
        int padding = 0;
        Context context;
        int imageHeight;
        List<UserInfoPhotoDetailBean.Pics> mList;

        public ImageAdapter(Context context, List<UserInfoPhotoDetailBean.Pics> zoneImage) {
            this.context = context;
            // Cell padding is 2 dp converted to pixels and truncated, e.g. 6 px at density 3.
            padding = (int) (2 * getResources().getDisplayMetrics().density);
            // Image height is one third of the screen width after removing two dp_15 side margins
            // and two dp_6 gaps. With a 1080 px screen, dp_15 at 45 px and dp_6 at 18 px, this
            // gives (1080 - 90 - 36) / 3 = 318 px.
            imageHeight = (App.getInstance().getScreenWidth() - (int) (context.getResources().getDimension(com.lihang.R.dimen.dp_15) * 2) - (int) (context.getResources().getDimension(R.dimen.dp_6) * 2)) / 3;
            mList = zoneImage;
        }

        public void setData(List<UserInfoPhotoDetailBean.Pics> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so setting null data simply shows no cells.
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
        public View getView(final int position, View v, ViewGroup parent) {
            FrameLayout layout = null;
            ImageView iv = null;
            // A recycled view is cast to a FrameLayout built here, with the ImageView taken as its
            // first child.
            if (v == null) {
                layout = new FrameLayout(context);
                iv = new ImageView(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageHeight);
                params.gravity = Gravity.CENTER;
                layout.setPadding(padding, padding, padding, padding);
                layout.addView(iv, params);
            } else {
                layout = (FrameLayout) v;
                iv = (ImageView) layout.getChildAt(0);
            }
            // The tag, scale type, image and click listener are set on every bind, because a
            // reused cell still carries the previous position's values.
            iv.setTag(position);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final UserInfoPhotoDetailBean.Pics pics = mList.get(position);
            ImageLoadManager.getInstance().displaySmallImage2(mContext, pics.getImgUrl(), iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OtherUserCenterCalendar.class);
                    intent.putExtra("EXTRA_USERID", userId);
                    ShareBean shareBean = new ShareBean();
                    // The picture id must be a decimal integer string, because Integer.parseInt
                    // throws otherwise.
                    shareBean.id = Integer.parseInt(pics.getId());
                    shareBean.uid = userId;
                    intent.putExtra("EXTRA_SHARE", shareBean);
                    startActivity(intent);
                }
            });
            return layout;
        }
    }
}
