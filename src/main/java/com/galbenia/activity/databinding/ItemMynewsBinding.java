/*
 * Holds typed fields for the item_mynews layout: a LinearLayout root, a CheckBox, two ImageViews
 * and three TextViews. inflate creates the view tree and passes it to bind. bind looks up all six
 * children in order and builds the binding only when every one is found; otherwise it throws
 * naming the first missing view. Callers get an instance this way before using the fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemMynewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckGou;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ImageView imageUnread;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNewTypeName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private ItemMynewsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckGou,
      @NonNull ImageView imageType, @NonNull ImageView imageUnread, @NonNull TextView tvContent,
      @NonNull TextView tvNewTypeName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ckGou = ckGou;
    this.imageType = imageType;
    this.imageUnread = imageUnread;
    this.tvContent = tvContent;
    this.tvNewTypeName = tvNewTypeName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMynewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored until a container
    // adds the view with its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMynewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can build the root's layout params, because
    // attach is false; adding is done explicitly and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mynews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMynewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup's result takes the declared CheckBox type, so a view with the ck_gou id of
      // another class throws ClassCastException rather than being reported missing.
      id = R.id.ck_gou;
      CheckBox ckGou = ViewBindings.findChildViewById(rootView, id);
      if (ckGou == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      // Both ImageViews are required; for example, if image_unread is absent, the block ends here
      // and tv_content and the later views are never looked up.
      id = R.id.image_unread;
      ImageView imageUnread = ViewBindings.findChildViewById(rootView, id);
      if (imageUnread == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_new_type_name;
      TextView tvNewTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTypeName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout for this cast.
      return new ItemMynewsBinding((LinearLayout) rootView, ckGou, imageType, imageUnread,
          tvContent, tvNewTypeName, tvTime);
    }
    // getResourceName maps the id from the failed lookup to its package, type and entry name, so
    // the NullPointerException message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
