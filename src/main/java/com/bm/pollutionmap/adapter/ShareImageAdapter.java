/*
 * Lists ShareBean items in one of two card layouts, chosen from the tab id given at construction,
 * and lets the user like or unlike a post from its card. convert dispatches on the holder's view
 * type to one of two binders. The calendar card shows a cover image and a description, while the
 * share card adds avatar, address, name, like count and a LikeButton. Liking or unliking sends a
 * ShareZanApi or ShareZanRemoveApi request. On success it updates the bean's count, flag and count
 * text; on failure it restores the button and the flag.
 */
package com.bm.pollutionmap.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;
import com.like.LikeButton;
import com.like.OnLikeListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ShareImageAdapter extends BaseDelegateMultiAdapter<ShareBean, BaseViewHolder> {
    /**
     * These constants must match the keys passed to addItemType so that convert can route each
     * holder.
     */
    private static final int SHARE = 0;
    private static final int CALENDAR = 1;

    public ShareImageAdapter(String tabId) {
        super();
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ShareBean>() {
            @Override
            public int getItemType(@NotNull List<? extends ShareBean> list, int position) {
                // The type depends only on the tab id, not on the item or position, so every row
                // in one adapter uses the same layout: tab "100" or "200" gives CALENDAR, and any
                // other id gives SHARE.
                if (tabId.equals("100") || tabId.equals("200")) {
                    return CALENDAR;
                } else {
                    return SHARE;
                }
            }
        });
        getMultiTypeDelegate()
                .addItemType(CALENDAR, R.layout.item_share_calendar_image)
                .addItemType(SHARE, R.layout.item_share_round_image);

        // Registers the like button for the library's child click events, in addition to the
        // OnLikeListener set during binding.
        addChildClickViewIds(R.id.lb_zan);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ShareBean shareBean) {
        // The view type comes from the delegate set in the constructor; any other type leaves the
        // holder unbound.
        switch (baseViewHolder.getItemViewType()) {
            case SHARE:
                onShowShareViewholder(baseViewHolder, shareBean);
                break;
            case CALENDAR:
                onShowCalendarViewHolder(baseViewHolder, shareBean);
                break;
            default:
                break;
        }
    }

    /**
     * Calendar cards show only the cover image and the description text.
     */
    private void onShowCalendarViewHolder(BaseViewHolder baseViewHolder, ShareBean shareBean) {

        ImageView converImage = baseViewHolder.getView(R.id.share_cover_image);
        ImageLoadManager.getInstance().displayBigImage(getContext(), shareBean.coverImageUrl, converImage);

        baseViewHolder.setText(R.id.share_desc, shareBean.desc);
    }


    /**
     * 动态
     */
    private void onShowShareViewholder(BaseViewHolder baseViewHolder, ShareBean shareBean) {
        ImageView converImage = baseViewHolder.getView(R.id.share_cover_image);
        ImageLoadManager.getInstance().displayBigImage(getContext(), shareBean.coverImageUrl, converImage);
        ImageView imgHead = baseViewHolder.getView(R.id.share_touxiang);
        ImageLoadManager.getInstance().displayHeadImage(getContext(), shareBean.userImage, imgHead);

        // An empty or null address falls back to the no-location string.
        if (TextUtils.isEmpty(shareBean.address)) {
            baseViewHolder.setText(R.id.share_address, getContext().getString(R.string.no_location_info));
        } else {
            baseViewHolder.setText(R.id.share_address, shareBean.address);
        }
        baseViewHolder.setText(R.id.share_name, shareBean.userName);
        // String concatenation turns the int count into text, so 3 becomes "3".
        baseViewHolder.setText(R.id.share_zan_count, "" + shareBean.zanCount);
        LikeButton likeButton = baseViewHolder.getView(R.id.lb_zan);
        // Applies the bean's isFocus flag on every bind, so recycled holders show the correct like
        // state before any tap.
        likeButton.setLiked(shareBean.isFocus);
        // The listener is replaced on each bind and closes over this bean and holder, so its
        // callbacks update the bean that was bound when it was set.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                String userId = PreferenceUtil.getUserId(getContext());
                BaseApi api = new ShareZanApi(String.valueOf(shareBean.id), userId);
                api.setCallback(new BaseApi.INetCallback() {
                    @Override
                    public void onSuccess(String sign, Object data) {
                        // The button has already shown as liked since the tap; success raises the
                        // count by one, for example 3 to 4, and sets the text and flag to match.
                        shareBean.zanCount++;
                        baseViewHolder.setText(R.id.share_zan_count, "" + shareBean.zanCount);
                        shareBean.isFocus = true;
                        ToastUtils.show(R.string.focus_add_success);
                    }

                    @Override
                    public void onFail(String sign, String errorMsg) {
                        ToastUtils.show(R.string.focus_add_fail);
                        // The tap had already flipped the button to liked, so failure sets it back
                        // and clears the flag; the count is left unchanged.
                        likeButton.setLiked(false);
                        shareBean.isFocus = false;
                    }
                });
                api.execute();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                String userId = PreferenceUtil.getUserId(getContext());
                BaseApi api = new ShareZanRemoveApi(String.valueOf(shareBean.id), userId);
                api.setCallback(new BaseApi.INetCallback() {
                    @Override
                    public void onSuccess(String sign, Object data) {
                        // Mirrors the like path: the count drops by one, for example 4 to 3, and
                        // the flag is cleared.
                        shareBean.zanCount--;
                        baseViewHolder.setText(R.id.share_zan_count, "" + shareBean.zanCount);
                        shareBean.isFocus = false;
                        ToastUtils.show(R.string.focus_remove_success);
                    }

                    @Override
                    public void onFail(String sign, String errorMsg) {
                        ToastUtils.show(R.string.focus_remove_fail);
                        // Failure restores the liked button and the flag; the count is left
                        // unchanged.
                        likeButton.setLiked(true);
                        shareBean.isFocus = true;
                    }
                });
                api.execute();
            }
        });
    }
}
