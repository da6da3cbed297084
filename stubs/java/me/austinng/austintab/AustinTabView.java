// Stand-in for AustinTab's AustinTabView (me.austinng.austintab), which no registry here serves: a row of tab titles
// kept in step with a ViewPager2 (a tap selects the page, the current page's title is bold and dark).
package me.austinng.austintab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class AustinTabView extends LinearLayout {

    private ViewPager2 pager;

    public AustinTabView(Context context) {
        this(context, null);
    }

    public AustinTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<TabData> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            int index = i;
            TextView view = new TextView(getContext());
            view.setText(tabs.get(i).title);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> {
                select(index);
                if (pager != null) {
                    pager.setCurrentItem(index);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    public void attachWithViewPager2(ViewPager2 viewPager) {
        pager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            view.setTextColor(i == position ? 0xFF333333 : 0xFF999999);
        }
    }
}
