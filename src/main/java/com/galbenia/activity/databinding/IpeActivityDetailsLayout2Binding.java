/*
 * Gives typed access to the ipe_activity_details_layout2 layout: a LinearLayout root plus seven
 * required children. inflate creates the tree and passes it to bind. bind resolves the children by
 * ID in field order, throws naming the first absent ID, and otherwise passes them to the private
 * constructor. Every field is therefore non-null on any instance, and getRoot returns the root for
 * placing on screen.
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

public final class IpeActivityDetailsLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgActivityIcon;

  @NonNull
  public final LinearLayout lltResult;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final ImageView viewLeft;

  /**
   * Typed as plain View, so any view class under view_line1 satisfies the lookup.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final ImageView viewRight;

  /**
   * The positional parameters include three ImageView and two TextView arguments. Any reordering
   * here must be mirrored in bind's final call to avoid silently swapping views.
   */
  private IpeActivityDetailsLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgActivityIcon, @NonNull LinearLayout lltResult,
      @NonNull TextView tvIntroduce, @NonNull TextView tvThird, @NonNull ImageView viewLeft,
      @NonNull View viewLine1, @NonNull ImageView viewRight) {
    this.rootView = rootView;
    this.imgActivityIcon = imgActivityIcon;
    this.lltResult = lltResult;
    this.tvIntroduce = tvIntroduce;
    this.tvThird = tvThird;
    this.viewLeft = viewLeft;
    this.viewLine1 = viewLine1;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeActivityDetailsLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root. Attaching happens only through addView, and only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static IpeActivityDetailsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_activity_details_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeActivityDetailsLayout2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // Example: if only tv_third is missing, the first three lookups pass and the break leaves id
    // as R.id.tv_third. The later view_left, view_line1 and view_right are never searched.
    missingId: {
      id = R.id.img_activity_icon;
      ImageView imgActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityIcon == null) {
        break missingId;
      }

      id = R.id.llt_result;
      LinearLayout lltResult = ViewBindings.findChildViewById(rootView, id);
      if (lltResult == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.view_left;
      ImageView viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_right;
      ImageView viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new IpeActivityDetailsLayout2Binding((LinearLayout) rootView, imgActivityIcon,
          lltResult, tvIntroduce, tvThird, viewLeft, viewLine1, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
