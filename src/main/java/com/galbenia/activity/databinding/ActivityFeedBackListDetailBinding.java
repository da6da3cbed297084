/*
 * Gives typed access to the views of R.layout.activity_feed_back_list_detail, so callers read
 * fields instead of searching the tree themselves. Both inflate overloads end in bind, which can
 * also take a root that was inflated elsewhere. bind runs its null-checked lookups in a fixed
 * order and stops at the first id it cannot find, reporting that id by resource name. If none is
 * missing, it builds one instance whose final fields all point into that single view tree. The
 * title bar is exposed as a nested IpeCommonTitlebarLayoutBinding rather than as a bare view.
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

public final class ActivityFeedBackListDetailBinding implements ViewBinding {
  /**
   * Outermost view of the tree; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView6;

  /**
   * Nested binding built from the view found under R.id.title, so title bar children are reached
   * through it.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView idFeedbackDetailTou;

  /**
   * Only stores the references it is given and runs no lookup or check; bind is the path that
   * confirms each checked view exists before calling this.
   */
  public ActivityFeedBackListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull ImageView imageView8, @NonNull TextView textView6,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar, @NonNull WebView webView, @NonNull TextView tvName, @NonNull TextView tvUserName, @NonNull ImageView ivState, @NonNull ImageView idFeedbackDetailTou) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.imageView8 = imageView8;
    this.textView6 = textView6;
    this.titlebar = titlebar;
    this.webView = webView;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.ivState = ivState;
    this.idFeedbackDetailTou = idFeedbackDetailTou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the parent's layout params on the
    // root while making inflate return the layout root instead of the parent; if attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_feed_back_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackListDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each lookup that succeeds falls through to the next, so the order decides which id is
    // reported; if both textView2 and webView are absent, only the id for textView2 is named.
    missingId: {
      id = 2131297038;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297426;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297427;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131297428;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297429;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297430;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131297431;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131297432;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131297433;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131297434;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297435;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131297436;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131297437;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = 2131297438;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because IpeCommonTitlebarLayoutBinding.bind takes the subtree root
      // and does its own typed lookups.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.feedback_detail_name);
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.feedback_detail_user_name);
      ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, R.id.feedback_detail_state);
      ImageView idFeedbackDetailTou = (ImageView) ViewBindings.findChildViewById(rootView, R.id.feedback_detail_avatar);
      // The cast throws ClassCastException if bind gets a root that is not a LinearLayout; inflate
      // always passes the root of this layout.
      return new ActivityFeedBackListDetailBinding((LinearLayout) rootView, textView1, textView2,
          imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          textView3, textView4, textView5, imageView8, textView6, binding_titlebar, webView, tvName, tvUserName, ivState, idFeedbackDetailTou);
    }
    // getResourceName turns the int id into its readable package:type/entry form, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as NullPointerException, so a caller that catches it sees the
    // message built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
