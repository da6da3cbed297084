/*
 * Binds the six required child views of the fragment_news_one layout, which has a LinearLayout
 * root and a single image view, to typed final fields. The inflate overloads build the tree and
 * delegate to bind. bind looks up each id in turn and builds the instance only when all are found;
 * otherwise it throws and names the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class FragmentNewsOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView newsFrom;

  @NonNull
  public final ImageView newsImage1;

  @NonNull
  public final TextView newsSun;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsTop;

  private FragmentNewsOneBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull TextView newsFrom, @NonNull ImageView newsImage1, @NonNull TextView newsSun,
      @NonNull TextView newsTitle, @NonNull TextView newsTop) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.newsFrom = newsFrom;
    this.newsImage1 = newsImage1;
    this.newsSun = newsSun;
    this.newsTitle = newsTitle;
    this.newsTop = newsTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_news_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The ids are checked in declaration order; if news_sun and news_top are both absent, the
      // thrown message names news_sun, since the block is left at the first null.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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

      // The cast requires rootView to be a LinearLayout; all six children have been found by this
      // point, so every field is non-null.
      return new FragmentNewsOneBinding((LinearLayout) rootView, dividerLine, newsFrom, newsImage1,
          newsSun, newsTitle, newsTop);
    }
    // Resolves the id kept from the failing step into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
