/*
 * Lists species with their share counts. An expanded species fetches its records over the network
 * and shows them in a nested list, and tapping a record opens the user calendar for it. Expansion
 * is read from the bean's show flag, so whoever toggles that flag must rebind the row. The user id
 * given at construction is used both for the request and for the calendar that opens.
 */
package com.bm.pollutionmap.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.SpeciesRecordBean;
import com.bm.pollutionmap.bean.SpeciesRecordChildBean;
import com.bm.pollutionmap.http.ApiShareRankingUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class SpeciesRecordAdapter extends BaseQuickAdapter<SpeciesRecordBean, BaseViewHolder> {


    private final String userId;

    public SpeciesRecordAdapter(String userId) {
        super(R.layout.ipe_species_record_item_layout);

        this.userId = userId;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpeciesRecordBean item) {

        ImageView img_arrow = baseViewHolder.getView(R.id.img_arrow);
        baseViewHolder.setText(R.id.tv_title, item.getSpeciesName());
        baseViewHolder.setText(R.id.tv_num, String.format(getContext().getString(R.string.the_number_of), item.getShareNumber()));
        RecyclerView rv_child = baseViewHolder.getView(R.id.rv_child);
        // Tagging the nested list with its bean lets the asynchronous callback check that the row
        // still shows this species.
        rv_child.setTag(item);


        if (item.isShow()) {

            rv_child.setVisibility(View.VISIBLE);
            img_arrow.setRotation(180);
            // load the records of this species when the item is expanded
            ApiShareRankingUtils.requestSpeciesChildList(item.getShareNumber(), userId, item.getSpeciesName(), new BaseV2Api.INetCallback<List<SpeciesRecordChildBean>>() {
                @Override
                public void onSuccess(String sign, List<SpeciesRecordChildBean> response) {

                    // A late response for a row that has since been bound to another species fails
                    // the identity check and is dropped, and so is a null response.
                    if (response != null && rv_child.getTag() == item) {
                        // The share count becomes the child adapter's lastPosition, so with 5
                        // shares the divider shows on the fifth row.
                        SpeciesRecordChildAdapter adapter = new SpeciesRecordChildAdapter(response,item.getShareNumber());
                        rv_child.setLayoutManager(new LinearLayoutManager(getContext()));
                        rv_child.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            SpeciesRecordChildBean recordChildBean = (SpeciesRecordChildBean) adapter1.getItem(position);
                            ShareBean shareBean = new ShareBean();
                            shareBean.id = recordChildBean.getId();
                            shareBean.uid = userId;
                            // Opens the calendar in day mode for this record's id under this
                            // adapter's user.
                            OtherUserCenterCalendar.start(getContext(),shareBean.uid,"TAG_DAY",shareBean);
                        });
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    ToastUtils.show(msg);
                }
            });

        } else {
            rv_child.setVisibility(View.GONE);
            img_arrow.setRotation(0);
        }

    }
}
