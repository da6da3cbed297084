/*
 * Binds news video items into rows that hold a player, title, source, comment and like counts, and
 * a share button. Clicks on three child views are routed by the adapter to itself: comment opens a
 * detail screen, like toggles the item's liked state through NewsDataManager, and share opens a
 * share board. Like and share first need a logged-in user; without one they open the quick login
 * screen instead. The like flow updates the NewsBean's isZan and sunZan along with the clicked
 * TextView, so later rebinds of the row show the same state.
 */
package com.bm.pollutionmap.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mibelix.videoplay.JCVideoPlayer;
import com.mibelix.videoplay.JCVideoPlayerStandard;
import com.bm.pollutionmap.activity.login.QuickLoginActivity;
import com.bm.pollutionmap.activity.news.NewsDataManager;
import com.bm.pollutionmap.activity.news.VideoDetailsActivity;
import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * name：视频列表适配器
 */
public class VideoListAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> implements OnItemChildClickListener {
    public VideoListAdapter() {
        super(R.layout.ipe_news_video_item_layout);
        // The adapter listens to its own child clicks, and only the ids registered on the next
        // line reach onItemChildClick.
        setOnItemChildClickListener(this);
        addChildClickViewIds(R.id.tv_share, R.id.tv_comment, R.id.tv_praise);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {

        helper.setText(com.mibelix.common.R.id.tv_title, item.title);
        helper.setText(R.id.tv_source, item.source);
        TextView tvTime = helper.getView(R.id.tv_time);
        // Empty content hides the label. Rows are recycled, so a later item with content shows
        // the label again.
        if (TextUtils.isEmpty(item.content)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, item.content);
        }
        // Counts are stored as strings and shown exactly as given.
        helper.setText(R.id.tv_comment, item.commentCount);
        helper.setText(R.id.tv_praise, item.sunZan);

        TextView tvPraise = helper.getView(R.id.tv_praise);
        // Both branches set the icon and the colour, so a recycled row never keeps the previous
        // item's like style.
        if (item.isZan) {
            Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.icon_video_select_zan);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be
            // set to its minimum size first or the icon may not appear.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawableLeft, null, null, null);
            tvPraise.setTextColor(getContext().getResources().getColor(R.color.bobao_30_35));
        } else {
            Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.icon_video_zan);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawableLeft, null, null, null);
            tvPraise.setTextColor(Color.parseColor("#010101"));
        }

        JCVideoPlayerStandard videoPlayer = helper.getView(R.id.videoPlayer);

        // Each bind points the recycled player at this item's url; the thumbnail is loaded into
        // the player's own thumb view.
        videoPlayer.setUp(item.url, 0, "");

        ImageLoadManager.getInstance().displayImage(getContext(), item.imageUrl, videoPlayer.thumbImageView);

        // The listener captures this row's tvTime. Playback hides the label, and every stop shows
        // it again, even when the item's content was empty and convert had hidden it.
        videoPlayer.setOnPlayerListener(new JCVideoPlayer.OnPlayerListener() {
            @Override
            public void onPrepared() {
                tvTime.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                tvTime.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                tvTime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompletion() {
                tvTime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAutoCompletion() {
                tvTime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                tvTime.setVisibility(View.VISIBLE);
                // On error every player is released, not only this row's.
                JCVideoPlayer.releaseAllVideos();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter passed in, at the clicked position.
        NewsBean itemBean = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_comment:
                Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                // The whole bean travels under the "newsbean" extra, which is possible because
                // putExtra accepts NewsBean as a Parcelable or Serializable value.
                intent.putExtra("newsbean", itemBean);
                getContext().startActivity(intent);
                break;
            case R.id.tv_praise:
                // The clicked view is the like TextView, so it is cast and updated in place once
                // the request returns.
                clickPraise(itemBean, (TextView) view);
                break;
            case R.id.tv_share:
                sendShare(itemBean);
                break;
        }

    }

    /**
     * The share board needs the adapter's context to be an Activity; any other context fails the
     * cast.
     */
    private void sendShare(NewsBean itemBean) {
        if (!PreferenceUtil.getLoginStatus(getContext())) {//未登录
            Intent intent = new Intent(getContext(), QuickLoginActivity.class);
            getContext().startActivity(intent);
        } else {
            // The share link carries the video and cover URLs as query values, and the share text
            // joins the title with that link.
            String shareUrl = "http://www.video-portal.example/apphelp/videoShare/index.html?url=" + itemBean.url + "&cover=" + itemBean.imageUrl;
            String shareText = "对话绿色生活：\"" + itemBean.title + "\"#蔚蓝地图#\n" + shareUrl;
            // Every share outcome is ignored; nothing in this adapter changes after sharing.
            UmengLoginShare.ShowShareBoard2((Activity) getContext(), itemBean.imageUrl, shareUrl, itemBean.title, shareText, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        }
    }

    /**
     *  点赞
     */
    private void clickPraise(NewsBean itemBean, TextView tvPraise) {
        // Without a login this opens quick login and sends no request, leaving the view unchanged.
        if (!PreferenceUtil.getLoginStatus(getContext())) {
            //未登录
            Intent intent = new Intent(getContext(), QuickLoginActivity.class);
            getContext().startActivity(intent);
            return;
        }
        //点赞接口。。
        if (!itemBean.isZan) {//未点赞。。

            // The branch was chosen by isZan at click time. Because isZan changes only on success,
            // a second click before the reply arrives sends the same request again.
            NewsDataManager.getInstance().requestNewsPraise(itemBean, new BaseV2Api.INetCallback<String>() {
                @Override
                public void onSuccess(String sign, String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Only S equal to 1 counts as success; a missing S reads as 0 through
                        // optInt and shows the failure toast.
                        if (jsonObject.optInt("S") == 1) {
                            ToastUtils.show(getContext().getString(R.string.focus_add_success));
                            Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.icon_video_select_zan);
                            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                            tvPraise.setCompoundDrawables(drawableLeft, null, null, null);
                            tvPraise.setTextColor(getContext().getResources().getColor(R.color.bobao_30_35));
                            // isZan is read again when the reply lands; if it is already true, the
                            // stored count is shown without adding one.
                            if (itemBean.isZan) {
                                tvPraise.setText(itemBean.sunZan);
                            } else {
                                // Adds one to the stored count, so "12" becomes "13". An empty
                                // count leaves the text alone, but the item is still marked liked.
                                if (!TextUtils.isEmpty(itemBean.sunZan)) {
                                    // A non-numeric sunZan throws into the empty catch, leaving
                                    // the icon changed but isZan unset. sunZan is updated along
                                    // with the text.
                                    int count = Integer.parseInt(itemBean.sunZan);
                                    count = count + 1;
                                    itemBean.sunZan = "" + count;
                                    tvPraise.setText("" + count);
                                }
                            }
                            // Set last, so every rebind after a successful like draws the selected
                            // icon.
                            itemBean.isZan = true;
                        } else {
                            ToastUtils.show(getContext().getString(R.string.focus_add_fail));
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFail(String sign, String errorMsg) {
                    // A network failure leaves the icon, the count and isZan untouched.
                    ToastUtils.show(getContext().getString(R.string.focus_add_fail));

                }
            });


        } else {
//            已点赞。。去取消点赞。。
            NewsDataManager.getInstance().requestRemovePraise(itemBean, new BaseV2Api.INetCallback<String>() {
                @Override
                public void onSuccess(String sign, String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Same success rule as the like request: only S equal to 1 turns the icon
                        // back to the unliked style.
                        if (jsonObject.optInt("S") == 1) {
                            ToastUtils.show(getContext().getString(R.string.focus_remove_success));
                            Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.icon_video_zan);
                            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                            tvPraise.setCompoundDrawables(drawableLeft, null, null, null);
                            tvPraise.setTextColor(Color.parseColor("#010101"));
                            // isZan is still true here, so the shown count drops by one from
                            // sunZan: "13" shows "12". sunZan is updated to match.
                            if (itemBean.isZan) {
                                //减1.
                                if (!TextUtils.isEmpty(itemBean.sunZan)) {
                                    int count = Integer.parseInt(itemBean.sunZan);
                                    count -= 1;
                                    itemBean.sunZan = "" + count;
                                    tvPraise.setText("" + count);
                                }

                            } else {
                                // Reached only if isZan became false before this reply; the stored
                                // count is then shown unchanged.
                                tvPraise.setText(itemBean.sunZan);
                            }
                            // Reset even when sunZan is empty. A non-numeric count throws before
                            // this line and leaves isZan true.
                            itemBean.isZan = false;
                        } else {
                            ToastUtils.show(getContext().getString(R.string.focus_add_fail));
                        }
                    } catch (JSONException | NumberFormatException e) {
                        // Parse errors are only printed, so the icon may already show unliked
                        // while isZan is still true.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String sign, String errorMsg) {
                    // A failed unlike request keeps the liked state and only shows a toast.
                    ToastUtils.show(getContext().getString(R.string.focus_add_fail));
                }
            });


        }
    }
}
