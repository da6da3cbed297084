/*
 * Wraps the views of layout_share_recommend_hot_user_item: a LinearLayout root with three
 * TextViews and one ImageView. inflate builds the tree and hands it to bind, which fetches the
 * four children in a fixed order. bind either returns a binding holding all of them or throws,
 * naming the first one not found. The fields are final and assigned once in the private
 * constructor, so callers only get instances through bind or inflate.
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

public final class LayoutShareRecommendHotUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idHotUserFocus;

  @NonNull
  public final TextView idHotUserName;

  @NonNull
  public final TextView idHotUserNum;

  @NonNull
  public final ImageView idHotUserToixiang;

  private LayoutShareRecommendHotUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idHotUserFocus, @NonNull TextView idHotUserName,
      @NonNull TextView idHotUserNum, @NonNull ImageView idHotUserToixiang) {
    this.rootView = rootView;
    this.idHotUserFocus = idHotUserFocus;
    this.idHotUserName = idHotUserName;
    this.idHotUserNum = idHotUserNum;
    this.idHotUserToixiang = idHotUserToixiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRecommendHotUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRecommendHotUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_recommend_hot_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareRecommendHotUserItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was missing. For
    // example, if the focus and name views exist but id_hot_user_num does not, the exception
    // reports id_hot_user_num and the fourth lookup never runs.
    missingId: {
      id = R.id.id_hot_user_focus;
      TextView idHotUserFocus = ViewBindings.findChildViewById(rootView, id);
      if (idHotUserFocus == null) {
        break missingId;
      }

      id = R.id.id_hot_user_name;
      TextView idHotUserName = ViewBindings.findChildViewById(rootView, id);
      if (idHotUserName == null) {
        break missingId;
      }

      id = R.id.id_hot_user_num;
      TextView idHotUserNum = ViewBindings.findChildViewById(rootView, id);
      if (idHotUserNum == null) {
        break missingId;
      }

      id = R.id.id_hot_user_toixiang;
      ImageView idHotUserToixiang = ViewBindings.findChildViewById(rootView, id);
      if (idHotUserToixiang == null) {
        break missingId;
      }

      // The root is cast, not checked; a root of another class throws ClassCastException here.
      return new LayoutShareRecommendHotUserItemBinding((LinearLayout) rootView, idHotUserFocus,
          idHotUserName, idHotUserNum, idHotUserToixiang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
