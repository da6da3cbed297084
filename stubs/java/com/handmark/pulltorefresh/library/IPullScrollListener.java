// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh), which no registry here serves: told how far the user pulls (0 when released).
package com.handmark.pulltorefresh.library;

public interface IPullScrollListener {
    void onPullScroll(PullToRefreshBase.Mode mode, int scrollValue);
}
