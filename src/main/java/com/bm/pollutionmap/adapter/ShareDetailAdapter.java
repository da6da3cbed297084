/*
 * Binds a list of shares to rows of a ListView: each row shows the author, an image pager, like
 * and comment counts, up to three comment previews, tags, place, time and a view count. getView
 * fills a cached ViewHolder and wires click handlers, and each handler finds its ShareBean through
 * the row position stored in the clicked view's tag. Follow, like and calendar actions check the
 * login first. Follow and like changes are written into the caller's ShareBean objects only after
 * the server call succeeds. updateProgressPartly adds locally posted comments to a bean and
 * redraws only that visible row, and setDianZan likes a share from outside the like button while
 * playing GIF animations. Reply, share and edit clicks are passed to the ReplyClickListener set by
 * the host.
 */
package com.bm.pollutionmap.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.http.api.AddUserFocusApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.RemoveUserFocusApi;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Keeps the caller's list as given by setData; the like, follow and comment updates below write
 * into those ShareBean objects directly.
 */
public class ShareDetailAdapter extends BaseAdapter {
    /**
     * Null until setData is called; getCount then reports zero rows.
     */
    private List<ShareBean> list;
    /**
     * Host callbacks for row actions; each receives the clicked view and the row position read
     * back from that view's tag.
     */
    public interface ReplyClickListener {
        void onReplyClick(View view, int position);
        void onShareClick(View view, int position);
        void onEditClick(View view, int position);
    }
    /**
     * The comment, comment-line, look-all and share handlers call this without a null check, so it
     * must be set before those views are clicked.
     */
    private ReplyClickListener replyClickListener;
    private final Context context;
    /**
     * The list this adapter feeds; updateProgressPartly uses it to turn a data position into a
     * visible child view.
     */
    ListView mListView;

    public ShareDetailAdapter(Context context,ListView mListView) {
        this.context = context;
        this.mListView=mListView;
    }


