/*
 * Binds a chat message row whose root is a ConstraintLayout. The row holds a content container,
 * text, a head image, copy and audio images, a bottom LinearLayout and a SpinKitView. inflate
 * creates the row and passes it to bind, which finds all seven children in order and builds the
 * binding only when none is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class IpeSparkChatLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltContent;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgCopy;

  /**
   * Typed as SpinKitView. bind assigns the found view to a SpinKitView local, so the view under
   * img_loading must be of that class.
   */
  @NonNull
  public final SpinKitView imgLoading;

  @NonNull
  public final LinearLayout lltBottomView;

  @NonNull
  public final ImageView myHead;

  @NonNull
  public final TextView tvContent;

  private IpeSparkChatLeftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContent, @NonNull ImageView imgAudio,
      @NonNull ImageView imgCopy, @NonNull SpinKitView imgLoading,
      @NonNull LinearLayout lltBottomView, @NonNull ImageView myHead,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cltContent = cltContent;
    this.imgAudio = imgAudio;
    this.imgCopy = imgCopy;
    this.imgLoading = imgLoading;
    this.lltBottomView = lltBottomView;
    this.myHead = myHead;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSparkChatLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSparkChatLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException at addView. The inflate
    // overload that takes no parent always passes false, so it never reaches that call.
    View root = inflater.inflate(R.layout.ipe_spark_chat_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSparkChatLeftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out here, skipping the constructor call, so a partially bound row is
    // never returned.
    missingId: {
      id = R.id.clt_content;
      ConstraintLayout cltContent = ViewBindings.findChildViewById(rootView, id);
      if (cltContent == null) {
        break missingId;
      }

      id = R.id.img_audio;
      ImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_loading;
      // The generic lookup casts its result to SpinKitView. A different view class under
      // img_loading throws ClassCastException instead of the missing-view message.
      SpinKitView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.llt_bottom_view;
      LinearLayout lltBottomView = ViewBindings.findChildViewById(rootView, id);
      if (lltBottomView == null) {
        break missingId;
      }

      id = R.id.my_head;
      ImageView myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout throws ClassCastException
      // only after all seven children have been found.
      return new IpeSparkChatLeftLayoutBinding((ConstraintLayout) rootView, cltContent, imgAudio,
          imgCopy, imgLoading, lltBottomView, myHead, tvContent);
    }
    // The message names the first missing child in lookup order. For example, if clt_content and
    // tv_content are both absent, it reports clt_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
