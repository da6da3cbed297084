// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: supplies the tab count, title views and indicator. Subclasses override one name of each pair: getCount/a, getIndicator/b, getTitleView/c.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public int getCount() {
        return a();
    }

    public int a() {
        return getCount();
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        return c(context, index);
    }

    public IPagerTitleView c(Context context, int index) {
        return getTitleView(context, index);
    }

    public IPagerIndicator getIndicator(Context context) {
        return b(context);
    }

    public IPagerIndicator b(Context context) {
        return getIndicator(context);
    }
}
