/*
 * Fills a list with news comments; each row shows the commenter's avatar, name, time, text, like
 * state and nested replies. getView binds one PopularCommentBean from comments and wires the like
 * icon to a follow or remove request, whose result PopularCommentListAdapter$1 applies to the row.
 * Reply, nested-reply and delete taps go to the ReplyClickListener set through
 * setOnItemReplyClickListener, so it must be set before the list is shown. Taps that need an
 * account first check the login status and open QuickLoginActivity instead.
 */
package com.bm.pollutionmap.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.PopularCommentBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.JK_NewsFocus;
import com.bm.pollutionmap.http.api.JK_NewsFocusRemove;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.QuickLoginActivity;

import java.util.List;

public class PopularCommentListAdapter extends BaseAdapter {

     /**
      * Rows to show. setData stores this same list, and it is null until then, in which case
      * getCount reports zero.
      */
     public List comments;
     /**
      * Sent with every like and unlike request to identify the news item.
      */
     public final String newsId;
     public final String category;
     /**
      * Must be an Activity if the like icon can be tapped while logged out, because that path
      * casts it to start the login for a result.
      */
     public final Context context;
     public ReplyClickListener replyClickListener;

     public PopularCommentListAdapter(Context context,String newsId, String category) {
          this.context = context;
          this.newsId = newsId;
          this.category = category;
     }

     @Override
     public int getCount() {
          return comments == null ? 0 : comments.size();
     }

     @Override
     public Object getItem(int position) {
          return comments.get(position);
     }

     @Override
     public long getItemId(int position) {
          return position;
     }

     @Override
     public View getView(int position, View convertView, ViewGroup viewGroup) {
          // The convertView passed in is discarded and a new row is inflated each time, so nothing
          // carries over from a recycled row.
          convertView = LayoutInflater.from(context).inflate(R.layout.fragment_popcomm_list_item, null);
          ViewHodler viewHolder = new ViewHodler();

          viewHolder.avatar = convertView.findViewById(R.id.iv_popular_icon);
          viewHolder.userName = convertView.findViewById(R.id.tv_popu_username);
          viewHolder.content = convertView.findViewById(R.id.tv_popu_desc);
          viewHolder.time = convertView.findViewById(R.id.tv_popu_time);
          viewHolder.replyButton = convertView.findViewById(R.id.tv_reply);
          viewHolder.replyLayout = convertView.findViewById(R.id.ll_add);
          viewHolder.zanIcon= convertView.findViewById(R.id.iv_flower_icon);
          viewHolder.zanCount= convertView.findViewById(R.id.tv_flower_count);
          viewHolder.deleteButton = convertView.findViewById(R.id.tv_del);
          convertView.setTag(viewHolder);

          // A null element yields a row with no data and no listeners.
          final PopularCommentBean bean = (PopularCommentBean)comments.get(position);
          if (bean == null) {
               return convertView;
          }

          ImageLoadManager.getInstance().displayAvatar(context, bean.getCommentTouxiang(), viewHolder.avatar);
          viewHolder.userName.setText(bean.getCommentUserName());
          String uid = PreferenceUtil.getUserId(App.getInstance());
          // The delete button shows only when the comment's author id equals the stored user id;
          // getCommentUserId must not be null here.
          if(bean.getCommentUserId().equals(uid)){
               viewHolder.deleteButton.setVisibility(View.VISIBLE);
          }else{
               viewHolder.deleteButton.setVisibility(View.GONE);
          }

          viewHolder.time.setText(DateUtils.formatCommentTime(bean.getCommentTime()));
          String contentText = Tools.formatText(bean.getContent());

          // Content containing the heart character gets its first character, after trimming,
          // coloured through HTML. For example "♥ nice" becomes a coloured "♥" followed by "
          // nice". Text of one character or less after trimming leaves the content view unset.
          if (contentText.contains("♥")) {
               char[] chars = contentText.trim().toCharArray();
               if (chars.length > 1) {

                    String text = "";

                    for (int i = 1; i < chars.length; i++) {
                         text += chars[i];
                    }

                    text = "<font color=#ED6C30>"+chars[0]+"</font>"+text;
                    viewHolder.content.setText(Html.fromHtml(text));
               }
          }else {
               viewHolder.content.setText(contentText);
          }

          // A null or empty reply list hides the reply area.
          if(null == bean.list || bean.list.size() == 0){
               viewHolder.replyLayout.setVisibility(View.GONE);
          }else{
               viewHolder.replyLayout.setVisibility(View.VISIBLE);
               // Removes existing children so reply rows are not added twice.
               if(viewHolder.replyLayout.getChildCount() > 0){
                    viewHolder.replyLayout.removeAllViews();
               }
               // Passes the parent comment's position and id so a tap on a nested reply can report
               // which comment it belongs to.
               addReplyViews(bean.getCommentUserId(), bean.list, viewHolder.replyLayout, position, bean.getId());

          }

          if(!bean.isZan()){
               viewHolder.zanIcon.setImageResource(R.mipmap.unfocus_redheart_icon);
          }else{
               viewHolder.zanIcon.setImageResource(R.mipmap.focus_redheart_icon);
          }
          viewHolder.zanCount.setText(bean.getZanNum()+"");
          // Re-reads the bean by position at tap time, so it acts on whatever comments holds at
          // that position then.
          viewHolder.zanIcon.setOnClickListener(v->{
               PopularCommentBean popularCommentBean = (PopularCommentBean)comments.get(position);
               if(!PreferenceUtil.getLoginStatus(context)) {
                    Intent intent = new Intent(context, QuickLoginActivity.class);
                    // request code of the login result
                    ((Activity)context).startActivityForResult(intent, 4386);
                    return;
               }
               BaseApi<BaseApi.Response> api;
               // A liked comment sends the remove request, otherwise the follow request. The local
               // flag and count change only after the server reports success.
               if(popularCommentBean.isZan()){
                    api = new JK_NewsFocusRemove(newsId, PreferenceUtil.getUserId(context), popularCommentBean.getId());
               }else{
                    api = new JK_NewsFocus(newsId,PreferenceUtil.getUserId(context),popularCommentBean.getId());
               }
               api.setCallback(new PopularCommentListAdapter$1(this, popularCommentBean, viewHolder));
               api.execute();
          });

          // 回复
          viewHolder.replyButton.setOnClickListener(v -> {

               if(!PreferenceUtil.getLoginStatus(context)) {
                    Intent intent = new Intent(context, QuickLoginActivity.class);
                    context.startActivity(intent);
                    return;
               }

               // Requires a listener set through setOnItemReplyClickListener.
               replyClickListener.onReplyClick(v, position, bean);
          });

          // No login check here; the button is visible only on the current user's own comments.
          viewHolder.deleteButton.setOnClickListener(v -> {
               replyClickListener.onDeleteClick(v, position, bean);
          });

          return convertView;
     }

