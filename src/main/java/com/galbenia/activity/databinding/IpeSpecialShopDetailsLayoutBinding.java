/*
 * Binds the views of the ipe_special_shop_details_layout resource to typed, non-null fields, so
 * callers reach them without repeated lookups. inflate builds the view tree from the layout and
 * hands its root to bind. bind finds each required child by id in a fixed order, wraps the
 * included title bar in its own binding and returns one object holding them all. If any child is
 * absent, bind throws a NullPointerException naming the first missing id instead of returning a
 * partly filled binding. getRoot gives back the layout root for use by whatever displays it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeSpecialShopDetailsLayoutBinding implements ViewBinding {

   /**
    * The layout root, which bind casts to ConstraintLayout; getRoot returns this same view.
    */
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView activityLabel;

   @NonNull
   public final ImageView activityLine;

   @NonNull
   public final RecyclerView activityList;

   @NonNull
   public final SmartRefreshLayout businessContent;

   @NonNull
   public final RelativeLayout businessLayout;

   @NonNull
   public final RecyclerView goodsList;

   /**
    * Binding of the included title bar: the container found under R.id.title, bound again so its
    * own child views are reachable through this field.
    */
   @NonNull
   public final IpeCommonTitlebarLayoutBinding title;

   @NonNull
   public final TextView tvBusinessHead1;

   @NonNull
   public final TextView tvBusinessHead2;

   @NonNull
   public final TextView tvBusinessName;

   @NonNull
   public final TextView tvBusinessTel;

   @NonNull
   public final TextView tvDiscount;

   @NonNull
   public final View viewRegion;

   public IpeSpecialShopDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView activityLabel, @NonNull ImageView activityLine,
       @NonNull RecyclerView activityList, @NonNull SmartRefreshLayout businessContent,
       @NonNull RelativeLayout businessLayout, @NonNull RecyclerView goodsList,
       @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView tvBusinessHead1,
       @NonNull TextView tvBusinessHead2, @NonNull TextView tvBusinessName,
       @NonNull TextView tvBusinessTel, @NonNull TextView tvDiscount, @NonNull View viewRegion) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.activityLine = activityLine;
    this.activityList = activityList;
    this.businessContent = businessContent;
    this.businessLayout = businessLayout;
    this.goodsList = goodsList;
    this.title = title;
    this.tvBusinessHead1 = tvBusinessHead1;
    this.tvBusinessHead2 = tvBusinessHead2;
    this.tvBusinessName = tvBusinessName;
    this.tvBusinessTel = tvBusinessTel;
    this.tvDiscount = tvDiscount;
    this.viewRegion = viewRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs the lookups in field order, and each null result breaks out of the labeled block to the
   * throw below, so the method either returns a fully populated binding or fails. For example, if
   * activityLabel is found but activityLine is not, the message names activityLine's resource and
   * nothing after it is searched.
   */
  @NonNull
  public static IpeSpecialShopDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = 2131297835;
      ImageView activityLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityLabel == null) {
        break missingId;
      }

      id = 2131297915;
      ImageView activityLine = ViewBindings.findChildViewById(rootView, id);
      if (activityLine == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = 2131298815;
      SmartRefreshLayout businessContent = ViewBindings.findChildViewById(rootView, id);
      if (businessContent == null) {
        break missingId;
      }

      id = 2131298898;
      RelativeLayout businessLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLayout == null) {
        break missingId;
      }

      id = 2131298958;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is only a container here, and IpeCommonTitlebarLayoutBinding.bind resolves
      // its children. Any exception that call throws leaves this method with no result, even
      // before the text views below are searched.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299790;
      TextView tvBusinessHead1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHead1 == null) {
        break missingId;
      }

      id = 2131299803;
      TextView tvBusinessHead2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHead2 == null) {
        break missingId;
      }

      id = 2131299959;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = 2131299961;
      TextView tvBusinessTel = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTel == null) {
        break missingId;
      }

      id = 2131300037;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = 2131300279;
      View viewRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewRegion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new IpeSpecialShopDetailsLayoutBinding((ConstraintLayout) rootView, activityLabel,
          activityLine, activityList, businessContent, businessLayout, goodsList, binding_title,
          tvBusinessHead1, tvBusinessHead2, tvBusinessName, tvBusinessTel, tvDiscount, viewRegion);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IpeSpecialShopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSpecialShopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params for the root are made to fit it. Attach is always
    // false so that inflate returns the layout root itself rather than the parent, which is what
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.ipe_special_shop_details_layout, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
