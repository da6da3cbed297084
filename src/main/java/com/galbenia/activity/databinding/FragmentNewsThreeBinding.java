/*
 * Binds the nine required child views of the fragment_news_three layout to typed final fields; the
 * root is a RelativeLayout holding an image container and three image views. inflate builds the
 * tree and calls bind, which checks each id in a fixed sequence. bind constructs the instance only
 * when all nine are found. A missing id ends the lookups at once and is reported by resource name
 * in a NullPointerException. The three numbered image views are looked up independently, so the
 * layout must define all three for bind to succeed.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class FragmentNewsThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  /**
   * Found by its own id; bind does not check that the three image views sit inside this container.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView newsFrom;

  @NonNull
  public final ImageView newsImage1;

  @NonNull
  public final ImageView newsImage2;

  @NonNull
  public final ImageView newsImage3;

  @NonNull
  public final TextView newsSun;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsTop;

  /**
   * Private and called only from bind after every lookup has returned a view, so it stores the
   * references without checks.
   */
  private FragmentNewsThreeBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLine,
      @NonNull LinearLayout imageLayout, @NonNull TextView newsFrom, @NonNull ImageView newsImage1,
      @NonNull ImageView newsImage2, @NonNull ImageView newsImage3, @NonNull TextView newsSun,
      @NonNull TextView newsTitle, @NonNull TextView newsTop) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.imageLayout = imageLayout;
    this.newsFrom = newsFrom;
    this.newsImage1 = newsImage1;
    this.newsImage2 = newsImage2;
    this.newsImage3 = newsImage3;
    this.newsSun = newsSun;
    this.newsTitle = newsTitle;
    this.newsTop = newsTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by the addView below so the returned view is the
    // layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a break leaves the failing id in it; for example,
      // if news_image2 and news_image3 are both absent, the message names news_image2.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.news_from;
      TextView newsFrom = ViewBindings.findChildViewById(rootView, id);
      if (newsFrom == null) {
        break missingId;
      }

      id = R.id.news_image1;
      ImageView newsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (newsImage1 == null) {
        break missingId;
      }

      id = R.id.news_image2;
      ImageView newsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (newsImage2 == null) {
        break missingId;
      }

      id = R.id.news_image3;
      ImageView newsImage3 = ViewBindings.findChildViewById(rootView, id);
      if (newsImage3 == null) {
        break missingId;
      }

      id = R.id.news_sun;
      TextView newsSun = ViewBindings.findChildViewById(rootView, id);
      if (newsSun == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_top;
      TextView newsTop = ViewBindings.findChildViewById(rootView, id);
      if (newsTop == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentNewsThreeBinding((RelativeLayout) rootView, dividerLine, imageLayout,
          newsFrom, newsImage1, newsImage2, newsImage3, newsSun, newsTitle, newsTop);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
