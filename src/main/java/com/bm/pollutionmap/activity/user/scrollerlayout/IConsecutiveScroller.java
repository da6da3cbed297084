/*
 * Lets a view report the child that scrolls now and the other scrolled views.
 */
package com.bm.pollutionmap.activity.user.scrollerlayout;

import android.view.View;

import java.util.List;

public interface IConsecutiveScroller {
    /* 当前需要处理滚动的View */
    public View getCurrentScrollerView();

    /* 其它被列入滚动的Views */
    public List<View> getScrolledViews();
}
