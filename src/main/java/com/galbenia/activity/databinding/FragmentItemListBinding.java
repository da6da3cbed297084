/*
 * Wraps the fragment_item_list layout, a FrameLayout root holding a ListView, a SmartRefreshLayout
 * and an update TextView, in typed fields. inflate builds the tree from the layout resource and
 * hands it to bind. bind resolves list_view, refreshLayout and update_text in order and throws a
 * NullPointerException naming the first id it cannot find. getRoot returns the FrameLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentItemListBinding implements ViewBinding {
   public final ListView listView;
   public final SmartRefreshLayout refreshLayout;
   private final FrameLayout rootView;
   public final TextView updateText;

   private FragmentItemListBinding(FrameLayout rootView, ListView listView, SmartRefreshLayout refreshLayout, TextView updateText) {
      this.rootView = rootView;
      this.listView = listView;
      this.refreshLayout = refreshLayout;
      this.updateText = updateText;
   }

   public static FragmentItemListBinding bind(View rootView) {
      // holds the id of the first view that could not be found
      int id = R.id.list_view;
      ListView listView = (ListView)ViewBindings.findChildViewById(rootView, R.id.list_view);
      if(listView != null) {
         id = R.id.refreshLayout;
         SmartRefreshLayout refreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
         if(refreshLayout != null) {
            id = R.id.update_text;
            TextView updateText = (TextView)ViewBindings.findChildViewById(rootView, R.id.update_text);
            if(updateText != null) {
               return new FragmentItemListBinding((FrameLayout)rootView, listView, refreshLayout, updateText);
            }
         }
      }

      // Reached only when a lookup returned null, and id still holds that lookup's resource. For
      // example, it is update_text when list_view and refreshLayout were found. getResourceName
      // turns it into a full package:type/name string for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public static FragmentItemListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so inflate returns the FrameLayout itself, which bind needs for its
      // cast. Attaching is done afterwards with addView and requires a non-null parent.
      View root = inflater.inflate(R.layout.fragment_item_list, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
