/*
 * Builds one item view for each shared post in a list and keeps those items up to date after the
 * user acts on them. getView inflates an item for a position and fills it from the ShareBean at
 * that position. It also records the item's like, comment, page-indicator and GIF widgets in maps
 * keyed by that position. updateProgressPartly, setDianZan and the like callbacks later use those
 * maps to redraw one item without rebuilding it. Click handlers read the position back from each
 * view's tag, send users who are not logged in to LoginActivity, and otherwise open another screen
 * or send a follow or like request that changes the ShareBean only once the request succeeds.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.adapter.MyPagerAdapter;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.AddUserFocusApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.RemoveUserFocusApi;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The list is held by reference, and its ShareBean objects are changed in place (comment lists and
 * counts, like and follow flags and like counts), so any other holder of the same objects sees
 * these changes.
 */
public class ShareRecommendHeaderAdapter extends LinearLayoutShareBaseAdapter {

    private final List<ShareBean> list;
    private final Context context;

    /**
     * These view fields point at the widgets of the item that getView built most recently, and
     * every call overwrites them. Listeners and later updates therefore use the position-keyed
     * maps, or the view they were clicked on, rather than these fields.
     */
    ViewPager viewPager;//图片
    ImageView recommend_comment, recommend_zan, recommend_calendar, recommend_share;//4个ICON
    TextView recommend_comment_num, recommend_zan_num;//评论、点赞数量
    TextView name, time, adress, focus;//名字、时间、地址、关注
    ImageView user_touxiang;//头像
    LinearLayout page_linear;//分页指数
    TextView page, page_all;//分页指数
    //点赞
    private GifImageView zan_gif;//点赞动画
    private GifImageView page_zan_gif;//多图 点赞动画
    /**
     * Each map goes from list position to that item's widget and is filled in getView. A later
     * getView for the same position replaces the entry, so the map always holds the newest item
     * built for that index.
     */
    private final Map<Integer, TextView> zan_map;//全部点赞数量
    private final Map<Integer, ImageView> zan_map_img;//全部点赞图标
    private final Map<Integer, GifImageView> zan_gif_map;//全部点赞动画
    private final Map<Integer, GifImageView> page_gif_map;//全部多图点赞动画
    private final Map<Integer, ViewPager> viewPager_map;//全部ViewPager
    private final Map<Integer, TextView> page_map;//全部做指示
    //评论
    private final Map<Integer, TextView> comment_Map;//全部 评论数量
    //文本
    TextView desc, desc1;
    //评论
    TextView name_one, name_two, name_three;//名字
    ImageView touxiang_one, touxiang_two, touxiang_three;//头像
    LinearLayout line_one, line_two, line_three;//评论的 布局

    private final Map<Integer, TextView> look_all_map;//全部 查看全部评论人数
    /**
     * Rows for the first, second and third shown comment, per position. updateProgressPartly casts
     * child 0 of each row to ImageView (the avatar) and child 1 to TextView (the name line), so
     * the layout must keep that child order.
     */
    private final Map<Integer, LinearLayout> line_one_map;//全部 评论布局
    private final Map<Integer, LinearLayout> line_two_map;//全部 评论布局
    private final Map<Integer, LinearLayout> line_three_map;//全部 评论布局

    private LinearLayout comment_line;
    TextView comment, look_all;//去评论、查看评论全部
    private final View rootView;
    /**
     * Fragment that starts login and the comment screens for a result, and whose whole view is
     * captured as the image in shareTakePicture.
     */
    private final BaseFragment fragment;

    /**
     * The position maps start empty and only get entries as getView builds items.
     */
    public ShareRecommendHeaderAdapter(Context context, List<ShareBean> list, View rootView, BaseFragment fragment) {
        super(context, list);
        this.list = list;
        this.context = context;

        zan_map = new HashMap<>();
        zan_map_img = new HashMap<>();
        zan_gif_map = new HashMap<>();
        page_gif_map = new HashMap<>();
        viewPager_map = new HashMap<>();
        page_map = new HashMap<>();

        comment_Map = new HashMap<>();

        look_all_map = new HashMap<>();

        line_one_map = new HashMap<>();
        line_two_map = new HashMap<>();
        line_three_map = new HashMap<>();
        this.rootView = rootView;
        this.fragment = fragment;
    }


