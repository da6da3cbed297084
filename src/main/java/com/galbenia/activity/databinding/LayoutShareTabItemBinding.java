/*
 * Holds the views of layout_share_tab_item: a RelativeLayout root with a GifImageView, two
 * TextViews, an OvalImageView and two ImageViews. Each inflate overload creates the tree and
 * passes it to bind, which looks the six children up one by one in a fixed order. The first lookup
 * that returns null stops the rest and leads to a NullPointerException naming that ID. Only when
 * all six are found is the private constructor called, so no field of a returned binding is null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.OvalImageView;
import com.galbenia.activity.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutShareTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView idTabRecommendPagerGif;

  @NonNull
  public final TextView shareAddress;

  @NonNull
  public final OvalImageView shareCoverImage;

  @NonNull
  public final TextView shareName;

  @NonNull
  public final ImageView shareTouxiang;

  @NonNull
  public final ImageView shareZan;

  private LayoutShareTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView idTabRecommendPagerGif, @NonNull TextView shareAddress,
      @NonNull OvalImageView shareCoverImage, @NonNull TextView shareName,
      @NonNull ImageView shareTouxiang, @NonNull ImageView shareZan) {
    this.rootView = rootView;
    this.idTabRecommendPagerGif = idTabRecommendPagerGif;
    this.shareAddress = shareAddress;
    this.shareCoverImage = shareCoverImage;
    this.shareName = shareName;
    this.shareTouxiang = shareTouxiang;
    this.shareZan = shareZan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout's own root. Attaching
    // afterwards with addView keeps bind working on that root in both cases.
    View root = inflater.inflate(R.layout.layout_share_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order id_tab_recommend_pager_gif, share_address, share_cover_image,
    // share_name, share_touxiang, share_zan. With share_name and share_zan both absent, the error
    // names share_name, because the break happens there before share_zan is searched.
    missingId: {
      id = R.id.id_tab_recommend_pager_gif;
      GifImageView idTabRecommendPagerGif = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecommendPagerGif == null) {
        break missingId;
      }

      id = R.id.share_address;
      TextView shareAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareAddress == null) {
        break missingId;
      }

      id = R.id.share_cover_image;
      OvalImageView shareCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (shareCoverImage == null) {
        break missingId;
      }

      id = R.id.share_name;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      id = R.id.share_touxiang;
      ImageView shareTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (shareTouxiang == null) {
        break missingId;
      }

      id = R.id.share_zan;
      ImageView shareZan = ViewBindings.findChildViewById(rootView, id);
      if (shareZan == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; each argument is a view found under the same
      // root.
      return new LayoutShareTabItemBinding((RelativeLayout) rootView, idTabRecommendPagerGif,
          shareAddress, shareCoverImage, shareName, shareTouxiang, shareZan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
