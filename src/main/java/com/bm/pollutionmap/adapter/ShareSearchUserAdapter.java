/*
 * Feeds a ListView with users from a Share module search. Each row shows the user's avatar, name
 * and fan count, plus an icon that toggles following. setData stores the list and triggers a
 * redraw, and getView reuses recycled rows through ViewHolder. Tapping the follow icon first
 * checks login, then sends either a remove-follow or an add-follow request for that user. On
 * success it flips the user's flag and redraws the icon through setFollowIcon. The login screen is
 * started through an Activity cast, so the context must be an Activity.
 */
package com.bm.pollutionmap.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddUserFocusApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.RemoveUserFocusApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.bm.pollutionmap.R;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 晒晒模块，搜索结果用户列表
 */
public class ShareSearchUserAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Null until setData is called, and getCount returns zero while it is null.
     */
    private List<ApiShareUtils.ShareHotUser> users;

    public ShareSearchUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (null == users) {
            return 0;
        } else {
            return users.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return users.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a fresh row. A recycled row gets its holder
        // back from the tag, so every per-row value below must be set again on each call.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shai_hot_user, null);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.shaishai_user_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.shaishai_user_name);
            holder.descText = (TextView) convertView.findViewById(R.id.shaishai_user_desc);
            holder.followIcon = (ImageView) convertView.findViewById(R.id.shaishai_user_guanzhu);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ApiShareUtils.ShareHotUser user = users.get(position);
        // For a null user, a recycled row keeps the previous user's contents, though the follow
        // click handler below is still rebound.
        if (null != user) {
            ImageLoadManager.getInstance().displayHeadImage(context, user.c, holder.avatar);
            holder.nameText.setText(user.b);
            // The count from d is placed directly before the localized fans suffix, with no
            // separator added here.
            holder.descText.setText(user.d + context.getString(R.string.different_fans));
            setFollowIcon(holder.followIcon, user.e);
        }

        // The position is stored on the icon and read back at tap time, because a recycled icon is
        // rebound to a new position on each getView call.
        holder.followIcon.setTag(position);
        holder.followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int index = Integer.parseInt(v.getTag().toString());
                final ApiShareUtils.ShareHotUser userItem = users.get(index);
                boolean isLogin = PreferenceUtil.getLoginStatus(context);
                if (!isLogin) {
                    ((Activity) context).startActivityForResult(new Intent(context, QuickLoginActivity.class), 0);
                    return;
                }

                String loginUserId = PreferenceUtil.getUserId(context);
                BaseApi<BaseApi.Response> api = null;
                // The current value of e picks the request: true sends RemoveUserFocusApi and
                // false sends AddUserFocusApi. Both get the logged-in user's id and the target's
                // a.
                if(userItem.e){
                    api = new RemoveUserFocusApi(loginUserId, userItem.a);
                }else {
                    api = new AddUserFocusApi(loginUserId, userItem.a);
                }

                api.setCallback(new BaseApi.INetCallback() {
                    @Override
                    public void onSuccess(String resultCode, Object model) {
                        // The flag is flipped only after the server reports success. A failed
                        // request leaves the icon and the model unchanged and shows the server's
                        // message instead.
                        userItem.e =  !userItem.e;
                        setFollowIcon(holder.followIcon, userItem.e);

                        // The toast is chosen from the flipped value, so true here means a follow
                        // just succeeded.
                        ToastUtils.show(userItem.e ? R.string.shai_guanzhu_ok : R.string.shai_quxiaoguanzhu_ok);
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        ToastUtils.show(msg);
                    }
                });
                api.execute();
            }
        });

        return convertView;
    }

    /**
     * Maps the follow flag to one of two mipmap icons, followed or not followed.
     */
    private void setFollowIcon(ImageView view, boolean focus){
        if(focus){
            view.setImageResource(R.mipmap.icon_yiguanzhu);
        }else{
            view.setImageResource(R.mipmap.icon_guanzhu);
        }
    }

    public void setData(List<ApiShareUtils.ShareHotUser> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public ImageView avatar;
        public TextView nameText;
        public TextView descText;
        public ImageView followIcon;
    }

}
