/*
 * Binds the layout_history_dynamic_item layout, whose LinearLayout root contains one ImageView,
 * four TextViews and one nested LinearLayout, all required. inflate creates the tree detached,
 * attaches it to the parent only on request, and passes the root to bind. bind resolves the six
 * ids in a fixed order. The first null ends the search and produces a NullPointerException
 * carrying that id's resource name. A full pass yields a binding whose fields point into the given
 * tree.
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

public final class LayoutHistoryDynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brandDynamicOperateType;

  @NonNull
  public final TextView idHistoryDynamicAdress;

  @NonNull
  public final TextView idHistoryDynamicContent;

  @NonNull
  public final TextView idHistoryDynamicDesc;

  @NonNull
  public final TextView idHistoryDynamicTime;

  /**
   * A LinearLayout nested inside the root and distinct from rootView, found through its own id.
   */
  @NonNull
  public final LinearLayout idHistoryDynamicTypeLayout;

  /**
   * Receives views already null-checked by bind; it performs no checks itself.
   */
  private LayoutHistoryDynamicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brandDynamicOperateType, @NonNull TextView idHistoryDynamicAdress,
      @NonNull TextView idHistoryDynamicContent, @NonNull TextView idHistoryDynamicDesc,
      @NonNull TextView idHistoryDynamicTime, @NonNull LinearLayout idHistoryDynamicTypeLayout) {
    this.rootView = rootView;
    this.brandDynamicOperateType = brandDynamicOperateType;
    this.idHistoryDynamicAdress = idHistoryDynamicAdress;
    this.idHistoryDynamicContent = idHistoryDynamicContent;
    this.idHistoryDynamicDesc = idHistoryDynamicDesc;
    this.idHistoryDynamicTime = idHistoryDynamicTime;
    this.idHistoryDynamicTypeLayout = idHistoryDynamicTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller must add getRoot to a container
    // itself for the view to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts, instead of the parent the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.layout_history_dynamic_item, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryDynamicItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides what is reported. With only id_history_dynamic_desc and
    // id_history_dynamic_time missing, the break fires at desc with id set to it, so time is never
    // checked or named.
    missingId: {
      id = R.id.brand_dynamic_operate_type;
      ImageView brandDynamicOperateType = ViewBindings.findChildViewById(rootView, id);
      if (brandDynamicOperateType == null) {
        break missingId;
      }

      id = R.id.id_history_dynamic_adress;
      TextView idHistoryDynamicAdress = ViewBindings.findChildViewById(rootView, id);
      if (idHistoryDynamicAdress == null) {
        break missingId;
      }

      id = R.id.id_history_dynamic_content;
      TextView idHistoryDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (idHistoryDynamicContent == null) {
        break missingId;
      }

      id = R.id.id_history_dynamic_desc;
      TextView idHistoryDynamicDesc = ViewBindings.findChildViewById(rootView, id);
      if (idHistoryDynamicDesc == null) {
        break missingId;
      }

      id = R.id.id_history_dynamic_time;
      TextView idHistoryDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (idHistoryDynamicTime == null) {
        break missingId;
      }

      id = R.id.id_history_dynamic_type_layout;
      LinearLayout idHistoryDynamicTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (idHistoryDynamicTypeLayout == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is handed a view of
      // another type, bypassing the missing-id message.
      return new LayoutHistoryDynamicItemBinding((LinearLayout) rootView, brandDynamicOperateType,
          idHistoryDynamicAdress, idHistoryDynamicContent, idHistoryDynamicDesc, idHistoryDynamicTime,
          idHistoryDynamicTypeLayout);
    }
    // getResourceName turns the failing numeric id into its resource name for the message, and it
    // throws its own exception if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