     /**
      * Keeps the caller's list reference, which the tap handlers read later, and redraws the list.
      */
     public void setData(List<PopularCommentBean> data) {
          this.comments = data;
          this.notifyDataSetChanged();
     }

     /**
      * Inflates one sub-comment row per reply into parentLayout. A reply that names a user it
      * answers shows the author, a "回复" (reply) label with that user's name, and the content. A
      * first-level reply shows only the author and the content.
      */
     public final void addReplyViews(final String userId,final List replies, LinearLayout parentLayout, final int position, final String commentId) {

          for (int i = 0; i < replies.size(); i++) {
               View view = LayoutInflater.from(context).inflate(R.layout.popular_sub_comment_item_layout, null);
               LinearLayout replyLayout = view.findViewById(R.id.sub_comment_bg);
               TextView name = view.findViewById(R.id.sub_comment_name);
               TextView text = view.findViewById(R.id.sub_comment_comment_content);
               TextView time = view.findViewById(R.id.sub_comment_time);
               TextView reply = view.findViewById(R.id.sub_comment_reply);
               PopularCommentBean replyBean = (PopularCommentBean) replies.get(i);

               if(!TextUtils.isEmpty(replyBean.getReplyUserName())) {
                    if(!TextUtils.isEmpty(replyBean.getCommentUserName())) {
                         name.setVisibility(View.VISIBLE);
                         name.setText(replyBean.getCommentUserName());
                    }

                    // Content is hidden first and shown again only when it is non-empty.
                    text.setVisibility(View.GONE);
                    reply.setVisibility(View.VISIBLE);
                    reply.setText("回复" + replyBean.getReplyUserName());

                    if(!TextUtils.isEmpty(replyBean.getContent())) {
                         text.setVisibility(View.VISIBLE);
                         text.setText(Tools.formatText(replyBean.getContent()));
                    }
               } else {
                    //评论第一层
                    if(!TextUtils.isEmpty(replyBean.getCommentUserName())) {
                         name.setVisibility(View.VISIBLE);
                         name.setText(replyBean.getCommentUserName());
                    }

                    if(!TextUtils.isEmpty(replyBean.getContent())) {
                         text.setVisibility(View.VISIBLE);
                         text.setText(Tools.formatText(replyBean.getContent()));
                    }
               }

               // The reply's index is stored as the row's tag and read back on tap. It is checked
               // against the current size so a shorter list cannot cause an out-of-range get.
               replyLayout.setTag(i);
               replyLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                         if(!PreferenceUtil.getLoginStatus(context)) {
                              Intent intent = new Intent(context, QuickLoginActivity.class);
                              context.startActivity(intent);
                              return;
                         }
                         int index = Integer.parseInt(view.getTag().toString());
                         if (index < replies.size()) {
                              PopularCommentBean bean = (PopularCommentBean) replies.get(index);
                              // The five-argument form carries the parent comment's position and
                              // id along with the reply's index and bean.
                              replyClickListener.onReplyClick(view, position, index, bean, commentId);
                         }
                    }
               });

               parentLayout.addView(view);
          }



     }


     /**
      * The three-argument onReplyClick is for a top-level comment and the five-argument one for a
      * reply inside it. onDeleteClick is for removing the user's own comment.
      */
     public interface ReplyClickListener {
          void onReplyClick(View view, int position, PopularCommentBean bean);
          void onDeleteClick(View view, int position, PopularCommentBean bean);
          void onReplyClick(View view, int position, int i, PopularCommentBean sbean, String commentId);
     }

     public void setOnItemReplyClickListener(ReplyClickListener listener) {
          replyClickListener = listener;
     }

     /**
      * Holds one row's views. It is also handed to the like callback so that the callback can
      * update the icon and count in place.
      */
     public class ViewHodler {
          public ImageView avatar;
          public TextView userName;
          public TextView content;
          public TextView time;
          public TextView replyButton;
          public TextView deleteButton;
          public LinearLayout replyLayout;
          public ImageView zanIcon;
          public TextView zanCount;

     }
}
