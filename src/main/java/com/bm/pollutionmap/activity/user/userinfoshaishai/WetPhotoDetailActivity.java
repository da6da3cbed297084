/*
 * Shows one user's photos for a given year and month as dated groups. The caller passes the user
 * id, year and month as extras under USERID, YEAR and MONTH. onCreate reads them, sets up the
 * title bar, then requests GetUserWetPicsDetailApi with those three values. On success, each
 * returned group appends a header (time and photo count) and a three-column IndexGridLayout to a
 * vertical container, in list order. The inner ImageAdapter sizes each image cell from the screen
 * width, and opens ObserveReportActivity for the tapped picture's id.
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
import com.bm.pollutionmap.bean.UserInfoPhotoDetailBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetUserWetPicsDetailApi;
import com.bm.pollutionmap.view.SquareImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.map.ecology.ObserveReportActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class WetPhotoDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys the launching code must use for the values read in initData.
     */
    public static final String USERID = "userid";
    public static final String NAME = "name";
    public static final String YEAR = "year";
    public static final String MONTH = "month";

    private TitleBarView mTitleBarView;
    private String userId;
    private String year;
    private String month;
    private LinearLayout rivers_linear;
    private ImageAdapter imageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_photo_detal);

        // The extras must be read before initdata, because the request is built from userId, year
        // and month.
        initData(getIntent());

        initView();
        initTitleBar();

        // The container is looked up before the request starts, so the success callback can append
        // views to it.
        rivers_linear = (LinearLayout) findViewById(R.id.id_rivers_Linear);

        initdata();
    }

    private void initData(Intent intent) {
        if (intent != null) {
            year = getIntent().getStringExtra(YEAR);
            month = getIntent().getStringExtra(MONTH);
            userId = getIntent().getStringExtra(USERID);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_left) {
            finish();
        }
    }

    private void initView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.titleBar);
    }

    private void initTitleBar() {
        mTitleBarView.setTitleMainText(getString(R.string.track));
        // 左侧图标的点击事件
        mTitleBarView.setOnLeftTextClickListener(v -> {
            finish();
        });
    }

    private void initdata() {
        // The progress indicator stays up until either callback cancels it.
        showProgress();
        GetUserWetPicsDetailApi getUserWetPicsDetailApi = new GetUserWetPicsDetailApi(userId, year, month);
        getUserWetPicsDetailApi.setCallback(new BaseV2Api.INetCallback<List<UserInfoPhotoDetailBean>>() {
            @Override
            public void onSuccess(String sign, List<UserInfoPhotoDetailBean> list) {
                cancelProgress();
                // Each group adds two children to the container: a header, and then its photo
                // grid.
                for (int i = 0; i < list.size(); i++) {
                    LayoutInflater infl = LayoutInflater.from(WetPhotoDetailActivity.this);
                    // The header is inflated without a parent, so it takes its layout params from
                    // the container when added.
                    View gouriview = infl.inflate(R.layout.userinfophoto_item_layout, null);
                    TextView time = (TextView) gouriview.findViewById(R.id.id_photo_item_time);
                    TextView num = (TextView) gouriview.findViewById(R.id.id_photo_item_num);
                    LinearLayout linearLayout = (LinearLayout) gouriview.findViewById(R.id.id_layout);
                    // The id_layout part of the item layout is hidden in every header here.
                    linearLayout.setVisibility(View.GONE);
                    UserInfoPhotoDetailBean bean = list.get(i);
                    // A null bean skips the header and gets an empty grid below.
                    if (bean != null) {
                        time.setText(bean.getTime());
                        num.setText(bean.getNum() + getString(R.string.share_sheets));
                        rivers_linear.addView(gouriview);
                    }
                    IndexGridLayout gridLayout = new IndexGridLayout(WetPhotoDetailActivity.this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Grid margins are 15dp left and right and 10dp on top, with no bottom margin.
                    // The side margins match the widths subtracted in ImageAdapter's height
                    // calculation.
                    layoutParams.setMargins(getDimen(R.dimen.dp_15), getDimen(R.dimen.dp_10), getDimen(R.dimen.dp_15), 0);
                    gridLayout.setLayoutParams(layoutParams);
                    // Three columns, matching the divide-by-3 used for imageHeight.
                    gridLayout.setColumnCount(3);
                    gridLayout.setNeedDividerLine(false);
                    // A new adapter is made for each group, and the field keeps only the last one.
                    // A null bean passes a null list, which getCount treats as zero cells.
                    imageAdapter = new ImageAdapter(WetPhotoDetailActivity.this, bean == null ? null : bean.getPicsList());
                    gridLayout.setAdapter(imageAdapter);
                    rivers_linear.addView(gridLayout);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
                cancelProgress();
            }
        });
        getUserWetPicsDetailApi.execute();
    }

    /**
     * Supplies the image cells for one group's grid, and launches the detail screen when a cell is
     * tapped.
     */
    class ImageAdapter extends BaseAdapter {
        List<UserInfoPhotoDetailBean.Pics> mList;
        Context context;
        int imageHeight;
        int padding = 0;

        public ImageAdapter(Context context, List<UserInfoPhotoDetailBean.Pics> list) {
            this.context = context;
            // 2dp converted to pixels, e.g. density 3.0 gives 6px of padding on each side of a
            // cell.
            padding = (int) (getResources().getDisplayMetrics().density * 2);
            // Cell height is screen width minus two dp_15 and two dp_6 dimensions, divided by 3.
            // For example, on a 1080px screen where those resolve to 45px and 18px, (1080 - 90 -
            // 36) / 3 = 318px. Each dimension is truncated to int before subtracting, and the
            // final division floors.
            imageHeight = (App.getInstance().getScreenWidth() - (int) (context.getResources().getDimension(R.dimen.dp_15) * 2) - (int) (context.getResources().getDimension(R.dimen.dp_6) * 2)) / 3;

            this.mList = list;
        }

        public void setData(List<UserInfoPhotoDetailBean.Pics> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list yields zero cells, so getView is never asked for an item.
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
            FrameLayout warpper;
            ImageView iconImageView;

            // A cell is built only when no recycled view is given; a recycled cell is a
            // FrameLayout wrapping a single ImageView.
            if (convertView == null) {
                warpper = new FrameLayout(context);
                iconImageView = new ImageView(context);
                // The image fills the column width and has the fixed height computed in the
                // constructor.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageHeight);
                params.gravity = Gravity.CENTER;
                warpper.setPadding(padding, padding, padding, padding);
                warpper.addView(iconImageView, params);
                convertView = warpper;
            } else {
                warpper = (FrameLayout) convertView;
                // The first child is the ImageView added when the cell was built above.
                iconImageView = (ImageView) warpper.getChildAt(0);
            }

            iconImageView.setTag(position);
            iconImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            UserInfoPhotoDetailBean.Pics photoDetailBean = mList.get(position);
            // The recycled ImageView is reloaded with the image URL of the picture at this
            // position.
            ImageLoadManager.getInstance().displayBigImage(mContext, photoDetailBean.getImgUrl(), iconImageView);

            // The listener is replaced on every bind, so a recycled cell opens the picture
            // currently shown in it, not the one it was first built for.
            iconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ObserveReportActivity.class);
                    // The detail screen receives the picture id as an Integer parsed from its
                    // string form, under "guijiid".
                    intent.putExtra("guijiid", Integer.valueOf(photoDetailBean.getId()));
                    context.startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
