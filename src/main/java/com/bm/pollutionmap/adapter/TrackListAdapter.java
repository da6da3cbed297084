/*
 * Binds track records into swipeable rows whose hidden buttons rename or delete a track. Renaming
 * happens here: an input dialog collects the new name, a network call sends it, and once the reply
 * parses, the row's bean and display are updated. Deleting is passed to an outside OnSwipeListener
 * along with the row's SwipeItemLayout, so the caller decides when that row closes. All rows share
 * one list of opened layouts, so opening any row first closes the ones recorded as open.
 */
package com.bm.pollutionmap.adapter;

import android.view.View;
import android.widget.Button;

import com.bm.pollutionmap.bean.TrackBean;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.SwipeItemLayout;
import com.bm.pollutionmap.view.dialog.BaseDialog;
import com.bm.pollutionmap.view.dialog.InputDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * name：   轨迹列表适配器
 */
public class TrackListAdapter extends BaseQuickAdapter<TrackBean, BaseViewHolder> {


    /**
     * Layouts that their delegate reported as open. A layout is added on open, removed on close,
     * and the whole list is emptied by closeOpenedSwipeItemLayoutWithAnim.
     */
    private final List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * Receives delete clicks; while it is null, the delete button does nothing.
     */
    private OnSwipeListener mOnSwipeListener;

    public TrackListAdapter() {
        super(R.layout.ipe_track_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrackBean item) {
        SwipeItemLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        helper.setText(R.id.tv_track_name, item.name);
        helper.setText(R.id.tv_track_time, DateUtils.timeToLong3(item.time));

        Button btnDel = helper.getView(R.id.btn_del);
        Button btnEdit = helper.getView(R.id.btn_edit);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改轨迹名称。。
                InputDialog.Builder builder = new InputDialog.Builder(getContext());
                // The dialog opens filled with the current name. Confirm with either network
                // outcome, and cancel, close this row's swipe menu.
                builder.setTitle(getContext().getString(R.string.track_name))
                        .setHint(getContext().getString(R.string.input_track_name))
                        .setContent(item.name)
                        .setConfirm(getContext().getString(R.string.submit))
                        .setCancel(getContext().getString(com.mibelix.common.R.string.cancel))
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                String uid = PreferenceUtil.getUserId(getContext());
                                // Sends the track id, user id, new name and the item's hc value.
                                // The local name changes only after a reply arrives, not when the
                                // dialog is confirmed.
                                ApiWetlindUtils.Wet_GuiJi_EditName(item.id, uid, content,
                                        item.hc, new BaseV2Api.INetCallback<String>() {
                                            @Override
                                            public void onSuccess(String sign, String data) {
                                                try {
                                                    // The reply must be JSON with an "M" field. If
                                                    // parsing or the field lookup fails, the exception
                                                    // is printed, the name stays as it was and the menu
                                                    // stays open.
                                                    JSONObject object = new JSONObject(data);
                                                    ToastUtils.show(object.getString("M"));
                                                    item.name = content;
                                                    // Redraws the whole list so this row shows the new
                                                    // name taken from the updated bean.
                                                    notifyDataSetChanged();
                                                    swipeMenuLayout.closeWithAnim();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFail(String sign, String errorMsg) {
                                                ToastUtils.show(errorMsg);
                                                swipeMenuLayout.closeWithAnim();
                                            }
                                        });
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                swipeMenuLayout.closeWithAnim();
                            }
                        })
                        .show();
            }
        });

        // The position is read at click time, not bind time, so it follows later moves; it is
        // RecyclerView's NO_POSITION (-1) if the row is no longer bound. The layout is passed so
        // the listener can close the menu when it sees fit.
        btnDel.setOnClickListener(view -> {
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onDel(helper.getAdapterPosition(), item, swipeMenuLayout);
            }
        });

        swipeMenuLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Every recorded layout is closed before this one is added, so the opened list is
                // left holding the newest row.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // This also runs when a swipe merely begins, so other rows start closing before
                // this one finishes opening.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
    }


    /**
     * Public so the hosting screen can close every open row. The list is cleared after the loop
     * whatever the layouts report back.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    /**
     * Replaces any earlier listener; passing null turns delete clicks off.
     */
    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public interface OnSwipeListener {
        void onDel(int position, TrackBean obj, SwipeItemLayout closeable);
    }
}
