package com.bm.pollutionmap.activity.calendar;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;

/**
 * The year calendar picture in landscape; the share button shares the picture with its text.
 * Extras: "image" (picture url) and "desc" (share text).
 */
public class YearCalendarOrentationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_year_calendar_orentation);
        final String image = getIntent().getStringExtra("image");
        final String desc = getIntent().getStringExtra("desc");
        ImageView imageView = findViewById(R.id.id_image);
        ImageLoadManager.getInstance().displayImage(this, image, imageView);
        imageView.setOnClickListener(v -> finish());
        findViewById(R.id.id_share_o).setOnClickListener(v ->
                UmengLoginShare.ShowShareBoard(this, image, "", "", desc == null ? "" : desc, 1, null));
    }
}
