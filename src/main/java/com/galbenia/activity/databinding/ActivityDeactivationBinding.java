/*
 * Binds the views of a layout rooted in a RelativeLayout: seven TextViews, a nested title bar and
 * one more TextView. inflate builds the layout and hands its root to bind. bind null-tests the
 * first eight lookups in order and throws with the failing id's resource name, then reads
 * headerText without a test and passes everything to the constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class ActivityDeactivationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView deactivationAReason;

  @NonNull
  public final TextView deactivationNotice;

  @NonNull
  public final TextView deactivationOne;

  @NonNull
  public final TextView deactivationThree;

  @NonNull
  public final TextView deactivationTwo;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final TextView viewHistory;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  /**
   * bind fills this from the R.id constant deactivation_submit_text rather than a numeric id, and
   * without the null test the other fields get.
   */
  @NonNull
  public final TextView headerText;

  /**
   * Argument order matches field order and bind's call; eight of the nine views are TextViews, so
   * swapped arguments compile silently.
   */
  public ActivityDeactivationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deactivationAReason, @NonNull TextView deactivationNotice,
      @NonNull TextView deactivationOne, @NonNull TextView deactivationThree,
      @NonNull TextView deactivationTwo, @NonNull TextView viewAll, @NonNull TextView viewHistory,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.deactivationAReason = deactivationAReason;
    this.deactivationNotice = deactivationNotice;
    this.deactivationOne = deactivationOne;
    this.deactivationThree = deactivationThree;
    this.deactivationTwo = deactivationTwo;
    this.viewAll = viewAll;
    this.viewHistory = viewHistory;
    this.title = title;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeactivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeactivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate step so the returned view
    // is the layout root bind expects, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(2131492976, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeactivationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296437;
      TextView deactivationAReason = ViewBindings.findChildViewById(rootView, id);
      if (deactivationAReason == null) {
        break missingId;
      }

      id = 2131297630;
      TextView deactivationNotice = ViewBindings.findChildViewById(rootView, id);
      if (deactivationNotice == null) {
        break missingId;
      }

      id = 2131297631;
      TextView deactivationOne = ViewBindings.findChildViewById(rootView, id);
      if (deactivationOne == null) {
        break missingId;
      }

      // deactivationThree is looked up before deactivationTwo, following ascending ids; when
      // several views are absent, this order decides which one the exception reports.
      id = 2131297632;
      TextView deactivationThree = ViewBindings.findChildViewById(rootView, id);
      if (deactivationThree == null) {
        break missingId;
      }

      id = 2131297633;
      TextView deactivationTwo = ViewBindings.findChildViewById(rootView, id);
      if (deactivationTwo == null) {
        break missingId;
      }

      id = 2131297634;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = 2131297636;
      TextView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title field keeps this nested binding, not the raw view.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // Unchecked lookup: if the view is absent bind still returns, and the missing-view exception
      // cannot name it because id is not set here.
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.deactivation_submit_text);
      return new ActivityDeactivationBinding((RelativeLayout) rootView, deactivationAReason,
          deactivationNotice, deactivationOne, deactivationThree, deactivationTwo, viewAll,
          viewHistory, binding_title, headerText);
    }
    // id holds the last value assigned; for example, with viewHistory absent it is the id set just
    // before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
