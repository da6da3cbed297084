/*
 * Binds a details screen layout: a LinearLayout root holding a title bar, a
 * ConsecutiveScrollerLayout, a RecyclerView, a tag text, many paired text fields and three
 * separator views. Both inflate forms inflate the layout and hand the root to bind. bind looks up
 * every required child in a fixed order and builds the binding only if all are present. The first
 * absent child stops the search and becomes an exception naming its resource id, so later children
 * are not examined; callers then read the public final fields directly to fill the views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.mobile.auth.R;

public final class IpeWetlandDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView wetlandNameText;

  @NonNull
  public final TextView wetlandLocalText;

  @NonNull
  public final TextView wetlandTypeText;

  @NonNull
  public final TextView wetlandTypeText2;

  @NonNull
  public final TextView wetlandLevelText;

  @NonNull
  public final TextView wetlandLevelText2;

  @NonNull
  public final TextView wetlandAreaText;

  @NonNull
  public final TextView wetlandAreaText2;

  @NonNull
  public final TextView wetlandDateText;

  @NonNull
  public final TextView wetlandDateText2;

  @NonNull
  public final TextView wetlandScoreText;

  @NonNull
  public final TextView wetlandStatusText;

  @NonNull
  public final TextView wetlandStatusText2;

  @NonNull
  public final TextView wetlandSourceText;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  public IpeWetlandDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TextView tagText,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView wetlandNameText,
      @NonNull TextView wetlandLocalText, @NonNull TextView wetlandTypeText,
      @NonNull TextView wetlandTypeText2, @NonNull TextView wetlandLevelText,
      @NonNull TextView wetlandLevelText2, @NonNull TextView wetlandAreaText,
      @NonNull TextView wetlandAreaText2, @NonNull TextView wetlandDateText,
      @NonNull TextView wetlandDateText2, @NonNull TextView wetlandScoreText,
      @NonNull TextView wetlandStatusText, @NonNull TextView wetlandStatusText2,
      @NonNull TextView wetlandSourceText, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.scrollerLayout = scrollerLayout;
    this.tagText = tagText;
    this.title = title;
    this.wetlandNameText = wetlandNameText;
    this.wetlandLocalText = wetlandLocalText;
    this.wetlandTypeText = wetlandTypeText;
    this.wetlandTypeText2 = wetlandTypeText2;
    this.wetlandLevelText = wetlandLevelText;
    this.wetlandLevelText2 = wetlandLevelText2;
    this.wetlandAreaText = wetlandAreaText;
    this.wetlandAreaText2 = wetlandAreaText2;
    this.wetlandDateText = wetlandDateText;
    this.wetlandDateText2 = wetlandDateText2;
    this.wetlandScoreText = wetlandScoreText;
    this.wetlandStatusText = wetlandStatusText;
    this.wetlandStatusText2 = wetlandStatusText2;
    this.wetlandSourceText = wetlandSourceText;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetlandDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root's layout_
    // attributes from the XML are not turned into layout params until the caller adds it to some
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlandDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating lets the root's layout params be built for that parent
    // type, while false keeps inflate returning the root itself; the view is then added by hand
    // only when asked, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(
        com.galbenia.activity.R.layout.ipe_wetland_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetlandDetailsLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed, which is the value reported after the block.
    int id;
    missingId: {
      // Each step sets id before its lookup; if a step did not update it, a failure would be
      // reported under the previous view's id.
      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentLayout is the same object as rootView, because findChildViewById only searches the
      // root's descendants; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131299009;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = 2131299272;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is looked up as a plain View and then passed to
      // IpeCommonTitlebarLayoutBinding.bind, which works on the title bar's own subtree; any
      // exception thrown there propagates out of this method.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // The text fields come in base and "2" pairs with separate ids, and each member is required
      // on its own, so removing either one from the layout makes bind throw.
      id = 2131299429;
      TextView wetlandNameText = ViewBindings.findChildViewById(rootView, id);
      if (wetlandNameText == null) {
        break missingId;
      }

      id = 2131299430;
      TextView wetlandLocalText = ViewBindings.findChildViewById(rootView, id);
      if (wetlandLocalText == null) {
        break missingId;
      }

      id = 2131299862;
      TextView wetlandTypeText = ViewBindings.findChildViewById(rootView, id);
      if (wetlandTypeText == null) {
        break missingId;
      }

      id = 2131299864;
      TextView wetlandTypeText2 = ViewBindings.findChildViewById(rootView, id);
      if (wetlandTypeText2 == null) {
        break missingId;
      }

      id = 2131299865;
      TextView wetlandLevelText = ViewBindings.findChildViewById(rootView, id);
      if (wetlandLevelText == null) {
        break missingId;
      }

      id = 2131299867;
      TextView wetlandLevelText2 = ViewBindings.findChildViewById(rootView, id);
      if (wetlandLevelText2 == null) {
        break missingId;
      }

      id = 2131299933;
      TextView wetlandAreaText = ViewBindings.findChildViewById(rootView, id);
      if (wetlandAreaText == null) {
        break missingId;
      }

      id = 2131299934;
      TextView wetlandAreaText2 = ViewBindings.findChildViewById(rootView, id);
      if (wetlandAreaText2 == null) {
        break missingId;
      }

      id = 2131300043;
      TextView wetlandDateText = ViewBindings.findChildViewById(rootView, id);
      if (wetlandDateText == null) {
        break missingId;
      }

      id = 2131300131;
      TextView wetlandDateText2 = ViewBindings.findChildViewById(rootView, id);
      if (wetlandDateText2 == null) {
        break missingId;
      }

      id = 2131300137;
      TextView wetlandScoreText = ViewBindings.findChildViewById(rootView, id);
      if (wetlandScoreText == null) {
        break missingId;
      }

      id = 2131300145;
      TextView wetlandStatusText = ViewBindings.findChildViewById(rootView, id);
      if (wetlandStatusText == null) {
        break missingId;
      }

      id = 2131300151;
      TextView wetlandStatusText2 = ViewBindings.findChildViewById(rootView, id);
      if (wetlandStatusText2 == null) {
        break missingId;
      }

      id = 2131300167;
      TextView wetlandSourceText = ViewBindings.findChildViewById(rootView, id);
      if (wetlandSourceText == null) {
        break missingId;
      }

      // The three separator views are typed as plain View, so only their presence is checked and
      // any view class may carry these ids.
      id = 2131300279;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = 2131300282;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = 2131300283;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reaching here means every child lookup succeeded; the argument order must match the
      // constructor's parameter order, since many parameters share the TextView type and a swap
      // would compile but bind the wrong views.
      return new IpeWetlandDetailsLayoutBinding((LinearLayout) rootView, recyclerView, contentLayout,
          scrollerLayout, tagText, binding_title, wetlandNameText, wetlandLocalText, wetlandTypeText,
          wetlandTypeText2, wetlandLevelText, wetlandLevelText2, wetlandAreaText, wetlandAreaText2,
          wetlandDateText, wetlandDateText2, wetlandScoreText, wetlandStatusText, wetlandStatusText2,
          wetlandSourceText, viewLine1, viewLine2, viewLine3);
    }
    // getResourceName turns the failing id into its package:type/name form for the message; if the
    // id is not a known resource it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
