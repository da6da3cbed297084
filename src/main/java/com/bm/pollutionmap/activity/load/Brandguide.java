/*
 * Shows a swipeable run of five full-screen guide images in a ViewPager, and closes itself when
 * the skip button is tapped or when the user keeps dragging past the final image. The page
 * callbacks share the isScrolling flag. onPageScrollStateChanged records whether a drag is in
 * progress, and onPageScrolled uses it to tell an overscroll attempt on the last page apart from
 * the pager just settling there.
 */
package com.bm.pollutionmap.activity.load;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.LoadPageAdapter;
import com.bm.pollutionmap.util.Utils;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

public class Brandguide extends BaseActivity implements ViewPager.OnPageChangeListener {

    private final List<ImageView> list_views = new ArrayList<>();

    /**
     * The array length sets the page count, and it sets the last index (here 4) that
     * onPageScrolled checks.
     */
    private final int[] img_ids = {R.drawable.brand_guide_1, R.drawable.brand_guide_2,
            R.drawable.brand_guide_3,
            R.drawable.brand_guide_4, R.drawable.brand_guide_5};
    ViewPager vp;
    private TextView jump;
    private boolean isScrolling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_brand_guide_come);
        Utils.setStatusBar(this, false, R.color.transparent, true);
        vp= findViewById(R.id.vp);
      LoadPageAdapter lpa = new LoadPageAdapter(this,img_ids);
       vp.setAdapter(lpa);
       vp.addOnPageChangeListener(this);
        jump = findViewById(R.id.btn_jump);
        jump.setOnClickListener(view -> gotoHomeActivity());
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so settling or idle clears the flag.
        isScrolling = i ==1;

    }

    /**
     * Only finishes this activity, so the previous activity in the task is shown again.
     */
    private void gotoHomeActivity() {
        finish();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Swiping further while on the last guide page closes the guide
        if (i == img_ids.length - 1) {
            // When the user drags on page 4 with nothing beyond it, the pager reports offset 0 and
            // 0 pixels. While it is merely settling onto page 4, isScrolling is false, so the
            // guide stays open.
            if (v == 0 && i1 == 0 && isScrolling) {
                gotoHomeActivity();
            }
        }
    }

}
