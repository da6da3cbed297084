/*
 * Binds a news list whose rows are of three kinds: a video row, a title with one image, or a title
 * with three images. The kind is chosen from each NewsBean, and the matching bind method fills
 * that layout. Taps on the share, comment and praise views are handled by this adapter itself.
 * Sharing and praising first check that the user is logged in, and send them to the quick-login
 * screen if not. Praise results come back from NewsDataManager, which updates both the tapped view
 * and the bean's isZan and sunZan fields, so the next rebind of that row shows the same state. An
 * optional space-separated keyword is highlighted in the titles of one-image rows.
 */
package com.bm.pollutionmap.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibelix.videoplay.JCVideoPlayer;
import com.mibelix.videoplay.JCVideoPlayerStandard;
import com.bm.pollutionmap.activity.login.QuickLoginActivity;
import com.bm.pollutionmap.activity.news.NewsDataManager;
import com.bm.pollutionmap.activity.news.VideoDetailsActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.spannable.ContextProvider;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is also its own child-click listener, so the click handling below works on the same
 * list data that is bound here.
 */
public class NewsListAdapter extends BaseDelegateMultiAdapter<NewsBean, BaseViewHolder> implements OnItemChildClickListener {

    /**
     * These are the view-type keys given by the delegate in the constructor, and convert switches
     * on them.
     */
    private static final int VIDEO = 1;
    private static final int IMG_TXT_ONE = 2;
    private static final int IMG_TXT_THREE = 3;


    // 给一个关键字进来
    private String keyword;
    /**
     * Set in the field only; nothing here refreshes the list, so rows already on screen keep their
     * old highlighting until they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public NewsListAdapter() {
        // The video check comes first, so a bean whose isUrl is "2" is always a video row,
        // whatever images it has. Otherwise a row needs all three image URLs to be non-empty to
        // get the three-image layout. For example, isUrl "1" with imageUrl and imageUrl2 set but
        // imageUrl3 empty gives IMG_TXT_ONE, and only imageUrl is shown.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<NewsBean>() {
            @Override
            public int getItemType(List<? extends NewsBean> data, int position) {
                NewsBean newsBean = data.get(position);
                if(newsBean.isUrl.equals("2")){
                    return VIDEO;
                }else if(!TextUtils.isEmpty(newsBean.imageUrl) && !TextUtils.isEmpty(newsBean.imageUrl2) && !TextUtils.isEmpty(newsBean.imageUrl3)){
                     return IMG_TXT_THREE ;
                }else {
                    return IMG_TXT_ONE ;
                }
            }
        });
        // Each type key gets its own layout, and the bind methods look up view ids inside that
        // layout.
        getMultiTypeDelegate()
                .addItemType(VIDEO, R.layout.ipe_news_video_item_layout)
                .addItemType(IMG_TXT_ONE, R.layout.fragment_news_one)
                .addItemType(IMG_TXT_THREE, R.layout.fragment_news_three);

        // Only views with these three ids send clicks to onItemChildClick.
        setOnItemChildClickListener(this);
        addChildClickViewIds(R.id.tv_share, R.id.tv_comment, R.id.tv_praise);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // A view type with no case here is left unbound, but the delegate only ever returns these
        // three keys.
        switch (helper.getItemViewType()) {
            case VIDEO:
                onVideoViewHolder(helper, item);
                break;
            case IMG_TXT_ONE:
                onImgTextOneViewHolder(helper, item);
                break;
            case IMG_TXT_THREE:
                onImgTextThreeViewHolder(helper, item);
                break;
        }
    }

    /**
     * The title is set as plain text here, so the search keyword is not highlighted in three-image
     * rows.
     */
    private void onImgTextThreeViewHolder(BaseViewHolder helper, NewsBean itemBean) {
        helper.setText(R.id.news_title,itemBean.title);
        TextView tvSource = helper.getView(R.id.news_from);
        // 新闻来源
        if (!TextUtils.isEmpty(itemBean.source)) {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(itemBean.source);
        } else {
            tvSource.setVisibility(View.GONE);
        }
        // 热 荐
        if (itemBean.isTopOrSun == 1) {
            // Holders are reused, so every branch sets both badges. A badge from a previously
            // bound item cannot stay visible: value 1 shows news_top, value 2 shows news_sun, and
            // any other value hides both.
            helper.getView(R.id.news_top).setVisibility(View.VISIBLE);
            helper.getView(R.id.news_sun).setVisibility(View.GONE);
        } else if (itemBean.isTopOrSun == 2) {
            helper.getView(R.id.news_sun).setVisibility(View.VISIBLE);
            helper.getView(R.id.news_top).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.news_sun).setVisibility(View.GONE);
            helper.getView(R.id.news_top).setVisibility(View.GONE);
        }
        // 三张图片
        ImageView imageView, imageView2, imageView3;
        imageView = helper.getView(R.id.news_image1);
        imageView2 = helper.getView(R.id.news_image2);
        imageView3 = helper.getView(R.id.news_image3);

