/*
 * Wraps the fragment_join_report layout, a LinearLayout root with four TextViews (tv_call,
 * tv_content, tv_ts, tv_uni), in typed fields so callers can fill them directly. The inflate
 * overloads create the tree and call bind. bind finds the four children one after another and
 * throws a NullPointerException naming the first missing id. getRoot returns the root for
 * attaching or display.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class FragmentJoinReportBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView tvCall;
   public final TextView tvContent;
   public final TextView tvTs;
   public final TextView tvUni;

   private FragmentJoinReportBinding(LinearLayout rootView, TextView tvCall, TextView tvContent, TextView tvTs, TextView tvUni) {
      this.rootView = rootView;
      this.tvCall = tvCall;
      this.tvContent = tvContent;
      this.tvTs = tvTs;
      this.tvUni = tvUni;
   }

   /**
    * Because of the nesting, a view is looked up only once every earlier one was found, so at most
    * one missing id is reported per call even if several are absent. With tv_ts and tv_uni both
    * gone, only tv_ts is named.
    */
   public static FragmentJoinReportBinding bind(View rootView) {
      // holds the id of the first view that could not be found
      int id = R.id.tv_call;
      TextView tvCall = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_call);
      if(tvCall != null) {
         id = R.id.tv_content;
         TextView tvContent = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_content);
         if(tvContent != null) {
            id = R.id.tv_ts;
            TextView tvTs = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_ts);
            if(tvTs != null) {
               id = R.id.tv_uni;
               TextView tvUni = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_uni);
               if(tvUni != null) {
                  // The four TextViews are positional and share one type, so the argument order
                  // must follow the constructor's call, content, ts, uni order.
                  return new FragmentJoinReportBinding((LinearLayout)rootView, tvCall, tvContent, tvTs, tvUni);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public static FragmentJoinReportBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentJoinReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_join_report, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
