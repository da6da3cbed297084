/*
 * Binds the ac_pollute_company_footer layout, a LinearLayout root with six required children: one
 * nested LinearLayout and five TextViews. Inflating, or passing in a view, leads to bind, which
 * finds every child by ID in a fixed order and hands them to the private constructor. The first
 * child that cannot be found ends the search with a NullPointerException that carries its resource
 * name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Each public field is final and non-null once construction succeeds, so callers can use them
 * without null checks.
 */
public final class AcPolluteCompanyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDanwei;

  @NonNull
  public final TextView tvDatafrom;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMian;

  private AcPolluteCompanyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCall, @NonNull TextView tvDanwei,
      @NonNull TextView tvDatafrom, @NonNull TextView tvError, @NonNull TextView tvMian) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvCall = tvCall;
    this.tvDanwei = tvDanwei;
    this.tvDatafrom = tvDatafrom;
    this.tvError = tvError;
    this.tvMian = tvMian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPolluteCompanyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the returned root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPolluteCompanyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; addView is called separately, and only
    // when it is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.ac_pollute_company_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPolluteCompanyFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported by name.
    int id;
    missingId: {
      // The search order ll_bottom, tv_call, tv_danwei, tv_datafrom, tv_error, tv_mian decides
      // which ID is reported when several are missing: only the first one is named.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_danwei;
      TextView tvDanwei = ViewBindings.findChildViewById(rootView, id);
      if (tvDanwei == null) {
        break missingId;
      }

      id = R.id.tv_datafrom;
      TextView tvDatafrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDatafrom == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_mian;
      TextView tvMian = ViewBindings.findChildViewById(rootView, id);
      if (tvMian == null) {
        break missingId;
      }

      // Both lookups and construction share the one labeled block, so the code after it runs only
      // on a break, that is, only when a child was missing.
      return new AcPolluteCompanyFooterBinding((LinearLayout) rootView, llBottom, tvCall, tvDanwei,
          tvDatafrom, tvError, tvMian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
