/*
 * Wraps the chat layout, exposing its RelativeLayout root, a RecyclerView, a bottom LinearLayout
 * and a nested title-bar binding as typed fields. Both inflate overloads end in bind, which
 * resolves each child by id in a fixed order. It then either calls the private constructor or
 * throws, naming the first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeChatGptLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chatRv;

  @NonNull
  public final LinearLayout cltBottom;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  /**
   * Private, so bind is the only caller, and every argument has already been checked against null
   * there.
   */
  private IpeChatGptLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView chatRv,
      @NonNull LinearLayout cltBottom, @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.chatRv = chatRv;
    this.cltBottom = cltBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeChatGptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeChatGptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.ipe_chat_gpt_layout, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeChatGptLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_rv;
      RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
        break missingId;
      }

      id = R.id.clt_bottom;
      LinearLayout cltBottom = ViewBindings.findChildViewById(rootView, id);
      if (cltBottom == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and handed to the title-bar binding's bind, so its children are
      // reached through the title field.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new IpeChatGptLayoutBinding((RelativeLayout) rootView, chatRv, cltBottom,
          binding_title);
    }
    // If chat_rv is found but clt_bottom is not, id still holds clt_bottom, and getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
