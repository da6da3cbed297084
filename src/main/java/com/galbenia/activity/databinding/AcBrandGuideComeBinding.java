/*
 * Binds the ac_brand_guide_come layout, a FrameLayout root holding a TextView and a ViewPager, to
 * typed fields. Callers either use an inflate overload or pass an already inflated root straight
 * to bind. Both inflate overloads end in bind. bind looks up each required child by id and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbenia.activity.R;

public final class AcBrandGuideComeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnJump;

  @NonNull
  public final ViewPager vp;

  private AcBrandGuideComeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnJump,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBrandGuideComeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBrandGuideComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attaching is left to
    // the addView below, so the returned view is always the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.ac_brand_guide_come, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBrandGuideComeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id at the view
    // that was missing. For example, with btn_jump absent the message names btn_jump and vp is
    // never searched.
    missingId: {
      id = R.id.btn_jump;
      TextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new AcBrandGuideComeBinding((FrameLayout) rootView, btnJump, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
