/*
 * Binds a list of ShareBean posts into rows of a BlueListView, reusing each row's child views
 * through a ViewHolder kept as the row's tag. getView fills a row and attaches click handlers that
 * read the post's position back from the clicked view's tag. Some handlers open activities; others
 * call follow or zan APIs and flip the bean's flags only when the request succeeds; the rest
 * forward to a ReplyClickListener, which must be set before those clicks happen.
 * updateProgressPartly and setDianZan change beans in the shared list in place and redraw only the
 * affected row, so a later rebind shows the same counts.
 */
package com.bm.pollutionmap.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddUserFocusApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.RemoveUserFocusApi;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.BlueListView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ShareRecommendAdapter extends BaseAdapter {

    /**
     * Click handlers cast this context to Activity to call startActivityForResult, so the adapter
     * must be built with an Activity.
     */
    private final Context context;
    /**
     * Backing data. Beans in it are changed in place by the click callbacks, updateProgressPartly
     * and setDianZan. While it is null getCount reports 0, but getItem and the other position
     * lookups would throw.
     */
    private List<ShareBean> list;
    private List<ApiShareUtils.ShareHotUser> hotUsersList;
    private View rootView;

    private final Map<Integer, ViewHolder> holderMap;
    {
        holderMap =  new HashMap<>();
    }



    /**
     * Stores the given list reference itself and asks the list view to rebind every visible row.
     */
    public void setData(List<ShareBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private ViewHolder viewHolder;
    /**
     * Used only to map an adapter position to the row currently on screen, so single rows can be
     * redrawn without a full notifyDataSetChanged.
     */
    BlueListView mListView;

    public ShareRecommendAdapter(Context context , BlueListView mListView)  {
        this.context = context;
        this.mListView = mListView;

    }



    /**
     * Adds comments posted locally to the bean at position and redraws that row's count, link and
     * previews. The whole method, including the bean update, runs only when the row is visible.
     * With a null comment_content_list, s becomes one comment. Otherwise each string becomes a
     * comment inserted at index 0, so ["a","b"] leaves the list starting b, a and raises
     * commentCount by 2.
     */
    public void updateProgressPartly(int position, String s, List<String> comment_content_list) {
         // The list view counts header views in its positions while adapter positions do not. With
         // one header and first visible position 5, this gives 4, so position 6 maps to child
         // index 2.
         int firstVisiblePosition = mListView.getFirstVisiblePosition() - mListView.getHeaderViewsCount();
         int lastVisiblePosition = mListView.getLastVisiblePosition() - mListView.getHeaderViewsCount();
         if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                 View convertView = mListView.getChildAt(position - firstVisiblePosition);
                 ShareBean shareBeans = list.get(position);
                 if (shareBeans.commentList == null) {
                     shareBeans.commentList = new ArrayList<>();
                 }
                 List<ShareBean.CommentBean> commentList = shareBeans.commentList;
                 if(comment_content_list==null){
                     shareBeans.commentCount+=1;
                     ShareBean.CommentBean one = new ShareBean.CommentBean();
                     // Every new comment takes the signed-in user's name and avatar from stored
                     // preferences.
                     UserCenterBean userInfo = PreferenceUserUtils.getUserInfo(context);
                     one.commentName= userInfo.getUserName();
                     one.commentImage= userInfo.Url;
                     one.commentContent=s;
                     commentList.add(0,one);
                 }else{
                     shareBeans.commentCount+= comment_content_list.size();
                     for (String com : comment_content_list) {
                         ShareBean.CommentBean one = new ShareBean.CommentBean();
                         UserCenterBean userInfo = PreferenceUserUtils.getUserInfo(context);
                         one.commentName= userInfo.getUserName();
                         one.commentImage= userInfo.Url;
                         one.commentContent=com;
                         commentList.add(0,one);
                     }
                 }
                 // Only children built by getView carry a ViewHolder tag; any other child is
                 // skipped, although the bean has already been updated.
                 if (convertView.getTag() instanceof ViewHolder) {
                     ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                     viewHolder.recommend_comment_num.setVisibility(View.VISIBLE);
                     viewHolder.recommend_comment_num.setText(""+ shareBeans.commentCount);

                     viewHolder.look_all.setVisibility(View.VISIBLE);
                     // The look_comment string resource is a format that receives the total
                     // comment count as text.
                     String format = String.format(context.getString(R.string.look_comment), "" + shareBeans.commentCount);
                     viewHolder.look_all.setText(format);

                     // At most three comments are previewed; rows with no matching comment are
                     // hidden.
                     setCommentPreview(viewHolder, commentList);
                 }
             }



     }

    public void setRootView(View rootView) {
        this.rootView = rootView;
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
        // Item ids are positions and so are not stable across data changes.
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means a fresh row: inflate it, look up every child once and store the holder
        // as its tag. A recycled row reuses its tag instead.
        if (view == null) {
            view = View.inflate(context, R.layout.layout_share_recommend_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.id_recommend_user_name);
            holder.user_touxiang = (ImageView) view.findViewById(R.id.id_recommend_user_touxiang);
            holder.time = (TextView) view.findViewById(R.id.id_recommend_user_time);
            holder.adress = (TextView) view.findViewById(R.id.id_recommend_user_adress);
            holder.focus = (TextView) view.findViewById(R.id.id_recommend_user_foucs);
            holder.viewPager = (ViewPager) view.findViewById(R.id.view_pager);
            holder.recommend_comment = (ImageView) view.findViewById(R.id.id_tab_recommend_comment);
            holder.recommend_zan = (ImageView) view.findViewById(R.id.id_tab_recommend_zan);
            holder.recommend_zan_gif = (GifImageView) view.findViewById(R.id.id_tab_recommend_zan_gif);
            holder.recommend_calendar = (ImageView) view.findViewById(R.id.id_tab_recommend_calendar);
            holder.recommend_share = (ImageView) view.findViewById(R.id.id_tab_recommend_share);

            holder.recommend_comment_num = (TextView) view.findViewById(R.id.id_tab_recommend_comment_num);
            holder.recommend_zan_num = (TextView) view.findViewById(R.id.id_tab_recommend_zan_num);

            holder.desc = (TextView) view.findViewById(R.id.id_recommend_desc);
            holder.desc1 = (TextView) view.findViewById(R.id.id_recommend_desc1);
            holder.comment_line  = (LinearLayout) view.findViewById(R.id.id_comment_line);


            holder.touxiang_one  = (ImageView) view.findViewById(R.id.id_touxiang_one);
            holder.name_one  = (TextView) view.findViewById(R.id.id_name_one);
            holder.touxiang_two  = (ImageView) view.findViewById(R.id.id_touxiang_two);
            holder.name_two  = (TextView) view.findViewById(R.id.id_name_two);
            holder.touxiang_three  = (ImageView) view.findViewById(R.id.id_touxiang_three);
            holder.name_three  = (TextView) view.findViewById(R.id.id_name_three);

            holder.line_one  = (LinearLayout) view.findViewById(R.id.id_line_one);
            holder.line_two  = (LinearLayout) view.findViewById(R.id.id_line_two);
            holder.line_three  = (LinearLayout) view.findViewById(R.id.id_line_three);

            holder.comment=(TextView) view.findViewById(R.id.id_comment);
            holder.look_all = (TextView) view.findViewById(R.id.id_look_all);

            holder.page_linear  = (LinearLayout) view.findViewById(R.id.id_page_linear);
            holder.page  = (TextView) view.findViewById(R.id.id_page);
            holder.page_all  = (TextView) view.findViewById(R.id.id_page_all);
            holder.page_gifImageView  = (GifImageView) view.findViewById(R.id.id_tab_recommend_pager_gif);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holderMap.put(position,holder);

        ShareBean shareBean = list.get(position);
        // For a null bean nothing is rebound, so a recycled row keeps the content and listeners of
        // the post it showed before.
        if (shareBean != null){
            holder.name.setText(shareBean.userName);
            ImageLoadManager.getInstance().displayHeadImage(context, shareBean.userImage, holder.user_touxiang);
            String convertedTime = DateUtils.convertTimeToFormat2( shareBean.publishTime);
            holder.time.setText(convertedTime);
            holder.adress.setText(shareBean.address);
            List<String> imageList = shareBean.imageList;
            // A new pager adapter is built on every bind. Setting the offscreen limit to the image
            // count keeps every page of the post alive at once.
            if(imageList!=null){
                MyPagerAdapter myPagerAdapter = new MyPagerAdapter(context, holder.viewPager, imageList, shareBean.url_prefix,shareBean.imgWidth,shareBean.imgHeight);
                // The pager adapter receives this adapter, the position and the holder, so it can
                // reach back into this row.
                myPagerAdapter.setAAA(this,position,holder);
                holder.viewPager.setAdapter(myPagerAdapter);
                holder.viewPager.setOffscreenPageLimit(imageList.size());

                // The page indicator is shown only for more than one image. onPageScrolled writes
                // i+1, so the first page reads "1" against the total in page_all.
                if (imageList.size()>1) {
                    holder.page_linear.setVisibility(View.VISIBLE);
                    holder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){


                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                            holder.page.setText(""+(i+1));

                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                } else {
                    holder.page_linear.setVisibility(View.GONE);
                }

                holder.page_all.setText(""+shareBean.imageList.size());
            }



            // Counts of zero hide the number instead of showing "0"; the same rule applies to the
            // zan count below.
            if (shareBean.commentCount > 0) {
                holder.recommend_comment_num.setVisibility(View.VISIBLE);
                holder.recommend_comment_num.setText("" + shareBean.commentCount);
                holder.recommend_comment_num.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
            } else {
                holder.recommend_comment_num.setVisibility(View.GONE);
            }

            if (shareBean.zanCount > 0) {
                holder.recommend_zan_num.setVisibility(View.VISIBLE);
                holder.recommend_zan_num.setText("" + shareBean.zanCount);
                holder.recommend_zan_num.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
            } else {
                holder.recommend_zan_num.setVisibility(View.GONE);
            }


            // The font is loaded from assets on each bind and shared by both description views.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/DIN-Bold.otf");
            if (!TextUtils.isEmpty(shareBean.desc)) {
                holder.desc.setVisibility(View.VISIBLE);
                holder.desc.setTypeface(typeface);
                // Descriptions are rendered as HTML, so markup in desc and desc1 becomes styled
                // text.
                holder.desc.setText(Html.fromHtml(shareBean.desc));
            } else {
                holder.desc.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(shareBean.desc1)) {
                holder.desc1.setVisibility(View.VISIBLE);
                holder.desc1.setTypeface(typeface);
                holder.desc1.setText(Html.fromHtml(shareBean.desc1));
            } else {
                holder.desc1.setVisibility(View.GONE);
            }


            List<ShareBean.CommentBean> commentList = shareBean.commentList;

            // With a null comment list the three preview slots are left as the recycled row last
            // set them.
            if(commentList!=null){
                setCommentPreview(holder, commentList);
            }


            if (shareBean.commentCount > 0) {
                holder.look_all.setVisibility(View.VISIBLE);
                String format = String.format(context.getString(R.string.look_comment), "" + shareBean.commentCount);
                holder.look_all.setText(format);
            } else {
                holder.look_all.setVisibility(View.GONE);
            }



            // Each handler reads the position from the tag at click time instead of capturing it.
            // Rebinding a recycled row overwrites the tag, so a click always resolves to the post
            // the row shows now. The tag is turned back into an int through toString and parseInt.
            holder.user_touxiang.setTag(position);
            holder.user_touxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int curPostion = Integer.parseInt(view.getTag().toString());
                    ShareBean curShareBean = list.get(curPostion);
                    // Users who are not signed in are sent to LoginActivity with request code 0,
                    // and the click does nothing else.
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 0);
                        return;
                    }
                    // Opens the poster's page with the uid, name and avatar, using request code
                    // 4353 so the hosting activity can tell this result apart.
                    Intent intent = new Intent(context, UserInfoShaiShaiActivity.class);
                    intent.putExtra("userId",curShareBean.uid);
                    intent.putExtra("name",curShareBean.userName);
                    intent.putExtra("userImage",curShareBean.userImage);
                    ((Activity) context).startActivityForResult(intent, 4353);

                }


            });

            setIsFocus(holder.focus, shareBean.isFollow);
            holder.focus.setTag(position);
            holder.focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int curPostion = Integer.parseInt(view.getTag().toString());
                    final ShareBean curShareBean = list.get(curPostion);

                    if (!PreferenceUtil.getLoginStatus(context)) {
                        ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 0);
                        return;
                    }
                    // Clicking follow on one's own post does nothing, because the uid matches the
                    // stored user id.
                    if(TextUtils.equals(curShareBean.uid,PreferenceUtil.getUserId(context))){
                        return;
                    }
                    BaseApi api = null;
                    String userId = PreferenceUtil.getUserId(context);
                    // The API is chosen from the current isFollow. The flag flips only in
                    // onSuccess, so a failed request leaves both the bean and the button unchanged
                    // and just shows the server message.
                    if (curShareBean.isFollow) {
                        api = new RemoveUserFocusApi(userId, curShareBean.uid);
                    } else {
                        api = new AddUserFocusApi(userId, curShareBean.uid);
                    }
                    api.setCallback(new BaseApi.INetCallback() {
                        @Override
                        public void onSuccess(String sign, Object data) {

                            curShareBean.isFollow = !curShareBean.isFollow;
                            setIsFocus(holder.focus, curShareBean.isFollow);
                            ToastUtils.show(curShareBean.isFollow ? R.string.focus_success : R.string.focus_cancel_success);
                        }

                        @Override
                        public void onFail(String sign, String msg) {
                            ToastUtils.show(msg);
                        }

                    });
                    api.execute();
                }
            });

            // The zan icon reflects the bean's isFocus flag: red when set, gray otherwise.
            setIsZan(holder.recommend_zan, shareBean.isFocus);
            holder.recommend_zan.setTag(position);
            holder.recommend_zan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    int curPostion = Integer.parseInt(view.getTag().toString());
                    final ShareBean curShareBean = list.get(curPostion);

                    if (!PreferenceUtil.getLoginStatus(context)) {
                        ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 0);
                        return;
                    }
                    BaseApi api = null;
                    // The request toggles the current zan state. On success the flag and count
                    // change together, for example isFocus true with 5 becomes false with 4.
                    if (curShareBean.isFocus) {
                        api = new ShareZanRemoveApi(String.valueOf(curShareBean.id), PreferenceUtil.getUserId(context),"");
                    } else {
                        api = new ShareZanApi(String.valueOf(curShareBean.id), PreferenceUtil.getUserId(context),"");
                    }
                    api.setCallback(new BaseApi.INetCallback() {
                        @Override
                        public void onSuccess(String sign, Object data) {
                            if (curShareBean.isFocus) {
                                curShareBean.isFocus = false;
                                curShareBean.zanCount--;

                            } else {
                                curShareBean.isFocus = true;
                                curShareBean.zanCount++;

                            }



                            // With isGoGif true the gif plays, and 800 ms later the red icon and
                            // new count appear; removing a zan switches to gray at once.
                            setIsZanClick(holder.recommend_zan_gif,holder.recommend_zan, holder.recommend_zan_num,
                                    curShareBean.isFocus,curShareBean.zanCount,true);
                            ToastUtils.show(curShareBean.isFocus ? R.string.focus_add_success : R.string.focus_remove_success);

                        }

                        @Override
                        public void onFail(String sign, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
                    api.execute();

                }
            });



            // Opens the poster's calendar with EXTRA_TAG set to TAG_DAY and the poster's uid. No
            // login check is made here.
            holder.recommend_calendar.setTag(position);
            holder.recommend_calendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int curPostion = Integer.parseInt(view.getTag().toString());
                    ShareBean curShareBean = list.get(curPostion);
                    Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
                    intent.putExtra("EXTRA_TAG", "TAG_DAY");
                    intent.putExtra("EXTRA_USERID", curShareBean.uid);
                    context.startActivity(intent);
                }
            });

            holder.recommend_comment.setTag(position);
            // The comment icon, the comment area and the look-all link all call onReplyClick.
            // replyClickListener must be set first, or these clicks throw a NullPointerException.
            holder.recommend_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int curPostion = Integer.parseInt(view.getTag().toString());
                    replyClickListener.onReplyClick(view,curPostion);
                }
            });

            holder.comment_line.setTag(position);
            holder.comment_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int curPostion = Integer.parseInt(view.getTag().toString());
                    replyClickListener.onReplyClick(view,curPostion);
                }
            });

            holder.look_all.setTag(position);
            holder.look_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int curPostion = Integer.parseInt(view.getTag().toString());
                    replyClickListener.onReplyClick(view,curPostion);
                }
            });

            holder.recommend_share.setTag(position);
            holder.recommend_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int curPostion = Integer.parseInt(view.getTag().toString());
                    replyClickListener.onShareClick(view,curPostion);
                }
            });

            holder.comment.setTag(position);
            // Tapping the comment text calls onEditClick with the row's position.
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int curPostion = Integer.parseInt(view.getTag().toString());
                    ShareBean curShareBean = list.get(curPostion);

                    replyClickListener.onEditClick(view,curPostion);
                }
            });
        }
        return view;
    }


    /**
     * Followed posts show the cancel label in a light color; the rest show the follow label in
     * blue.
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
     * Adds a zan but never removes one. If the post already has a zan, only the page gif plays. A
     * user who is not signed in is sent to login before any animation starts.
     */
    public void setDianZan(final int position , final  ViewHolder viewHolder) {



        List<ShareBean> list = this.list;
        ShareBean shareBean = list.get(position);






        if (shareBean != null){

            if(!shareBean.isFocus){

                if (!PreferenceUtil.getLoginStatus(context)) {
                    ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 0);
                    return;
                }


                // Both animations start before the request is sent, so the user sees feedback even
                // while the request is pending or if it fails.
                setPageGif(position,viewHolder);
                setZanGif(viewHolder);

                BaseApi api = null;
                    // Only ShareZanApi is ever built here, because this branch runs only when
                    // isFocus is false.
                    api = new ShareZanApi(String.valueOf(shareBean.id), PreferenceUtil.getUserId(context),"");
                api.setCallback(new BaseApi.INetCallback() {
                    @Override
                    public void onSuccess(String sign, Object data) {
                        // The bean normally enters with isFocus false, so success sets it true and
                        // adds one, for example 4 becomes 5. The count is redrawn without a gif
                        // because setZanGif already played one.
                        if (shareBean.isFocus) {
                            shareBean.isFocus = false;
                            shareBean.zanCount--;

                        } else {
                            shareBean.isFocus = true;
                            shareBean.zanCount++;

                        }



                        setIsZanClick(viewHolder.recommend_zan_gif,viewHolder.recommend_zan, viewHolder.recommend_zan_num,
                                shareBean.isFocus,shareBean.zanCount,false);
                        ToastUtils.show(shareBean.isFocus ? R.string.focus_add_success : R.string.focus_remove_success);

                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        // On failure the bean is unchanged, so redrawing it brings back the icon
                        // and count that setZanGif hid: gray icon, and the count unless it is
                        // zero.
                        setIsZanClick(viewHolder.recommend_zan_gif,viewHolder.recommend_zan, viewHolder.recommend_zan_num,
                                shareBean.isFocus,shareBean.zanCount,false);
                        ToastUtils.show(msg);
                    }
                });
                api.execute();



            }else{


                setPageGif(position,viewHolder);

            }







        }
    }

    /**
     * Plays the pager's overlay gif once at 15x speed and hides it after 1400 ms. A null holder
     * does nothing. The view's drawable must be a GifDrawable, or the cast throws.
     */
    private void setPageGif(int position, ViewHolder viewHolder) {
        if(viewHolder!=null) {

            final GifImageView page_gifImageView = viewHolder.page_gifImageView;
                    page_gifImageView.setVisibility(View.VISIBLE);
            GifDrawable drawable = (GifDrawable) page_gifImageView.getDrawable();
            drawable.reset();
            drawable.setLoopCount(1);
            drawable.setSpeed(15.0f);
                    drawable.start();



                    page_gifImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                            page_gifImageView.setVisibility(View.GONE);
                }
            }, 1400);
        }
    }

    /**
     * Hides the zan icon and count, plays the zan gif once at 15x speed and hides the gif after
     * 1200 ms. The icon and count stay invisible until setIsZanClick shows them again. There is no
     * null check on the holder.
     */
    private void setZanGif(final ShareRecommendAdapter.ViewHolder viewHolder) {

        viewHolder.recommend_zan_num.setVisibility(View.INVISIBLE);

                viewHolder.recommend_zan.setVisibility(View.INVISIBLE);
                viewHolder.recommend_zan_gif.setVisibility(View.VISIBLE);
                GifDrawable drawable = (GifDrawable) viewHolder.recommend_zan_gif.getDrawable();
                drawable.reset();
                drawable.setLoopCount(1);
                drawable.setSpeed(15.0f);
        drawable.start();

                viewHolder.recommend_zan_gif.postDelayed(new Runnable() {
            @Override
            public void run() {
                        viewHolder.recommend_zan_gif.setVisibility(View.GONE);
            }
        }, 1200);
        }

    /**
     * Draws the zan state. When isFocus is set, the icon and count are hidden first and shown
     * again as the red icon with the new count after 800 ms with a gif or 300 ms without.
     * Otherwise the gray icon shows at once and the count is hidden when zanCount is 0, as after
     * removing the only zan.
     */
    private void setIsZanClick(final GifImageView zan_gif, final ImageView zan, final TextView zan_num, boolean isFocus, final int zanCount,boolean isGoGif) {

        if (isFocus) {
            zan.setVisibility(View.INVISIBLE);
            zan_num.setVisibility(View.INVISIBLE);

            if(isGoGif) {
                zan_gif.setVisibility(View.VISIBLE);
                GifDrawable drawable = (GifDrawable) zan_gif.getDrawable();
                drawable.reset();
                drawable.setLoopCount(1);
                drawable.setSpeed(15.0f);
                drawable.start();
            }

            zan.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zan_gif.setVisibility(View.GONE);
                    zan.setImageResource(R.drawable.tab_recommend_zan_red);
                    zan_num.setText(""+ zanCount);
                    zan.setVisibility(View.VISIBLE);
                    zan_num.setVisibility(View.VISIBLE);
                }
            }, isGoGif?800:300);
        } else {

            zan_gif.setVisibility(View.GONE);
            zan.setVisibility(View.VISIBLE);
            zan.setImageResource(R.drawable.tab_recommend_zan_gray);
            if(zanCount==0){
                zan_num.setVisibility(View.GONE);
            }else{
                zan_num.setVisibility(View.VISIBLE);
            }
            zan_num.setText("" + zanCount);

        }
    }

    /**
     * Makes one preview slot visible and fills it with the comment.
     */
    private void setComment(LinearLayout linearLayout, ImageView touxiang_one, TextView name_one, ShareBean.CommentBean commentBean) {
        linearLayout.setVisibility(View.VISIBLE);
         setComment(commentBean, touxiang_one, name_one);
    }

    /**
     * Shows the commenter's avatar, then renders the name and the content in #333333 joined by a
     * non-breaking space, with the content in bold. If the content contains ♥ anywhere, the first
     * character of the trimmed text is colored #ED6C30 and the rest is bold. So "♥ nice" shows an
     * orange heart followed by " nice", and "nice ♥" colors the "n". When the trimmed content is a
     * single character, the text view is left unchanged.
     */
    public void setComment(ShareBean.CommentBean commentBean, ImageView iv_icon, TextView tv_content) {


        String commentImage = commentBean.commentImage;
        ImageLoadManager.getInstance().displayHeadImage(context, commentImage, iv_icon);

        String commentName = commentBean.commentName;
        String commentContent = commentBean.commentContent;
        if (commentContent.contains("♥")) {
            char[] chars = commentContent.trim().toCharArray();
            if (chars.length > 1) {
                String heart = "";
                for (int i = 1; i < chars.length; i++) {
                    heart += chars[i];
                }
                String heart1 = "<font color=#ED6C30>" + chars[0] + "</font>";
                tv_content.setText(Html.fromHtml("<font color=#333333>" + commentName + "</font>&#160" + heart1 + "<font color=#333333><b>"+ heart + "</b></font>"));
            }
        } else {
            tv_content.setText(Html.fromHtml("<font color=#333333>" + commentName + "</font>&#160" + "<font color=#333333><b>"+ commentContent + "</b></font>"));
        }


    }

    /** Shows the first three comments in the preview slots; a slot with no comment is hidden. */
    private void setCommentPreview(ViewHolder holder, List<ShareBean.CommentBean> comments) {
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
     * Holds the child views of one inflated row. It lives as the row view's tag, so a recycled row
     * skips the findViewById lookups.
     */
    class ViewHolder {
        ImageView user_touxiang;
        TextView name;
        TextView time;
        TextView adress;
        TextView focus;
        ViewPager viewPager;
        ImageView recommend_comment;
        ImageView recommend_zan;
        GifImageView recommend_zan_gif;
        ImageView recommend_calendar;
        ImageView recommend_share;
        TextView recommend_comment_num;
        TextView recommend_zan_num;

        TextView desc;
        TextView desc1;

        LinearLayout comment_line;
        ImageView touxiang_one;
        TextView name_one;
        ImageView touxiang_two;
        TextView name_two;
        ImageView touxiang_three;
        TextView name_three;
        LinearLayout line_one;
        LinearLayout line_two;
        LinearLayout line_three;
        TextView comment;
        TextView look_all;

        LinearLayout page_linear;
        TextView page;
        TextView page_all;
        GifImageView page_gifImageView;
    }

    /**
     * Callbacks for row actions the hosting screen handles. Each receives the clicked view and the
     * adapter position, which excludes list header views.
     */
    public interface ReplyClickListener {

        void onReplyClick(View view, int position);

        void onShareClick(View view, int position);

        void onEditClick(View view, int position);

    }
    private ReplyClickListener replyClickListener;

    /**
     * Must be called before the user can tap the comment, share or look-all controls, because
     * those handlers call the listener without a null check.
     */
    public void setOnItemReplyClickListener(ReplyClickListener listener) {
        this.replyClickListener = listener;
    }
}
