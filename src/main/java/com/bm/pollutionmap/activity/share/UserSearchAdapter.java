/*
 * Backs a list of user search results: setList supplies the UserInfo rows and redraws, and
 * setSearchKey sets the terms highlighted in user names. getView reuses rows through a ViewHolder
 * and stores the row position as a tag on the follow button and the avatar, and the click handlers
 * parse it back to find the user. Follow-button taps go to one RemoveOrAddFocusListener. Avatar
 * taps open the login screen when logged out, or the user's profile page otherwise. The context
 * must be an Activity, since both avatar paths cast it to start an activity for a result.
 */
package com.bm.pollutionmap.activity.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;

import java.util.List;

public class UserSearchAdapter extends BaseAdapter implements
        View.OnClickListener {
    Context context;
    List<UserInfo> list;
    /**
     * Receives follow-button taps; while it is null, taps are ignored.
     */
    private RemoveOrAddFocusListener listener;
    /**
     * Space-separated terms to highlight; null or empty shows names unstyled.
     */
    private String keyword;

    public UserSearchAdapter(Context context) {
        super();
        this.context = context;
    }

    public class ViewHolder {
        public ImageView avatar;
        public TextView nameText;
        public TextView focusButton;
        public TextView valueText;
    }

    /**
     * Colors the first occurrence of each term in the name, e.g. keyword "ab cd" on name "xxabyy"
     * colors indexes 2 to 4 for "ab" and nothing for "cd", which the name lacks.
     */
    private CharSequence setKeyWord(String nickName) {
        if (TextUtils.isEmpty(keyword)) {
            return nickName;
        }

        // Consecutive spaces yield empty pieces, which the loop skips.
        String[] temp = keyword.split(" ");

        SpannableStringBuilder sb = new SpannableStringBuilder(nickName);
        for (int i = 0; i < temp.length; i++) {
            String words = temp[i];
            if (TextUtils.isEmpty(words)) {
                continue;
            }
            if (!nickName.contains(words)) {
                continue;
            }
            // Only the first match of a term gets a span, so a repeated term in the name is
            // colored once.
            int index = nickName.indexOf(words);
            sb.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(2131101077)), index,
                    index + words.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return sb;
    }

    @Override
    public int getCount() {
        // Before setList the list is null and the adapter shows no rows.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled, so every view state set here must be set on both branches of each
     * condition.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The follow button's listener is the adapter itself, so it is attached once per inflated
        // row; only its tag changes per bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    2131493811, null);
            viewHolder.avatar = convertView
                    .findViewById(2131300229);
            viewHolder.nameText = convertView
                    .findViewById(2131300233);
            viewHolder.focusButton = convertView.findViewById(2131296662);
            viewHolder.focusButton.setOnClickListener(this);
            viewHolder.valueText = convertView
                    .findViewById(2131300230);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UserInfo userInfo = list.get(position);
        //设置点击
        viewHolder.focusButton.setTag(position);
        // Each branch sets text, color and background together, so a recycled row never keeps the
        // other state's styling.
        if (userInfo.isFocus()) {
            viewHolder.focusButton.setText(2131952738);
            viewHolder.focusButton.setTextColor(context.getResources().getColor(2131099838));
            viewHolder.focusButton.setBackgroundResource(2131232642);
        } else {
            viewHolder.focusButton.setText(2131952734);
            viewHolder.focusButton.setTextColor(context.getResources().getColor(2131101077));
            viewHolder.focusButton.setBackgroundResource(2131232641);
        }
        viewHolder.nameText.setText(setKeyWord(userInfo.getUserName()));
        viewHolder.valueText.setText(userInfo.getSunValue());
        ImageLoadManager.getInstance().displayHeadImage(context, userInfo
                .getAvatarUrl(), viewHolder.avatar);

        // The tag is rewritten on every bind because a recycled row can move to another position;
        // the handler reads the tag instead of the captured position.
        viewHolder.avatar.setTag(position);
        // A new listener replaces the previous one on each bind.
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(v.getTag().toString());
                UserInfo userInfo = list.get(index);
                // Logged-out users go to quick login with request code 0; logged-in users open the
                // profile with request code 4353.
                if (!PreferenceUtil.getLoginStatus(context)) {
                    ((Activity) context).startActivityForResult(new Intent(
                            context, QuickLoginActivity.class), 0);
                } else {
                    Intent intent = new Intent(context,
                            UserInfoShaiShaiActivity.class);
                    // The id is sent as a string by concatenating it onto an empty string.
                    intent.putExtra("userId", "" + userInfo.getId());
                    intent.putExtra("name", userInfo
                            .getUserName());
                    intent.putExtra("userImage", userInfo
                            .getAvatarUrl());
                    ((Activity) context).startActivityForResult(intent,
                            4353);
                }

            }
        });

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the follow button's id is handled; its tag holds the position bound in getView.
        if (v.getId() == 2131296662) {
            int position = Integer.parseInt(v.getTag().toString());
            if (listener != null) {
                listener.removeOrAddFocus(position);
            }
        }
    }

    public void setFocusClickListener(RemoveOrAddFocusListener listener) {
        this.listener = listener;
    }

    public interface RemoveOrAddFocusListener {
        void removeOrAddFocus(int position);
    }

    /**
     * Redraws immediately, so a keyword set beforehand with setSearchKey takes effect on this
     * redraw.
     */
    public void setList(List<UserInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Doesn't redraw; the new terms apply at the next bind, e.g. after setList.
     */
    public void setSearchKey(String key) {
        this.keyword = key;
    }
}
