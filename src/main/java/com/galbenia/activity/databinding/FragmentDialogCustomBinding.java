/*
 * Wraps the fragment_dialog_custom layout, whose LinearLayout root holds a cancel TextView and an
 * item LinearLayout, in typed fields. Either inflate overload builds the view tree and passes it
 * to bind. bind resolves each child by id and throws a NullPointerException naming the first
 * missing one. getRoot returns the root that callers show.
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

public final class FragmentDialogCustomBinding implements ViewBinding {
   public final TextView dialogCancel;
   public final LinearLayout dialogItemLayout;
   private final LinearLayout rootView;

   private FragmentDialogCustomBinding(LinearLayout rootView, TextView dialogCancel, LinearLayout dialogItemLayout) {
      this.rootView = rootView;
      this.dialogCancel = dialogCancel;
      this.dialogItemLayout = dialogItemLayout;
   }

   public static FragmentDialogCustomBinding bind(View rootView) {
      // holds the id of the first view that could not be found
      int id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView)ViewBindings.findChildViewById(rootView, R.id.dialog_cancel);
      if(dialogCancel != null) {
         // Set before the lookup it guards. With dialog_cancel present but dialog_item_layout
         // absent, the throw below names dialog_item_layout.
         id = R.id.dialog_item_layout;
         LinearLayout dialogItemLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.dialog_item_layout);
         if(dialogItemLayout != null) {
            return new FragmentDialogCustomBinding((LinearLayout)rootView, dialogCancel, dialogItemLayout);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public static FragmentDialogCustomBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentDialogCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false so the returned view is the layout's own root rather than
      // parent, then adds it by hand. Passing attachToParent true with a null parent throws at
      // addView.
      View root = inflater.inflate(R.layout.fragment_dialog_custom, parent, false);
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
