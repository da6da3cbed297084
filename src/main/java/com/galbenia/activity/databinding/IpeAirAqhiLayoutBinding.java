/*
 * Holds typed references to a layout whose RelativeLayout root contains an inner RelativeLayout, a
 * TextView, an AqhiDateSeekBar, two AppCompatTextViews, an ImageButton and an ImageView. inflate
 * creates the tree from a fixed layout resource and passes its root to bind, and bind can also
 * wrap a root made elsewhere. bind checks the seven children by resource id in field order and
 * throws on the first one missing, naming it. Only after all seven are found does it call the
 * constructor, which just stores the references.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.widget.seekbar.AqhiDateSeekBar;

public final class IpeAirAqhiLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by its own id under the root, so it is a different view from rootView despite
   * sharing the RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AqhiDateSeekBar dateSeekBar;

  @NonNull
  public final AppCompatTextView aqhiValueText;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final ImageView imageView;

  /**
   * Same type as aqhiValueText but bound to a different id, so the two are distinct views.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  public IpeAirAqhiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView textView,
      @NonNull AqhiDateSeekBar dateSeekBar, @NonNull AppCompatTextView aqhiValueText,
      @NonNull ImageButton button, @NonNull ImageView imageView,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.dateSeekBar = dateSeekBar;
    this.aqhiValueText = aqhiValueText;
    this.button = button;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAirAqhiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAirAqhiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToRoot is false so that the layout's
    // own root comes back.
    View root = inflater.inflate(2131493166, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAirAqhiLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296398;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296399;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131296439;
      // The target type is inferred from this declaration, so a view with this id that is of
      // another class throws ClassCastException instead of yielding null.
      AqhiDateSeekBar dateSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dateSeekBar == null) {
        break missingId;
      }

      id = 2131297266;
      AppCompatTextView aqhiValueText = ViewBindings.findChildViewById(rootView, id);
      if (aqhiValueText == null) {
        break missingId;
      }

      id = 2131297284;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131297915;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131299984;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new IpeAirAqhiLayoutBinding((RelativeLayout) rootView, contentLayout, textView,
          dateSeekBar, aqhiValueText, button, imageView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
