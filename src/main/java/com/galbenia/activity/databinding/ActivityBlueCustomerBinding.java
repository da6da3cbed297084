/*
 * Binds a layout with a LinearLayout root that holds a RecyclerView inside a SmartRefreshLayout,
 * an EditText with a Button and an ImageView, a LinearLayout with three TextViews, and an included
 * title view wrapped as a TitleBarBinding. inflate creates the tree and forwards it to bind. bind
 * resolves each ID in a fixed order and stops at the first absent one, throwing an exception that
 * names it. The root is exposed twice, so both the private root and the public rootView field
 * point to one LinearLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view Binding object that can always be used to reference the root view of the associated layout.
 */
public final class ActivityBlueCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView addImageCamera;

  @NonNull
  public final TextView addImageGallery;

  @NonNull
  public final TextView addNormalQuestion;

  @NonNull
  public final ImageView messageAddBtn;

  @NonNull
  public final LinearLayout messageAddLayout;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final Button messageSendBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the same object as the private root field, because bind uses the one root view for
   * both. Callers may use either, and getRoot returns the private one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleLayout;

  private ActivityBlueCustomerBinding(@NonNull LinearLayout root, @NonNull TextView addImageCamera,
      @NonNull TextView addImageGallery, @NonNull TextView addNormalQuestion,
      @NonNull ImageView messageAddBtn, @NonNull LinearLayout messageAddLayout,
      @NonNull EditText messageEdit, @NonNull Button messageSendBtn,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull TitleBarBinding titleLayout) {
    this.root = root;
    this.addImageCamera = addImageCamera;
    this.addImageGallery = addImageGallery;
    this.addNormalQuestion = addNormalQuestion;
    this.messageAddBtn = messageAddBtn;
    this.messageAddLayout = messageAddLayout;
    this.messageEdit = messageEdit;
    this.messageSendBtn = messageSendBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBlueCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlueCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true the
    // view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_blue_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlueCustomerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_image_camera;
      // Every lookup follows the same pattern: set id, search, and break out on null. That way id
      // carries the last ID tried into the error path after the labelled block.
      TextView addImageCamera = ViewBindings.findChildViewById(rootView, id);
      if (addImageCamera == null) {
        break missingId;
      }

      id = R.id.add_image_gallery;
      TextView addImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (addImageGallery == null) {
        break missingId;
      }

      id = R.id.add_normal_question;
      TextView addNormalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (addNormalQuestion == null) {
        break missingId;
      }

      id = R.id.message_add_btn;
      ImageView messageAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageAddBtn == null) {
        break missingId;
      }

      id = R.id.message_add_layout;
      LinearLayout messageAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageAddLayout == null) {
        break missingId;
      }

      id = R.id.message_edit;
      EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.message_send_btn;
      Button messageSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageSendBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic return of findChildViewById is cast to SmartRefreshLayout on assignment. The
      // view with this ID must therefore be that class or a subclass, otherwise ClassCastException
      // is thrown instead of the missing-ID exception.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast sits between lookups rather than first. A root that is not a LinearLayout
      // therefore fails with ClassCastException only after the nine earlier children were all
      // found.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the included title view in its nested binding. The field receives that binding, not
      // the View found above.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      // (LinearLayout) rootView and rootView2 are the same reference, and they fill both root and
      // rootView.
      return new ActivityBlueCustomerBinding((LinearLayout) rootView, addImageCamera, addImageGallery,
          addNormalQuestion, messageAddBtn, messageAddLayout, messageEdit, messageSendBtn,
          recyclerView, refreshLayout, rootView2, binding_titleLayout);
    }
    // For example, if message_edit is absent, id still holds R.id.message_edit after the break.
    // The message then ends with that resource's full name in package:type/entry form, with entry
    // message_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
