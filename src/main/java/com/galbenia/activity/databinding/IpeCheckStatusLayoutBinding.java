package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCheckStatusLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding f;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final Button b;

  private IpeCheckStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding f, @NonNull ImageView c,
      @NonNull ImageView d, @NonNull TextView g, @NonNull TextView
      h, @NonNull TextView i, @NonNull RecyclerView e, @NonNull
      Button b) {
    this.rootView = rootView;
    this.f = f;
    this.c = c;
    this.d = d;
    this.g = g;
    this.h = h;
    this.i = i;
    this.e = e;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCheckStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCheckStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_check_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCheckStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_layout;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_f = IpeCommonTitlebarLayoutBinding.bind(f);

      id = R.id.img_check_icon;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.img_check_status;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.tv_check_title;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.btn_check;
      Button b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new IpeCheckStatusLayoutBinding((LinearLayout) rootView, binding_f, c, d, g, h, i, e,
          b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
