/*
 * Binds the item_black_report_detail2 layout, rooted in a FrameLayout, to three typed fields:
 * idYear, itemArrow and waterContentLayout. Both inflate overloads produce the view and pass it to
 * bind, which looks the three up in that order and throws on the first one missing. As a result,
 * any returned binding has all three fields set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemBlackReportDetail2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idYear;

  @NonNull
  public final ImageButton itemArrow;

  @NonNull
  public final LinearLayout waterContentLayout;

  private ItemBlackReportDetail2Binding(@NonNull FrameLayout rootView, @NonNull TextView idYear,
      @NonNull ImageButton itemArrow, @NonNull LinearLayout waterContentLayout) {
    this.rootView = rootView;
    this.idYear = idYear;
    this.itemArrow = itemArrow;
    this.waterContentLayout = waterContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackReportDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackReportDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate, so the layout root is returned. When the flag
    // is true it is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.item_black_report_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackReportDetail2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below while id still names the missing view. For
    // example, a missing water_content_layout is reported by its resource name.
    missingId: {
      id = R.id.id_year;
      TextView idYear = ViewBindings.findChildViewById(rootView, id);
      if (idYear == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      // Bound as ImageButton here, so the view with item_arrow in this layout must be that class
      // or a subclass, or this assignment throws ClassCastException.
      ImageButton itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.water_content_layout;
      LinearLayout waterContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterContentLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast after all three lookups have succeeded.
      return new ItemBlackReportDetail2Binding((FrameLayout) rootView, idYear, itemArrow,
          waterContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
