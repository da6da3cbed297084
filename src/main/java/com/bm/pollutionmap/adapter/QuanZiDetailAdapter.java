/*
 * Fills one row per circle post with avatar, name, text, formatted time and a follow button whose
 * text follows the post's follow flag. Taps on follow, like count and comment count are passed to
 * the listener with the row position, and the listener decides what changes. updateFocus sets the
 * follow flag on every post by one user so all of that user's rows agree, and setHuancun redraws
 * only when the mark changes. The delete control is always hidden.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.pollutionmap.bean.ShareCircleListBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.LayoutShareDetailHeaderBinding;

import java.util.List;

/**
 * Posts of a share circle: author (with follow button), text and time. Follow, like and
 * comment taps go to the listener with the row's position.
 */
public class QuanZiDetailAdapter extends BaseAdapter {

    public interface RemoveOrAddZanListener {
        void removeOrAddFocus(int position);

        void removeOrAddZan(int position);

        void quanzi_item_comment(int position);
    }

    private final Context context;
    private List<ShareCircleListBean.Quan> list;
    private RemoveOrAddZanListener listener;
    /**
     * Kept only to tell whether a newly set value differs from the last one.
     */
    private String huancun;

    /** The picture size arguments are not used. */
    public QuanZiDetailAdapter(Context context, int imageWidth, int imageHeight) {
        this.context = context;
    }

    public void setData(List<ShareCircleListBean.Quan> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setFocusClickListener(RemoveOrAddZanListener listener) {
        this.listener = listener;
    }

    /** The cache mark of the circle list; a new one redraws the rows. */
    public void setHuancun(String huancun) {
        // TextUtils.equals treats two nulls as equal, so setting null before any value has been
        // set does not redraw.
        if (!TextUtils.equals(this.huancun, huancun)) {
            this.huancun = huancun;
            notifyDataSetChanged();
        }
    }

    /** Marks every post of the user as followed (1) or not (0). */
    public void updateFocus(String userId, int isFollow) {
        if (list == null) return;
        // A user with three posts has all three flags set, followed by a single redraw.
        for (ShareCircleListBean.Quan quan : list) {
            if (TextUtils.equals(userId, quan.getUserId())) {
                quan.setIsfollow(isFollow);
            }
        }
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
        LayoutShareDetailHeaderBinding b;
        if (convertView == null) {
            b = LayoutShareDetailHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            convertView.setTag(b);
        } else {
            b = (LayoutShareDetailHeaderBinding) convertView.getTag();
        }
        ShareCircleListBean.Quan quan = list.get(position);
        ImageLoadManager.getInstance().displayHeadImage(context, quan.getUserImage(), b.shareUserImage);
        b.shareUserName.setText(quan.getUserName());
        b.shareDesc.setText(quan.getContent());
        b.shareTime.setText(DateUtils.convertTimeToFormat(quan.getTime()));
        b.shareDelete.setVisibility(View.GONE);
        // A flag of 1 shows already_focus; any other value shows add_focus.
        b.btnFocus.setText(quan.getIsfollow() == 1 ? R.string.already_focus : R.string.add_focus);
        if (listener != null) {
            // Each lambda captures the position from this bind; the listener is expected to change
            // the data and then refresh the rows through updateFocus or setData.
            b.btnFocus.setOnClickListener(v -> listener.removeOrAddFocus(position));
            b.shareZanCount.setOnClickListener(v -> listener.removeOrAddZan(position));
            b.shareCommentCount.setOnClickListener(v -> listener.quanzi_item_comment(position));
        }
        return convertView;
    }
}