        // Each image view is hidden when its URL is empty and loaded otherwise, so that a recycled
        // holder never keeps an old picture.
        if (!TextUtils.isEmpty(itemBean.imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().displayImage(ContextProvider.context, itemBean.imageUrl, imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemBean.imageUrl2)) {
            imageView2.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().displayImage(ContextProvider.context, itemBean.imageUrl2, imageView2);
        } else {
            imageView2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemBean.imageUrl3)) {
            imageView3.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().displayImage(ContextProvider.context, itemBean.imageUrl3, imageView3);
        } else {
            imageView3.setVisibility(View.GONE);
        }
    }

    private void onImgTextOneViewHolder(BaseViewHolder helper, NewsBean itemBean) {
        // The title goes through setKeyWord, which returns either the plain title or a spanned
        // copy with the keywords coloured.
        helper.setText(R.id.news_title,setKeyWord(itemBean.title));
        TextView tvSource = helper.getView(R.id.news_from);
        // 新闻来源
        if (!TextUtils.isEmpty(itemBean.source)) {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(itemBean.source);
        } else {
            tvSource.setVisibility(View.GONE);
        }
        // 热 荐
        if (itemBean.isTopOrSun == 1) {
            helper.getView(R.id.news_top).setVisibility(View.VISIBLE);
            helper.getView(R.id.news_sun).setVisibility(View.GONE);
        } else if (itemBean.isTopOrSun == 2) {
            helper.getView(R.id.news_sun).setVisibility(View.VISIBLE);
            helper.getView(R.id.news_top).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.news_sun).setVisibility(View.GONE);
            helper.getView(R.id.news_top).setVisibility(View.GONE);
        }
        // 图片
        ImageView imageView ;
        imageView = helper.getView(R.id.news_image1);
        if (!TextUtils.isEmpty(itemBean.imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().displayImage(ContextProvider.context, itemBean.imageUrl, imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }


    }

    /**
     * Fills a video row with its title, source, a time line taken from content, the comment and
     * praise counts, the praise icon state and the player itself.
     */
    private void onVideoViewHolder(BaseViewHolder helper, NewsBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_source, item.source);
        TextView tvTime = helper.getView(R.id.tv_time);
        // The time line is hidden when content is empty. The player listener below also hides it
        // during playback and shows it again once playback stops.
        if(TextUtils.isEmpty(item.content)){
            tvTime.setVisibility(View.GONE);
        }else {
            tvTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, item.content);
        }
        // commentCount and sunZan are strings, so they are shown as they are, with no number
        // formatting.
        helper.setText(R.id.tv_comment,item.commentCount);
        helper.setText(R.id.tv_praise,item.sunZan);

        TextView tvZan =  helper.getView(R.id.tv_praise);
        // The icon and text colour follow the bean's isZan. clickPraise keeps that flag current,
        // so a rebind after a praise or un-praise shows the same look as the tap did.
        if(item.isZan){
            Drawable drawable= getContext().getResources().getDrawable(R.drawable.icon_video_select_zan);
            //  必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable, null, null, null);
            tvZan.setTextColor(getContext().getResources().getColor(R.color.bobao_30_35));
        }else {
            Drawable drawable= getContext().getResources().getDrawable(R.drawable.icon_video_zan);
            //  必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable, null, null, null);
            tvZan.setTextColor(Color.parseColor("#010101"));
        }
        JCVideoPlayerStandard mVideoPlayer = helper.getView(R.id.videoPlayer);
        // The player is set up again on every bind with this item's URL, and the bean's imageUrl
        // is loaded into the player's thumbnail.
        mVideoPlayer.setUp(item.url, 0, "");
        ImageLoadManager.getInstance().displayImage(getContext(), item.imageUrl, mVideoPlayer.thumbImageView);
        // The listener captures this holder's tvTime. While a video is preparing or playing, the
        // time line is hidden; on pause, on completion or on error, it is shown again.
        mVideoPlayer.setOnPlayerListener(new JCVideoPlayer.OnPlayerListener() {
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
                // On error, all players are released, not only this one.
                JCVideoPlayer.releaseAllVideos();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is fetched from the adapter passed in at the clicked position, and the view id
        // decides which action runs.
        NewsBean itemBean  = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_share://分享
                sendShare(itemBean);
                break;
            case R.id.tv_comment://评论
                // The comment view opens VideoDetailsActivity with the whole bean under the
                // "newsbean" extra.
                Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                intent.putExtra("newsbean",itemBean);
                getContext().startActivity(intent);
                break;
            case R.id.tv_praise://点赞
                // The cast holds because only the tv_praise view reaches this case. clickPraise
                // then updates that same TextView directly.
                TextView tvPraise = (TextView) view;
                clickPraise(itemBean,tvPraise);
                break;
        }
    }

    /**
     * A user who is not logged in is sent to QuickLoginActivity, and nothing is shared.
     */
    private void sendShare(NewsBean itemBean) {
        if (!PreferenceUtil.getLoginStatus(getContext())) {
            Intent intentLogin = new Intent(getContext(), QuickLoginActivity.class);
            getContext().startActivity(intentLogin);
        }else {
            // The share link carries the video URL and the cover image URL as query parameters.
            // The quote text puts the title in quotes, followed by a newline and that link.
            String shareUrl = "http://www.newsapp.example/apphelp/videoShare/index.html?url="+itemBean.url+"&cover="+itemBean.imageUrl;
            String quoteText = "对话绿色生活："+"\"" + itemBean.title + "\"#蔚蓝地图#" + "\n" + shareUrl;
            // The context is cast to Activity, so this adapter must be attached with an Activity
            // context for sharing to work.
            UmengLoginShare.ShowShareBoard2((Activity) getContext(), itemBean.imageUrl, shareUrl, itemBean.title,
                    quoteText, new UMShareListener() {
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
     * Toggles the praise on this item. Login is checked first, and the request sent depends on the
     * bean's current isZan.
     */
    private void clickPraise(NewsBean itemBean, TextView tvPraise) {
        if (!PreferenceUtil.getLoginStatus(getContext())) {
            Intent intentLogin = new Intent(getContext(), QuickLoginActivity.class);
            getContext().startActivity(intentLogin);
            return;
        }
        // Not yet praised means a praise request is sent; already praised means a removal request
        // is sent.
        if(!itemBean.isZan){
            NewsDataManager.getInstance().requestNewsPraise(itemBean, new BaseV2Api.INetCallback<String>() {
                @Override
                public void onSuccess(String sign, String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // optInt gives 0 when the key "S" is missing, so a reply without it is
                        // treated as a failure.
                        int status = object.optInt("S");
                        if (status == 1) {
                            ToastUtils.show(getContext().getString(R.string.focus_add_success));
                            Drawable drawable= getContext().getResources().getDrawable(R.drawable.icon_video_select_zan);
                            //  必须设置图片大小，否则不显示
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvPraise.setCompoundDrawables(drawable, null, null, null);
                            tvPraise.setTextColor(getContext().getResources().getColor(R.color.bobao_30_35));

                            // The number shown is always worked out from sunZan, which is
                            // updated here along with isZan. With sunZan "12", a successful
                            // praise shows 13.
                            if(itemBean.isZan){
                                tvPraise.setText(itemBean.sunZan);
                            }else {
                                if(!TextUtils.isEmpty(itemBean.sunZan)){
                                    int count = Integer.parseInt(itemBean.sunZan) + 1;
                                    itemBean.sunZan = ""+ count;
                                    tvPraise.setText(""+ count);
                                }
                            }
                            // isZan becomes true even when sunZan is empty and the count could not
                            // be raised. In that case the shown number stays as it was.
                            itemBean.isZan = true;
                        } else {
                            ToastUtils.show(getContext().getString(R.string.focus_add_fail));
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    ToastUtils.show(getContext().getString(R.string.focus_add_fail));
                }
            });
        }else{
            // The removal callback mirrors the praise one. It restores the unselected icon and
            // colour and lowers the count.
            NewsDataManager.getInstance().requestRemovePraise(itemBean, new BaseV2Api.INetCallback<String>() {
                @Override
                public void onSuccess(String sign, String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int status = object.optInt("S");
                        if (status == 1) {
                            ToastUtils.show(getContext().getString(R.string.focus_remove_success));
                            Drawable drawable= getContext().getResources().getDrawable(R.drawable.icon_video_zan);
                            //  必须设置图片大小，否则不显示
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvPraise.setCompoundDrawables(drawable, null, null, null);
                            tvPraise.setTextColor(Color.parseColor("#010101"));

                            // With sunZan "12", a successful removal stores and shows "11".
                            if(itemBean.isZan){
                                if(!TextUtils.isEmpty(itemBean.sunZan)){
                                    int count = Integer.parseInt(itemBean.sunZan) - 1;
                                    itemBean.sunZan = ""+ count;
                                    tvPraise.setText(""+ count);
                                }
                            }else {
                                tvPraise.setText(itemBean.sunZan);
                            }
                            itemBean.isZan = false;
                        } else {
                            // A removal that fails shows the same message as a failed praise.
                            ToastUtils.show(getContext().getString(R.string.focus_add_fail));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    ToastUtils.show(getContext().getString(R.string.focus_add_fail));
                }
            });
        }

    }

    /**
     * Splits the keyword on single spaces and colours each non-empty key found in the title. An
     * empty or null keyword returns the title unchanged.
     */
    private CharSequence setKeyWord(String title) {
        if(TextUtils.isEmpty(keyword)){
            return title;
        }
        String[] keys = keyword.split(" ");
        SpannableStringBuilder sb = new SpannableStringBuilder(title);
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            if (!TextUtils.isEmpty(key)) {
                if (title.contains(key)) {
                    // indexOf finds only the first match, so a key that appears twice is coloured
                    // once. For example, keyword "air water" with the title "clean air" colours
                    // characters 6 to 9.
                    int start = title.indexOf(key);
                    sb.setSpan(
                            new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.color_yellow)),
                            start,
                            start + key.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        // The builder keeps the title's text and adds one colour span for each key that was found.
        return sb;
    }
}
