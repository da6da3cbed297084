/*
 * Binds the views of ipe_organization_details_layout to typed fields. inflate creates the
 * hierarchy and passes its root to bind, which looks up the children by id and builds the object
 * only when all are present. The root must be a CoordinatorLayout, and bind puts that same object
 * into both rootView and toolbarLayout. A missing child makes bind throw with the resource name of
 * its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class IpeOrganizationDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton firstBtn;

  @NonNull
  public final MaterialButton goToMark;

  @NonNull
  public final ImageView imgGoBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is filled from the refreshLayout id, not from an id named after the field, so that
   * id decides which view it holds.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  /**
   * Refers to the same CoordinatorLayout as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout toolbarLayout;

  @NonNull
  public final TitleBarView topView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvOrganizationPointMessage;

  @NonNull
  public final TextView tvOrganizationPointMessage1;

  @NonNull
  public final View viewDivision;

  /**
   * Stores the references as given; coming from bind, rootView and toolbarLayout are the same
   * object.
   */
  public IpeOrganizationDetailsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton firstBtn,
      @NonNull MaterialButton goToMark, @NonNull ImageView imgGoBack,
      @NonNull RecyclerView recyclerView, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull CoordinatorLayout toolbarLayout, @NonNull TitleBarView topView,
      @NonNull Toolbar toolbar, @NonNull TextView tvOrganizationName,
      @NonNull TextView tvOrganizationPointMessage,
      @NonNull TextView tvOrganizationPointMessage1, @NonNull View viewDivision) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstBtn = firstBtn;
    this.goToMark = goToMark;
    this.imgGoBack = imgGoBack;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.toolbarLayout = toolbarLayout;
    this.topView = topView;
    this.toolbar = toolbar;
    this.tvOrganizationName = tvOrganizationName;
    this.tvOrganizationPointMessage = tvOrganizationPointMessage;
    this.tvOrganizationPointMessage1 = tvOrganizationPointMessage1;
    this.viewDivision = viewDivision;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent, so the root has no layout parameters
   * derived from a parent.
   */
  @NonNull
  public static IpeOrganizationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   * Inflating with false and adding afterwards still lets the parent supply layout parameters.
   */
  @NonNull
  public static IpeOrganizationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_organization_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the ids in a fixed order and stops at the first absent one, leaving the id variable set
   * to it for the error message.
   */
  @NonNull
  public static IpeOrganizationDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.firstBtn;
      MaterialButton firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.goToMark;
      MaterialButton goToMark = ViewBindings.findChildViewById(rootView, id);
      if (goToMark == null) {
        break missingId;
      }

      id = R.id.imgGoBack;
      ImageView imgGoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgGoBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The ConsecutiveScrollerLayout is taken from the refreshLayout id. The view under that id
      // must be a ConsecutiveScrollerLayout, or the cast on assignment fails.
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself is cast. A root that is not a
      // CoordinatorLayout throws ClassCastException at this line, before topView is looked up, and
      // the message code below is not reached.
      CoordinatorLayout toolbarLayout = (CoordinatorLayout) rootView;

      id = R.id.topView;
      TitleBarView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOrganizationName;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tvOrganizationPointMessage;
      TextView tvOrganizationPointMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationPointMessage == null) {
        break missingId;
      }

      id = R.id.tvOrganizationPointMessage1;
      TextView tvOrganizationPointMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationPointMessage1 == null) {
        break missingId;
      }

      id = R.id.viewDivision;
      View viewDivision = ViewBindings.findChildViewById(rootView, id);
      if (viewDivision == null) {
        break missingId;
      }

      return new IpeOrganizationDetailsLayoutBinding((CoordinatorLayout) rootView, appBar, firstBtn,
          goToMark, imgGoBack, recyclerView, scrollerLayout, toolbarLayout, topView, toolbar,
          tvOrganizationName, tvOrganizationPointMessage, tvOrganizationPointMessage1, viewDivision);
    }
    // Reached only through break. For example, if topView was found but toolbar is absent, id
    // equals R.id.toolbar and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
