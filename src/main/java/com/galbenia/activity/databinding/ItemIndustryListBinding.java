/*
 * Binds one list row: a RelativeLayout holding two texts and an ImageButton. inflate creates the
 * row without attaching it unless asked, then bind looks up the three children in order and throws
 * on the first one that is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class ItemIndustryListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adressText;

  @NonNull
  public final ImageButton deleteImg;

  @NonNull
  public final TextView titleText;

  public ItemIndustryListBinding(@NonNull RelativeLayout rootView, @NonNull TextView adressText,
      @NonNull ImageButton deleteImg, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adressText = adressText;
    this.deleteImg = deleteImg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndustryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row layout params suited to that parent, while false keeps the
    // return value the row itself; with attachToParent true the row is added to the parent at
    // once, and a null parent then throws at addView.
    View root = inflater.inflate(com.galbenia.activity.R.layout.item_industry_list,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296666;
      TextView adressText = ViewBindings.findChildViewById(rootView, id);
      if (adressText == null) {
        break missingId;
      }

      id = 2131299038;
      ImageButton deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.title;
      // The title must be a TextView; a view with this id of another class throws
      // ClassCastException at this assignment instead of reaching the missing-id path.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemIndustryListBinding((RelativeLayout) rootView, adressText, deleteImg,
          titleText);
    }
    // Only a null lookup leads here, and the id held at the break decides which resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
