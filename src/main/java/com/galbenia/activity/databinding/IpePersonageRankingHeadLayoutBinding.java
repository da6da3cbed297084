/*
 * Binds a ranking header layout with a content container, three image views, three name text
 * views, and rank and score text views. Only the parent-taking inflate exists, and it passes the
 * new root to bind. bind looks up the nine children in a fixed order and builds the holder only
 * when all of them exist. A missing child raises a NullPointerException with the resource name of
 * the first id that failed.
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

public final class IpePersonageRankingHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found as a child under its own id and separate from rootView, unlike the photo setup binding,
   * where both fields hold the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView secondNameText;

  @NonNull
  public final TextView thirdNameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  /**
   * Stores the nine child references and the root without checking them; bind calls this only
   * after every lookup has returned a view.
   */
  public IpePersonageRankingHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull TextView firstNameText, @NonNull TextView secondNameText,
      @NonNull TextView thirdNameText, @NonNull TextView rankText, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstNameText = firstNameText;
    this.secondNameText = secondNameText;
    this.thirdNameText = thirdNameText;
    this.rankText = rankText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePersonageRankingHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(2131493518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePersonageRankingHeadLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Returning from inside this labeled block means success; a break skips the return, and id
    // keeps the value of the lookup that failed.
    missingId: {
      id = 2131297582;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297671;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297876;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297902;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131299531;
      TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = 2131299681;
      TextView secondNameText = ViewBindings.findChildViewById(rootView, id);
      if (secondNameText == null) {
        break missingId;
      }

      // Each binding searches only its own root, so reusing the id value of titleText in
      // IpeOwnSnapshotListLayoutBinding causes no clash.
      id = 2131299796;
      TextView thirdNameText = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameText == null) {
        break missingId;
      }

      id = 2131300070;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = 2131300075;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The root cast runs last, after all nine lookups, so a missing child is reported before a
      // root of the wrong type is detected.
      return new IpePersonageRankingHeadLayoutBinding((ConstraintLayout) rootView, contentLayout,
          firstImage, secondImage, thirdImage, firstNameText, secondNameText, thirdNameText,
          rankText, scoreText);
    }
    // Example: if the second image is missing, the container and first image were found, id is
    // 2131297876, and the error names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
