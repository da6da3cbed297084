/*
 * Shows every brand category in a four-column grid, loaded once from GetBrandAllListApi when the
 * screen is created. Tapping a category opens IndustryRankingActivity with its id, name and a flag
 * for whether it has sub-items. The title bar's right button shares a scaled snapshot of the
 * grid's parent view, but only for a logged-in user with at least three categories loaded;
 * otherwise it opens the quick login screen. Leaving the screen always returns RESULT_OK with the
 * boolean held in result under EXTRA_RESULT.
 */
package com.bm.pollutionmap.activity.more.green;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.mine.blueservice.IndustryRankingActivity;
import com.galbenia.activity.adapter.GreenSelectProtectionAdapter;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.green.GetBrandAllListApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.QuickLoginActivity;

import java.util.List;

/**
 * CITI指数品牌排行
 *
 */
public class BrandAllTypeActivity extends BaseActivity {

    /**
     * Key used both to read a boolean from returned results and to send result back to the caller.
     */
    public static final String EXTRA_RESULT = "result";

    private TitleBarView mTitleBarView;
    private RecyclerView gridLayout;
    private GreenSelectProtectionAdapter adapter;
    /**
     * Request code that onActivityResult checks before it accepts a returned EXTRA_RESULT.
     */
    private final static int CODE = 6;

    /**
     * Starts true and keeps that value unless a matching result replaces it.
     */
    private boolean result = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_all_type);
        // initView must run first, because the title bar, the grid setup and the data callback all
        // use the views and adapter it prepares.
        initView();
        initTitleBar();
        initRecyclerView();
        initData();
    }

    private void initTitleBar() {
        mTitleBarView.setTitleMainText(getString(R.string.green_select_brand_performance_title));
        // The left button goes through onBackPressed so the result intent is set before the screen
        // closes.
        mTitleBarView.setOnLeftTextClickListener(v -> onBackPressed());
        mTitleBarView.setRightTextDrawable(R.drawable.icon_share_white);
        mTitleBarView.setOnRightTextClickListener(v -> {
            share();
        });
    }

    private void initView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.titleBar);
        gridLayout = (RecyclerView) findViewById(R.id.grid_layout);
    }

    private void initRecyclerView() {
        adapter = new GreenSelectProtectionAdapter();
        // Four categories per row.
        gridLayout.setLayoutManager(new GridLayoutManager(mContext, 4));
        gridLayout.setItemAnimator(new DefaultItemAnimator());
        gridLayout.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            GetBrandAllListApi.BrandType brandType = (GetBrandAllListApi.BrandType) adapter1.getItem(position);
            Intent intent = new Intent(BrandAllTypeActivity.this, IndustryRankingActivity.class);
            // The flag is true only when the category has at least one sub-item, so an empty list
            // sends false.
            boolean brand_show = brandType.list.size() > 0;
            intent.putExtra("brand_id", brandType.id);
            intent.putExtra("brand_name", brandType.name);
            intent.putExtra("brand_show", brand_show);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called; the result is set and finish() is called directly, so the caller
        // always gets RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match; a null intent keeps the current
        // value, and a missing extra reads as true.
        if (resultCode == RESULT_OK && requestCode == CODE) {
            if (data != null) {
                result = data.getBooleanExtra(EXTRA_RESULT, true);
            }
        }
    }

    private void initData() {
        BaseApi.INetCallback<List<GetBrandAllListApi.BrandType>> iNetCallback = new BaseApi.INetCallback<List<GetBrandAllListApi.BrandType>>() {
            @Override
            public void onSuccess(String sign, List<GetBrandAllListApi.BrandType> brandTypeList) {
                cancelProgress();
                // Replaces whatever the adapter held with the fetched categories.
                adapter.setNewInstance(brandTypeList);
            }

            @Override
            public void onFail(String sign, String error) {
                // On failure the progress is dismissed and the grid stays as it was.
                cancelProgress();
            }
        };

        GetBrandAllListApi api = new GetBrandAllListApi();
        api.setCallback(iNetCallback);
        api.execute();
    }

    private void share() {
        boolean loginStatus = PreferenceUtil.getLoginStatus(getBaseContext());
        if (loginStatus) {
            List<GetBrandAllListApi.BrandType> brandTypeList = adapter.getData();
            // With fewer than three categories the tap does nothing and shows no message.
            if (brandTypeList.size() >= 3) {
                String content = "在#绿色供应链#CITI指数排名中，获得" +
                        "详见＃蔚蓝地图＃app";
                // Captures the grid's parent view, not just the grid, as the image to share.
                Bitmap bitmap = UmengLoginShare.getScaleBitmap((View) gridLayout.getParent(), BrandAllTypeActivity.this);
                UmengLoginShare.ShowShareBoard(BrandAllTypeActivity.this, bitmap, "", "", content, 1, null);
            }
        } else {
            Intent intent = new Intent(this, QuickLoginActivity.class);
            startActivity(intent);
        }
    }

}
