/*
 * Binds an info-window layout whose ConstraintLayout root holds a RelativeLayout, five text views
 * and one plain divider view. Inflation hands the tree to bind, which fetches those seven children
 * in a fixed order. It constructs the binding only when all seven are present. A missing child
 * ends bind with a NullPointerException carrying that child's resource name, so bind never returns
 * a binding with an empty field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeGlobalInfoWindowLayoutBinding implements ViewBinding {

   /**
    * Same object as the view passed to bind, typed as ConstraintLayout; getRoot returns it.
    */
   public final ConstraintLayout rootLayout;
   public final RelativeLayout infoLayout;
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;
   public final TextView fourthText;
   public final TextView fifthText;
   /**
    * Typed as plain View, so callers get only View methods from it without a cast.
    */
   public final View dividerView;

   /**
    * Stores each view as given; the five TextView parameters share a type, so their position is
    * the only thing tying each to its field.
    */
   public IpeGlobalInfoWindowLayoutBinding(@NonNull ConstraintLayout rootLayout,
                                           @NonNull RelativeLayout infoLayout,
                                           @NonNull TextView firstText,
                                           @NonNull TextView secondText,
                                           @NonNull TextView thirdText,
                                           @NonNull TextView fourthText,
                                           @NonNull TextView fifthText,
                                           @NonNull View dividerView) {
       this.rootLayout=rootLayout;
       this.infoLayout=infoLayout;
       this.firstText=firstText;
       this.secondText=secondText;
       this.thirdText=thirdText;
       this.fourthText=fourthText;
       this.fifthText=fifthText;
       this.dividerView=dividerView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
       return this.rootLayout;
   }

   @NonNull
   public static IpeGlobalInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
       // Same as passing a null parent and false, giving a detached root without parent-derived
       // layout params.
       return inflate(inflater, null, false);
   }

   @NonNull
   public static IpeGlobalInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
       // attachToParent is not forwarded here; the root is added below with addView, which needs a
       // non-null parent when the flag is true.
       View root = inflater.inflate(2131493388, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static IpeGlobalInfoWindowLayoutBinding bind(@NonNull View rootView) {

       int id;
       // When any of the seven lookups returns null, control leaves this block with id set to that
       // lookup's ID, skipping the constructor.
       missingId: {
           id = 2131298897;
           RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
           if (infoLayout == null) {
               break missingId;
           }

           id = 2131299535;
           TextView firstText = ViewBindings.findChildViewById(rootView, id);
           if (firstText == null) {
               break missingId;
           }

           id = 2131299683;
           TextView secondText = ViewBindings.findChildViewById(rootView, id);
           if (secondText == null) {
               break missingId;
           }

           id = 2131299685;
           TextView thirdText = ViewBindings.findChildViewById(rootView, id);
           if (thirdText == null) {
               break missingId;
           }

           id = 2131300070;
           TextView fourthText = ViewBindings.findChildViewById(rootView, id);
           if (fourthText == null) {
               break missingId;
           }

           id = 2131300159;
           TextView fifthText = ViewBindings.findChildViewById(rootView, id);
           if (fifthText == null) {
               break missingId;
           }

           // Uses the same numeric ID as the last divider lookup in IpeGarbageSearchLayoutBinding;
           // each layout resolves it within its own tree.
           id = 2131300279;
           View dividerView = ViewBindings.findChildViewById(rootView, id);
           if (dividerView == null) {
               break missingId;
           }

           return new IpeGlobalInfoWindowLayoutBinding((ConstraintLayout) rootView, infoLayout,
               firstText, secondText, thirdText, fourthText, fifthText, dividerView);
       }
       // Converts the failing ID to its resource name for the message; if the ID had no resource
       // entry, getResourceName would itself throw Resources.NotFoundException.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
