/*
 * Binds a goods-detail layout: a ConstraintLayout root with a MaterialButton, a nested
 * ConstraintLayout, an ImageView, a bottom LinearLayout, a ConsecutiveScrollerLayout, an embedded
 * title bar and five text views. inflate builds the tree and bind resolves each child in turn. It
 * wraps the title container in its own IpeCommonTitlebarLayoutBinding before continuing with the
 * text views. The binding reaches the constructor only when every lookup succeeds; otherwise bind
 * throws, naming the first missing ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.button.MaterialButton;
import com.mobile.auth.R;

public final class IpeGoodsDetailsLayoutBinding implements ViewBinding {

   /**
    * The root passed to bind, cast to ConstraintLayout; it is the view returned by getRoot.
    */
   public final ConstraintLayout rootLayout;
   public final MaterialButton buyButton;
   public final ConstraintLayout contentLayout;
   public final ImageView goodsImage;
   public final LinearLayout bottomLayout;
   public final ConsecutiveScrollerLayout scrollerLayout;
   /**
    * A nested binding rather than a view; the title bar's own views are reached through it.
    */
   public final IpeCommonTitlebarLayoutBinding titleBar;
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;
   public final TextView fourthText;
   public final TextView fifthText;

   /**
    * The positional order must match bind's call exactly, because several parameters share a type,
    * such as the five TextViews.
    */
   public IpeGoodsDetailsLayoutBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull MaterialButton buyButton,
                                       @NonNull ConstraintLayout contentLayout,
                                       @NonNull ImageView goodsImage,
                                       @NonNull LinearLayout bottomLayout,
                                       @NonNull ConsecutiveScrollerLayout scrollerLayout,
                                       @NonNull IpeCommonTitlebarLayoutBinding titleBar,
                                       @NonNull TextView firstText,
                                       @NonNull TextView secondText,
                                       @NonNull TextView thirdText,
                                       @NonNull TextView fourthText,
                                       @NonNull TextView fifthText) {
       this.rootLayout=rootLayout;
       this.buyButton=buyButton;
       this.contentLayout=contentLayout;
       this.goodsImage=goodsImage;
       this.bottomLayout=bottomLayout;
       this.scrollerLayout=scrollerLayout;
       this.titleBar=titleBar;
       this.firstText=firstText;
       this.secondText=secondText;
       this.thirdText=thirdText;
       this.fourthText=fourthText;
       this.fifthText=fifthText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
       return this.rootLayout;
   }

   @NonNull
   public static IpeGoodsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
       // Equivalent to inflate(inflater, null, false).
       return inflate(inflater, null, false);
   }

   @NonNull
   public static IpeGoodsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
       // Inflates with attach set to false so the same path serves both cases; the addView below
       // attaches only when asked.
       View root = inflater.inflate(2131493390, parent, false);
       if (attachToParent) {
           // Requires a non-null parent when attachToParent is true.
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static IpeGoodsDetailsLayoutBinding bind(@NonNull View rootView) {
       int id;
       // Breaking from this block skips the constructor and leaves id at the failing lookup's
       // value. For example, if the goods image is absent, the lookups of the bottom layout,
       // scroller, title and texts never run.
       missingId: {
           id = 2131296562;
           MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
           if (buyButton == null) {
               break missingId;
           }

           id = 2131296731;
           ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
           if (contentLayout == null) {
               break missingId;
           }

           id = 2131297895;
           ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
           if (goodsImage == null) {
               break missingId;
           }

           id = 2131298370;
           LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
           if (bottomLayout == null) {
               break missingId;
           }

           id = 2131299012;
           ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
           if (scrollerLayout == null) {
               break missingId;
           }

           // The title's ID comes from the imported R class rather than a numeric literal,
           // matching the title lookup in IpeGarbageSearchLayoutBinding.
           id = R.id.title;
           View titleBar = ViewBindings.findChildViewById(rootView, id);
           if (titleBar == null) {
               break missingId;
           }
           // The nested binding is created before the five text lookups, so a missing text view is
           // detected only after the title bar has already been bound.
           IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

           id = 2131299560;
           TextView firstText = ViewBindings.findChildViewById(rootView, id);
           if (firstText == null) {
               break missingId;
           }

           id = 2131299771;
           TextView secondText = ViewBindings.findChildViewById(rootView, id);
           if (secondText == null) {
               break missingId;
           }

           id = 2131299908;
           TextView thirdText = ViewBindings.findChildViewById(rootView, id);
           if (thirdText == null) {
               break missingId;
           }

           id = 2131299929;
           TextView fourthText = ViewBindings.findChildViewById(rootView, id);
           if (fourthText == null) {
               break missingId;
           }

           id = 2131300018;
           TextView fifthText = ViewBindings.findChildViewById(rootView, id);
           if (fifthText == null) {
               break missingId;
           }

           // Combines the cast root, the found views and the nested title binding into one object.
           return new IpeGoodsDetailsLayoutBinding((ConstraintLayout) rootView, buyButton,
               contentLayout, goodsImage, bottomLayout, scrollerLayout, binding_titleBar, firstText,
               secondText, thirdText, fourthText, fifthText);
       }
       // Resolves the ID left by the break into a resource name for the exception text.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
