/*
 * Groups a user's photos by month. Each row shows a year-month label, a photo count and a grid of
 * thumbnails, plus a link to the full list for months with more than six photos. The user id and
 * name set through the setters are read when a tap happens, not when the row binds. Tapping a grid
 * photo opens the calendar view for that photo.
 */
package com.bm.pollutionmap.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.userinfoshaishai.PhotoDetailActivity;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.UserInfoPhotoBean;
import com.bm.pollutionmap.view.ExtraGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

public class UserInfoPhotoAdapter extends BaseQuickAdapter<UserInfoPhotoBean, BaseViewHolder> {
    /**
     * Passed to both screens that can open; null if setUserId was never called.
     */
    private String userId;
    private String name;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserInfoPhotoAdapter() {
        super(R.layout.userinfophoto_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoPhotoBean item) {
        final String year = item.getYear();
        final String month = item.getMonth();
        // With both values present, the label is the year, the year word, the month and the month
        // word; otherwise the row keeps its previous label.
        if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
            helper.setText(R.id.id_photo_item_time, year + getContext().getString(R.string.year)
                    + month + getContext().getString(R.string.month));
        }
        final List<UserInfoPhotoBean.Pics> picsList = item.getPicsList();
        helper.setText(R.id.id_photo_item_num, item.getNum() + getContext().getString(R.string.share_sheets));
        TextView id_photo_item_more = helper.getView(R.id.id_photo_item_more);
        // The more link and the grid are set up only when there are pictures; with none, both keep
        // their state from an earlier bind.
        if (picsList != null && picsList.size() > 0) {
            // The more link shows only when the count exceeds six, so 7 shows it and 6 hides it.
            if (item.getNum() > 6) {
                id_photo_item_more.setVisibility(View.VISIBLE);
                id_photo_item_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                        intent.putExtra("year", year);
                        intent.putExtra("month", month);
                        intent.putExtra("userid", userId);
                        intent.putExtra("name", name);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                id_photo_item_more.setVisibility(View.GONE);
            }
            WetImageAdapter adapter = new WetImageAdapter(getContext(), picsList);
            ExtraGridView grid_view = helper.getView(R.id.grid_view);
            grid_view.setAdapter(adapter);
            grid_view.setOnItemClickListener((parent, view, position, id) -> {
                UserInfoPhotoBean.Pics pics = picsList.get(position);
                Intent intent = new Intent(getContext(), OtherUserCenterCalendar.class);
                intent.putExtra("EXTRA_USERID", userId);
                ShareBean shareBean = new ShareBean();
                // The picture id must be a decimal integer string; anything else makes
                // Integer.parseInt throw NumberFormatException on tap.
                shareBean.id = Integer.parseInt(pics.getId());
                shareBean.uid = userId;
                intent.putExtra("EXTRA_SHARE", shareBean);
                getContext().startActivity(intent);
            });

        }
    }
}
