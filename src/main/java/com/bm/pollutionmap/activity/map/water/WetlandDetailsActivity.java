/*
 * Shows the details of one wetland fetched by id and type from the intent, and lets the user share
 * a screenshot of the page. onCreate reads the extras, sets the title and share button, binds the
 * views and starts the request. refreshWetDateilView fills each field, using "--" where the value
 * is empty, decodes the base64 description and shows up to six animals in a three-column grid.
 * Sharing renders the root layout to a bitmap, adds a bottom strip and opens a share board. The
 * bitmap is recycled when sharing ends, fails or is cancelled.
 */
package com.bm.pollutionmap.activity.map.water;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.widget.item.FullyGridLayoutManager;
import com.galbenia.activity.widget.item.GridSpacingItemDecoration;
import com.bm.pollutionmap.bean.WetlandDetailBean;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.spannable.SimpleText;
import com.galbenia.activity.R;
import com.bm.pollutionmap.adapter.WetDetailsAdapter;
import com.galbenia.activity.base.App;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WetlandDetailsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout rootView;
    private TextView tvWetName;
    private TextView tvWetLocation;
    private TextView tvProtype;
    private TextView tvProlevel;
    private TextView tv_zr_type;
    private TextView tvSdType;
    private TextView tvTotalArea;
    private TextView tvProObj;
    private TextView tvWetDes;
    private TextView tvWetStatement;
    private RecyclerView mRecyclerView;
    private WetDetailsAdapter mAdapter;

    /**
     * wetId and type default to 0 and iconType to 2 when absent; only iconType 1 shows the zr_type
     * row.
     */
    private int wetId;
    private int type;
    private String name;
    private int iconType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ipe_wetland_details_layout);
        // initData must run before initTitle, because the title is set from name; initView must
        // run before loadData, because the request's callback writes into the bound views.
        initData(getIntent());
        initTitle();
        initView();
        loadData();
    }

    private void initData(Intent intent) {
        if (intent != null) {
            wetId = intent.getIntExtra("wetId", 0);
            type = intent.getIntExtra("type", 0);
            name = intent.getStringExtra("name");
            iconType = intent.getIntExtra("iconType", 2);
        }
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ((TextView) findViewById(com.mibelix.common.R.id.tv_title)).setText(name);
        findViewById(R.id.ibtn_right).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.ibtn_right)).setImageResource(R.drawable.icon_share_white);
    }

    private void initView() {
        rootView = findViewById(R.id.root_view);
        tvWetName = findViewById(R.id.tv_wet_name);
        tvWetLocation = findViewById(R.id.tv_wetland_location);
        tvProtype = findViewById(R.id.tv_protype);
        tvProlevel = findViewById(R.id.tv_prolevel);
        tv_zr_type = findViewById(R.id.tv_zr_type);
        tvSdType = findViewById(R.id.tv_sd_type);
        tvTotalArea = findViewById(R.id.tv_total_area);
        tvProObj = findViewById(R.id.tv_proobj);
        tvWetDes = findViewById(R.id.tv_wet_des);
        tvWetStatement = findViewById(R.id.tv_wet_statement);
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    private void initRecyclerView(WetlandDetailBean wetDetailBean) {
        mAdapter = new WetDetailsAdapter();
        // Three columns with 8dp spacing converted to pixels for this screen's density.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(fullyGridLayoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 8), false));
        mRecyclerView.setAdapter(mAdapter);
        // show at most six animals
        if (wetDetailBean.getAnimals().size() > 6) {
            // The trimmed sublist is written back into the bean, e.g. 9 animals leave the first 6.
            wetDetailBean.setAnimals(wetDetailBean.getAnimals().subList(0, 6));
        }
        mAdapter.setNewData(wetDetailBean.getAnimals());

    }

    private void loadData() {
        requestWetlandDetail(wetId, type);
    }

    private void requestWetlandDetail(int wetMapId, int type) {
        // On failure the progress dialog is only dismissed, and the views keep their layout
        // defaults.
        showProgress();
        ApiWetlindUtils.requestWetlandDetail(wetMapId, type, new BaseV2Api.INetCallback<WetlandDetailBean>() {
            @Override
            public void onSuccess(String sign, WetlandDetailBean result) {
                cancelProgress();
                refreshWetDateilView(result);
            }

            @Override
            public void onFail(String sign, final String errMessage) {
                cancelProgress();
            }
        });
    }

    private void refreshWetDateilView(WetlandDetailBean result) {
        tvWetName.setText(result.getName());
        // The placeholder is used only when both parts are empty; otherwise spacename is followed
        // by areaname with no separator.
        if (TextUtils.isEmpty(result.getAreaname()) && TextUtils.isEmpty(result.getSpacename())) {
            tvWetLocation.setText(String.format(getString(R.string.wet_location), "--"));
        } else {
            tvWetLocation.setText(String.format(getString(R.string.wet_location), result.getSpacename() + result.getAreaname()));
        }
        if (TextUtils.isEmpty(result.getProtype())) {
            tvProtype.setText(String.format(getString(R.string.wet_protype), "--"));
        } else {
            tvProtype.setText(String.format(getString(R.string.wet_protype), result.getProtype()));
        }
        if (TextUtils.isEmpty(result.getProlevel())) {
            tvProlevel.setText(String.format(getString(R.string.wet_prolevel), "--"));
        } else {
            tvProlevel.setText(String.format(getString(R.string.wet_prolevel), result.getProlevel()));
        }
        // The zr_type row is shown only for iconType 1 and hidden for every other value.
        if (iconType == 1) {
            tv_zr_type.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(result.getZr_type())) {
                tv_zr_type.setText(String.format(getString(R.string.zr_type), "--"));
            } else {
                tv_zr_type.setText(String.format(getString(R.string.zr_type), result.getZr_type()));
            }
        } else {
            tv_zr_type.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(result.getSd_type())) {
            tvSdType.setText(String.format(getString(R.string.wet_sd_type), "--"));
        } else {
            tvSdType.setText(String.format(getString(R.string.wet_sd_type), result.getSd_type()));
        }
        if (TextUtils.isEmpty(result.getMj())) {
            tvTotalArea.setText(String.format(getString(R.string.wet_total_area), "--"));
        } else {
            // The hectare unit is appended only to a real area; the placeholder gets no unit.
            tvTotalArea.setText(String.format(getString(R.string.wet_total_area), result.getMj() + getString(R.string.hectare)));
        }
        if (TextUtils.isEmpty(result.getProobj())) {
            // The protection object text is set directly rather than through a format string, so
            // an empty value shows a bare "--".
            tvProObj.setText("--");
        } else {
            tvProObj.setText(result.getProobj());
        }
        if (TextUtils.isEmpty(result.getInfo())) {
            tvWetDes.setVisibility(View.GONE);
        } else {
            tvWetDes.setVisibility(View.VISIBLE);
            // The description arrives base64-encoded and is decoded before display; an empty value
            // hides the view.
            tvWetDes.setText(Tools.base64ToString(result.getInfo()));
        }
        SimpleText simpleText = SimpleText.from(getString(R.string.wet_statement));
        // Bolds the first occurrence of the statement string inside the full statement text.
        simpleText.first(getString(R.string.statement)).bold();
        tvWetStatement.setText(simpleText);
        // The grid is hidden when there are no animals, so initRecyclerView runs only with at
        // least one.
        if (result.getAnimals().size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            initRecyclerView(result);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_left) {
            finish();
        } else if (id == R.id.ibtn_right) {
            shareWetDetails();
        }
    }

    private void shareWetDetails() {
        // Captures the root layout as a bitmap; a null result aborts the share silently.
        Bitmap bitmap = Tools.getLinearLayoutBitmap1(this, rootView);
        if (bitmap == null)
            return;
        final Bitmap bm = UmengLoginShare.addShareBottomBitmap(App.getContext(), bitmap);
        // The original capture is recycled once the bottom strip has been composed into the new
        // bitmap bm.
        bitmap.recycle();
        // The same fixed text serves as both title and content.
        String content = "蔚蓝地图";
        String title = "蔚蓝地图";
        UmengLoginShare.ShowShareBoard(this, bm, "", title, content, 1, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // bm is recycled on result, error and cancel, but not on start, because sharing is
                // still using it then.
                BitmapUtils.recycleBitmap(bm);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                BitmapUtils.recycleBitmap(bm);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                BitmapUtils.recycleBitmap(bm);
            }
        });
    }


}
