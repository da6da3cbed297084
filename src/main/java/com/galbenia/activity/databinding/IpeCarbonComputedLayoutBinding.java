/*
 * Inflates a layout and binds five required children under a ConstraintLayout root: an image, a
 * RelativeLayout, a list, a nested title bar binding and a text view. bind finds them by id in
 * that order. It wraps the title bar subtree with IpeCommonTitlebarLayoutBinding.bind before
 * moving on to the text view. It throws on the first missing view, naming that view's resource.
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

import com.mobile.auth.R;

public final class IpeCarbonComputedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Built by the nested binding from the view found under the title id; views inside the title bar
   * are reached through it, not through this class.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  @NonNull
  public final TextView text;

  public IpeCarbonComputedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.titlebar = titlebar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonComputedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonComputedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToParent is false; bind needs that root, not
    // parent.
    View root = inflater.inflate(2131493215, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonComputedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks here with id still set to the id that failed, so the message
    // after the block can name it.
    missingId: {
      id = 2131297902;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298437;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      // The title bar must be found as a View first so that its absence is reported here under the
      // title id before the nested bind runs.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Lookups inside the title bar are the nested binding's; any exception it throws leaves this
      // method directly instead of going through the break below.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // This lookup runs only after the nested bind returns, so if that bind throws, a missing
      // text view is never checked.
      id = 2131299480;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All five lookups passed; a root that is not a ConstraintLayout still fails the cast here.
      return new IpeCarbonComputedLayoutBinding((ConstraintLayout) rootView, image, relativeLayout,
          recyclerView, binding_titlebar, text);
    }
    // id names the first missing view; for example, if the image and RelativeLayout are found but
    // the list is not, the list's id is reported and the title bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