    /**
     * 评论后局部刷新对应条目的评论
     *
     * @param position 当前分享的位置
     * @param content  评论内容
     */
    public void updateProgressPartly(int position, String content, List<String> commentList) {
        // Changes the ShareBean first, then redraws the widgets that getView stored for this
        // position, so getView must already have run for it.
        ShareBean shareBean = list.get(position);
        if (shareBean.commentList == null) {
            shareBean.commentList = new ArrayList<>();
        }
        List<ShareBean.CommentBean> list1 = shareBean.commentList;
        // A null commentList means that one comment, content, was just posted. Otherwise each
        // string in commentList is a new comment and content is not used. New entries carry the
        // stored user name and avatar and go to the front, so they fill the first shown rows.
        if (commentList == null) {
            // The count rises even when no user name is stored, in which case no entry is added to
            // the list.
            shareBean.commentCount += 1;

            ShareBean.CommentBean commentBean = new ShareBean.CommentBean();
            String userName = PreferenceUtil.getUserName(context);
            if (!TextUtils.isEmpty(userName)) {
                commentBean.commentName = userName;
                commentBean.commentImage = PreferenceUtil.getUserImage(context);
                commentBean.commentContent = content;
                list1.add(0, commentBean);
            }
        } else {
            shareBean.commentCount += commentList.size();
            // Each entry is inserted at index 0, so the last string ends up first. For example,
            // with existing comments [x, y] and commentList ["a", "b"], the count rises by 2 and
            // the list becomes [b, a, x, y].
            for (String mContent : commentList) {
                ShareBean.CommentBean commentBean = new ShareBean.CommentBean();
                String userName = PreferenceUtil.getUserName(context);
                if (!TextUtils.isEmpty(userName)) {
                    commentBean.commentName = userName;
                    commentBean.commentImage = PreferenceUtil.getUserImage(context);
                    commentBean.commentContent = mContent;
                    list1.add(0, commentBean);
                }
            }
        }

        // Shows the comment count and the look-all label, because getView hid both when the count
        // was zero.
        comment_Map.get(position).setVisibility(View.VISIBLE);
        comment_Map.get(position).setText("" + shareBean.commentCount);

        look_all_map.get(position).setVisibility(View.VISIBLE);
        // The look_comment resource is a format string that takes the total count as its argument.
        String look_comment = String.format(context.getString(R.string.look_comment), "" + shareBean.commentCount);
        look_all_map.get(position).setText(look_comment);

        // Fills rows one to three from the first three entries and hides any row without an entry.
        // For example, with two comments the third row is hidden. list1 is never null at this
        // point because it was created above if needed.
        if (list1 != null) {
            if (list1.size() > 0) {
                setComment(line_one_map.get(position), (ImageView) line_one_map.get(position).getChildAt(0), (TextView) line_one_map.get(position).getChildAt(1), list1.get(0));
            } else {
                line_one_map.get(position).setVisibility(View.GONE);
            }

            if (list1.size() > 1) {
                setComment(line_two_map.get(position), (ImageView) line_two_map.get(position).getChildAt(0), (TextView) line_two_map.get(position).getChildAt(1), list1.get(1));
            } else {
                line_two_map.get(position).setVisibility(View.GONE);
            }

            if (list1.size() > 2) {
                setComment(line_three_map.get(position), (ImageView) line_three_map.get(position).getChildAt(0), (TextView) line_three_map.get(position).getChildAt(1), list1.get(2));
            } else {
                line_three_map.get(position).setVisibility(View.GONE);
            }
        }
    }


