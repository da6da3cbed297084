/*
 * Shows news as one swipeable page per news type, with a matching tab strip, a search button and a
 * title bar whose left text closes the screen. The types are fetched asynchronously after the
 * views are bound. Only on success are the pager adapter and tabs built and the page from the
 * intent's "position" extra selected. It also handles a share event on the main thread by opening
 * the share board for the news item the event carries.
 */
package com.bm.pollutionmap.activity.home.air;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.news.NewsDataManager;
import com.bm.pollutionmap.activity.news.NewsListFragment;
import com.bm.pollutionmap.activity.news.NewsSearchActivity;
import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.http.ApiNewsUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.event.BindEventBus;
import com.bm.pollutionmap.util.event.Event;
import com.galbenia.activity.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class NewsActivity extends BaseActivity {
    private TitleBarView mTitleBarView;
    private TabLayout mTabLayout;
    private ViewPager2 mViewPager;
    /**
     * Tab title colours: the selected tab uses activeColor and the others use normalColor, through
     * the state list built for each tab.
     */
    private final int activeColor = Color.parseColor("#437EDE");
    private final int normalColor = Color.parseColor("#1A1A1A");
    /**
     * Holds the page to select once the tabs load. It defaults to 0 when the intent or the extra
     * is missing.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        initData(getIntent());
        initView();
        initTitleBar();
        // Must run after initView, because the success callback uses mViewPager and mTabLayout.
        loadDate();
    }

    private void initData(Intent intent) {
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
        }
    }

    private void initView() {
        mTitleBarView = findViewById(R.id.titleBar);
        ImageView mNewsSearchBtn = findViewById(R.id.news_search_btn);
        mTabLayout = findViewById(R.id.table_news);
        mViewPager = findViewById(R.id.vp_news);
        mNewsSearchBtn.setOnClickListener(v -> {
            startActivity(NewsSearchActivity.createIntent(mContext));
        });

    }

    private void initTitleBar() {
        mTitleBarView.setOnLeftTextClickListener(view -> {
            finish();
        });
        mTitleBarView.setLeftText(getString(R.string.tab_air));
    }

    /**
     * On failure only a toast with the message is shown, and no tabs or pages appear.
     */
    private void loadDate() {
        NewsDataManager.getInstance().getTypeList(new BaseApi.INetCallback<List<ApiNewsUtils.NewsType>>() {
            @Override
            public void onSuccess(String sign, List<ApiNewsUtils.NewsType> data) {
                initTabLayout(data);
            }

            @Override
            public void onFail(String sign, String message) {
                ToastUtils.show(message);
            }
        });
    }

    private void initTabLayout(List<ApiNewsUtils.NewsType> tabs) {
        NewsPagerAdapter adapter = new NewsPagerAdapter(getSupportFragmentManager(), getLifecycle(), tabs);
        // Keeps ViewPager2's default offscreen limit, so neighbouring pages are created only when
        // needed.
        mViewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        mViewPager.setAdapter(adapter);
        // Here the lambda's position is the tab index and shadows the field. Each tab gets a
        // custom view whose title is that type's name.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
            View inflate = getLayoutInflater().inflate(R.layout.ipe_rubbish_tabview_layout, null);
            TextView rubbish_title = inflate.findViewById(R.id.tv_rubbish_title);

            // Order matters because the colour list uses the first matching state set, so the
            // selected state must come before the empty default.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected},  // selected
                    new int[]{}  // default
            };
            int[] colors = new int[]{activeColor, normalColor
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            rubbish_title.setText(tabs.get(position).typeName);
            rubbish_title.setTextColor(colorStateList);

            tab.setCustomView(inflate);
        }).attach();
        // Uses the field from the intent. ViewPager2 clamps an index past the last tab to the last
        // page.
        mViewPager.setCurrentItem(position);
    }



    /**
     * Acts only on events with code 7829367, whose data must be a NewsBean. The share link carries
     * the item's url and imageUrl as query parameters, and the share text quotes its title before
     * the link.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventShare(Event event) {
        if (event.getCode() == 7829367) {
            NewsBean item = (NewsBean) event.getData();
            String shareUrl = "http://www.videoshare.example/apphelp/videoShare/index.html?url=" + item.url + "&cover=" + item.imageUrl;
            String shareText = "对话绿色生活："+"\""+item.title+"\""+"#蔚蓝地图#"+"\n"+shareUrl;
            // The listener does nothing for start, result, error or cancel.
            UmengLoginShare.ShowShareBoard2(this, item.imageUrl, shareUrl,
                    item.title, shareText, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }
                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }
                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
        }
    }

    /**
     * Creates one NewsListFragment per type, built from its typeId and typeName. A null list gives
     * zero pages.
     */
    public static class NewsPagerAdapter extends FragmentStateAdapter {
        List<ApiNewsUtils.NewsType> tabs;

        public NewsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<ApiNewsUtils.NewsType> tabs) {
            super(fragmentManager, lifecycle);
            this.tabs = tabs;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return NewsListFragment.newInstance(tabs.get(position).typeId, tabs.get(position).typeName);
        }

        @Override
        public int getItemCount() {
            return tabs == null ? 0 : tabs.size();

        }
    }

}
