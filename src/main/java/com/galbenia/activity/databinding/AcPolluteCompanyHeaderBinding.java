/*
 * Binds the ac_pollute_company_header layout, whose LinearLayout root holds eleven required
 * children: a Button, two LinearLayouts and eight TextViews. The inflate overloads and direct
 * callers all go through bind. bind resolves the children one at a time by ID and passes them to
 * the private constructor. A lookup that returns null stops the sequence and raises a
 * NullPointerException with the missing view's resource name, so a half-filled binding is never
 * returned.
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

/**
 * The fields mirror the layout's children one for one. tvExplain is typed as a LinearLayout here
 * because the view with ID tv_explain in this layout is one.
 */
public final class AcPolluteCompanyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFocus;

  @NonNull
  public final LinearLayout llDao;

  @NonNull
  public final TextView tvChao;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyType;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final LinearLayout tvExplain;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvMiao;

  @NonNull
  public final TextView tvShi;

  @NonNull
  public final TextView tvValue;

  private AcPolluteCompanyHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnFocus,
      @NonNull LinearLayout llDao, @NonNull TextView tvChao, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyType, @NonNull TextView tvDay, @NonNull LinearLayout tvExplain,
      @NonNull TextView tvFen, @NonNull TextView tvMiao, @NonNull TextView tvShi,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.llDao = llDao;
    this.tvChao = tvChao;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyType = tvCompanyType;
    this.tvDay = tvDay;
    this.tvExplain = tvExplain;
    this.tvFen = tvFen;
    this.tvMiao = tvMiao;
    this.tvShi = tvShi;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPolluteCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent LayoutParams are applied, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPolluteCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the root is added to parent by addView only
    // when attachToParent is true. A null parent with true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.ac_pollute_company_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPolluteCompanyHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported by name.
    int id;
    missingId: {
      // The eleven lookups run in the order written, each first storing its ID in id. If btn_focus
      // and tv_value were both absent, only btn_focus would appear in the exception.
      id = R.id.btn_focus;
      Button btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.ll_dao;
      LinearLayout llDao = ViewBindings.findChildViewById(rootView, id);
      if (llDao == null) {
        break missingId;
      }

      id = R.id.tv_chao;
      TextView tvChao = ViewBindings.findChildViewById(rootView, id);
      if (tvChao == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_type;
      TextView tvCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyType == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view under this ID that is not a
      // LinearLayout would fail here with ClassCastException, not with the missing-view
      // NullPointerException.
      id = R.id.tv_explain;
      LinearLayout tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_fen;
      TextView tvFen = ViewBindings.findChildViewById(rootView, id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tv_miao;
      TextView tvMiao = ViewBindings.findChildViewById(rootView, id);
      if (tvMiao == null) {
        break missingId;
      }

      id = R.id.tv_shi;
      TextView tvShi = ViewBindings.findChildViewById(rootView, id);
      if (tvShi == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast still throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new AcPolluteCompanyHeaderBinding((LinearLayout) rootView, btnFocus, llDao, tvChao,
          tvCompanyName, tvCompanyType, tvDay, tvExplain, tvFen, tvMiao, tvShi, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
