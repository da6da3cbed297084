/*
 * Binds the ipe_ai_chat_head_layout tree to typed fields. The root is a ConstraintLayout with two
 * TextViews, des and des2, and an ImageView, img_person. inflate builds the tree and hands it to
 * bind. bind looks up the three ids in turn and returns a holder only if every one is found; a
 * miss ends in a NullPointerException with the resource name of that id.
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

public final class IpeAiChatHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView des2;

  @NonNull
  public final ImageView imgPerson;

  private IpeAiChatHeadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des,
      @NonNull TextView des2, @NonNull ImageView imgPerson) {
    this.rootView = rootView;
    this.des = des;
    this.des2 = des2;
    this.imgPerson = imgPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAiChatHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAiChatHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root so bind can search it; the optional
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.ipe_ai_chat_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAiChatHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run des, des2, img_person; the labeled break skips the rest, so with des2 and
    // img_person both missing, only des2 is named.
    missingId: {
      TextView des = ViewBindings.findChildViewById(rootView, R.id.des);
      if (des == null) {
        id = R.id.des;
        break missingId;
      }

      TextView des2 = ViewBindings.findChildViewById(rootView, R.id.des2);
      if (des2 == null) {
        id = R.id.des2;
        break missingId;
      }

      ImageView imgPerson = ViewBindings.findChildViewById(rootView, R.id.img_person);
      if (imgPerson == null) {
        id = R.id.img_person;
        break missingId;
      }

      // The root must be a ConstraintLayout; the three found children are stored as final fields.
      return new IpeAiChatHeadLayoutBinding((ConstraintLayout) rootView, des, des2, imgPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
