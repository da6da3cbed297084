/*
 * Binds the views of the ac_baike_detail layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the layout and calls bind. bind finds the image, the title text, the included
 * title bar and a WebView by id, in that order, and wraps the title bar in
 * IpeCommonTitlebarLayoutBinding. The first missing id stops the lookups and is named in a
 * NullPointerException.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcBaikeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baikeImage;

  @NonNull
  public final TextView baikeTitle;

  /**
   * The binding for the included title bar, not the raw view found under R.id.title.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final WebView webview;

  private AcBaikeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView baikeImage,
      @NonNull TextView baikeTitle, @NonNull IpeCommonTitlebarLayoutBinding title,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.baikeImage = baikeImage;
    this.baikeTitle = baikeTitle;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBaikeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBaikeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.ac_baike_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBaikeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to the view that was not found; the throw after the block uses it.
    missingId: {
      id = R.id.baike_image;
      ImageView baikeImage = ViewBindings.findChildViewById(rootView, id);
      if (baikeImage == null) {
        break missingId;
      }

      id = R.id.baike_title;
      TextView baikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (baikeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded.
      return new AcBaikeDetailBinding((LinearLayout) rootView, baikeImage, baikeTitle,
          binding_title, webview);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
