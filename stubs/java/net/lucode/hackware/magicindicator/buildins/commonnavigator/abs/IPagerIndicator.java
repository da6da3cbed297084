// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: the mark under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);

    /**
     * Gets the title views themselves here; the library passes a list of PositionData instead.
     */
    void onPositionDataProvide(List<View> titleViews);
}
