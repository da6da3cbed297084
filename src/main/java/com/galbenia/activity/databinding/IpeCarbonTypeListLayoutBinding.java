/*
 * Binds the ipe_carbon_type_list_layout resource: a title bar, a search box with its trigger text,
 * a ranking text, and a list inside a refresh container, all under a LinearLayout root. Both
 * inflate methods finish in bind. bind checks each id in a fixed order and wraps the included
 * title bar in its own binding. If a view is missing, bind throws a NullPointerException that
 * names the first missing id by resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCarbonTypeListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included title bar. It is built from the view found under
   * R.id.layout_title.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding layoutTitle;

  /**
   * etSearch and tvSearch come from distinct ids. The EditText and the TextView are separate views
   * even though they sit together in the layout.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView carRanking;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances exist only after bind has found every view. Nothing here can be null.
   */
  private IpeCarbonTypeListLayoutBinding(@NonNull LinearLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding layoutTitle, @NonNull
      EditText etSearch, @NonNull TextView tvSearch, @NonNull
      TextView carRanking, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.carRanking = carRanking;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonTypeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. When attachToParent is true, the root
   * is added afterwards with addView, which throws if parent is null.
   */
  @NonNull
  public static IpeCarbonTypeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_type_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonTypeListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump. Each failed check breaks out with id still naming that
    // lookup, and the constructor call is skipped.
    missingId: {
      id = R.id.layout_title;
      // Found as a plain View and then handed to the nested binding. The search covers only
      // descendants of rootView.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_layoutTitle = IpeCommonTitlebarLayoutBinding.bind(layoutTitle);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // R.id.tv_search is also bound in ipe_carbon_snapshot_layout. Lookup here is limited to this
      // rootView, so the two screens never share the view.
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Order matters for the message. If car_ranking and recyclerView were both missing,
      // car_ranking would be reported, because it is checked first.
      id = R.id.car_ranking;
      TextView carRanking = ViewBindings.findChildViewById(rootView, id);
      if (carRanking == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found. Any other root
      // type raises ClassCastException.
      return new IpeCarbonTypeListLayoutBinding((LinearLayout) rootView, binding_layoutTitle,
          etSearch, tvSearch, carRanking, recyclerView, refreshLayout);
    }
    // Converts the failed numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
