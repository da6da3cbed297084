/*
 * Binds the seven child views of the pop_blue_open_up_industry layout, with its FrameLayout root,
 * to final fields. Each inflate method creates the root from that layout and hands it to bind.
 * bind looks up the views by id in declaration order and constructs the binding only when none is
 * missing; otherwise it throws an exception naming the first absent id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopBlueOpenUpIndustryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnXiangqing is typed TextView here, and the generic lookup is cast at assignment. If the view
   * with this id is not a TextView or subclass, bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final TextView btnXiangqing;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final ImageView idOpenUpLogo;

  @NonNull
  public final TextView idPeople;

  @NonNull
  public final TextView idSite;

  @NonNull
  public final TextView idTel;

  @NonNull
  public final TextView idTitle;

  private PopBlueOpenUpIndustryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnXiangqing, @NonNull ImageButton ibtnClose,
      @NonNull ImageView idOpenUpLogo, @NonNull TextView idPeople, @NonNull TextView idSite,
      @NonNull TextView idTel, @NonNull TextView idTitle) {
    this.rootView = rootView;
    this.btnXiangqing = btnXiangqing;
    this.ibtnClose = ibtnClose;
    this.idOpenUpLogo = idOpenUpLogo;
    this.idPeople = idPeople;
    this.idSite = idSite;
    this.idTel = idTel;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBlueOpenUpIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived layout parameters until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBlueOpenUpIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false. Only the addView below
    // attaches the root, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_blue_open_up_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBlueOpenUpIndustryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The seven checks run in order and the first null breaks out. If both btn_xiangqing and
    // id_people are missing, only btn_xiangqing is reported, because id is never advanced past it.
    missingId: {
      id = R.id.btn_xiangqing;
      TextView btnXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (btnXiangqing == null) {
        break missingId;
      }

      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.id_open_up_logo;
      ImageView idOpenUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (idOpenUpLogo == null) {
        break missingId;
      }

      id = R.id.id_people;
      TextView idPeople = ViewBindings.findChildViewById(rootView, id);
      if (idPeople == null) {
        break missingId;
      }

      id = R.id.id_site;
      TextView idSite = ViewBindings.findChildViewById(rootView, id);
      if (idSite == null) {
        break missingId;
      }

      id = R.id.id_tel;
      TextView idTel = ViewBindings.findChildViewById(rootView, id);
      if (idTel == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws here after
      // all seven lookups have passed.
      return new PopBlueOpenUpIndustryBinding((FrameLayout) rootView, btnXiangqing, ibtnClose,
          idOpenUpLogo, idPeople, idSite, idTel, idTitle);
    }
    // Converts the saved id into its resource name for the message. The NullPointerException is
    // how a layout that lacks a required view reaches the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
