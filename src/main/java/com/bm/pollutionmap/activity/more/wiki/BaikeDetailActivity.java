/*
 * Loads one encyclopedia entry by its id and the user id. It then fills the title bar, the
 * heading, the picture and a WebView with the returned html. The request is built and executed in
 * onCreate, and a failure only shows a toast and leaves the page empty.
 */
package com.bm.pollutionmap.activity.more.wiki;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.BaikeBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.baike.GetBaikeDetailApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.databinding.AcBaikeDetailBinding;
import com.hjq.toast.ToastUtils;

/**
 * An encyclopedia entry (the "baike_id" extra): title, picture and its html text.
 */
public class BaikeDetailActivity extends BaseActivity {

    private AcBaikeDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcBaikeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.titleBar.setOnLeftTextClickListener(v -> finish());
        showProgress();
        // The id comes from the "baike_id" extra and is null when the extra is missing.
        GetBaikeDetailApi api = new GetBaikeDetailApi(getIntent().getStringExtra("baike_id"), PreferenceUtil.getUserId(this));
        api.setCallback(new BaseApi.INetCallback<BaikeBean>() {
            @Override
            public void onSuccess(String sign, BaikeBean bean) {
                cancelProgress();
                // The title is shown twice: in the title bar and in the page heading.
                binding.title.titleBar.setTitleMainText(bean.getTitle());
                binding.baikeTitle.setText(bean.getTitle());
                // Hidden when there is no picture url; the loader below is still called with the
                // empty value.
                binding.baikeImage.setVisibility(TextUtils.isEmpty(bean.getImage()) ? View.GONE : View.VISIBLE);
                ImageLoadManager.getInstance().displayImage(BaikeDetailActivity.this, bean.getImage(), binding.baikeImage);
                // With a null base url the page loads as about:blank, so relative links in the
                // html have no base to resolve against.
                binding.webview.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
            }
        });
        api.execute();
    }
}
