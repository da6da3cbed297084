/*
 * Gives typed access to the inreral_get_item layout: a LinearLayout root and six required
 * children, one held as a plain View and the rest as TextView or ImageView. inflate builds the
 * tree and delegates to bind. bind resolves each child by ID in field order. It either throws,
 * naming the first absent ID, or passes all six to the private constructor. Every field is
 * therefore non-null on any instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class InreralGetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class found under id_line.
   */
  @NonNull
  public final View idLine;

  @NonNull
  public final TextView publishShaishaiComplete;

  @NonNull
  public final ImageView publishShaishaiImg;

  @NonNull
  public final TextView publishShaishaiIntegral;

  @NonNull
  public final TextView publishShaishaiName;

  @NonNull
  public final TextView publishShaishaiTask;

  /**
   * Arguments are positional and four share the TextView type. The order in bind's final call must
   * match this list, or views would be silently swapped.
   */
  private InreralGetItemBinding(@NonNull LinearLayout rootView, @NonNull View idLine,
      @NonNull TextView publishShaishaiComplete, @NonNull ImageView publishShaishaiImg,
      @NonNull TextView publishShaishaiIntegral, @NonNull TextView publishShaishaiName,
      @NonNull TextView publishShaishaiTask) {
    this.rootView = rootView;
    this.idLine = idLine;
    this.publishShaishaiComplete = publishShaishaiComplete;
    this.publishShaishaiImg = publishShaishaiImg;
    this.publishShaishaiIntegral = publishShaishaiIntegral;
    this.publishShaishaiName = publishShaishaiName;
    this.publishShaishaiTask = publishShaishaiTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InreralGetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams for the root. It is attached through addView, and only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static InreralGetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inreral_get_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InreralGetItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      id = R.id.id_line;
      // View is the widest type, so this lookup fails only when the ID is absent, never on a type
      // mismatch.
      View idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.publish_shaishai_complete;
      // From here on, the assignments cast to TextView or ImageView. A view of another class under
      // one of these IDs throws ClassCastException instead of the missing-view error.
      TextView publishShaishaiComplete = ViewBindings.findChildViewById(rootView, id);
      if (publishShaishaiComplete == null) {
        break missingId;
      }

      id = R.id.publish_shaishai_img;
      ImageView publishShaishaiImg = ViewBindings.findChildViewById(rootView, id);
      if (publishShaishaiImg == null) {
        break missingId;
      }

      id = R.id.publish_shaishai_integral;
      TextView publishShaishaiIntegral = ViewBindings.findChildViewById(rootView, id);
      if (publishShaishaiIntegral == null) {
        break missingId;
      }

      id = R.id.publish_shaishai_name;
      TextView publishShaishaiName = ViewBindings.findChildViewById(rootView, id);
      if (publishShaishaiName == null) {
        break missingId;
      }

      id = R.id.publish_shaishai_task;
      TextView publishShaishaiTask = ViewBindings.findChildViewById(rootView, id);
      if (publishShaishaiTask == null) {
        break missingId;
      }

      return new InreralGetItemBinding((LinearLayout) rootView, idLine, publishShaishaiComplete,
          publishShaishaiImg, publishShaishaiIntegral, publishShaishaiName, publishShaishaiTask);
    }
    // Example: if publish_shaishai_img is absent, id holds R.id.publish_shaishai_img and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
