/*
 * Caches the five children of ipe_carbon_ranking_head_layout (two text labels, two images and
 * ecology_text) so callers can fill them directly. inflate produces the layout root. bind resolves
 * the IDs in the order ranking_text, id_user_touxiang, name_text, badge_image, ecology_text and
 * builds the object only when none is missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Binding for ipe_carbon_ranking_head_layout, the signed-in user's own row above a carbon ranking.
 */
public final class IpeCarbonRankingHeadLayoutBinding implements ViewBinding {
  /**
   * Always the view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final ImageView idUserTouxiang;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView ecologyText;

  private IpeCarbonRankingHeadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      rankingText, @NonNull ImageView idUserTouxiang, @NonNull
      TextView nameText, @NonNull ImageView badgeImage,
      @NonNull TextView ecologyText) {
    this.rootView = rootView;
    this.rankingText = rankingText;
    this.idUserTouxiang = idUserTouxiang;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.ecologyText = ecologyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonRankingHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonRankingHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. Attaching is left to the next
    // step, which calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.ipe_carbon_ranking_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonRankingHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so after a break id identifies the absent view.
    // With badge_image missing, rankingText, idUserTouxiang and nameText are found but discarded.
    missingId: {
      id = R.id.ranking_text;
      // Searches only the children of rootView; a root that is not a ViewGroup makes every lookup
      // null, failing on ranking_text.
      TextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }

      id = R.id.id_user_touxiang;
      ImageView idUserTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idUserTouxiang == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.ecology_text;
      TextView ecologyText = ViewBindings.findChildViewById(rootView, id);
      if (ecologyText == null) {
        break missingId;
      }

      return new IpeCarbonRankingHeadLayoutBinding((ConstraintLayout) rootView, rankingText,
          idUserTouxiang, nameText, badgeImage, ecologyText);
    }
    // Converted to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
