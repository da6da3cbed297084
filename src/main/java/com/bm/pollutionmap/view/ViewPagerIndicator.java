/*
 * Listens to the attached pager and, on each notifyDataSetChanged, rebuilds one picture per page
 * from the adapter's icon paths, loaded with Glide. A page selection fades the other pictures and
 * scrolls the chosen one toward the centre, and all three page callbacks are then passed on to the
 * owner's listener.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * A row of the pager's page pictures (from an {@link IconPagerAdapter2}); the current page's picture is shown
 * opaque, the others faded, and tapping one shows its page. Page changes are passed on to the listener.
 */
public class ViewPagerIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout iconLayout;
    private final int iconSize;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Square icons of 40 dp with a tenth of that as margin on each side: at density 2, 80 px
        // icons with 8 px margins.
        iconSize = (int) (40 * getResources().getDisplayMetrics().density);
        iconLayout = new LinearLayout(context);
        // HorizontalScrollView takes a single child, so all icons go into this row.
        addView(iconLayout);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so its page changes stop moving this row.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        iconLayout.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // With no pager, or an adapter that is not an IconPagerAdapter2, the row stays empty.
        if (!(adapter instanceof IconPagerAdapter2)) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(icon).load(((IconPagerAdapter2) adapter).getIconPath(i)).into(icon);
            // Only changes the page; the highlight follows through onPageSelected.
            icon.setOnClickListener(v -> viewPager.setCurrentItem(index));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconSize, iconSize);
            lp.setMargins(iconSize / 10, 0, iconSize / 10, 0);
            iconLayout.addView(icon, lp);
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < iconLayout.getChildCount(); i++) {
            iconLayout.getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
        if (position >= 0 && position < iconLayout.getChildCount()) {
            // Centres the icon: in a 400 px view with 80 px icons, an icon at left 500 scrolls to
            // 500 - 160 = 340, which puts it at 160..240.
            smoothScrollTo(iconLayout.getChildAt(position).getLeft() - (getWidth() - iconSize) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}
