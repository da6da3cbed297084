/*
 * Gives typed access to the seven required views of the ac_mynews layout. Both inflate overloads
 * create the tree and route its root through bind, which any caller can also use on a tree it
 * already has. bind looks each child up in turn and either builds the binding or throws naming the
 * first child not found. Fields are final and set once in the private constructor; getRoot returns
 * the LinearLayout the tree was bound from.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcMynewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckAllSelect;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Typed as Button, not ImageButton. The generic lookup's result is cast on assignment, so a view
   * with id ibtn_setting of an unrelated type throws ClassCastException before any missing-view
   * message.
   */
  @NonNull
  public final Button ibtnSetting;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDelete;

  private AcMynewsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckAllSelect,
      @NonNull ImageButton ibtnBack, @NonNull Button ibtnSetting,
      @NonNull LinearLayout llSetting, @NonNull ListView lv, @NonNull TextView title,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ckAllSelect = ckAllSelect;
    this.ibtnBack = ibtnBack;
    this.ibtnSetting = ibtnSetting;
    this.llSetting = llSetting;
    this.lv = lv;
    this.title = title;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMynewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMynewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent build the root's layout params. The
    // separate addView makes attachToParent true require a non-null parent.
    View root = inflater.inflate(R.layout.ac_mynews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMynewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in field order and stop at the first null. If ck_allSelect and ibtn_back are
    // found but ibtn_setting is not, id still holds R.id.ibtn_setting when the block is left, and
    // that is the name reported; ll_setting and the later ids are never searched.
    missingId: {
      id = R.id.ck_allSelect;
      CheckBox ckAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckAllSelect == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_setting;
      Button ibtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSetting == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all seven lookups succeed.
      return new AcMynewsBinding((LinearLayout) rootView, ckAllSelect, ibtnBack, ibtnSetting,
          llSetting, lv, title, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
