/*
 * Binds share posts into list rows, each with a user header, an image pager, like and follow
 * controls, tags and a preview of up to three comments. The hosting screen passes the ListView to
 * the constructor, supplies posts through setData and registers ReplyClickListener and
 * SendListener; comment, reply and share taps go out through those listeners, while follow and
 * like taps call the focus and zan APIs directly and then update the ShareBean they hit. In empty
 * mode one row shows an empty panel with a send button instead of a post. After a comment is
 * posted, updateProgressPartly adds it to the bean and redraws only that row's comment area. The
 * double-tap like path is reached through setDianZan, which MyPagerAdapter1 receives via setCCC.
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

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class ShareDetailAdapter1 extends BaseAdapter {
    private final Context context;
    /**
     * Backing posts; rows and click handlers read it by adapter position, and like, follow and
     * comment changes are written back into its beans so later rebinds show them.
     */
    private List<ShareBean> list;
    /**
     * List this adapter feeds; updateProgressPartly uses it to find the on-screen child for a
     * position without rebinding the whole list.
     */
    ListView mListView;

    /**
     * Receives comment, reply and share taps from every row; it must be set before those views are
     * clicked, as the handlers call it directly.
     */
    private ReplyClickListener replyClickListener;

    /**
     * When true, getView draws the empty panel instead of a post; it works with getCount returning
     * 1 for an empty list.
     */
    private boolean showEmpty = false;
    private SendListener mSendListener;

    public void setSendListener(SendListener sendListener) {
        mSendListener = sendListener;
    }

    /**
     * A null list is stored as an empty list, so getCount sees size 0 and reports the single row.
     */
    public void setData(List<ShareBean> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public boolean isShowEmpty() {
        return showEmpty;
    }

    /**
     * Only sets the flag; the rows change on the next notifyDataSetChanged, for example through
     * setData.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    public ShareDetailAdapter1(Context context, ListView lv) {
        this.context = context;
        this.mListView = lv;
    }

    /**
     * Adds newly posted comments to the bean at position and refreshes just that row's comment
     * count, "look all" text and preview, without a full rebind. Nothing happens when the row is
     * off screen. With replyList null, reply is one comment and the count goes up by 1; otherwise
     * each string in replyList becomes a comment and the count goes up by replyList.size(). The
     * count rises even when no comment is added because neither stored user info nor a user name
     * is found.
     */
    public void updateProgressPartly(int position, String reply, List<String> replyList) {
        // Both bounds are turned from ListView positions into adapter positions by removing header
        // rows. Example: 1 header, first visible 3 and last visible 7 give 2 and 6, so position 4
        // is visible and is at child index 4 - 2 = 2.
        int firstVisiblePosition = mListView.getFirstVisiblePosition()
                - mListView.getHeaderViewsCount();
        int lastVisiblePosition = mListView.getLastVisiblePosition()
                - mListView.getHeaderViewsCount();

        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {

            View itemView = mListView.getChildAt(position - firstVisiblePosition);
            ShareBean kouBo = list.get(position);
            // Creates the list for a post with no comments, so the preview can show the new one
            // and a later full rebind keeps it.
            if (kouBo.commentList == null) {
                kouBo.commentList = new ArrayList<>();
            }
            List<ShareBean.CommentBean> dataList = kouBo.commentList;
            if (replyList == null) {
                kouBo.commentCount = kouBo.commentCount + 1;
                ShareBean.CommentBean kouBoReply = new ShareBean.CommentBean();
                // The author comes from the stored user info if there is any; otherwise the stored
                // user name is used, and an empty name means the comment is left out of the
                // preview.
                UserCenterBean userInfo = PreferenceUserUtils.getUserInfo(context);
                if (userInfo != null) {
                    kouBoReply.commentName = userInfo.name;
                    kouBoReply.commentImage = PreferenceUtil.getUserImage(context);
                    kouBoReply.commentContent = reply;
                    // Adding at index 0 puts the newest comment in the first preview slot.
                    dataList.add(0, kouBoReply);
                } else {
                    String userName = PreferenceUtil.getUserName(context);
                    if (!TextUtils.isEmpty(userName)) {
                        kouBoReply.commentName = userName;
                        kouBoReply.commentImage = PreferenceUtil.getUserImage(context);
                        kouBoReply.commentContent = reply;
                        dataList.add(0, kouBoReply);
                    }
                }
            } else {
                // Each string is added at the front in turn, so a replyList of [a, b] leaves b
                // first and a second in the preview.
                kouBo.commentCount = kouBo.commentCount + replyList.size();

                for (String c : replyList) {
                    ShareBean.CommentBean kouBoReply = new ShareBean.CommentBean();
                    UserCenterBean userInfo = PreferenceUserUtils.getUserInfo(context);
                    if (userInfo != null) {
                        kouBoReply.commentName = userInfo.name;
                        kouBoReply.commentImage = PreferenceUtil.getUserImage(context);
                        kouBoReply.commentContent = c;
                        dataList.add(0, kouBoReply);
                    } else {
                        String userName = PreferenceUtil.getUserName(context);
                        if (!TextUtils.isEmpty(userName)) {
                            kouBoReply.commentName = userName;
                            kouBoReply.commentImage = PreferenceUtil.getUserImage(context);
                            kouBoReply.commentContent = c;
                            dataList.add(0, kouBoReply);
                        }
                    }
                }
            }

            // Checks the tag before casting, so a child that was not made by getView is left as it
            // is.
            if (itemView.getTag() instanceof ViewHolder) {
                ViewHolder holder = (ViewHolder) itemView.getTag();
                holder.recommend_comment_num.setVisibility(View.VISIBLE);
                holder.recommend_comment_num.setText(kouBo.commentCount + "");

                holder.look_all.setVisibility(View.VISIBLE);
                String pinglun = String.format(context.getString(R.string.look_comment), kouBo.commentCount + "");
                holder.look_all.setText(pinglun);
                setCommentPreview(holder, dataList);

            }
        }
    }


    @Override
    public int getCount() {
        // An empty or missing list still gives one row, which is where the empty panel is drawn
        // when showEmpty is set.
        if (list == null || list.size() == 0)
            return 1;
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View inflate = null;
        final ViewHolder holder;
        // A null convertView means no view is free to reuse, so the layout is inflated and every
        // child view is looked up one time for the holder.
        if (convertView == null) {
            inflate = View.inflate(context, R.layout.layout_share_detail_item1, null);
            holder = new ViewHolder();
            holder.name = inflate.findViewById(R.id.id_recommend_user_name);
            holder.user_touxiang = inflate.findViewById(R.id.id_recommend_user_touxiang);
            holder.time = inflate.findViewById(R.id.id_recommend_user_time);
            holder.adress = inflate.findViewById(R.id.id_recommend_user_adress);
            holder.focus = inflate.findViewById(R.id.id_recommend_user_foucs);
            holder.viewPager = inflate.findViewById(R.id.view_pager);
            holder.recommend_comment = inflate.findViewById(R.id.id_tab_recommend_comment);
            holder.recommend_zan = inflate.findViewById(R.id.id_tab_recommend_zan);
            holder.recommend_calendar = inflate.findViewById(R.id.id_tab_recommend_calendar);
            holder.recommend_share = inflate.findViewById(R.id.id_tab_recommend_share);
            holder.recommend_comment_num = inflate.findViewById(R.id.id_tab_recommend_comment_num);
            holder.recommend_zan_num = inflate.findViewById(R.id.id_tab_recommend_zan_num);
            holder.desc = inflate.findViewById(R.id.id_recommend_desc);
            holder.desc1 = inflate.findViewById(R.id.id_recommend_desc1);
            holder.touxiang_one = inflate.findViewById(R.id.id_touxiang_one);
            holder.name_one = inflate.findViewById(R.id.id_name_one);
            holder.touxiang_two = inflate.findViewById(R.id.id_touxiang_two);
            holder.name_two = inflate.findViewById(R.id.id_name_two);
            holder.touxiang_three = inflate.findViewById(R.id.id_touxiang_three);
            holder.name_three = inflate.findViewById(R.id.id_name_three);
            holder.comment_line = inflate.findViewById(R.id.id_comment_line);
            holder.line_one = inflate.findViewById(R.id.id_line_one);
            holder.line_two = inflate.findViewById(R.id.id_line_two);
            holder.line_three = inflate.findViewById(R.id.id_line_three);
            holder.comment = inflate.findViewById(R.id.id_comment);
            holder.look_all = inflate.findViewById(R.id.id_look_all);
            holder.page_linear = inflate.findViewById(R.id.id_page_linear);
            holder.page = inflate.findViewById(R.id.id_page);
            holder.page_all = inflate.findViewById(R.id.id_page_all);
            holder.autoLayoutViewGroup = inflate.findViewById(R.id.hot_tag_group);
            holder.adress_detail = inflate.findViewById(R.id.id_adress);
            holder.time_detail = inflate.findViewById(R.id.id_time);
            holder.seen = inflate.findViewById(R.id.id_seen);
            holder.recommend_zan_gif = inflate.findViewById(R.id.id_tab_recommend_zan_gif);
            holder.page_gifImageView = inflate.findViewById(R.id.id_tab_recommend_pager_gif);
            holder.group_tv = inflate.findViewById(R.id.id_tag_group_tv);
            holder.contentView = inflate.findViewById(com.mibelix.common.R.id.content_view);
            holder.emptyView = inflate.findViewById(R.id.empty_view);
            holder.sendView = inflate.findViewById(R.id.tv_send);
            inflate.setTag(holder);
        } else {
            inflate = convertView;
            // A recycled row gets back the holder that was set as its tag when it was inflated.
            holder = (ViewHolder) inflate.getTag();
        }
        // Empty mode hides the post content and shows the panel whose send button forwards to
        // mSendListener, if one is set.
        if (isShowEmpty()) {
            holder.contentView.setVisibility(View.GONE);
            holder.emptyView.setVisibility(View.VISIBLE);
            // send share
            holder.sendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSendListener != null) {
                        mSendListener.sendShare();
                    }
                }
            });
        } else {
            // Visibility is set in both branches because a recycled view may have been in the
            // other mode.
            holder.contentView.setVisibility(View.VISIBLE);
            holder.emptyView.setVisibility(View.GONE);
            if (list != null) {
                ShareBean kouBoBean = list.get(position);

                if (kouBoBean != null) {
                    holder.name.setText(kouBoBean.userName);
                    // The avatar is loaded with the no-cache variant, so a newly changed user
                    // image shows.
                    ImageLoadManager.getInstance().displayHeadImageAndnoCache(context, kouBoBean.userImage, holder.user_touxiang);

                    // The header uses convertTimeToFormat2 and the detail line further down uses
                    // convertTimeToFormat on the same publishTime.
                    holder.time.setText(DateUtils.convertTimeToFormat2(kouBoBean.publishTime));

                    holder.adress.setText(kouBoBean.address);

                    List<String> imageList = kouBoBean.imageList;

                    // A post whose image list is empty shows its cover image as the only page; a
                    // null list skips the pager setup.
                    if (imageList != null && imageList.size() == 0) {
                        imageList = new ArrayList<>();
                        imageList.add(kouBoBean.coverImageUrl);
                    }

                    if (imageList != null) {
                        // MyPagerAdapter1 gets this adapter, the position and the holder via
                        // setCCC, which is how a gesture on a page can reach setDianZan.
                        MyPagerAdapter1 adapter1 = new MyPagerAdapter1(context, holder.viewPager, imageList, kouBoBean.url_prefix, kouBoBean.imgWidth, kouBoBean.imgHeight);
                        adapter1.setCCC(this, position, holder);
                        holder.viewPager.setAdapter(adapter1);
                        //设置缓存数量
                        holder.viewPager.setOffscreenPageLimit(imageList.size());

                        // The page counter is shown only for two or more images; with one image,
                        // including the cover-only case, it stays hidden.
                        if (imageList.size() > 1) {
                            holder.page_linear.setVisibility(View.VISIBLE);
                            holder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    // Pager positions start at 0, so the counter adds 1: page 0
                                    // shows "1".
                                    holder.page.setText(position + 1 + "");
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
                        // Total comes from the bean's own image list, not the local list that may
                        // hold only the cover.
                        holder.page_all.setText(kouBoBean.imageList.size() + "");
                    }

                    // A count of 0 hides the number and leaves only the icon.
                    if (kouBoBean.commentCount > 0) {
                        holder.recommend_comment_num.setVisibility(View.VISIBLE);
                        holder.recommend_comment_num.setText(kouBoBean.commentCount + "");
                        holder.recommend_comment_num.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
                    } else {
                        holder.recommend_comment_num.setVisibility(View.GONE);
                    }

                    if (kouBoBean.zanCount > 0) {
                        holder.recommend_zan_num.setVisibility(View.VISIBLE);
                        holder.recommend_zan_num.setText(kouBoBean.zanCount + "");
                        holder.recommend_zan_num.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
                    } else {
                        holder.recommend_zan_num.setVisibility(View.GONE);
                    }

                    // The DIN-Bold typeface is read from assets on every bind and applied to both
                    // description lines.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/DIN-Bold.otf");

                    if (!TextUtils.isEmpty(kouBoBean.desc)) {
                        holder.desc.setVisibility(View.VISIBLE);
                        holder.desc.setTypeface(typeface);
                        // Descriptions are HTML strings, so markup in them is rendered instead of
                        // shown as text.
                        holder.desc.setText(Html.fromHtml(kouBoBean.desc));
                    } else {
                        holder.desc.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(kouBoBean.desc1)) {
                        holder.desc1.setVisibility(View.VISIBLE);
                        holder.desc1.setTypeface(typeface);
                        holder.desc1.setText(Html.fromHtml(kouBoBean.desc1));
                    } else {
                        holder.desc1.setVisibility(View.GONE);
                    }


                    // Shows up to three comments below the post; a post whose list is null keeps
                    // the preview slots as they were.
                    List<ShareBean.CommentBean> dataList = kouBoBean.commentList;
                    if (dataList != null) {
                        setCommentPreview(holder, dataList);
                    }

                    // The "look all" text puts the comment count into the look_comment format
                    // string.
                    if (kouBoBean.commentCount > 0) {
                        holder.look_all.setVisibility(View.VISIBLE);
                        String pinglun = String.format(context.getString(R.string.look_comment), kouBoBean.commentCount + "");
                        holder.look_all.setText(pinglun);
                    } else {
                        holder.look_all.setVisibility(View.GONE);
                    }

                    // A tap on the avatar asks a logged-out user to log in; otherwise it opens
                    // that user's profile with the id, name and image as extras, started for a
                    // result.
                    holder.user_touxiang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShareBean shareBean = list.get(position);

                            if (!PreferenceUtil.getLoginStatus(context)) {
                                ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 4386);
                                return;
                            }
                            Intent intent = new Intent(context, UserInfoShaiShaiActivity.class);
                            intent.putExtra("userId", shareBean.uid);
                            intent.putExtra("name", shareBean.userName);
                            intent.putExtra("userImage", shareBean.userImage);
                            ((Activity) context).startActivityForResult(intent, 4353);

                        }
                    });

                    // isFollow drives the follow button; the position tag lets the handler find
                    // the post when tapped.
                    setIsFocus(holder.focus, kouBoBean.isFollow);
                    holder.focus.setTag(position);
                    holder.focus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tag was set to an Integer above, so toString then parseInt gives
                            // the row's position back.
                            int position = Integer.parseInt(view.getTag().toString());

                            final ShareBean shareBean = list.get(position);

                            if (!PreferenceUtil.getLoginStatus(context)) {
                                ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 4386);
                                return;
                            }
                            //自己查看自己的信息，不能关注
                            if (TextUtils.equals(shareBean.uid, PreferenceUtil.getUserId(context))) {
                                return;
                            }

                            // The API choice follows the current state: a followed user is
                            // unfollowed, anyone else is followed.
                            String userId = PreferenceUtil.getUserId(context);
                            BaseApi api;

                            if (shareBean.isFollow) {
                                api = new RemoveUserFocusApi(userId, shareBean.uid);
                            } else {
                                api = new AddUserFocusApi(userId, shareBean.uid);
                            }
                            api.setCallback(new BaseApi.INetCallback() {
                                @Override
                                public void onSuccess(String sign, Object root) {
                                    // The state flips only on a successful reply, and the button
                                    // and toast are redrawn from the new value; on failure the
                                    // server message is shown and the state is kept.
                                    shareBean.isFollow = !shareBean.isFollow;
                                    setIsFocus(holder.focus, shareBean.isFollow);
                                    ToastUtils.show(shareBean.isFollow ? R.string.focus_success : R.string.focus_cancel_success);
                                }

                                @Override
                                public void onFail(String sign, String message) {
                                    ToastUtils.show(message);
                                }
                            });
                            api.execute();
                        }
                    });

                    // For likes the bean's isFocus field holds the liked state: red when true,
                    // gray when false.
                    setIsZan(holder.recommend_zan, kouBoBean.isFocus);
                    holder.recommend_zan.setTag(position);

                    //点赞
                    holder.recommend_zan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = Integer.parseInt(view.getTag().toString());

                            final ShareBean shareBean = list.get(position);

                            if (!PreferenceUtil.getLoginStatus(context)) {
                                ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 4386);
                                return;
                            }
                            BaseApi api;
                            // A liked post is unliked and any other post is liked; the third API
                            // argument is an empty string in both cases.
                            if (shareBean.isFocus) {
                                api = new ShareZanRemoveApi(String.valueOf(shareBean.id), PreferenceUtil.getUserId(context), "");
                            } else {
                                api = new ShareZanApi(String.valueOf(shareBean.id), PreferenceUtil.getUserId(context), "");
                            }

                            api.setCallback(new BaseApi.INetCallback() {
                                @Override
                                public void onSuccess(String sign, Object root) {
                                    // On success the like flag flips and zanCount moves by 1 with
                                    // it, e.g. 5 becomes 6 on a like and 4 on an unlike; the icon
                                    // then animates with the gif (isGoGif true).
                                    if (shareBean.isFocus) {
                                        shareBean.isFocus = false;
                                        shareBean.zanCount--;
                                    } else {
                                        shareBean.isFocus = true;
                                        shareBean.zanCount++;
                                    }
                                    setIsZanClick(holder.recommend_zan_gif, holder.recommend_zan, holder.recommend_zan_num, shareBean.isFocus, shareBean.zanCount, true);
                                    ToastUtils.show(shareBean.isFocus ? R.string.focus_add_success : R.string.focus_remove_success);
                                }

                                @Override
                                public void onFail(String sign, String message) {
                                    ToastUtils.show(message);
                                }
                            });
                            api.execute();
                        }
                    });

                    // Opens the calendar screen for the post's author, passing "TAG_DAY" under
                    // EXTRA_TAG and the author id under EXTRA_USERID, once the user is logged in.
                    holder.recommend_calendar.setTag(position);
                    holder.recommend_calendar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = Integer.parseInt(view.getTag().toString());

                            final ShareBean shareBean = list.get(position);

                            if (!PreferenceUtil.getLoginStatus(context)) {
                                ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 4386);
                                return;
                            }

                            Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
                            intent.putExtra("EXTRA_TAG", "TAG_DAY");
                            intent.putExtra("EXTRA_USERID", shareBean.uid);
                            context.startActivity(intent);
                        }
                    });

                    // A tap on the comment box hands the post to onEditClick so the host can open
                    // its comment input.
                    holder.comment.setTag(position);
                    holder.comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = Integer.parseInt(view.getTag().toString());

                            final ShareBean shareBean = list.get(position);

                            replyClickListener.onEditClick(view, position, shareBean);
                        }
                    });

                    // The comment icon, the comment preview area and the "look all" text all go to
                    // onReplyClick with the row position.
                    holder.recommend_comment.setTag(position);
                    holder.recommend_comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = Integer.parseInt(view.getTag().toString());
                            replyClickListener.onReplyClick(view, position);
                        }
                    });

                    holder.comment_line.setTag(position);
                    holder.comment_line.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = Integer.parseInt(view.getTag().toString());
                            replyClickListener.onReplyClick(view, position);
                        }
                    });

                    holder.look_all.setTag(position);
                    holder.look_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = Integer.parseInt(view.getTag().toString());

                            replyClickListener.onReplyClick(view, position);

                        }
                    });

                    // Sharing is left to the host through onShareClick.
                    holder.recommend_share.setTag(position);
                    holder.recommend_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = Integer.parseInt(view.getTag().toString());
                            replyClickListener.onShareClick(view, position);
                        }
                    });

                    holder.comment.setTag(position);
                    holder.comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = Integer.parseInt(view.getTag().toString());
                            final ShareBean shareBean = list.get(position);
                            replyClickListener.onEditClick(view, position, shareBean);
                        }
                    });


                    // An empty address shows the location_privacy text in the detail line instead.
                    if (TextUtils.isEmpty(kouBoBean.address)) {
                        holder.adress_detail.setText(context.getString(R.string.location_privacy));
                    } else {
                        holder.adress_detail.setText(kouBoBean.address);
                    }
                    holder.time_detail.setText(DateUtils.convertTimeToFormat(kouBoBean.publishTime));

                    // Read count is put into the read_ci format string.
                    String ci_shu = String.format(context.getString(R.string.read_ci), kouBoBean.viewCount + "");
                    holder.seen.setText(ci_shu);

                    // The tag heading shows only when the post has at least one label; labelList
                    // is read without a null check, so it has to be non-null.
                    if (kouBoBean.labelList.size() > 0) {
                        holder.group_tv.setVisibility(View.VISIBLE);
                    } else {
                        holder.group_tv.setVisibility(View.GONE);
                    }

                    // A recycled row still holds the previous post's tag views, so they are
                    // removed before this post's tags are added.
                    if (holder.autoLayoutViewGroup.getChildCount() > 0) {
                        holder.autoLayoutViewGroup.removeAllViews();
                    }

                    addHotTagView(kouBoBean.labelList, holder.autoLayoutViewGroup);

                }

            }
        }
        return inflate;
    }

    /**
     * Like gesture coming from the image pager. If the post is not yet liked, a logged-in user
     * sees both gifs and a like request is sent; a logged-out user is sent to login with request
     * code 0. If it is already liked, only the page gif plays and no request is made.
     */
    public void setDianZan(int position, ViewHolder viewHolder) {
        final ShareBean shareBean = list.get(position);
        if (null != shareBean) {
            if (!shareBean.isFocus) {
                if (!PreferenceUtil.getLoginStatus(context)) {
                    ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 0);
                    return;
                }
                setPageGif(position, viewHolder);
                // setZanGif hides the like icon and count while its gif plays, so both callbacks
                // below call setIsZanClick to show them again.
                setZanGif(viewHolder);
                BaseApi api = new ShareZanApi(String.valueOf(shareBean.id), PreferenceUtil.getUserId(context), "");
                api.setCallback(new BaseApi.INetCallback() {
                    @Override
                    public void onSuccess(String sign, Object root) {
                        if (shareBean.isFocus) {
                            shareBean.isFocus = false;
                            shareBean.zanCount--;
                        } else {
                            shareBean.isFocus = true;
                            shareBean.zanCount++;
                        }
                        setIsZanClick(viewHolder.recommend_zan_gif, viewHolder.recommend_zan, viewHolder.recommend_zan_num, shareBean.isFocus, shareBean.zanCount, false);
                        ToastUtils.show(shareBean.isFocus ? R.string.focus_add_success : R.string.focus_remove_success);

                    }

                    @Override
                    public void onFail(String sign, String message) {
                        // On failure the state is unchanged (not liked), so setIsZanClick shows
                        // the gray icon again and shows the count unless it is 0.
                        setIsZanClick(viewHolder.recommend_zan_gif, viewHolder.recommend_zan, viewHolder.recommend_zan_num, shareBean.isFocus, shareBean.zanCount, false);
                        ToastUtils.show(message);
                    }
                });
                api.execute();
            } else {
                setPageGif(position, viewHolder);
            }
        }

    }

    /**
     * Plays the gif over the image pager once at speed 15 and hides it after 1400 ms; the drawable
     * has to be a GifDrawable or the cast fails.
     */
    private void setPageGif(int position, ViewHolder viewHolder) {
        if (viewHolder != null) {
            final GifImageView zan_gif = viewHolder.page_gifImageView;
            zan_gif.setVisibility(View.VISIBLE);
            // reset rewinds the gif so a second tap plays it from the first frame.
            GifDrawable mGifDrawable = (GifDrawable) zan_gif.getDrawable();
            //此处对GifDrawable操作
            mGifDrawable.reset();
            mGifDrawable.setLoopCount(1);
            mGifDrawable.setSpeed(15);
            mGifDrawable.start();
            // 延时隐藏
            zan_gif.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zan_gif.setVisibility(View.GONE);
                }
            }, 1400);
        }
    }

    /**
     * Swaps the like icon and count for the like gif, plays it once and hides it after 1200 ms.
     */
    private void setZanGif(ViewHolder viewHolder) {
        viewHolder.recommend_zan_num.setVisibility(View.INVISIBLE);
        viewHolder.recommend_zan.setVisibility(View.INVISIBLE);
        viewHolder.recommend_zan_gif.setVisibility(View.VISIBLE);
        GifDrawable mGifDrawable = (GifDrawable) viewHolder.recommend_zan_gif.getDrawable();
        //此处对GifDrawable操作
        mGifDrawable.reset();
        mGifDrawable.setLoopCount(1);
        mGifDrawable.setSpeed(15);
        mGifDrawable.start();
        // 延时隐藏
        viewHolder.recommend_zan_gif.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.recommend_zan_gif.setVisibility(View.GONE);
            }
        }, 1200);
    }

    /**
     * Shows the like control for the given state. Liked: icon and count are hidden, the gif plays
     * if isGoGif is set, and after 800 ms (with gif) or 300 ms (without) the red icon and the new
     * count come back. Not liked: the gif is hidden, the icon turns gray and the count is hidden
     * when it is 0.
     */
    private void setIsZanClick(GifImageView zan_gif, final ImageView zan, final TextView zan_num, boolean isFocus, final int zanCount, boolean isGoGif) {
        if (isFocus) {
            // 隐藏zan,zan_num
            zan.setVisibility(View.INVISIBLE);
            zan_num.setVisibility(View.INVISIBLE);

            if (isGoGif) {
                zan_gif.setVisibility(View.VISIBLE);
                GifDrawable mGifDrawable = (GifDrawable) zan_gif.getDrawable();
                //此处对GifDrawable操作
                mGifDrawable.reset();
                mGifDrawable.setLoopCount(1);
                mGifDrawable.setSpeed(15);
                mGifDrawable.start();
            }
            // zanCount is final so the delayed Runnable shows the count passed in, not a value
            // read later.
            zan.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zan.setImageResource(R.drawable.tab_recommend_zan_red);
                    zan_num.setText(zanCount + "");
                    zan.setVisibility(View.VISIBLE);
                    zan_num.setVisibility(View.VISIBLE);

                }
            }, isGoGif ? 800 : 300);


        } else {
            zan_gif.setVisibility(View.GONE);

            zan.setVisibility(View.VISIBLE);
            zan.setImageResource(R.drawable.tab_recommend_zan_gray);
            if (zanCount == 0) {
                zan_num.setVisibility(View.GONE);
            } else {
                zan_num.setVisibility(View.VISIBLE);
            }

            zan_num.setText(zanCount + "");

        }
    }

    /**
     * Adds one centered 12sp TextView per label, with the tag background and color, to the
     * auto-wrapping group; it does not clear the group, so the caller removes old children first.
     */
    private void addHotTagView(List<String> shareLabels, AutoLayoutViewGroup mTagLayout) {
        // 动态设置布局内边距
        mTagLayout.setPaddingHor(context.getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_5));
        // 动态设置布局内边距
        mTagLayout.setPaddingVer(context.getResources().getDimensionPixelSize(R.dimen.dp_3));

        for (int i = 0; i < shareLabels.size(); i++) {
            final String hotTag = shareLabels.get(i);
            TextView textView = new TextView(context);
            textView.setText(hotTag);
            //设置文字居中
            textView.setGravity(Gravity.CENTER);
            // 设置文字大小
            textView.setTextSize(12);
            textView.setMinWidth(context.getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_40));
            textView.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_20));

            textView.setBackgroundResource(R.drawable.bg_share_detail_tag_shape);

            textView.setTextColor(context.getResources().getColor(R.color.share_detail_tab));

            mTagLayout.addView(textView);
        }
    }

    /**
     * 设置关注状态
     */
    private void setIsFocus(TextView focus, boolean isFocus) {
        // Followed shows the cancel text in the light color; not followed shows the follow text in
        // the blue title color.
        if (isFocus) {
            focus.setText(context.getString(R.string.focus_cancel));
            focus.setTextColor(context.getResources().getColor(R.color.text_color_light));
        } else {
            focus.setText(context.getString(R.string.share_focus));
            focus.setTextColor(context.getResources().getColor(R.color.title_blue));
        }
    }

    /**
     * 设置点赞状态
     */
    private void setIsZan(ImageView zan, boolean isFocus) {
        // The image is set in both branches so a recycled row does not keep another post's like
        // icon.
        if (isFocus) {
            zan.setImageResource(R.drawable.tab_recommend_zan_red);
        } else {
            zan.setImageResource(R.drawable.tab_recommend_zan_gray);
        }
    }

    /**
     * 评论
     */
    private void setComment(LinearLayout linear, ImageView touxiang, TextView name, ShareBean.CommentBean commentListBean) {

        // Makes the preview slot visible again, since setCommentPreview may have hidden it for a
        // post with fewer comments.
        linear.setVisibility(View.VISIBLE);

        setComment(commentListBean, touxiang, name);
    }

    /**
     * 评论
     */
    public void setComment(ShareBean.CommentBean commentListBean, ImageView touxiang, TextView name) {

        // Draws one comment as the commenter's avatar plus a single HTML line: the name, a
        // non-breaking space, then the bold content. When the content contains "♥", it is trimmed,
        // its first character is colored orange and the rest made bold, e.g. "♥nice" gives a
        // colored "♥" then bold "nice"; if the trimmed content is a single character the text view
        // is not updated. Empty content also leaves the text as it was.
        ImageLoadManager.getInstance().displayHeadImage(context, commentListBean.commentImage, touxiang);

        String commentName = commentListBean.commentName;
        String commentContent = commentListBean.commentContent;

        if (!TextUtils.isEmpty(commentContent)) {
            String str2 = "";
            if (commentContent.contains("♥")) {
                char[] chars = commentContent.trim().toCharArray();
                String pic = "";

                if (chars.length > 1) {
                    for (int i = 1; i < chars.length; i++) {
                        str2 = str2 + chars[i];
                    }

                    pic = chars[0] + "";
                    String enumString = "<font color=#ED6C30>" + pic + "</font>";
                    name.setText(Html.fromHtml("<font color=#333333>" + commentName + "</font>&#160" + enumString + "<font color=#333333><b>" + str2 + "</b></font>"));
                }
            } else {
                name.setText(Html.fromHtml("<font color=#333333>" + commentName + "</font>&#160<font color=#333333><b>" + commentContent + "</b></font>"));
            }
        }
    }


    /**
     * Must be called before rows can be tapped; comment, reply and share handlers use this
     * listener.
     */
    public void setOnItemReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    /**
     * Callbacks for row actions the adapter leaves to the host; each gets the tapped view and the
     * row position.
     */
    public interface ReplyClickListener {
        void onReplyClick(View view, int position);

        void onEditClick(View view, int position, ShareBean kouBoBean);

        void onShareClick(View view, int position);
    }

    /**
     * Invoked by the send button on the empty panel.
     */
    public interface SendListener {
        void sendShare();
    }

    /**
     * Returns false even with no posts, so the ListView does not swap to its own empty view and
     * the single row from getCount, which can show this adapter's empty panel, stays on screen.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /** Shows the first three comments in the preview slots; a slot with no comment is hidden. */
    private void setCommentPreview(ViewHolder holder, List<ShareBean.CommentBean> comments) {
        // Called from getView and updateProgressPartly; slots beyond the list size are hidden so a
        // recycled row does not keep an earlier post's comments.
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
     * Child views of one row, looked up once at inflate time and kept in the row's tag so rebinds
     * and updateProgressPartly reuse them.
     */
    class ViewHolder {
        TextView name;
        TextView adress, adress_detail;
        TextView time, time_detail;
        TextView desc;
        TextView desc1;
        TextView look_all;
        TextView comment;
        TextView focus;
        TextView seen;
        TextView group_tv;
        TextView name_one;
        TextView name_two;
        TextView name_three;
        TextView page;
        TextView page_all;
        TextView recommend_zan_num;
        public TextView recommend_comment_num;
        ImageView user_touxiang;
        ImageView recommend_comment;
        ImageView recommend_zan;
        ImageView recommend_calendar;
        ImageView recommend_share;
        ImageView touxiang_one;
        ImageView touxiang_two;
        ImageView touxiang_three;
        ViewPager viewPager;
        GifImageView recommend_zan_gif;
        GifImageView page_gifImageView;
        AutoLayoutViewGroup autoLayoutViewGroup;
        LinearLayout comment_line;
        public LinearLayout line_one;
        public LinearLayout line_two;
        public LinearLayout line_three;
        LinearLayout page_linear;
        /**
         * contentView holds the post; emptyView with sendView replaces it in empty mode.
         */
        LinearLayout contentView;
        ConstraintLayout emptyView;
        TextView sendView;

    }
}
