/*
 * Uploads a photo whose file paths arrive in the Intent, sends the returned URL to the recognition
 * API with flag "1", and lists at most three results. The photo is shown in the list header, and a
 * checkbox sits in the footer. The user either picks a result, whose name becomes airesult, or
 * ticks the checkbox, which clears airesult. Either choice enables the "next step" button, which
 * hands the photo path, track id, coordinates, city and chosen name to TrailPhotoActivity. When
 * recognition finds nothing or fails, an empty view with the photo appears and the button is
 * enabled at once. onCreate's order matters: initView binds mRecyclerView and initTitle binds
 * tvRight before they are used, and initRecyclerView creates the views that initData draws into.
 */
package com.bm.pollutionmap.activity.map.water;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.IdentifyAdapter;
import com.bm.pollutionmap.bean.IdentifyBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiBaiduUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IdentifyResultsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys that callers use to pass the track id, coordinates, city and a flag into
     * this screen.
     */
    public static final String GUIJI = "guijiId";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String CITY = "city";
    public static final String FLAG = "flag";
    private RecyclerView mRecyclerView;
    private IdentifyAdapter mAdapter;

    private View footerView;
    private View headView;
    private View emptyView;

    /**
     * Name of the result the user picked; it is cleared to "" when the footer checkbox is ticked
     * and is sent onward as "alresult".
     */
    private String airesult;
    private String guijiId;
    private double lat;
    private double lng;
    private CityBean city;
    private double imglat;
    private double imglng;
    private ImageView imgSelect;
    private ImageView imgEmptySelect;
    private String cropImagePath;
    private String originalImagePath;
    private RelativeLayout rltHeadBottom;
    private ImageView mCheckBox;
    private TextView tvRight;

    /**
     * Mirrors the adapter's last selection callback, so ticking the checkbox knows whether a list
     * selection must be dropped.
     */
    private boolean isSelectItem = false;
    private int currentPosition;
    /**
     * Tracks the footer checkbox's ticked state, so selecting a list item can untick it.
     */
    private boolean isEnabledAndColor;

    private final List<String> imgUrl = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipe_identify_results_layout);
        initView();
        initTitle();
        initRecyclerView();
        initData(getIntent());
        setListener();

    }

    private void initRecyclerView() {
        emptyView = getLayoutInflater().inflate(R.layout.ipe_wet_camera_empty_layout, null);
        imgEmptySelect = emptyView.findViewById(R.id.img_empty_select);

        headView = getLayoutInflater().inflate(R.layout.ipe_identify_head_layout, null);
        rltHeadBottom = headView.findViewById(R.id.rlt_head_bottom);
        // Hidden until recognition returns at least one result (see getApiResult).
        rltHeadBottom.setVisibility(View.GONE);
        imgSelect = headView.findViewById(R.id.img_select);

        footerView = getLayoutInflater().inflate(R.layout.ipe_identify_footer_layout, null);
        // The footer checkbox shares the id img_select with the header image, but only this view
        // gets the click listener, so the img_select branch in onClick always refers to mCheckBox.
        mCheckBox = footerView.findViewById(R.id.img_select);
        mCheckBox.setOnClickListener(this);

        mAdapter = new IdentifyAdapter();
        // The footer is not attached here; it is added only once results arrive, so an empty or
        // failed result never shows the checkbox.
        mAdapter.setHeaderView(headView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData(Intent intent) {
        if (intent != null) {
            guijiId = intent.getStringExtra(GUIJI);
            // Missing coordinates default to 0.
            lat = intent.getDoubleExtra(LAT, 0);
            lng = intent.getDoubleExtra(LNG, 0);
            city = (CityBean) intent.getSerializableExtra(CITY);

            imglat = intent.getDoubleExtra("imglat", 0);
            imglng = intent.getDoubleExtra("imglng", 0);
            originalImagePath = intent.getStringExtra("original");
            cropImagePath = intent.getStringExtra("crop");

            // The original photo goes into both the header and the empty view, so it stays visible
            // whether or not results come back.
            ImageLoadManager.getInstance().displayImage(getApplicationContext(), new File(originalImagePath), imgSelect);
            ImageLoadManager.getInstance().displayImage(getApplicationContext(), new File(originalImagePath), imgEmptySelect);
            showProgress(getString(R.string.img_uploading));

            // A crop path selects which image is uploaded: the crop goes through
            // onStartIdentifyImage, and otherwise the original goes through uploadImage.
            if (TextUtils.isEmpty(cropImagePath)) {
                uploadImage(originalImagePath);
            } else {
                onStartIdentifyImage(cropImagePath);
            }
        }
    }

    /**
     * 上传图片
     *
     * @param imgUrl 图像路径
     */
    private void uploadImage(String imgUrl) {
        showProgress(getString(R.string.img_uploading));
        // This upload call uses the overload with an extra false argument. A result URL is sent
        // for recognition only when it is non-empty and no crop path exists, which always holds
        // when called from initData.
        ApiBaiduUtils.uploadImage(imgUrl, PreferenceUtil.getUserId(getApplicationContext()), false, new BaseV2Api.INetCallback<String>() {

            @Override
            public void onSuccess(String sign, String url) {
                if (!TextUtils.isEmpty(url)) {
                    if (TextUtils.isEmpty(cropImagePath)) {
                        getApiResult(url, "1");
                    }
                }
            }

            @Override
            public void onFail(String sign, String url) {
                cancelProgress();
                ToastUtils.show(getString(R.string.img_fail_to_upload));
            }
        });
    }

    /**
     * 开启图像识别
     *
     * @param imgUrl 图像路径
     */
    private void onStartIdentifyImage(String imgUrl) {
        // Unlike uploadImage, this uses the overload without the boolean and closes the upload
        // progress before requesting recognition.
        ApiBaiduUtils.uploadImage(imgUrl, PreferenceUtil.getUserId(getApplicationContext()), new BaseV2Api.INetCallback<String>() {

            @Override
            public void onSuccess(String sign, String url) {
                cancelProgress();
                if (!TextUtils.isEmpty(url)) {
                    getApiResult(url, "1");
                }
            }

            @Override
            public void onFail(String sign, String url) {
                cancelProgress();
                ToastUtils.show(getString(R.string.img_fail_to_upload));
            }
        });

    }

    /**
     * 识别结果
     */
    private void getApiResult(String url, String flag) {
        // Replaces any upload progress message with the "identifying" message.
        cancelProgress();
        showProgress(getString(R.string.img_identify));
        ApiBaiduUtils.getAIResult(url, flag, new BaseV2Api.INetCallback<List<IdentifyBean>>() {
            @Override
            public void onSuccess(String s, List<IdentifyBean> list) {
                cancelProgress();
                if (list.size() > 0) {
                    rltHeadBottom.setVisibility(View.VISIBLE);
                    mAdapter.setFooterView(footerView);

                    // Keeps only the first three results as a subList view; for example, 5 results
                    // show items 0 to 2, while 2 results show both.
                    List<IdentifyBean> dataList = list.size() > 3 ? list.subList(0, 3) : list;

                    mAdapter.setNewData(dataList);
                    ToastUtils.show(getString(R.string.img_identify_succeed));
                } else {
                    // With no results, next is enabled directly, so the user can continue with
                    // airesult left as it was.
                    mAdapter.setEmptyView(emptyView);
                    ToastUtils.show(getString(R.string.no_identify_data));
                    changeNextStatus(true);
                }
            }

            @Override
            public void onFail(String s, String s1) {
                mAdapter.setEmptyView(emptyView);
                ToastUtils.show(getString(R.string.no_identify_data));
                changeNextStatus(true);
                cancelProgress();
            }
        });
    }


    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ((TextView) findViewById(com.mibelix.common.R.id.tv_title)).setText(getString(R.string.trail_photo_title));
        tvRight = findViewById(R.id.id_my_feedback);
        tvRight.setOnClickListener(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.next_step));
        changeNextStatus(false);
    }

    /**
     * true gives an enabled button with white text, and false a disabled button with black text,
     * the state it starts in from initTitle.
     */
    private void changeNextStatus(boolean isColorAndEnabled) {
        if (isColorAndEnabled) {
            tvRight.setEnabled(true);
            tvRight.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            tvRight.setEnabled(false);
            tvRight.setTextColor(getResources().getColor(R.color.bg_color_text_black));
        }
    }

    private void setListener() {
        // Opens the details screen only for results that have a description, passing the bean
        // under "bean", the key IdentifyDetailsActivity reads.
        mAdapter.setOnItemClickListener((adapter, view, id) -> {
            IdentifyBean bean = (IdentifyBean) adapter.getItem(id);
            if (!TextUtils.isEmpty(bean.getDescribe())) {
                Intent intent = new Intent(mContext, IdentifyDetailsActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }

        });

        // The adapter reports the selected position and whether it is now selected. Selecting an
        // item unticks a ticked footer checkbox, which keeps the two choices exclusive.
        // Deselecting clears the name and disables next.
        mAdapter.setListener((bean, position, isSelect) -> {
            currentPosition = position;
            isSelectItem = isSelect;
            if (isSelect) {
                airesult = bean.getName();
                if (isEnabledAndColor) {
                    mCheckBox.setSelected(false);
                    mCheckBox.setImageResource(R.drawable.checkbox_normal);
                }
                changeNextStatus(true);
            } else {
                airesult = "";
                changeNextStatus(false);
            }
        });

    }

    /**
     * The image path, track id, coordinates, chosen name (key "alresult") and city go to the next
     * screen, and this screen is finished so back does not return to it.
     */
    private void nextWetPhoto() {
        Intent intent = new Intent(this, TrailPhotoActivity.class);
        intent.putExtra("imgUrl", originalImagePath);
        intent.putExtra("guiji", guijiId);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("alresult", airesult);
        intent.putExtra("city", city);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ibtn_left) {
            finish();
        } else if (id == R.id.id_my_feedback) {
            nextWetPhoto();
        } else if (id == R.id.img_select) {
            // Toggles the footer checkbox. Unticking disables next. Ticking clears the chosen
            // name, passes -1 to mAdapter.changeStatus when a list item is selected, and enables
            // next.
            if (mCheckBox.isSelected()) {
                isEnabledAndColor = false;
                mCheckBox.setSelected(false);
                mCheckBox.setImageResource(R.drawable.checkbox_normal);
                changeNextStatus(false);
            } else {
                isEnabledAndColor = true;
                mCheckBox.setSelected(true);
                mCheckBox.setImageResource(R.drawable.checkbox_pressed);
                airesult = "";
                if (isSelectItem)
                    mAdapter.changeStatus(-1);
                changeNextStatus(true);
            }
        }
    }
}
