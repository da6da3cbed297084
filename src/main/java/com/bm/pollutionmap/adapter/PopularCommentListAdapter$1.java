/*
 * Callback for a like or unlike request on one comment. On success it flips the comment's liked
 * flag, moves its count by one and refreshes the heart icon and count text in the row's holder,
 * then shows a toast for the new state. On failure it shows the response body as a toast. It acts
 * on the bean and holder captured when the request was sent.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.bean.PopularCommentBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

class PopularCommentListAdapter$1 implements BaseApi.INetCallback {
     public PopularCommentListAdapter$1(PopularCommentListAdapter adapter, PopularCommentBean popularCommentBean, PopularCommentListAdapter.ViewHodler viewHolder) {
          this.adapter = adapter;
          this.bean = popularCommentBean;
          this.holder = viewHolder;
     }

     @Override
     public void onSuccess(String url, Object body) {
          if(bean.isZan()){
               bean.setZan(false);
               int num = bean.getZanNum();
               // The count never goes below zero, so unliking a comment whose count is 0 leaves it
               // at 0.
               if(num>0){
                    bean.setZanNum(num-1);
               }
               holder.zanIcon.setImageResource(R.mipmap.no_focus_red_heart);
               holder.zanCount.setText(bean.getZanNum()+"");
          }else{
               bean.setZan(true);
               int num = bean.getZanNum();
               bean.setZanNum(num+1);
               holder.zanIcon.setImageResource(R.mipmap.focus_red_heart);
               holder.zanCount.setText(bean.getZanNum()+"");
          }
          // Reads the flag after it has been flipped, so a successful like shows the like message.
          ToastUtils.show(bean.isZan() ? R.string.like : R.string.unlike);
     }

     @Override
     public void onFailure(String url, String body) {
          ToastUtils.show(body);

     }

     public final PopularCommentBean bean;
     public final PopularCommentListAdapter adapter;
     public final PopularCommentListAdapter.ViewHodler holder;
}
