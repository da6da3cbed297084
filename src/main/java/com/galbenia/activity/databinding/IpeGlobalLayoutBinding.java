/*
 * Binds a layout with a ConstraintLayout root containing a CarbonYearSeekBar, a nested
 * ConstraintLayout, a RecyclerView, a RelativeLayout and an AppCompatTextView. inflate creates the
 * tree and passes it to bind, which finds the five children in order and fails fast on the first
 * one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.CarbonYearSeekBar;

public final class IpeGlobalLayoutBinding implements ViewBinding {

   public final ConstraintLayout rootLayout;
   /**
    * Custom seek bar; bind assigns the lookup result directly to this type, so a view of another
    * class under that ID would fail with ClassCastException.
    */
   public final CarbonYearSeekBar yearSeekBar;
   public final ConstraintLayout contentLayout;
   public final RecyclerView recyclerView;
   public final RelativeLayout relativeLayout;
   public final AppCompatTextView titleText;

   /**
    * Takes the views in the same order bind finds them, and stores each as is.
    */
   public IpeGlobalLayoutBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull CarbonYearSeekBar yearSeekBar,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull RelativeLayout relativeLayout,
                                 @NonNull AppCompatTextView titleText) {
       this.rootLayout=rootLayout;
       this.yearSeekBar=yearSeekBar;
       this.contentLayout=contentLayout;
       this.recyclerView=recyclerView;
       this.relativeLayout=relativeLayout;
       this.titleText=titleText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
       return this.rootLayout;
   }

   @NonNull
   public static IpeGlobalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
       // Shortcut for inflating with no parent and no attachment.
       return inflate(inflater, null, false);
   }

   @NonNull
   public static IpeGlobalLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
       // Detached inflation; the parent, when given, only shapes the root's layout params.
       View root = inflater.inflate(2131493389, parent, false);
       // A true flag with a null parent makes addView throw a NullPointerException.
       if (attachToParent) {
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static IpeGlobalLayoutBinding bind(@NonNull View rootView) {

       int id;
       // Each result is assigned straight to its declared type, so a wrong view class under an ID
       // throws ClassCastException instead of taking the missing-view path.
       missingId: {
           id = 2131296653;
           CarbonYearSeekBar yearSeekBar = ViewBindings.findChildViewById(rootView, id);
           if (yearSeekBar == null) {
               break missingId;
           }

           id = 2131296748;
           ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
           if (contentLayout == null) {
               break missingId;
           }

           id = 2131298810;
           RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
           if (recyclerView == null) {
               break missingId;
           }

           id = 2131298901;
           RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
           if (relativeLayout == null) {
               break missingId;
           }

           id = 2131299631;
           AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
           if (titleText == null) {
               break missingId;
           }

           // All five children were found; the root itself becomes rootLayout through a cast.
           return new IpeGlobalLayoutBinding((ConstraintLayout) rootView, yearSeekBar, contentLayout,
               recyclerView, relativeLayout, titleText);
       }
       // Names the missing child using the ID that the break left in id.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
