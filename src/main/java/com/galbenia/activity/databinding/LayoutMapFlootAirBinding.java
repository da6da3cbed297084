/*
 * Holds typed references to the views of the layout_map_floot_air layout, so callers can reach
 * them without their own id lookups. Both inflate overloads inflate that layout and pass the new
 * root to bind. A caller can also hand an already inflated root to bind directly. bind resolves
 * all twenty-four required child ids below the root and only then calls the private constructor,
 * so every public field of a returned instance is non-null. A missing view ends binding with a
 * NullPointerException that names its id, and the root must be a LinearLayout for the final cast
 * to succeed.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMapFlootAirBinding implements ViewBinding {
  /**
   * The top-level view of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airFlootAllCity;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The nine index TextViews come from the index_ ids of the same name, except that indexO38h is
   * bound to index_o3_8h and indexPm25 to index_pm2_5.
   */
  @NonNull
  public final TextView indexAqi;

  @NonNull
  public final TextView indexCo;

  @NonNull
  public final TextView indexLabel;

  @NonNull
  public final TextView indexNo2;

  @NonNull
  public final TextView indexO3;

  @NonNull
  public final TextView indexO38h;

  @NonNull
  public final TextView indexPm10;

  @NonNull
  public final TextView indexPm25;

  @NonNull
  public final TextView indexSo2;

  /**
   * The three containers bound to layout_index_1, layout_index_2 and layout_index_3, in that
   * order.
   */
  @NonNull
  public final LinearLayout layoutIndex1;

  @NonNull
  public final LinearLayout layoutIndex2;

  @NonNull
  public final LinearLayout layoutIndex3;

  /**
   * sample1 to sample7 map one to one onto sample_1 to sample_7 and are all plain TextViews.
   */
  @NonNull
  public final TextView sample1;

  @NonNull
  public final TextView sample2;

  @NonNull
  public final TextView sample3;

  @NonNull
  public final TextView sample4;

  @NonNull
  public final TextView sample5;

  @NonNull
  public final TextView sample6;

  @NonNull
  public final TextView sample7;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view; the fields
   * are therefore never null.
   */
  private LayoutMapFlootAirBinding(@NonNull LinearLayout rootView, @NonNull TextView airFlootAllCity,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull LinearLayout contentLayout, @NonNull TextView indexAqi, @NonNull TextView indexCo,
      @NonNull TextView indexLabel, @NonNull TextView indexNo2, @NonNull TextView indexO3,
      @NonNull TextView indexO38h, @NonNull TextView indexPm10, @NonNull TextView indexPm25,
      @NonNull TextView indexSo2, @NonNull LinearLayout layoutIndex1,
      @NonNull LinearLayout layoutIndex2, @NonNull LinearLayout layoutIndex3,
      @NonNull TextView sample1, @NonNull TextView sample2, @NonNull TextView sample3,
      @NonNull TextView sample4, @NonNull TextView sample5, @NonNull TextView sample6,
      @NonNull TextView sample7) {
    this.rootView = rootView;
    this.airFlootAllCity = airFlootAllCity;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.contentLayout = contentLayout;
    this.indexAqi = indexAqi;
    this.indexCo = indexCo;
    this.indexLabel = indexLabel;
    this.indexNo2 = indexNo2;
    this.indexO3 = indexO3;
    this.indexO38h = indexO38h;
    this.indexPm10 = indexPm10;
    this.indexPm25 = indexPm25;
    this.indexSo2 = indexSo2;
    this.layoutIndex1 = layoutIndex1;
    this.layoutIndex2 = layoutIndex2;
    this.layoutIndex3 = layoutIndex3;
    this.sample1 = sample1;
    this.sample2 = sample2;
    this.sample3 = sample3;
    this.sample4 = sample4;
    this.sample5 = sample5;
    this.sample6 = sample6;
    this.sample7 = sample7;
  }

  /**
   * Returns the same LinearLayout that bind received; after inflate it is attached to a parent
   * only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and nothing is attached.
   */
  @NonNull
  public static LayoutMapFlootAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // root's layout params; attaching with true would make inflate return the parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_map_floot_air, parent, false);
    // A true attachToParent therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the root holds every view except btn_commit, the first three lookups succeed,
   * id is left at R.id.btn_commit, and the exception names that id.
   */
  @NonNull
  public static LayoutMapFlootAirBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.air_floot_all_city;
      TextView airFlootAllCity = ViewBindings.findChildViewById(rootView, id);
      if (airFlootAllCity == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.index_aqi;
      TextView indexAqi = ViewBindings.findChildViewById(rootView, id);
      if (indexAqi == null) {
        break missingId;
      }

      id = R.id.index_co;
      TextView indexCo = ViewBindings.findChildViewById(rootView, id);
      if (indexCo == null) {
        break missingId;
      }

      id = R.id.index_label;
      TextView indexLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexLabel == null) {
        break missingId;
      }

      id = R.id.index_no2;
      TextView indexNo2 = ViewBindings.findChildViewById(rootView, id);
      if (indexNo2 == null) {
        break missingId;
      }

      id = R.id.index_o3;
      TextView indexO3 = ViewBindings.findChildViewById(rootView, id);
      if (indexO3 == null) {
        break missingId;
      }

      id = R.id.index_o3_8h;
      TextView indexO38h = ViewBindings.findChildViewById(rootView, id);
      if (indexO38h == null) {
        break missingId;
      }

      id = R.id.index_pm10;
      TextView indexPm10 = ViewBindings.findChildViewById(rootView, id);
      if (indexPm10 == null) {
        break missingId;
      }

      // The layout id index_pm2_5 is bound to the field indexPm25.
      id = R.id.index_pm2_5;
      TextView indexPm25 = ViewBindings.findChildViewById(rootView, id);
      if (indexPm25 == null) {
        break missingId;
      }

      id = R.id.index_so2;
      TextView indexSo2 = ViewBindings.findChildViewById(rootView, id);
      if (indexSo2 == null) {
        break missingId;
      }

      id = R.id.layout_index_1;
      LinearLayout layoutIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex1 == null) {
        break missingId;
      }

      id = R.id.layout_index_2;
      LinearLayout layoutIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex2 == null) {
        break missingId;
      }

      id = R.id.layout_index_3;
      LinearLayout layoutIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex3 == null) {
        break missingId;
      }

      id = R.id.sample_1;
      TextView sample1 = ViewBindings.findChildViewById(rootView, id);
      if (sample1 == null) {
        break missingId;
      }

      id = R.id.sample_2;
      TextView sample2 = ViewBindings.findChildViewById(rootView, id);
      if (sample2 == null) {
        break missingId;
      }

      id = R.id.sample_3;
      TextView sample3 = ViewBindings.findChildViewById(rootView, id);
      if (sample3 == null) {
        break missingId;
      }

      id = R.id.sample_4;
      TextView sample4 = ViewBindings.findChildViewById(rootView, id);
      if (sample4 == null) {
        break missingId;
      }

      id = R.id.sample_5;
      TextView sample5 = ViewBindings.findChildViewById(rootView, id);
      if (sample5 == null) {
        break missingId;
      }

      id = R.id.sample_6;
      TextView sample6 = ViewBindings.findChildViewById(rootView, id);
      if (sample6 == null) {
        break missingId;
      }

      id = R.id.sample_7;
      TextView sample7 = ViewBindings.findChildViewById(rootView, id);
      if (sample7 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new LayoutMapFlootAirBinding((LinearLayout) rootView, airFlootAllCity, bottomBtnLayout,
          btnCancel, btnCommit, contentLayout, indexAqi, indexCo, indexLabel, indexNo2, indexO3,
          indexO38h, indexPm10, indexPm25, indexSo2, layoutIndex1, layoutIndex2, layoutIndex3,
          sample1, sample2, sample3, sample4, sample5, sample6, sample7);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing id by name rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