    /**
     * Replaces the whole data set and redraws every row; passing null empties the list view.
     */
    public void setData(List<ShareBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Adds comments posted locally to the bean at position and refreshes that row in place,
     * without a full notifyDataSetChanged. A null localcharacterList means one comment whose text
     * is commentString; otherwise each string in the list becomes one comment and commentString is
     * not used. When the row is scrolled off screen nothing is changed, not even the data.
     */
    public void updateProgressPartly(int position,String commentString,List<String> localcharacterList) {
        /* 第一个可见位置*/
        int firstPos = mListView.getFirstVisiblePosition() - mListView.getHeaderViewsCount();
        /* 最后一个可见位置*/
        int lastPos = mListView.getLastVisiblePosition() - mListView.getHeaderViewsCount();
        /* 位置是否可见*/
        if(position >= firstPos && position <= lastPos) {

            // Child views start at the first visible row, so the child index is the offset from
            // firstPos; e.g. first visible position 5 with one header gives firstPos 4, and
            // position 6 maps to child 2.
            View view = mListView.getChildAt(position - firstPos);
            ShareBean shareBean=list.get(position);
            // A bean loaded without comments gets an empty list so new comments can be added to
            // it.
            if(shareBean.commentList==null){
                shareBean.commentList=new ArrayList<>();
            }
            List<ShareBean.CommentBean>  commentBeans=shareBean.commentList;
            if (null==localcharacterList){
                // The count is raised even when neither a saved profile nor a stored user name is
                // found, in which case no comment bean is added.
                shareBean.commentCount = shareBean.commentCount + 1;
                ShareBean.CommentBean commentBean = new ShareBean.CommentBean();
                // The author shown is the saved profile name, falling back to the stored login
                // name when no profile is saved.
                UserCenterBean userCenterBean = PreferenceUserUtils.getUserInfo(context);
                if (userCenterBean != null) {
                    commentBean.commentName = userCenterBean.name;
                    commentBean.commentImage = PreferenceUtil.getUserImage(context);
                    commentBean.commentContent = commentString;
                    // Inserted at index 0 so the newest comment fills the first preview slot.
                    commentBeans.add(0, commentBean);
                }else {
                    String mobile= PreferenceUtil.getUserName(context);
                    if(!TextUtils.isEmpty(mobile)){
                        commentBean.commentName=mobile;
                        commentBean.commentImage=PreferenceUtil.getUserImage(context);
                        commentBean.commentContent=commentString;
                        commentBeans.add(0, commentBean);
                    }
                }
            }else {
                // The count grows by the list size at once, whatever number of beans the loop
                // below actually adds.
                shareBean.commentCount = shareBean.commentCount + localcharacterList.size();
                // Each string is inserted at index 0 in turn, so the last string ends up first;
                // e.g. [a, b] gives b, a, then the older comments.
                for (String content :localcharacterList){
                    ShareBean.CommentBean commentBean = new ShareBean.CommentBean();
                    UserCenterBean userCenterBean = PreferenceUserUtils.getUserInfo(context);
                    if (userCenterBean != null) {
                        commentBean.commentName = userCenterBean.name;
                        commentBean.commentImage=PreferenceUtil.getUserImage(context);
                        commentBean.commentContent = content;
                        commentBeans.add(0, commentBean);
                    }else {
                        String mobile= PreferenceUtil.getUserName(context);
                        if(!TextUtils.isEmpty(mobile)){
                            commentBean.commentName=mobile;
                            commentBean.commentImage=PreferenceUtil.getUserImage(context);
                            commentBean.commentContent=content;
                            commentBeans.add(0, commentBean);
                        }
                    }
                }
            }
            // The row views are refreshed only when the tag is this adapter's ViewHolder.
            // For any other tag, only the data in the list is updated here.
            if(view.getTag() instanceof ViewHolder){
                ViewHolder viewHolder=(ViewHolder)view.getTag();
                // The count label and the look-all link are made visible because the row may have
                // been bound while the count was zero and they were hidden.
                viewHolder.recommend_comment_num.setVisibility(View.VISIBLE);
                viewHolder.recommend_comment_num.setText("" + shareBean.commentCount);
                viewHolder.look_all.setVisibility(View.VISIBLE);
                // look_comment is a format string whose one argument is the count as text.
                String content=String.format(context.getString(R.string.look_comment),""+shareBean.commentCount);
                viewHolder.look_all.setText(content);
                // Only the first three comments of the updated list are drawn.
                setCommentPreview(viewHolder, commentBeans);
            }
        }
    }

    @Override
    public int getCount() {
        // Zero rows while no list has been set.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not share ids.
        return position;
    }

    /** Shows the first three comments in the preview slots; a slot with no comment is hidden. */
    private void setCommentPreview(ViewHolder holder, List<ShareBean.CommentBean> comments) {
        // setComment makes a filled slot visible again, so a recycled row that hid a slot shows it
        // once it has a comment.
        if (comments.size() > 0) {
            setComment(holder.line_one, holder.touxiang_one, holder.name_one, comments.get(0));
        } else {
            holder.line_one.setVisibility(View.GONE);
        }
        if (comments.size() > 1) {
            setComment(holder.line_two, holder.touxiang_two, holder.name_two, comments.get(1));
        } else {
            holder.line_two.setVisibility(View.GONE);
        }
        if (comments.size() > 2) {
            setComment(holder.line_three, holder.touxiang_three, holder.name_three, comments.get(2));
        } else {
            holder.line_three.setVisibility(View.GONE);
        }
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row; it is stored as the
     * row view's tag and read back on reuse and by updateProgressPartly.
     */
    class ViewHolder {
        TextView name;
        ImageView user_touxiang;
        TextView time;
        TextView adress;
        TextView focus;
        ViewPager viewPager;
        ImageView recommend_comment;
        LinearLayout comment_line;
        /**
         * The three comment preview rows, filled in order together with touxiang_one/name_one
         * through touxiang_three/name_three.
         */
        public LinearLayout line_three,line_one,line_two;
        ImageView recommend_zan;
        ImageView recommend_calendar;
        ImageView recommend_share;
        TextView recommend_zan_num;
        public  TextView recommend_comment_num;
        TextView desc;
        TextView desc1;
        ImageView touxiang_one,touxiang_two,touxiang_three;
        TextView name_one,name_two,name_three,comment,look_all;
        LinearLayout page_linear;
        TextView page,page_all,group_tv;
        AutoLayoutViewGroup autoLayoutViewGroup;
        TextView adress_detail, time_detail,seen;
        /**
         * GIF views for the like animations; their drawables are cast to GifDrawable, so the
         * layout must give them GIF images.
         */
        GifImageView recommend_zan_gif,page_gifImageView;

    }

    /**
     * Binds the row at position: a new row is inflated and its views cached in a ViewHolder, while
     * a recycled row reuses the holder from its tag. Because a recycled row still holds the
     * previous row's content, views are rebound and click listeners reset on each call. Each
     * clickable view gets the current position as its tag, which the handlers parse back to find
     * the ShareBean.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_share_detail_item, null);
            // 用于优化item的view的内容
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.id_recommend_user_name);
            holder.user_touxiang = (ImageView) convertView.findViewById(R.id.id_recommend_user_touxiang);
            holder.time = (TextView) convertView.findViewById(R.id.id_recommend_user_time);
            holder.adress = (TextView) convertView.findViewById(R.id.id_recommend_user_adress);
            holder.focus = (TextView) convertView.findViewById(R.id.id_recommend_user_foucs);
            holder.viewPager = (ViewPager) convertView.findViewById(R.id.view_pager);

            holder.recommend_comment =  convertView.findViewById(R.id.id_tab_recommend_comment);
            holder.recommend_zan = convertView.findViewById(R.id.id_tab_recommend_zan);
            holder.recommend_calendar =  convertView.findViewById(R.id.id_tab_recommend_calendar);
            holder.recommend_share =  convertView.findViewById(R.id.id_tab_recommend_share);

            holder.recommend_comment_num = convertView.findViewById(R.id.id_tab_recommend_comment_num);
            holder.recommend_zan_num=convertView.findViewById(R.id.id_tab_recommend_zan_num);
            holder.desc= convertView.findViewById(R.id.id_recommend_desc);
            holder.desc1= convertView.findViewById(R.id.id_recommend_desc1);
            holder.touxiang_one=convertView.findViewById(R.id.id_touxiang_one);
            holder. name_one=convertView.findViewById(R.id.id_name_one);
            holder.touxiang_two=convertView.findViewById(R.id.id_touxiang_two);
            holder. name_two=convertView.findViewById(R.id.id_name_two);
            holder.touxiang_three=convertView.findViewById(R.id.id_touxiang_three);
            holder. name_three=convertView.findViewById(R.id.id_name_three);
            holder.comment_line=convertView.findViewById(R.id.id_comment_line);
            holder.line_one=convertView.findViewById(R.id.id_line_one);
            holder.line_two=convertView.findViewById(R.id.id_line_two);
            holder.line_three=convertView.findViewById(R.id.id_line_three);
            holder.comment=convertView.findViewById(R.id.id_comment);
            holder.look_all=convertView.findViewById(R.id.id_look_all);
            holder.page_linear=convertView.findViewById(R.id.id_page_linear);
            holder.page=convertView.findViewById(R.id.id_page);
            holder.page_all=convertView.findViewById(R.id.id_page_all);
            holder.autoLayoutViewGroup =  convertView.findViewById(R.id.hot_tag_group);
            holder.adress_detail= convertView.findViewById(R.id.id_adress);
            holder.time_detail=convertView.findViewById(R.id.id_time);
            holder.seen=convertView.findViewById(R.id.id_seen);
            holder.recommend_zan_gif=convertView.findViewById(R.id.id_tab_recommend_zan_gif);
            holder.page_gifImageView=convertView.findViewById(R.id.id_tab_recommend_pager_gif);
            holder.group_tv =convertView.findViewById(R.id.id_tag_group_tv);
            // 用于get隐藏在view中的viewHolder
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShareBean shareBean = list.get(position);
        if (null !=  shareBean) {
            holder.name.setText(shareBean.userName);
            ImageLoadManager.getInstance().displayHeadImage(context,shareBean.userImage,holder.user_touxiang);
            holder.time.setText(DateUtils.convertTimeToFormat2(shareBean.publishTime));
            holder.adress.setText(shareBean.address);
            List<String> mImageList = shareBean.imageList;
            // An empty image list is replaced by a one-item list holding the cover image, so the
            // pager shows at least the cover; a null list skips the pager setup.
            if (mImageList != null && mImageList.size() == 0) {
                mImageList = new ArrayList<>();
                mImageList.add(shareBean.coverImageUrl);
            }
            if (mImageList != null) {
                // A new pager adapter is built on every bind; setCCC hands it this adapter, the
                // position and the holder.
                final MyPagerAdapter pagerAdapter = new MyPagerAdapter(context, holder.viewPager, mImageList,shareBean.url_prefix,shareBean.imgWidth,shareBean.imgHeight);
                pagerAdapter.setCCC(this,position,holder);
                holder.viewPager.setAdapter(pagerAdapter);
                // Keeps every image page alive instead of the default of one page on each side.
                holder.viewPager.setOffscreenPageLimit(mImageList.size());
                // The page indicator is shown only for two or more images.
                if(mImageList.size() > 1) {
                    holder.page_linear.setVisibility(View.VISIBLE);
                    final ViewHolder finalHolder = holder;
                    holder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // The indicator is 1-based: page index 0 shows 1.
                            finalHolder.page.setText(""+(position+1));
                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                } else {
                    holder.page_linear.setVisibility(View.GONE);
                }

               holder.page_all.setText(""+ shareBean.imageList.size());
            }
            // A count of zero hides the label rather than showing 0; the same holds for the like
            // count below.
            if(shareBean.commentCount>0){
                holder.recommend_comment_num.setVisibility(View.VISIBLE);
                holder.recommend_comment_num.setText("" + shareBean.commentCount);
                holder.recommend_comment_num.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
            }else{
                holder.recommend_comment_num.setVisibility(View.GONE);
            }
            if(shareBean.zanCount>0){
                holder.recommend_zan_num.setVisibility(View.VISIBLE);
                holder.recommend_zan_num.setText("" +shareBean.zanCount);
                holder.recommend_zan_num.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
            }else{
                holder.recommend_zan_num.setVisibility(View.GONE);
            }
            // The font is loaded from assets on each bind and applied to both description views.
            Typeface mtype = Typeface.createFromAsset(context.getAssets(),
                    "font/DIN-Bold.otf");
            if(!TextUtils.isEmpty(shareBean.desc)){
                holder.desc.setVisibility(View.VISIBLE);
                holder.desc.setTypeface(mtype);
                // Descriptions are rendered as HTML markup.
                holder.desc.setText(Html.fromHtml(shareBean.desc));
            }else{
                holder.desc.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(shareBean.desc1)){
                holder.desc1.setVisibility(View.VISIBLE);
                holder.desc1.setTypeface(mtype);
                holder.desc1.setText(Html.fromHtml(shareBean.desc1));
            }else{
                holder.desc1.setVisibility(View.GONE);
            }
            List<ShareBean.CommentBean>  commentBeans=shareBean.commentList;
            // Preview slots are filled only when the bean has a comment list.
            if(commentBeans!=null){
                setCommentPreview(holder, commentBeans);
            }
            // The look-all link is shown only when the count is above zero, with the count filled
            // into look_comment.
            if(shareBean.commentCount>0) {
                holder.look_all.setVisibility(View.VISIBLE);
                String content = String.format(context.getString(R.string.look_comment), "" + shareBean.commentCount);
                holder.look_all.setText(content);
            }else{
                holder.look_all.setVisibility(View.GONE);
            }
            holder.user_touxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Looked up again at click time through the position captured when the row was
                  // bound.
                  final   ShareBean shareBean = list.get(position);
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 4386);
                        return;
                    }
                        Intent intent=new Intent(context, UserInfoShaiShaiActivity.class);
                        intent.putExtra("userId",shareBean.uid);
                        intent.putExtra("name",shareBean.userName);
                        intent.putExtra("userImage",shareBean.userImage);
                        ((Activity) context).startActivityForResult(intent,4353);
                }
            });
            // The follow label reflects isFollow; the click below flips it only after the server
            // confirms.
            setIsFocus(holder.focus,shareBean.isFollow);
            holder.focus.setTag(position);
            // Captured for the network callbacks, which run after the click and update this
            // holder's views directly.
            final ViewHolder finalHolder1 = holder;
            holder.focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is rewritten with the position on every bind, so a recycled view
                    // resolves to the row it currently shows.
                    int pos = Integer.parseInt(v.getTag().toString());
                    final ShareBean shareBean = list.get(pos);
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 4386);
                        return;
                    }
                    // 用于获取用户ID
                    String uid = shareBean.uid;
                    // Following oneself is ignored and no request is sent.
                    if (TextUtils.equals(uid, PreferenceUtil.getUserId(context))) {
                        return;
                    }
                    String userId = PreferenceUtil.getUserId(context);
                    // 如果用户关注了此张晒晒
                    BaseApi baseApi;
                    // isFollow picks the call: a followed author is unfollowed, any other is
                    // followed.
                    if (shareBean.isFollow)
                        baseApi = new RemoveUserFocusApi(userId, uid);
                    else
                        baseApi = new AddUserFocusApi(userId, uid);
                    baseApi.setCallback(new BaseApi.INetCallback() {
                        @Override
                        public void onSuccess(String sign, Object o) {
                            // The bean is flipped only on success, so a failed request leaves both
                            // the flag and the label unchanged.
                            shareBean.isFollow=!shareBean.isFollow;
                            setIsFocus(finalHolder1.focus,shareBean.isFollow);
                            ToastUtils.show(shareBean.isFollow ? R.string.focus_success : R.string.focus_cancel_success);
                        }

                        @Override
                        public void onFail(String sign, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
                    baseApi.execute();
                }

            });
            // For likes, the bean's isFocus flag holds the liked state: red icon when liked, gray
            // otherwise.
            setIsZan(holder.recommend_zan,shareBean.isFocus);
            holder.recommend_zan.setTag(position);
            holder.recommend_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    final ShareBean shareBean = list.get(pos);
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 4386);
                        return;
                    }
                    // 如果用户赞了此张晒晒
                    BaseApi baseApi;
                    // A liked share gets the remove-like call, any other share the like call.
                    if (shareBean.isFocus)
                        baseApi = new ShareZanRemoveApi(String.valueOf(shareBean.id), PreferenceUtil.getUserId(context), "");
                    else
                        baseApi = new ShareZanApi(String.valueOf(shareBean.id), PreferenceUtil.getUserId(context), "");
                    baseApi.setCallback(new BaseApi.INetCallback() {
                        @Override
                        public void onSuccess(String sign, Object o) {
                            // Flips the liked flag and moves zanCount by one the same way, e.g. 4
                            // unliked becomes 5 liked; with isGoGif true the icon update plays the
                            // like GIF when the result is liked.
                            if(shareBean.isFocus){
                                shareBean.isFocus = false;
                                shareBean.zanCount = shareBean.zanCount -1;
                            }else{
                                shareBean.isFocus = true;
                                shareBean.zanCount = shareBean.zanCount +1;
                            }
                            setIsZanClick(finalHolder1.recommend_zan_gif, finalHolder1.recommend_zan,finalHolder1.recommend_zan_num,shareBean.isFocus,shareBean.zanCount,true);
                            ToastUtils.show(shareBean.isFocus? R.string.focus_add_success : R.string.focus_remove_success );
                        }

                        @Override
                        public void onFail(String sign, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
                    baseApi.execute();
                }

            });
            holder.recommend_calendar.setTag(position);
            holder.recommend_calendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    final ShareBean shareBean = list.get(pos);
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 4386);
                        return;
                    }
                    // Opens the author's calendar view; unlike the avatar click, this starts the
                    // activity without asking for a result.
                    Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
                    intent.putExtra("EXTRA_TAG", "TAG_DAY");
                    intent.putExtra("EXTRA_USERID", shareBean.uid);
                    context.startActivity(intent);
                }
            });
            holder.comment.setTag(position);
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                int pos = Integer.parseInt(v.getTag().toString());
                    // Reply clicks from the comment icon, the comment area and the look-all link
                    // all reach onReplyClick with the row position.
                    replyClickListener.onReplyClick(v,pos);
                }
            });

            holder.recommend_comment.setTag(position);
            holder.recommend_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    replyClickListener.onReplyClick(v,pos);
                }
            });
            holder.comment_line.setTag(position);
            holder.comment_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    replyClickListener.onReplyClick(v,pos);
                }
            });
            holder.look_all.setTag(position);
            holder.look_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    replyClickListener.onReplyClick(v,pos);
                }
            });
            holder.recommend_share.setTag(position);
            holder.recommend_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    // The share button reports the row position to onShareClick.
                    replyClickListener.onShareClick(v,pos);
                }
            });
            holder.comment.setTag(position);
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    replyClickListener.onEditClick(v,pos);
                }
            });
            // An empty address shows the location-privacy text instead.
            if (TextUtils.isEmpty(shareBean.address))
                holder. adress_detail.setText(context.getString(R.string.location_privacy));
            else
                holder.adress_detail.setText(shareBean.address);
            // The detail time uses convertTimeToFormat, while the header time above uses
            // convertTimeToFormat2.
            holder.time_detail.setText(DateUtils.convertTimeToFormat(shareBean.publishTime));
            // read_ci is formatted with the view count as text.
            String content=String.format(context.getString(R.string.read_ci),""+shareBean.viewCount);
            holder.seen.setText(content);
            // The tag heading is shown only when the share has labels; labelList must be non-null
            // here.
            if(shareBean.labelList.size()>0) {
                holder.group_tv.setVisibility(View.VISIBLE);
            }else{
                holder.group_tv.setVisibility(View.GONE);
            }
            // Tag views left from a recycled row are removed before this row's tags are added,
            // otherwise they would pile up.
            if(holder.autoLayoutViewGroup.getChildCount()>0){
                holder.autoLayoutViewGroup.removeAllViews();
            }
            addHotTagView(shareBean.labelList,holder.autoLayoutViewGroup);
        }
        return convertView;
    }

    /**
     * Likes the share at position from outside the row's like button and plays the animations. A
     * share not yet liked needs a login; then the page GIF and the like-button GIF start at once,
     * before the request, and the icon is redrawn when the request ends. An already-liked share
     * only replays the page GIF and sends nothing, so this method never removes a like.
     */
    public void setDianZan(final int position, final ViewHolder viewHolder){
        final  ShareBean shareBean=list.get(position);
        if(shareBean!=null){
            if(!shareBean.isFocus) {
                if (!PreferenceUtil.getLoginStatus(context)) {
                    ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 0);
                    return;
                }
                setPageGif(position, viewHolder);
                setZanGif(viewHolder);
                BaseApi baseApi = new ShareZanApi(String.valueOf(shareBean.id), PreferenceUtil.getUserId(context), "");
                baseApi.setCallback(new BaseApi.INetCallback() {
                    @Override
                    public void onSuccess(String sign, Object o) {
                        if (shareBean.isFocus) {
                            shareBean.isFocus = false;
                            shareBean.zanCount = shareBean.zanCount - 1;
                        } else {
                            shareBean.isFocus = true;
                            shareBean.zanCount = shareBean.zanCount + 1;
                        }
                        // Passes isGoGif false because setZanGif has already played the button
                        // GIF; after 300 ms the red icon and the new count reappear.
                        setIsZanClick(viewHolder.recommend_zan_gif, viewHolder.recommend_zan, viewHolder.recommend_zan_num, shareBean.isFocus, shareBean.zanCount, false);
                        ToastUtils.show(shareBean.isFocus ? R.string.focus_add_success : R.string.focus_remove_success);
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        // On failure the bean is untouched; redrawing with its unliked state
                        // brings back the icon and count that setZanGif hid.
                        setIsZanClick(viewHolder.recommend_zan_gif, viewHolder.recommend_zan, viewHolder.recommend_zan_num, shareBean.isFocus, shareBean.zanCount, false);
                        ToastUtils.show(msg);
                    }
                });
                baseApi.execute();
            } else {
                setPageGif(position, viewHolder);
            }
        }

    }

    /**
     * Plays the overlay GIF on the pager once at 15x speed from its first frame, then hides the
     * view after 1400 ms.
     */
    private void setPageGif(int position, ViewHolder viewHolder) {
        if(viewHolder!=null){
          final  GifImageView gifImageView= viewHolder.page_gifImageView;
            gifImageView.setVisibility(View.VISIBLE);
           // Needs the layout to give this view a GIF drawable; reset rewinds it so each call
           // starts from the first frame.
           GifDrawable   gifDrawable = (GifDrawable)gifImageView.getDrawable();
            gifDrawable.reset();
            gifDrawable.setLoopCount(1);
            gifDrawable.setSpeed(15.0f);
            gifDrawable.start();
            gifImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gifImageView.setVisibility(View.GONE);
                }
            }, 1400);

        }
    }

    /**
     * Hides the like icon and count with INVISIBLE, so they keep their space, and plays the like
     * GIF once in their place, hiding the GIF after 1200 ms. The icon and count stay hidden until
     * setIsZanClick shows them again.
     */
    private void setZanGif(final ViewHolder viewHolder) {
        viewHolder.recommend_zan_num.setVisibility(View.INVISIBLE);
        viewHolder.recommend_zan.setVisibility(View.INVISIBLE);
        viewHolder.recommend_zan_gif.setVisibility(View.VISIBLE);
        GifDrawable gifDrawable = (GifDrawable)viewHolder.recommend_zan_gif.getDrawable();
        gifDrawable.reset();
        gifDrawable.setLoopCount(1);
        gifDrawable.setSpeed(15.0f);
        gifDrawable.start();
        viewHolder.recommend_zan_gif.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.recommend_zan_gif.setVisibility(View.GONE);
            }
        }, 1200);


    }

    /**
     * Redraws the like button for the given state. Liked: the icon and count are hidden, the GIF
     * is played if isGoGif is set, and after a delay the red icon and the count come back, 800 ms
     * with the GIF and 300 ms without. Unliked: the GIF is hidden and the gray icon shown at once,
     * with the count hidden at zero.
     */
    private void setIsZanClick(final GifImageView zan_gif, final ImageView zan,final TextView zan_num, boolean isFocus,final int zanCount, boolean isGoGif) {
    if(isFocus){
        zan.setVisibility(View.INVISIBLE);
        zan_num.setVisibility(View.INVISIBLE);
        if(isGoGif) {
            zan_gif.setVisibility(View.VISIBLE);
            GifDrawable gifDrawable = (GifDrawable) zan_gif.getDrawable();
            gifDrawable.reset();
            gifDrawable.setLoopCount(1);
            gifDrawable.setSpeed(15.0f);
            gifDrawable.start();
        }
        // zanCount is final and captured, so the delayed update shows the count as of this call.
        zan.postDelayed(new Runnable() {
            @Override
            public void run() {
                zan.setImageResource(R.drawable.tab_recommend_zan_red);
                zan_num.setText(""+zanCount);
                zan.setVisibility(View.VISIBLE);
                zan_num.setVisibility(View.VISIBLE);
            }
        },isGoGif? 800:300);

    }else{
        zan_gif.setVisibility(View.GONE);
        zan.setVisibility(View.VISIBLE);
        zan.setImageResource(R.drawable.tab_recommend_zan_gray);
        // Zero likes hides the count, matching getView.
        if(zanCount==0){
            zan_num.setVisibility(View.GONE);
        }else{
            zan_num.setVisibility(View.VISIBLE);
        }
        zan_num.setText(""+zanCount);
    }
}


    /**
     * Adds one centered, 12sp TextView with a minimum size per label to the tag layout, in list
     * order; getView clears the layout before calling this.
     */
    private void addHotTagView(List<String> hotString,AutoLayoutViewGroup mTagLayout) {
        mTagLayout.setPaddingHor(context.getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_5));
        mTagLayout.setPaddingVer(context.getResources().getDimensionPixelSize(R.dimen.dp_3));
        for ( int i=0;i<hotString.size();i++ ) {
            String  hotStr= hotString.get(i);
            TextView textView = new TextView(context);
            textView.setText(hotStr);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setMinWidth(context.getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_40));
            textView.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_20));
            textView.setBackgroundResource(R.drawable.bg_share_detail_tag_shape);
            textView.setTextColor(context.getResources().getColor(R.color.share_detail_tab));
            mTagLayout.addView(textView);
        }
    }

    /**
     * Follow label: a followed author shows the cancel text in the light color, any other the
     * follow text in the title_blue color.
     */
    private void setIsFocus(TextView focus, boolean isFocus) {
        if (isFocus) {
            focus.setText(context.getString(R.string.focus_cancel));
            focus.setTextColor(context.getResources().getColor(R.color.text_color_light));
        } else {
            focus.setText(context.getString(R.string.share_focus));
            focus.setTextColor(context.getResources().getColor(R.color.title_blue));
        }
    }
    private void setIsZan(ImageView zan, boolean isFocus) {
        if (isFocus) {
            zan.setImageResource(R.drawable.tab_recommend_zan_red);
        } else {
            zan.setImageResource(R.drawable.tab_recommend_zan_gray);
        }
    }
    /**
     * Makes one preview slot visible and fills its avatar and text.
     */
    private void  setComment(LinearLayout linearLayout,ImageView imageView, TextView textView, ShareBean.CommentBean commentBean){
        linearLayout.setVisibility(View.VISIBLE);
        setComment(commentBean,imageView,textView);

    }
    /**
     * Loads the commenter's avatar and writes the name and content as one HTML line: the name, a
     * non-breaking space, then the content in bold. If the content contains the marker character,
     * the first character of the trimmed content gets its own color and the rest is bolded; e.g. a
     * three-character content splits into one colored character and two bold ones. With one
     * character or fewer after trimming, the text view is not written.
     */
    public void  setComment(ShareBean.CommentBean commentBean, ImageView imageView, TextView textView){
        ImageLoadManager.getInstance().displayHeadImage(context, commentBean.commentImage, imageView);
        String commentName = commentBean.commentName;
        String commentContent = commentBean.commentContent;
        if (commentContent.contains("\u2665")) {
            char[] strArr = commentContent.trim().toCharArray();
            if (strArr.length > 1) {
                String result = "";
                // Builds the remainder from index 1 to the end, one character at a time.
                for (int i = 1; i < strArr.length; i++) {
                    result += strArr[i];
                }

                String a = "<font color=#ED6C30>" + strArr[0] + "</font>";
                textView.setText(Html.fromHtml("<font color=#333333>" + commentName + "</font>&#160" + a + "<font color=#333333><b>" + result + "</b></font>"));
            }
        } else {
            textView.setText(Html.fromHtml("<font color=#333333>" + commentName + "</font>&#160<font color=#333333><b>" + commentContent + "</b></font>"));
        }

    }
    /**
     * Must be called before any reply, share or edit click reaches the adapter.
     */
    public  void setOnItemReplyClickListener(ReplyClickListener listener) {
        this.replyClickListener = listener;
    }

}
