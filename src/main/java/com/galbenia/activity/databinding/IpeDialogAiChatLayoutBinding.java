/*
 * Binds the views of ipe_dialog_ai_chat_layout to final typed fields: a Chip, a RelativeLayout, an
 * EditText, two ImageViews, two RecyclerViews and three text views, one of them a ShapeTextView.
 * inflate builds the tree and hands its root to bind. bind looks up ten descendants by id in a
 * fixed order and throws a NullPointerException naming the first one that is absent. dialogRoot is
 * never looked up: it is the root itself, so that field and getRoot return the same
 * ConstraintLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.google.android.material.chip.Chip;
import com.hjq.shape.view.ShapeTextView;

public final class IpeDialogAiChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final RelativeLayout cltInput;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final ShapeTextView tvCompany;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvModel;

  /**
   * bind passes one reference for both rootView and dialogRoot.
   */
  private IpeDialogAiChatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip,
      @NonNull RelativeLayout cltInput, @NonNull ConstraintLayout dialogRoot,
      @NonNull EditText etInput, @NonNull ImageView imgClose, @NonNull ImageView imgSend,
      @NonNull RecyclerView rvMessages, @NonNull RecyclerView rvModel,
      @NonNull ShapeTextView tvCompany, @NonNull TextView tvDes, @NonNull TextView tvModel) {
    this.rootView = rootView;
    this.chip = chip;
    this.cltInput = cltInput;
    this.dialogRoot = dialogRoot;
    this.etInput = etInput;
    this.imgClose = imgClose;
    this.imgSend = imgSend;
    this.rvMessages = rvMessages;
    this.rvModel = rvModel;
    this.tvCompany = tvCompany;
    this.tvDes = tvDes;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeDialogAiChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeDialogAiChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_dialog_ai_chat_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeDialogAiChatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.clt_input;
      RelativeLayout cltInput = ViewBindings.findChildViewById(rootView, id);
      if (cltInput == null) {
        break missingId;
      }

      // Taken directly from rootView instead of being searched for; the cast runs between lookups,
      // so a root that is not a ConstraintLayout throws ClassCastException after chip and
      // clt_input pass but before et_input is checked.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      // This id is rvMessages, not snake case like its neighbours, so renaming it in the layout
      // means changing this reference too.
      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rv_model;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      // The layout must declare tv_company as the imported ShapeTextView or a subclass, or this
      // assignment throws ClassCastException.
      ShapeTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      // The root is cast again here, yielding the same object already held in dialogRoot.
      return new IpeDialogAiChatLayoutBinding((ConstraintLayout) rootView, chip, cltInput,
          dialogRoot, etInput, imgClose, imgSend, rvMessages, rvModel, tvCompany, tvDes, tvModel);
    }
    // Reached only through a break, with id holding the first absent view; for example, if chip
    // through img_close are found but img_send is not, the message names img_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
