/*
 * Lists the water points the stored user follows and opens a point's detail screen on tap. The
 * adapter exists as long as the fragment does and is attached to the RecyclerView in onCreateView.
 * onResume calls loadData on every resume, so coming back to the screen fetches the list again.
 * loadData shows progress, requests the list, replaces the adapter's rows and then shows or hides
 * the empty text. Both callbacks check isAdded before touching views, because a reply can arrive
 * after the fragment has been detached.
 */
package com.bm.pollutionmap.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.water.WaterDetailActivity;

/**
 * The water monitoring points the user follows; a tap opens the point's detail.
 */
public class UserFocusWaterFragment extends BaseFragment {

    /**
     * Rows show a 1-based sort number, the point name and the bean's level name.
     */
    private final BaseQuickAdapter<WaterPointBean.PointWaterBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<WaterPointBean.PointWaterBean, BaseViewHolder>(R.layout.item_map_water_list) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, WaterPointBean.PointWaterBean item) {
                    // getItemPosition finds the item in the adapter's data, so the third row shows
                    // "3".
                    holder.setText(R.id.tv_sort, String.valueOf(getItemPosition(item) + 1));
                    holder.setText(R.id.tv_name, item.getPointName());
                    holder.setText(R.id.tv_level, item.levelName);
                }
            };
    private TextView emptyText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_my_focus, container, false);
        emptyText = view.findViewById(R.id.empty_text);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The tapped row's bean supplies the extras: the point id as a string under "Mid", then
        // the name and waterType.
        adapter.setOnItemClickListener((a, v, position) -> {
            WaterPointBean.PointWaterBean water = adapter.getItem(position);
            Intent intent = new Intent(getContext(), WaterDetailActivity.class);
            intent.putExtra("Mid", String.valueOf(water.getPointId()));
            intent.putExtra("name", water.getPointName());
            intent.putExtra("type", water.waterType);
            startActivity(intent);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView always runs before onResume, so emptyText and the adapter are bound before
        // any load starts.
        loadData();
    }

    private void loadData() {
        showProgress();
        // Only the user id comes from preferences; every other argument is fixed.
        ApiWaterUtils.getWaterPointList("0", "0", "", "0", 0, "1", 0, "1", PreferenceUtil.getUserId(getContext()),
                0, 0, 0, 0, new BaseV2Api.INetCallback<WaterPointBean>() {
                    @Override
                    public void onSuccess(String sign, WaterPointBean data) {
                        cancelProgress();
                        // Progress is cancelled first so it closes even when the fragment is no
                        // longer added; views are touched only while it is added.
                        if (!isAdded()) return;
                        // setList replaces all rows, so repeated resumes never duplicate entries.
                        adapter.setList(data.list);
                        emptyText.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        cancelProgress();
                        // On failure the rows from an earlier load stay; the empty text shows only
                        // if there are none.
                        if (isAdded()) emptyText.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
