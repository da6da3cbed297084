/*
 * Shows one recognition result that arrives in the launching Intent under the key "bean": its
 * name, its description text and its image. onCreate reads the bean first, then binds the views,
 * then fills them, because refreshView needs both the bean and the views. The back button closes
 * the screen.
 */
package com.bm.pollutionmap.activity.map.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.IdentifyBean;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bumptech.glide.request.RequestOptions;
import com.galbenia.activity.R;

public class IdentifyDetailsActivity extends BaseActivity implements View.OnClickListener {

    TextView tvName;
    ImageView imgResult;
    TextView tvDetails;

    IdentifyBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipe_identify_details_layout);
        // Must run before refreshView, which reads bean through its getters.
        initData(getIntent());
        initTitle();
        initView();
        refreshView();
    }

    private void initView() {
        tvName = findViewById(R.id.tv_name);
        imgResult = findViewById(R.id.img_result_icon);
        tvDetails = findViewById(R.id.tv_details);
    }

    private void initData(Intent intent) {
        if (intent != null) {
            bean = (IdentifyBean) intent.getSerializableExtra("bean");
        }
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ((TextView) findViewById(com.mibelix.common.R.id.tv_title)).setText("识别详情");
    }


    private void refreshView() {
        tvName.setText(bean.getName());
        // The description is passed through Tools.base64ToString before it is shown.
        tvDetails.setText(Tools.base64ToString(bean.getDescribe()));

        // Glide shows the same default picture while loading (placeholder), when loading fails
        // (error) and when the URL is null (fallback).
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_wet)
                .error(R.mipmap.icon_default_wet)
                .fallback(R.mipmap.icon_default_wet);
        ImageLoadManager.getInstance().displayImage(mContext, bean.getImgUrl(), imgResult, options);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_left) {
            finish();
        }
    }
}