    @Override
    public View getView(final int position) {
        // Inflates a new item on every call, with no parent and no reuse of an older view. The
        // inflater uses the application instance rather than the stored context.
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_share_recommend_item, null);
        name = view.findViewById(R.id.id_recommend_user_name);
        user_touxiang = view.findViewById(R.id.id_recommend_user_touxiang);
        time = view.findViewById(R.id.id_recommend_user_time);
        adress = view.findViewById(R.id.id_recommend_user_adress);
        focus = view.findViewById(R.id.id_recommend_user_foucs);

        viewPager = view.findViewById(R.id.view_pager);
        // Each widget that a later update or listener needs is put into its map under this
        // position as soon as it is found.
        viewPager_map.put(position, viewPager);
        recommend_comment = view.findViewById(R.id.id_tab_recommend_comment);
        recommend_zan = view.findViewById(R.id.id_tab_recommend_zan);
        zan_map_img.put(position, recommend_zan);
        recommend_calendar = view.findViewById(R.id.id_tab_recommend_calendar);
        recommend_share = view.findViewById(R.id.id_tab_recommend_share);

        recommend_comment_num = view.findViewById(R.id.id_tab_recommend_comment_num);
        recommend_zan_num = view.findViewById(R.id.id_tab_recommend_zan_num);
        zan_map.put(position, recommend_zan_num);
        desc = view.findViewById(R.id.id_recommend_desc);
        desc1 = view.findViewById(R.id.id_recommend_desc1);

        touxiang_one = view.findViewById(R.id.id_touxiang_one);
        name_one = view.findViewById(R.id.id_name_one);
        touxiang_two = view.findViewById(R.id.id_touxiang_two);
        name_two = view.findViewById(R.id.id_name_two);
        touxiang_three = view.findViewById(R.id.id_touxiang_three);
        name_three = view.findViewById(R.id.id_name_three);
        comment_line = view.findViewById(R.id.id_comment_line);

        line_one = view.findViewById(R.id.id_line_one);
        line_one_map.put(position, line_one);
        line_two = view.findViewById(R.id.id_line_two);
        line_two_map.put(position, line_two);
        line_three = view.findViewById(R.id.id_line_three);
        line_three_map.put(position, line_three);
        //评论
        comment = view.findViewById(R.id.id_comment);
        look_all = view.findViewById(R.id.id_look_all);
        look_all_map.put(position, look_all);

        page_linear = view.findViewById(R.id.id_page_linear);
        page = view.findViewById(R.id.id_page);
        page_all = view.findViewById(R.id.id_page_all);
        page_map.put(position, page);

        zan_gif = view.findViewById(R.id.id_tab_recommend_zan_gif);
        zan_gif_map.put(position, zan_gif);
        page_zan_gif = view.findViewById(R.id.id_tab_recommend_pager_gif);
        page_gif_map.put(position, page_zan_gif);

        comment_Map.put(position, recommend_comment_num);

