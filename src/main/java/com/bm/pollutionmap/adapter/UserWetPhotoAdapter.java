/*
 * Binds each month group of a user's wet-area photos into a list row: a year-month heading, a
 * picture count, a thumbnail grid and an optional "more" link. The grid gets a fresh
 * WetImageAdapter2 on every bind. Tapping a thumbnail opens ObserveReportActivity for that
 * picture's id, while the link opens WetPhotoDetailActivity for the whole month. userId and name
 * are read when a click happens, so setUserId and setName should be called before rows can be
 * tapped.
 */
package com.bm.pollutionmap.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.activity.user.userinfoshaishai.WetPhotoDetailActivity;
import com.bm.pollutionmap.bean.UserWetBean;
import com.bm.pollutionmap.view.ExtraGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.ecology.ObserveReportActivity;

import java.util.List;

public class UserWetPhotoAdapter extends BaseQuickAdapter<UserWetBean, BaseViewHolder> {
    /**
     * Sent as the "userid" extra to the month detail screen; it stays null until setUserId is
     * called.
     */
    private String userId;
    private String name;

    public UserWetPhotoAdapter() {
        super(R.layout.userinfophoto_item_layout);

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserWetBean item) {
        String year = item.getYear();
        String month = item.getMonth();
        // The heading is written only when both parts are non-empty; otherwise the view keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
            holder.setText(R.id.id_photo_item_time, year + getContext().getString(R.string.year) + month + getContext().getString(R.string.month));
        }

        List<UserWetBean.Pics> tripUrlList = item.getPicsList();

        holder.setText(R.id.id_photo_item_num, item.getNum() + getContext().getString(R.string.share_sheets));
        TextView moreText = (TextView) holder.getView(R.id.id_photo_item_more);
        // With no pictures the grid and its click listener are cleared and the "more" link is
        // hidden, so a recycled row does not keep the old item's state.
        if (tripUrlList != null && tripUrlList.size() > 0) {
            // The link depends on the month's total from getNum, not on the size of the picture
            // list, so a count of 7 shows it and a count of 6 hides it.
            if (item.getNum() > 6) {
                moreText.setVisibility(View.VISIBLE);
                moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WetPhotoDetailActivity.class);
                        // year and month are the values captured for this row at bind time, even
                        // if they were empty.
                        intent.putExtra("year", year);
                        intent.putExtra("month", month);
                        intent.putExtra("userid", userId);
                        intent.putExtra("name", name);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                moreText.setVisibility(View.GONE);
            }

            WetImageAdapter2 adapter = new WetImageAdapter2(getContext(), tripUrlList);
            ExtraGridView gridView = (ExtraGridView) holder.getView(R.id.grid_view);
            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener((parent, view, position, id) -> {
                UserWetBean.Pics pics = tripUrlList.get(position);
                // The picture id is turned into an Integer and sent as the "guijiid" extra.
                Integer checkInId = Integer.valueOf(pics.getId());
                Intent intent = new Intent(getContext(), ObserveReportActivity.class);
                intent.putExtra("guijiid", checkInId);
                getContext().startActivity(intent);
            });
        } else {
            moreText.setVisibility(View.GONE);
            ExtraGridView gridView = (ExtraGridView) holder.getView(R.id.grid_view);
            // Dropping the adapter empties a grid left filled by the previous item bound to this
            // recycled row.
            gridView.setAdapter(null);
            gridView.setOnItemClickListener(null);
        }
    }
}
