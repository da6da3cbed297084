/*
 * Binds the fragment_mine_company_more layout to typed fields through the same inflate-then-bind
 * path. inflate builds the tree and may add it to a parent. bind finds each child by id and throws
 * a NullPointerException naming the first id it cannot find. moreContent is not looked up; it is
 * the root view itself, so it and rootView refer to the same LinearLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Fields are final and non-null once constructed, and getRoot returns the same object as the
 * public moreContent field.
 */
public final class FragmentMineCompanyMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idMineCommomDongtai;

  @NonNull
  public final LinearLayout idMineCommomThreeServiceLinear;

  @NonNull
  public final LinearLayout moreContent;

  @NonNull
  public final RecyclerView rvBlueService;

  @NonNull
  public final RecyclerView rvDynamic;

  private FragmentMineCompanyMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idMineCommomDongtai,
      @NonNull LinearLayout idMineCommomThreeServiceLinear, @NonNull LinearLayout moreContent,
      @NonNull RecyclerView rvBlueService, @NonNull RecyclerView rvDynamic) {
    this.rootView = rootView;
    this.idMineCommomDongtai = idMineCommomDongtai;
    this.idMineCommomThreeServiceLinear = idMineCommomThreeServiceLinear;
    this.moreContent = moreContent;
    this.rvBlueService = rvBlueService;
    this.rvDynamic = rvDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCompanyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCompanyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind receives the layout's own
    // root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_company_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCompanyMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_mine_commom_dongtai;
      LinearLayout idMineCommomDongtai = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommomDongtai == null) {
        break missingId;
      }

      id = R.id.id_mine_commom_three_service_linear;
      LinearLayout idMineCommomThreeServiceLinear = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommomThreeServiceLinear == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so this entry is taken by casting rootView
      // instead. The cast runs before the two RecyclerView lookups, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      // No id is recorded for it, since it cannot be missing.
      LinearLayout moreContent = (LinearLayout) rootView;

      id = R.id.rv_blue_service;
      RecyclerView rvBlueService = ViewBindings.findChildViewById(rootView, id);
      if (rvBlueService == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      return new FragmentMineCompanyMoreBinding((LinearLayout) rootView, idMineCommomDongtai,
          idMineCommomThreeServiceLinear, moreContent, rvBlueService, rvDynamic);
    }
    // id holds whichever of the four looked-up ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
