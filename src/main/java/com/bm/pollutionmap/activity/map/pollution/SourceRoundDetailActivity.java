/*
 * Shows the pollution sources around one coordinate. The coordinate comes from the launching
 * intent and is sent to GetBlueIndexRoundExterprise while a progress indicator is shown. The
 * activity itself is the network callback. On success it appends generated text views to the
 * detail layout, and on failure it shows the error text as a toast. In both cases the progress
 * indicator is removed.
 */
package com.bm.pollutionmap.activity.map.pollution;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

/**
 * 污染源详情页面 企业列表 周边企业详情
 */
public class SourceRoundDetailActivity extends BaseActivity implements View.OnClickListener,
        BaseApi.INetCallback<ApiMapUtils.BlueIndexItemDetail> {

    private TextView title;
    private LinearLayout itemLayout;
    public LatLng latLng;
    LayoutInflater inflater;
    ApiMapUtils.BlueIndexItemDetail itemDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_round_detail);
        title = findViewById(R.id.tv_title);
        title.setText(R.string.map_pollution_round);
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        itemLayout = findViewById(R.id.detail_layout);
        inflater = LayoutInflater.from(this);
        // Must run before loadDetailData, which reads latLng. The intent therefore has to carry a
        // "latLng" extra, as createIntent sets.
        initIntentParams();
        loadDetailData();
    }

    public static Intent createIntent(Context context, LatLng latLng) {
        Intent intent = new Intent(context, SourceRoundDetailActivity.class);
        // The key is "latLng" in lower camel case, unlike the "LatLng" key SourceMapActivity uses.
        intent.putExtra("latLng", latLng);
        return intent;
    }

    public void initIntentParams() {
        latLng = getIntent().getParcelableExtra("latLng");
    }

    private void loadDetailData() {
        showProgress();
        ApiMapUtils.GetBlueIndexRoundExterprise(latLng.latitude, latLng.longitude, this);
    }

    /**
     * An optional summary line in a heavier colour comes first. Then each row of jsonYouDuYouHai
     * adds two views, a styled title and a smaller detail line. Each row needs at least three
     * entries.
     */
    private void addItemSubView(ApiMapUtils.BlueIndexItemDetail itemDetail) {
        if (!TextUtils.isEmpty(itemDetail.strYouDuYouHai)) {
            TextView tv = getItemSubView(itemDetail.strYouDuYouHai);
            tv.setTextColor(getResources().getColor(R.color.text_color_weight));
            addItemView(tv);
        }
        String formatString = getString(R.string.blue_index_format_poison_title);
        for (int i = 0; i < itemDetail.jsonYouDuYouHai.length; i++) {
            String[] arrayPoison = itemDetail.jsonYouDuYouHai[i];
            // Row values 0 and 1 fill the format resource. For a row {"A","B","C"}, that gives the
            // formatted title for "A" and "B", plus a detail line of the poison label followed by
            // "C".
            String text = String.format(formatString, arrayPoison[0], arrayPoison[1]); //破坏程度
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            StyleSpan style = new StyleSpan(Typeface.BOLD);
            // Bolds the first arrayPoison[0].length() characters, which lines up with the first
            // value only when the format text begins with that value.
            ssb.setSpan(style, 0, arrayPoison[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            TextView subView = getItemSubView(ssb);
            subView.setTextColor(Color.parseColor("#7694d4"));
            addItemView(subView);

            TextView poView = getItemSubView(ssb);
            poView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.font_size_small));
            // The builder passed when this view was created is replaced here, so this line shows
            // only the label plus arrayPoison[2].
            poView.setText(getString(R.string.blue_index_poison_label) + arrayPoison[2]);
            addItemView(poView);
        }
    }

    public void addItemView(View view) {
        LinearLayout.LayoutParams layout;
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        // A view that already has layout params keeps their width and height. Views from
        // getItemSubView have none, so they fill the width and wrap their height.
        if (viewParams != null) {
            layout = new LinearLayout.LayoutParams(viewParams);
        } else {
            layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int hor = com.lihang.R.dimen.dp_15;
        // Horizontal margins on both sides come from dp_15 and the bottom margin from dp_13, which
        // spaces the stacked rows apart.
        layout.setMargins(getResources().getDimensionPixelSize(hor), 0,
                getResources().getDimensionPixelSize(hor),
                getResources().getDimensionPixelSize(R.dimen.dp_13));
        itemLayout.addView(view, layout);
    }

    private TextView getItemSubView(CharSequence content) {
        TextView contentView = new TextView(this);
        // The size is set in raw pixels, because getDimen's result is already in pixels. The
        // medium size and light colour are defaults that callers may override.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.font_size_medium));
        contentView.setTextColor(getResources().getColor(R.color.text_color_light));
        contentView.setText(content);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSuccess(String tag, ApiMapUtils.BlueIndexItemDetail data) {
        itemDetail = data;
        // Each success appends views without clearing the layout, so the list is built once per
        // load.
        addItemSubView(itemDetail);
        cancelProgress();
    }

    @Override
    public void onFail(String tag, String description) {
        ToastUtils.show(description);
        cancelProgress();
    }
}
