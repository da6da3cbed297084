/*
 * Wraps an inflated ipe_rubbish_right_view_layout tree in an object that holds typed references to
 * its RelativeLayout root and seventeen child views. Either inflate overload builds the tree and
 * hands it to bind; bind can also be called directly on a view that was inflated elsewhere. bind
 * looks up each id once, in a fixed order, and passes all results to the private constructor, so
 * every field is set once and is non-null afterwards. If any id is absent, no binding is built,
 * and a NullPointerException naming that id is thrown instead.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.galbenia.activity.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class IpeRubbishRightViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers add or show the whole layout as one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fltRanking;

  /**
   * Typed as TextView whatever its name says; bind casts the found view to TextView, so the layout
   * must use a TextView or a subclass here or a ClassCastException is thrown.
   */
  @NonNull
  public final TextView ibtnOpenUp;

  @NonNull
  public final TextView imgRubbishRedRanking;

  @NonNull
  public final ImageView imgRubbishTop;

  /**
   * bind casts to RetractMenuView, so the layout must use that class for menu_city and for
   * menu_enterprise.
   */
  @NonNull
  public final RetractMenuView menuCity;

  @NonNull
  public final RetractMenuView menuEnterprise;

  @NonNull
  public final TextView tvCase;

  @NonNull
  public final TextView tvHous1;

  @NonNull
  public final TextView tvIncineration;

  @NonNull
  public final TextView tvLandfill;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPerCapita;

  @NonNull
  public final TextView tvRhBloc;

  @NonNull
  public final TextView tvRhKitchen;

  @NonNull
  public final TextView tvRhLandfill;

  @NonNull
  public final TextView tvRhPlant;

  @NonNull
  public final TextView tvTotal;

  /**
   * Called only by bind after every lookup has succeeded, so no argument reaching here is null.
   */
  private IpeRubbishRightViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fltRanking, @NonNull TextView ibtnOpenUp,
      @NonNull TextView imgRubbishRedRanking, @NonNull ImageView imgRubbishTop,
      @NonNull RetractMenuView menuCity, @NonNull RetractMenuView menuEnterprise,
      @NonNull TextView tvCase, @NonNull TextView tvHous1, @NonNull TextView tvIncineration,
      @NonNull TextView tvLandfill, @NonNull TextView tvPartner, @NonNull TextView tvPerCapita,
      @NonNull TextView tvRhBloc, @NonNull TextView tvRhKitchen, @NonNull TextView tvRhLandfill,
      @NonNull TextView tvRhPlant, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.fltRanking = fltRanking;
    this.ibtnOpenUp = ibtnOpenUp;
    this.imgRubbishRedRanking = imgRubbishRedRanking;
    this.imgRubbishTop = imgRubbishTop;
    this.menuCity = menuCity;
    this.menuEnterprise = menuEnterprise;
    this.tvCase = tvCase;
    this.tvHous1 = tvHous1;
    this.tvIncineration = tvIncineration;
    this.tvLandfill = tvLandfill;
    this.tvPartner = tvPartner;
    this.tvPerCapita = tvPerCapita;
    this.tvRhBloc = tvRhBloc;
    this.tvRhKitchen = tvRhKitchen;
    this.tvRhLandfill = tvRhLandfill;
    this.tvRhPlant = tvRhPlant;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static IpeRubbishRightViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRubbishRightViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params from
    // parent but still return the layout's own root; passing true would return parent, which bind
    // could not cast to RelativeLayout.
    View root = inflater.inflate(R.layout.ipe_rubbish_right_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRubbishRightViewLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw with id still holding the missing view's id.
    missingId: {
      id = R.id.flt_ranking;
      // findChildViewById searches the root's descendants, not the root itself; a view of another
      // type under this id throws ClassCastException at the cast.
      FrameLayout fltRanking = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fltRanking == null) {
        break missingId;
      }

      id = R.id.ibtn_open_up;
      TextView ibtnOpenUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ibtnOpenUp == null) {
        break missingId;
      }

      id = R.id.img_rubbish_red_ranking;
      TextView imgRubbishRedRanking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgRubbishRedRanking == null) {
        break missingId;
      }

      id = R.id.img_rubbish_top;
      ImageView imgRubbishTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRubbishTop == null) {
        break missingId;
      }

      id = R.id.menu_city;
      RetractMenuView menuCity = (RetractMenuView) ViewBindings.findChildViewById(rootView, id);
      if (menuCity == null) {
        break missingId;
      }

      id = R.id.menu_enterprise;
      RetractMenuView menuEnterprise = (RetractMenuView) ViewBindings.findChildViewById(rootView, id);
      if (menuEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_case;
      TextView tvCase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCase == null) {
        break missingId;
      }

      id = R.id.tv_hous1;
      TextView tvHous1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHous1 == null) {
        break missingId;
      }

      id = R.id.tv_incineration;
      TextView tvIncineration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIncineration == null) {
        break missingId;
      }

      id = R.id.tv_landfill;
      TextView tvLandfill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLandfill == null) {
        break missingId;
      }

      id = R.id.tv_partner;
      TextView tvPartner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tv_per_capita;
      TextView tvPerCapita = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerCapita == null) {
        break missingId;
      }

      id = R.id.tv_rh_bloc;
      TextView tvRhBloc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRhBloc == null) {
        break missingId;
      }

      id = R.id.tv_rh_kitchen;
      TextView tvRhKitchen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRhKitchen == null) {
        break missingId;
      }

      id = R.id.tv_rh_landfill;
      TextView tvRhLandfill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRhLandfill == null) {
        break missingId;
      }

      id = R.id.tv_rh_plant;
      TextView tvRhPlant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRhPlant == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new IpeRubbishRightViewLayoutBinding((RelativeLayout) rootView, fltRanking, ibtnOpenUp,
          imgRubbishRedRanking, imgRubbishTop, menuCity, menuEnterprise, tvCase, tvHous1,
          tvIncineration, tvLandfill, tvPartner, tvPerCapita, tvRhBloc, tvRhKitchen, tvRhLandfill,
          tvRhPlant, tvTotal);
    }
    // Reached only through a break. Checks stop at the first missing id, so later ones go
    // unreported. Example: if tv_case is absent, id holds R.id.tv_case and the message ends with
    // its resource name in the form package:id/tv_case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
