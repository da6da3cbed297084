/*
 * Shows a paged ranking of snapshot contributors for one city, falling back to the nationwide
 * ranking. On creation it binds its views, reads the saved local city into space, posts that
 * city's display name under event code 1122867 and requests page 1. Each load-more asks for the
 * next page of 20. The fields space, indexPage and isCityData are shared by the request callback,
 * the load-more listener and onAddressEvent, which switches city when a Space arrives under the
 * same code. Tapping a row opens OwnSnapshotListActivity for that user in the current city.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.adapter.SnapshotRankingAdapter;
import com.bm.pollutionmap.bean.GarbagePaiHangBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.event.BindEventBus;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.rubbish.OwnSnapshotListActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SnapshotRankingFragment extends BaseFragment {

    private RefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;

    private SnapshotRankingAdapter adapter;
    /**
     * Current city: its id filters the request, goes to the adapter and goes to the detail screen.
     * The id "0" marks the nationwide entry.
     */
    private Space space;
    /**
     * One-based page number. It is raised before each load-more, lowered when that request fails
     * and reset to 1 when the city changes.
     */
    private int indexPage = 1;
    /**
     * Becomes true after the first nationwide fallback and is not reset here, so later empty first
     * pages return without another fallback.
     */
    private boolean isCityData;

    public static SnapshotRankingFragment newInstance() {
        SnapshotRankingFragment fragment = new SnapshotRankingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ipe_snapshot_ranking_fgt_layout, container, false);
        initView(view);
        initRecyclerView();
        setListener();
        // The city must be chosen before loadData, which reads space.getId() for the request.
        addCurrentCity();
        loadData();
        return view;
    }

    private void initView(View view) {
        this.mRefreshLayout = view.findViewById(R.id.refreshLayout);
        this.recyclerView = view.findViewById(R.id.recyclerView);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SnapshotRankingAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            indexPage++;
            loadData();
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The extras give the detail screen the user's id, head image, name and count, plus
            // the current city id.
            GarbagePaiHangBean.GarbagePaiHangBeanItem item = (GarbagePaiHangBean.GarbagePaiHangBeanItem) adapter.getItem(position);
            Intent intent = new Intent(mContext, OwnSnapshotListActivity.class);
            intent.putExtra("userId", item.getId());
            intent.putExtra("userHead", item.getImgUrl());
            intent.putExtra("userName", item.getName());
            intent.putExtra("cityId", space.getId());
            intent.putExtra("number", item.getNum());
            startActivity(intent);
        });
    }

    private void addCurrentCity() {
        space = PreferenceUtil.getLocalCity(mContext);
        if (space != null) {
            // A local city at exactly these coordinates falls back to the nationwide ranking
            if (space.getLatitude() == 39.90403 && space.getLongitude() == 116.407525) {
                addAllCountry();
            } else {
                // Every occurrence of 市 is removed from the name before it is posted, so a name of
                // the form "X市" is announced as "X".
                String cityName = space.getName().contains("市") ? space.getName().replace("市", "") : space.getName();
                EventBusUtils.sendEvent(new Event<>(1122867, cityName));
            }
        }
    }

    /**
     * Replaces the current city with a nationwide Space whose id "0" and sort letter "*" match the
     * first entry of the city picker.
     */
    private void addAllCountry() {
        space = new Space();
        space.setId("0");
        space.setName(getString(R.string.all_country));
        space.setSortLetters("*");

        EventBusUtils.sendEvent(new Event<>(1122867, getString(R.string.all_country)));
    }

    private void loadData() {
        showProgress();
        // The page size 20 is also the threshold used below: any page shorter than 20 ends paging.
        ApiMapUtils.getWet_Garbage_PaiHang(indexPage, "20", space.getId(), new BaseV2Api.INetCallback<GarbagePaiHangBean>() {
            @Override
            public void onSuccess(String sign, GarbagePaiHangBean garbagePaiHangBean) {
                cancelProgress();
                if (garbagePaiHangBean == null) return;
                List<GarbagePaiHangBean.GarbagePaiHangBeanItem> items = garbagePaiHangBean.getItem();
                // A page answered without its list counts as an empty page.
                if (items == null) items = new ArrayList<>();
                if (indexPage == 1) {
                    // An empty first page for a city switches to the nationwide ranking. The reload
                    // requests page 1, so it replaces the list.
                    if (items.size() == 0) {
                        if (!isCityData) {
                            addAllCountry();
                            loadData();
                            isCityData = true;
                        }
                        return;
                    }
                    // Example: a first page of 7 items marks no more data, while one of 20 keeps
                    // load-more open for page 2.
                    if (items.size() < 20) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    adapter.setCityId(space.getId());
                    // setNewInstance replaces every row, so rows from a previous city are dropped.
                    adapter.setNewInstance(items);
                } else {
                    if (items.size() < 20) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    adapter.setCityId(space.getId());
                    adapter.addData(items);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                // Example: if page 3 fails, indexPage goes back to 2, so the next load-more asks
                // for page 3 again. A failed first page leaves the list and the counter unchanged.
                if (indexPage > 1) {
                    indexPage--;
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Event<Space> event) {
        // The name strings this class posts use the same code 1122867, so the instanceof test
        // keeps only events that carry a Space.
        if (event.getCode() == 1122867 && event.getData() instanceof Space) {
            space = event.getData();
            String cityName = space.getName().contains("市") ? space.getName().replace("市", "") : space.getName();
            EventBusUtils.sendEvent(new Event<>(1122867, cityName));
            // Clearing the no-more-data state lets the new city page again, and restarting at page
            // 1 makes the reply replace the list.
            mRefreshLayout.resetNoMoreData();
            indexPage = 1;
            loadData();
        }
    }
}
