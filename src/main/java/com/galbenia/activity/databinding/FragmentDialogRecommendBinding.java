/*
 * Wraps the fragment_dialog_recommend layout, a LinearLayout root with cancel, delete and replay
 * TextViews, in typed public fields. The inflate overloads build the tree and call bind. bind
 * looks up the three children in that order and stops at the first absent one with a
 * NullPointerException naming its resource. getRoot exposes the root LinearLayout.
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

public final class FragmentDialogRecommendBinding implements ViewBinding {
   public final TextView dialogCancel;
   public final TextView dialogDelete;
   public final TextView dialogReplay;
   private final LinearLayout rootView;

   private FragmentDialogRecommendBinding(LinearLayout rootView, TextView dialogCancel, TextView dialogDelete, TextView dialogReplay) {
      this.rootView = rootView;
      this.dialogCancel = dialogCancel;
      this.dialogDelete = dialogDelete;
      this.dialogReplay = dialogReplay;
   }

   /**
    * Each found view is cast to TextView, so a view of another type under one of these ids throws
    * ClassCastException instead of the missing-view error. rootView itself must be a LinearLayout
    * for the final cast.
    */
   public static FragmentDialogRecommendBinding bind(View rootView) {
      // holds the id of the first view that could not be found
      int id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView)ViewBindings.findChildViewById(rootView, R.id.dialog_cancel);
      if(dialogCancel != null) {
         id = R.id.dialog_delete;
         TextView dialogDelete = (TextView)ViewBindings.findChildViewById(rootView, R.id.dialog_delete);
         if(dialogDelete != null) {
            id = R.id.dialog_replay;
            TextView dialogReplay = (TextView)ViewBindings.findChildViewById(rootView, R.id.dialog_replay);
            if(dialogReplay != null) {
               // All three arguments share one type, so the order cancel, delete, replay must
               // match the constructor's parameters by hand. A swap would still compile.
               return new FragmentDialogRecommendBinding((LinearLayout)rootView, dialogCancel, dialogDelete, dialogReplay);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public static FragmentDialogRecommendBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentDialogRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_dialog_recommend, parent, false);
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
