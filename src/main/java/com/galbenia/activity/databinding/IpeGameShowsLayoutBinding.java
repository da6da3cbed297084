/*
 * Holds direct references to the views of one inflated screen whose root is a CoordinatorLayout,
 * so callers can reach an app bar, five images, a ShadowLayout, two text views, a TitleBarView and
 * a Toolbar without searching the tree themselves. Either inflate method builds the view tree and
 * hands it to bind. Bind looks up each required child by ID in a fixed order and passes them all
 * to the constructor. If any child is absent, bind stops at the first gap and throws, so a binding
 * returned by bind has every field set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;

public final class IpeGameShowsLayoutBinding implements ViewBinding {

   /**
    * Root of the inflated tree as handed to bind; getRoot returns it, and it is the view a caller
    * adds to a window or parent.
    */
   public final CoordinatorLayout rootView;
   public final AppBarLayout appBarLayout;
   public final ImageView firstImage;
   public final ImageView secondImage;
   public final ImageView thirdImage;
   public final ImageView fourthImage;
   public final ImageView fifthImage;
   /**
    * Not a separate child: bind fills this with the root itself, so it is the same object as
    * rootView.
    */
   public final CoordinatorLayout contentLayout;
   public final ShadowLayout shadowLayout;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TitleBarView titleBarView;
   public final Toolbar toolbar;

   /**
    * Stores the views unchanged; bind is the path that checks each argument was found, so code
    * calling this directly must supply the same non-null views itself.
    */
   public IpeGameShowsLayoutBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull AppBarLayout appBarLayout,
                                    @NonNull ImageView firstImage,
                                    @NonNull ImageView secondImage,
                                    @NonNull ImageView thirdImage,
                                    @NonNull ImageView fourthImage,
                                    @NonNull ImageView fifthImage,
                                    @NonNull CoordinatorLayout contentLayout,
                                    @NonNull ShadowLayout shadowLayout,
                                    @NonNull TextView titleText,
                                    @NonNull TextView subtitleText,
                                    @NonNull TitleBarView titleBarView,
                                    @NonNull Toolbar toolbar) {
       this.rootView=rootView;
       this.appBarLayout=appBarLayout;
       this.firstImage=firstImage;
       this.secondImage=secondImage;
       this.thirdImage=thirdImage;
       this.fourthImage=fourthImage;
       this.fifthImage=fifthImage;
       this.contentLayout=contentLayout;
       this.shadowLayout=shadowLayout;
       this.titleText=titleText;
       this.subtitleText=subtitleText;
       this.titleBarView=titleBarView;
       this.toolbar=toolbar;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
       return this.rootView;
   }

   @NonNull
   public static IpeGameShowsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
       // Inflates without a parent, so the root gets no layout params from a container and is not
       // attached anywhere.
       return inflate(inflater, null, false);
   }

   @NonNull
   public static IpeGameShowsLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
       // The parent is passed only so the root's layout params are generated for it; attaching is
       // left to the explicit addView call below.
       View root = inflater.inflate(2131493381, parent, false);
       // When attachToParent is true, parent must be non-null, otherwise addView throws a
       // NullPointerException before bind runs.
       if (attachToParent) {
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static IpeGameShowsLayoutBinding bind(@NonNull View rootView) {

       int id;
       // Each failed lookup breaks out of this labeled block with id still holding the ID just
       // tried. For example, if the first image is missing, id keeps the value set for it and the
       // error below names that view, not a later one.
       missingId: {
           id = 2131296435;
           AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
           if (appBarLayout == null) {
               break missingId;
           }

           id = 2131297908;
           ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
           if (firstImage == null) {
               break missingId;
           }

           id = 2131297909;
           ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
           if (secondImage == null) {
               break missingId;
           }

           id = 2131297943;
           ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
           if (thirdImage == null) {
               break missingId;
           }

           id = 2131297944;
           ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
           if (fourthImage == null) {
               break missingId;
           }

           id = 2131297948;
           ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
           if (fifthImage == null) {
               break missingId;
           }

           // No lookup here: the root itself is cast, so a root that is not a CoordinatorLayout
           // fails with ClassCastException before the remaining lookups run.
           CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

           id = 2131299048;
           ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
           if (shadowLayout == null) {
               break missingId;
           }

           id = 2131299296;
           TextView titleText = ViewBindings.findChildViewById(rootView, id);
           if (titleText == null) {
               break missingId;
           }

           id = 2131299297;
           TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
           if (subtitleText == null) {
               break missingId;
           }

           id = 2131299300;
           TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
           if (titleBarView == null) {
               break missingId;
           }

           id = 2131299314;
           Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
           if (toolbar == null) {
               break missingId;
           }

           return new IpeGameShowsLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
                   firstImage, secondImage, thirdImage, fourthImage, fifthImage, contentLayout,
                   shadowLayout, titleText, subtitleText, titleBarView, toolbar);
       }
       // Reached only through a break; the resource name turns the numeric ID into a readable name
       // for the exception message.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
