// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: moves the attached tab strips to the selected page when fragments (not a ViewPager) are switched.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mIndicators = new ArrayList<>();
    private int mLastSelectedIndex;
    private ValueAnimator mScrollAnimator;

    public void attachMagicIndicator(MagicIndicator indicator) {
        mIndicators.add(indicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects the page; smooth slides the strips from the last page to it. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        if (mScrollAnimator != null) mScrollAnimator.cancel();
        if (smooth) {
            mScrollAnimator = ValueAnimator.ofFloat(mLastSelectedIndex, selectedIndex);
            mScrollAnimator.setDuration(150);
            mScrollAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                for (MagicIndicator indicator : mIndicators) indicator.onPageScrolled(position, value - position);
            });
            mScrollAnimator.start();
        }
        // No onPageScrollStateChanged call is made here, unlike the library's helper, which
        // reports settling and idle states to the attached indicators.
        for (MagicIndicator indicator : mIndicators) indicator.onPageSelected(selectedIndex);
        mLastSelectedIndex = selectedIndex;
    }
}