        // When the entry is null, nothing below runs, so the item keeps the layout's defaults and
        // gets no click handlers.
        ShareBean shareBean = list.get(position);
        if (shareBean != null) {
            name.setText(shareBean.userName);
            ImageLoadManager.getInstance().displayHeadImage(context, shareBean.userImage, user_touxiang);

            time.setText(DateUtils.convertTimeToFormat2(shareBean.publishTime));

            adress.setText(shareBean.address);

            List<String> imageList = shareBean.imageList;
            if (imageList != null) {
                // The pager adapter receives the image list, the URL prefix and the image size.
                // setBBB receives the position and this adapter.
                MyPagerAdapter adapter = new MyPagerAdapter(context, viewPager, imageList, shareBean.url_prefix, shareBean.imgWidth, shareBean.imgHeight);
                adapter.setBBB(position, this, true);

                viewPager.setAdapter(adapter);
                // A limit equal to the image count keeps every page of the post alive on both
                // sides, so swiping back and forth does not rebuild pages.
                viewPager.setOffscreenPageLimit(imageList.size());

                // The page indicator appears only for two or more images. page_all shows the total
                // and page shows the current page number.
                if (imageList.size() > 1) {
                    page_linear.setVisibility(View.VISIBLE);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int pos, float v, int i1) {
                            // pos is the index of the leftmost visible page during a scroll, so
                            // the label shows pos + 1. For example, the first page shows "1". The
                            // label is looked up through page_map because the page field may
                            // already point at another item.
                            if (page_map.get(position) != null) {
                                page_map.get(position).setText("" + (pos + 1));
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int position) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                        }
                    });
                } else {
                    page_linear.setVisibility(View.GONE);
                }
                page_all.setText("" + shareBean.imageList.size());
            }

            // A zero count hides the number instead of showing "0"; the same rule applies to the
            // like count below.
            if (shareBean.commentCount > 0) {
                recommend_comment_num.setVisibility(View.VISIBLE);
                recommend_comment_num.setText("" + shareBean.commentCount);
                recommend_comment_num.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
            } else {
                recommend_comment_num.setVisibility(View.GONE);
            }

            if (shareBean.zanCount > 0) {
                recommend_zan_num.setVisibility(View.VISIBLE);
                recommend_zan_num.setText("" + shareBean.zanCount);
                recommend_zan_num.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
            } else {
                recommend_zan_num.setVisibility(View.GONE);
            }
            // The font is loaded from assets each time an item is built and is applied only to the
            // two description texts.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/DIN-Bold.otf");

            if (!TextUtils.isEmpty(shareBean.desc)) {
                desc.setVisibility(View.VISIBLE);
                desc.setTypeface(typeface);
                // Descriptions are parsed as HTML, so tags in them change how they are styled.
                desc.setText(Html.fromHtml(shareBean.desc));
            } else {
                desc.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(shareBean.desc1)) {
                desc1.setVisibility(View.VISIBLE);
                desc1.setTypeface(typeface);
                desc1.setText(Html.fromHtml(shareBean.desc1));
            } else {
                desc1.setVisibility(View.GONE);
            }


            // A null comment list leaves the three rows as the layout defines them, while an empty
            // list hides all three.
            List<ShareBean.CommentBean> list1 = shareBean.commentList;
            if (list1 != null) {
                if (list1.size() > 0) {
                    setComment(line_one, touxiang_one, name_one, list1.get(0));
                } else {
                    line_one.setVisibility(View.GONE);
                }

                if (list1.size() > 1) {
                    setComment(line_two, touxiang_two, name_two, list1.get(1));
                } else {
                    line_two.setVisibility(View.GONE);
                }

                if (list1.size() > 2) {
                    setComment(line_three, touxiang_three, name_three, list1.get(2));
                } else {
                    line_three.setVisibility(View.GONE);
                }
            }

            if (shareBean.commentCount > 0) {
                look_all.setVisibility(View.VISIBLE);
                String look_comment = String.format(context.getString(R.string.look_comment), "" + shareBean.commentCount);
                look_all.setText(look_comment);
            } else {
                look_all.setVisibility(View.GONE);
            }

            // Every clickable view stores its position as a tag. Its listener parses the tag back
            // and reads the list at click time, so it acts on whatever entry is at that index when
            // clicked.
            user_touxiang.setTag(position);
            user_touxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos1 = Integer.parseInt(view.getTag().toString());
                    final ShareBean mShareBean = list.get(pos1);

                    // Without login, LoginActivity is started from the fragment, so its result
                    // goes to the fragment. The other handlers in getView follow the same rule.
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        fragment.startActivityForResult(new Intent(context, LoginActivity.class), 4385);
                        return;
                    }

                    // Opens the poster's profile with id, name and avatar. This start goes through
                    // the context cast to Activity, so the context must be an Activity and the
                    // result returns to it, not to the fragment.
                    Intent intent = new Intent(context, UserInfoShaiShaiActivity.class);
                    intent.putExtra("userId", mShareBean.uid);
                    intent.putExtra("name", mShareBean.userName);
                    intent.putExtra("userImage", mShareBean.userImage);
                    ((Activity) context).startActivityForResult(intent, 4353);
                }
            });
            focus.setTag(position);

            // The label reflects isFollow. A tap sends a remove request when already following and
            // an add request otherwise.
            setIsFocus(focus, shareBean.isFollow);
            focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    final ShareBean shareBean = list.get(pos);

                    if (!PreferenceUtil.getLoginStatus(context)) {
                        fragment.startActivityForResult(new Intent(context, LoginActivity.class), 4385);
                        return;
                    }

                    // A tap on the follow label of one's own post does nothing.
                    if (TextUtils.equals(shareBean.uid, PreferenceUtil.getUserId(context))) {
                        return;
                    }

                    String userId = PreferenceUtil.getUserId(context);
                    BaseApi api;
                    if (shareBean.isFollow) {
                        api = new RemoveUserFocusApi(userId, shareBean.uid);
                    } else {
                        api = new AddUserFocusApi(userId, shareBean.uid);
                    }


                    api.setCallback(new BaseApi.INetCallback() {
                        @Override
                        public void onSuccess(String sign, Object object) {
                            // isFollow flips only after the request succeeds, and the label
                            // redrawn is the tapped view itself. On failure the state stays as it
                            // was and only the message is shown.
                            shareBean.isFollow = !shareBean.isFollow;
                            setIsFocus((TextView) v, shareBean.isFollow);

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

            // The isFocus field of ShareBean is the liked flag that drives the like icon. It is
            // separate from isFollow, which drives the follow label.
            setIsZan(recommend_zan, shareBean.isFocus);
            recommend_zan.setTag(position);
            recommend_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final int pos = Integer.parseInt(v.getTag().toString());
                    final ShareBean shareBean = list.get(pos);

                    if (!PreferenceUtil.getLoginStatus(context)) {
                        fragment.startActivityForResult(new Intent(context, LoginActivity.class), 4385);
                        return;
                    }

                    BaseApi api;
                    // When already liked, the tap sends a remove request; otherwise it sends a
                    // like request.
                    if (shareBean.isFocus) {//取消点赞
                        api = new ShareZanRemoveApi("" + shareBean.id, PreferenceUtil.getUserId(context), "");
                    } else {
                        api = new ShareZanApi("" + shareBean.id, PreferenceUtil.getUserId(context), "");
                    }

                    api.setCallback(new BaseApi.INetCallback() {
                        @Override
                        public void onSuccess(String sign, Object object) {
                            // The flag flips and the count moves by one. For example, liked with 5
                            // becomes not liked with 4. The GIF and count widgets come from the
                            // maps under pos, so they belong to this item even after other items
                            // were built.
                            if (shareBean.isFocus) {//变成未点赞
                                shareBean.isFocus = false;
                                shareBean.zanCount -= 1;
                            } else {
                                shareBean.isFocus = true;
                                shareBean.zanCount += 1;
                            }

                            setIsZanClick(zan_gif_map.get(pos), (ImageView) v, zan_map.get(pos), shareBean.isFocus, shareBean.zanCount, true);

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

            // Opens the poster's calendar page with the fixed "TAG_DAY" tag and the poster's id.
            recommend_calendar.setTag(position);
            recommend_calendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        fragment.startActivityForResult(new Intent(context, LoginActivity.class), 4385);
                        return;
                    }

                    int pos = Integer.parseInt(view.getTag().toString());
                    ShareBean mShareBean = list.get(pos);

                    Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
                    intent.putExtra("EXTRA_TAG", "TAG_DAY");
                    intent.putExtra("EXTRA_USERID", mShareBean.uid);
                    context.startActivity(intent);
                }
            });
            // The comment icon, the comment area and the look-all label all open the same comment
            // list screen for a result, passing the share id and the position.
            recommend_comment.setTag(position);
            recommend_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        fragment.startActivityForResult(new Intent(context, LoginActivity.class), 4385);
                        return;
                    }

                    int pos = Integer.parseInt(view.getTag().toString());
                    ShareBean mShareBean = list.get(pos);

                    Intent intent = new Intent(context, ShareCommentActivity.class);
                    intent.putExtra("shareid", mShareBean.id);
                    intent.putExtra("postion", pos);
                    fragment.startActivityForResult(intent, 4384);
                    fragment.getActivity().overridePendingTransition(R.anim.activity_bottom_open, 0);
                }
            });
            comment_line.setTag(position);
            comment_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        fragment.startActivityForResult(new Intent(context, LoginActivity.class), 4385);
                        return;
                    }

                    int pos = Integer.parseInt(view.getTag().toString());
                    ShareBean mShareBean = list.get(pos);

                    Intent intent = new Intent(context, ShareCommentActivity.class);
                    intent.putExtra("shareid", mShareBean.id);
                    intent.putExtra("postion", pos);
                    fragment.startActivityForResult(intent, 4384);
                    fragment.getActivity().overridePendingTransition(R.anim.activity_bottom_open, 0);
                }
            });

            look_all.setTag(position);
            look_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        fragment.startActivityForResult(new Intent(context, LoginActivity.class), 4385);
                        return;
                    }

                    int pos = Integer.parseInt(view.getTag().toString());
                    ShareBean mShareBean = list.get(pos);

                    Intent intent = new Intent(context, ShareCommentActivity.class);
                    intent.putExtra("shareid", mShareBean.id);
                    intent.putExtra("postion", pos);
                    fragment.startActivityForResult(intent, 4384);
                    fragment.getActivity().overridePendingTransition(R.anim.activity_bottom_open, 0);
                }
            });

            // Sharing requires login, and shareTakePicture then builds and shows the share board
            // for this post.
            recommend_share.setTag(position);
            recommend_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        fragment.startActivityForResult(new Intent(context, LoginActivity.class), 4385);
                        return;
                    }

                    int pos = Integer.parseInt(view.getTag().toString());
                    ShareBean mShareBean = list.get(pos);

                    shareTakePicture(mShareBean);

                }
            });
            // Opens the comment editor for a top-level comment, with the parent, parent user and
            // root ids all set to "0". The position goes with the request under the "postion" key.
            comment.setTag(position);
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PreferenceUtil.getLoginStatus(context)) {
                        fragment.startActivityForResult(new Intent(context, LoginActivity.class), 4385);
                        return;
                    }

                    int postion = Integer.parseInt(view.getTag().toString());
                    ShareBean mShareBean = list.get(postion);

                    Intent intent = new Intent(context, ShareEditCommentActivity.class);
                    intent.putExtra("hint", context.getString(R.string.share_comment_hint));
                    intent.putExtra("shareid", mShareBean.id + "");
                    intent.putExtra("parentid", "0");
                    intent.putExtra("parentuserid", "0");
                    intent.putExtra("rootid", "0");
                    intent.putExtra("postion", postion);
                    fragment.startActivityForResult(intent, 4377);
                    fragment.getActivity().overridePendingTransition(R.anim.alpha_in, 0);

                }
            });

        }
        return view;
    }

    /**
     * 点赞数量 变化
     */
    public void setDianZan(final int postion) {
        // When already liked, only the pager animation plays and no request is sent, so this path
        // never removes a like. When not liked, it checks login, plays both animations at once and
        // sends a like request.
        final ShareBean shareBean = list.get(postion);
        if (shareBean != null) {
            if (shareBean.isFocus) {//已点赞
                //只播放动画
                setPageGif(postion);
            } else {//未点赞
                if (!PreferenceUtil.getLoginStatus(context)) {
                    ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 0);
                    return;
                }

                setPageGif(postion);
                setZanGif(zan_gif_map.get(postion), zan_map_img.get(postion), zan_map.get(postion));

                BaseApi api;
                api = new ShareZanApi("" + shareBean.id, PreferenceUtil.getUserId(context), "");

                api.setCallback(new BaseApi.INetCallback() {
                    @Override
                    public void onSuccess(String sign, Object object) {
                        // On success the flag normally goes from false to true and the count rises
                        // by one. The false argument stops setIsZanClick from replaying the GIF
                        // that setZanGif already started, so the red icon appears after 300 ms.
                        if (shareBean.isFocus) {//变成未点赞
                            shareBean.isFocus = false;
                            shareBean.zanCount -= 1;
                        } else {
                            shareBean.isFocus = true;
                            shareBean.zanCount += 1;
                        }

                        setIsZanClick(zan_gif_map.get(postion), zan_map_img.get(postion), zan_map.get(postion), shareBean.isFocus, shareBean.zanCount, false);

                        ToastUtils.show(shareBean.isFocus ? R.string.focus_add_success : R.string.focus_remove_success);
                    }

                    @Override
                    public void onFail(String sign, String message) {
                        // On failure the widgets are redrawn from the unchanged not-liked state.
                        // The else branch of setIsZanClick shows the gray icon again, along with
                        // the count unless it is zero, after setZanGif hid them.
                        setIsZanClick(zan_gif_map.get(postion), zan_map_img.get(postion), zan_map.get(postion), shareBean.isFocus, shareBean.zanCount, false);
                        ToastUtils.show(message);
                    }
                });
                api.execute();
            }
        }
    }

    /**
     * Plays the pager's like GIF once, from its first frame, at speed 15, then hides the view
     * after 1400 ms. reset makes a repeated tap start over, and the view's drawable must be a
     * GifDrawable for the cast to work.
     */
    private void setPageGif(final int pos) {
        final GifImageView page_zan_gif = page_gif_map.get(pos);
        page_zan_gif.setVisibility(View.VISIBLE);
        GifDrawable background = (GifDrawable) page_zan_gif.getDrawable();
        background.reset();
        background.setLoopCount(1);
        background.setSpeed(15);
        background.start();
        page_zan_gif.postDelayed(new Runnable() {
            @Override
            public void run() {
                page_zan_gif.setVisibility(View.GONE);
            }
        }, 1400);
    }

    private void setZanGif(final GifImageView zan_gif, final ImageView zan, final TextView zan_num) {
        // Hides the icon and count while the GIF plays. setIsZanClick brings them back once the
        // request succeeds or fails.
        zan_num.setVisibility(View.INVISIBLE);
        zan.setVisibility(View.INVISIBLE);
        zan_gif.setVisibility(View.VISIBLE);
        // Uses the same one-shot playback as setPageGif, but the GIF is hidden after 800 ms.
        GifDrawable background = (GifDrawable) zan_gif.getDrawable();
        background.reset();
        background.setLoopCount(1);
        background.setSpeed(15);
        background.start();
        zan_gif.postDelayed(new Runnable() {
            @Override
            public void run() {
                zan_gif.setVisibility(View.GONE);
            }
        }, 800);
    }

    /**
     * 点赞 点击后的 变化
     */
    private void setIsZanClick(GifImageView zan_gif, final ImageView zan, final TextView zan_num, boolean isFocus, final int zan_count, boolean isVisible_zan_gif) {
        // Liked: the icon and count hide, the GIF plays if asked, and after 800 ms (with the GIF)
        // or 300 ms (without it) the red icon and new count appear. Not liked: the GIF hides at
        // once, the gray icon shows, and the count is hidden when it is zero.
        if (isFocus) {
            zan.setVisibility(View.INVISIBLE);
            zan_num.setVisibility(View.INVISIBLE);
            if (isVisible_zan_gif) {
                zan_gif.setVisibility(View.VISIBLE);
                GifDrawable background = (GifDrawable) zan_gif.getDrawable();
                background.reset();
                background.setLoopCount(1);
                background.setSpeed(15);
                background.start();
            }

            //点赞
            zan.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zan.setImageResource(R.drawable.tab_recommend_zan_red);
                    zan_num.setText("" + zan_count);

                    zan.setVisibility(View.VISIBLE);
                    zan_num.setVisibility(View.VISIBLE);
                }
            }, isVisible_zan_gif ? 800 : 300);
        } else {
            //取消点赞
            zan_gif.setVisibility(View.GONE);
            zan.setVisibility(View.VISIBLE);
            zan.setImageResource(R.drawable.tab_recommend_zan_gray);
            if (zan_count == 0) {
                zan_num.setVisibility(View.GONE);
            } else {
                zan_num.setVisibility(View.VISIBLE);
            }
            zan_num.setText("" + zan_count);
        }
    }

    /**
     * Makes the row visible and then fills its avatar and text through the public overload.
     */
    private void setComment(LinearLayout linear, ImageView touxiang, TextView name, ShareBean.CommentBean mComment) {
        linear.setVisibility(View.VISIBLE);
        setComment(mComment, touxiang, name);
    }

    public void setComment(ShareBean.CommentBean mComment, ImageView touxiang, TextView name) {
        ImageLoadManager.getInstance().displayHeadImage(context, mComment.commentImage, touxiang);
        String commentId = mComment.commentName;
        String commentIds = mComment.commentContent;
        if (commentIds.contains(new String(new char[]{'\u2665'}))) {
            char[] charArray = commentIds.trim().toCharArray();
            if (charArray.length > 1) {
                String content = "";
                // Copies the characters from index 1 onward. For example, a trimmed content of
                // "Xabc" gives an orange "X" followed by a bold "abc".
                for (int mm = 1; mm < charArray.length; mm++) {
                    content += charArray[mm] + "";
                }
                String zan = "<font color=#ED6C30>" + charArray[0] + "</font>";
                // The user name and content are put into the HTML as they are, so markup inside
                // them is interpreted. &#160 adds a non-breaking space between the name and the
                // text.
                name.setText(Html.fromHtml("<font color=#333333>" + commentId + "</font>&#160" + zan + "<font color=#333333><b>" + content + "</b></font>"));
            }
        } else {
            // Without the character, the name and the whole content are shown as they are, and
            // both are parsed as HTML.
            name.setText(Html.fromHtml("<font color=#333333>" + commentId + "</font>&#160<font color=#333333><b>" + commentIds + "</b></font>"));
        }
    }

    /**
     * 设置 是否关注
     */
    private void setIsFocus(TextView focus, boolean isFocus) {
        // When following, the cancel text is shown in the light color; otherwise the follow text
        // is shown in blue.
        if (isFocus) {
            focus.setText(context.getString(R.string.focus_cancel));
            focus.setTextColor(context.getResources().getColor(R.color.text_color_light));
        } else {
            focus.setText(context.getString(R.string.share_focus));
            focus.setTextColor(context.getResources().getColor(R.color.title_blue));
        }
    }

    /**
     * 设置 点赞 图标是否选择
     */
    private void setIsZan(ImageView zan, boolean isFocus) {
        // The red icon marks a liked post and the gray icon marks one that is not liked.
        if (isFocus) {
            zan.setImageResource(R.drawable.tab_recommend_zan_red);
        } else {
            zan.setImageResource(R.drawable.tab_recommend_zan_gray);
        }
    }


    /**
     * Builds the share text from the current time and a fixed sentence, captures the fragment's
     * whole view as the image, and opens the share board with a detail link built from the post
     * id. The bitmap is recycled when sharing ends with a result, an error or a cancel, and
     * onStart leaves it alone. Nothing is shown for a null post.
     */
    public void shareTakePicture(ShareBean mShareBean) {
        StringBuilder content = new StringBuilder();
        String timeStr = "" + System.currentTimeMillis();
        // The current time in milliseconds is passed as a string together with a
        // year-month-day-hour pattern.
        timeStr = Tools.parse(timeStr, "yyyy年MM月dd日HH点");


        content.append(timeStr).append("，");
        content.append("分享#蔚蓝地图#上一张图片。");

        if (mShareBean != null) {
            // The %1s format only sets a minimum width of one, so the id appears in full.
            String webUrl = String.format("http://api.sharemap.example/imgDetail.html?id=%1s&UserId=0", mShareBean.id);
            // The image is a capture of the fragment's whole current view, not just of this item.
            final Bitmap bitmap = BitmapUtils.getViewBitmap(fragment.getView());
            UmengLoginShare.ShowShareBoard((Activity) context, bitmap, webUrl, "蔚蓝地图", content.toString(), 2, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    BitmapUtils.recycleBitmap(bitmap);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    BitmapUtils.recycleBitmap(bitmap);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    BitmapUtils.recycleBitmap(bitmap);
                }
            });
        }
    }

}
