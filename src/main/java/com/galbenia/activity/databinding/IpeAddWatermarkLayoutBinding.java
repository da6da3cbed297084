/*
 * Binds the ipe_add_watermark_layout tree to typed fields. The root is a ConstraintLayout holding
 * a RecyclerView rv_indicator, a ViewPager2 and an included title bar. The title bar is not kept
 * as a raw View: bind passes the view found at R.id.title to IpeCommonTitlebarLayoutBinding.bind
 * and stores that nested holder in title. inflate builds the tree and calls bind, which throws if
 * any of the three ids is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galbenia.activity.R;

public final class IpeAddWatermarkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  private IpeAddWatermarkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIndicator, @NonNull IpeCommonTitlebarLayoutBinding title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvIndicator = rvIndicator;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAddWatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAddWatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_add_watermark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAddWatermarkLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, R.id.rv_indicator);
      if (rvIndicator == null) {
        id = R.id.rv_indicator;
        break missingId;
      }

      // This check covers only the title container itself; anything inside it is handled, if at
      // all, by the nested bind.
      View title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The nested bind runs before viewPager is looked up, so anything it throws surfaces first,
      // even when viewPager is also missing.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the declared type of rootView and
      // getRoot().
      return new IpeAddWatermarkLayoutBinding((ConstraintLayout) rootView, rvIndicator,
          binding_title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
