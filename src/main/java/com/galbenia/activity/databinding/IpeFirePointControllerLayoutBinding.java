/*
 * Binds a layout whose root RelativeLayout is exposed twice, as rootView and as auicLayout,
 * together with an ImageView and three AppCompatTextViews. inflate creates the tree and passes it
 * to bind. bind looks up the four children by id, reuses the root for auicLayout, and throws for
 * the first missing child.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeFirePointControllerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout auicLayout;

  /**
   * Found under R.id.auiv_s, an id whose name does not match this field's name.
   */
  @NonNull
  public final ImageView auiiv;

  @NonNull
  public final AppCompatTextView autvO;

  @NonNull
  public final AppCompatTextView autvO1;

  @NonNull
  public final AppCompatTextView autvO2;

  /**
   * The parameter order puts auiiv before auicLayout, unlike the field order, so positional
   * callers must follow this signature.
   */
  public IpeFirePointControllerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView auiiv, @NonNull RelativeLayout auicLayout, @NonNull AppCompatTextView autvO,
      @NonNull AppCompatTextView autvO1, @NonNull AppCompatTextView autvO2) {
    this.rootView = rootView;
    this.auicLayout = auicLayout;
    this.auiiv = auiiv;
    this.autvO = autvO;
    this.autvO1 = autvO1;
    this.autvO2 = autvO2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFirePointControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached. The
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFirePointControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and then attached manually below when requested. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ipe_fire_point_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFirePointControllerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auiv_s;
      ImageView auiiv = ViewBindings.findChildViewById(rootView, id);
      if (auiiv == null) {
        break missingId;
      }

      // The root view itself is also exposed as auicLayout.
      RelativeLayout auicLayout = (RelativeLayout) rootView;

      id = R.id.autv_o;
      AppCompatTextView autvO = ViewBindings.findChildViewById(rootView, id);
      if (autvO == null) {
        break missingId;
      }

      id = R.id.autv_o_1;
      AppCompatTextView autvO1 = ViewBindings.findChildViewById(rootView, id);
      if (autvO1 == null) {
        break missingId;
      }

      id = R.id.autv_o_2;
      AppCompatTextView autvO2 = ViewBindings.findChildViewById(rootView, id);
      if (autvO2 == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as auicLayout.
      return new IpeFirePointControllerLayoutBinding((RelativeLayout) rootView, auiiv, auicLayout,
          autvO, autvO1, autvO2);
    }
    // Only the four child lookups can lead here; the auicLayout step needs no search and cannot
    // fail this way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
