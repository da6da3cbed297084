/*
 * Binds the layout_share_recommend_quanzi_item layout, whose RelativeLayout root contains a nested
 * RelativeLayout, an OvalImageView and a title TextView. Both inflate overloads end in bind, which
 * resolves the three children by ID. The binding is built only when all three are present;
 * otherwise bind throws a NullPointerException carrying the resource name of the missing ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.OvalImageView;
import com.galbenia.activity.R;

public final class LayoutShareRecommendQuanziItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Distinct from rootView: this view is looked up by id_relative beneath the root, whereas
   * rootView is the outermost view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout idRelative;

  @NonNull
  public final OvalImageView shareCoverImage;

  @NonNull
  public final TextView title;

  private LayoutShareRecommendQuanziItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idRelative, @NonNull OvalImageView shareCoverImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.idRelative = idRelative;
    this.shareCoverImage = shareCoverImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRecommendQuanziItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRecommendQuanziItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call even when attachToParent is true. The addView below does
    // the attaching, so the returned view is always the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_share_recommend_quanzi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareRecommendQuanziItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_relative;
      RelativeLayout idRelative = ViewBindings.findChildViewById(rootView, id);
      if (idRelative == null) {
        break missingId;
      }

      id = R.id.share_cover_image;
      OvalImageView shareCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (shareCoverImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutShareRecommendQuanziItemBinding((RelativeLayout) rootView, idRelative,
          shareCoverImage, title);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
