/*
 * Binds a chat message row with a ConstraintLayout root, a head ImageView and a content TextView.
 * inflate creates the row and passes it to bind. bind finds both children and returns a binding
 * only if neither is missing; otherwise it throws with the missing id's name.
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

public final class IpeSparkChatRightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView myHead;

  @NonNull
  public final TextView tvContent;

  private IpeSparkChatRightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView myHead, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.myHead = myHead;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSparkChatRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSparkChatRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does it afterwards when requested. A null parent
    // with attachToParent true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.ipe_spark_chat_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSparkChatRightLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // my_head is checked before tv_content. When both are missing, the error names my_head.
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

      // Both lookups have passed by this point. A root that is not a ConstraintLayout then throws
      // ClassCastException rather than a missing-view error.
      return new IpeSparkChatRightLayoutBinding((ConstraintLayout) rootView, myHead, tvContent);
    }
    // getResourceName expands the failing id into a full package:id/entry name for the message. An
    // id with no matching resource would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
