/*
 * Binds a RelativeLayout-rooted screen holding a linear layout, two image buttons, a text view, a
 * plain placeholder view, a ListView, a nested title bar binding and a video player view. inflate
 * builds the tree and calls bind. bind resolves the eight children in field order, passes the
 * title view to IpeCommonTitlebarLayoutBinding.bind, and throws at the first missing ID. A binding
 * is therefore only returned once every view, including the player, has been found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videoplayer.player.VideoView;
import com.mobile.auth.R;

public final class IpeVideoDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final TextView textView;

  /**
   * Declared as plain View, so bind accepts whatever view sits at that ID; the typed fields, by
   * contrast, throw ClassCastException if the found view has another class.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  /**
   * This is the imported player class, not android.widget.VideoView, so the view found at that ID
   * must be an instance of the imported class.
   */
  @NonNull
  public final VideoView videoView;

  public IpeVideoDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton1,
      @NonNull ImageButton imageButton2, @NonNull TextView textView, @NonNull View placeholderView,
      @NonNull ListView listView, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.textView = textView;
    this.placeholderView = placeholderView;
    this.listView = listView;
    this.titlebar = titlebar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeVideoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeVideoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; adding it to parent happens
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493703, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeVideoDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296554;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131296603;
      ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = 2131296614;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = 2131296815;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131298312;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = 2131298329;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The title lookup is the seventh of eight. Its ID is the constant R.id.title from the
      // imported R class rather than a literal, and a null result breaks out with that ID's name.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(title);

      // The video view is looked up only after the nested title bar bind has returned; if that
      // call throws, this lookup is never reached.
      id = 2131300258;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new IpeVideoDetailsLayoutBinding((RelativeLayout) rootView, linearLayout, imageButton1,
          imageButton2, textView, placeholderView, listView, binding_titlebar, videoView);
    }
    // id still holds the ID of the last lookup attempted, so the message names exactly the view
    // whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
