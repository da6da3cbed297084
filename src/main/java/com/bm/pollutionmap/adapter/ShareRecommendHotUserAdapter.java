/*
 * Fills one cell per hot user from the share API with the avatar, the name and the text in d, and
 * labels the follow control from the boolean e. The data is replaced and redrawn only through
 * setData, and the cells have no click handling of their own.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.LayoutShareRecommendHotUserItemBinding;

import java.util.List;

/**
 * The hot users row of the share feed: avatar, name, count and whether the user is followed.
 */
public class ShareRecommendHotUserAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until setData is called; getCount then gives 0.
     */
    private List<ApiShareUtils.ShareHotUser> list;

    public ShareRecommendHotUserAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ApiShareUtils.ShareHotUser> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutShareRecommendHotUserItemBinding b;
        if (convertView == null) {
            b = LayoutShareRecommendHotUserItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            convertView.setTag(b);
        } else {
            b = (LayoutShareRecommendHotUserItemBinding) convertView.getTag();
        }
        ApiShareUtils.ShareHotUser user = list.get(position);
        ImageLoadManager.getInstance().displayHeadImage(context, user.touxiang, b.idHotUserToixiang);
        b.idHotUserName.setText(user.name);
        b.idHotUserNum.setText(user.d);
        // true shows already_focus, false shows add_focus.
        b.idHotUserFocus.setText(user.e ? R.string.already_focus : R.string.add_focus);
        return convertView;
    }
}
