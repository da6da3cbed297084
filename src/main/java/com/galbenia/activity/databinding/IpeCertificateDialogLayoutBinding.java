/*
 * Inflates the ipe_certificate_dialog_layout resource and holds typed references to its root
 * ConstraintLayout and eleven child views, so callers reach them as fields instead of calling
 * findViewById each time. Both inflate overloads end in bind, which looks up every child by id in
 * a fixed order. If any child is absent, bind throws a NullPointerException naming the first
 * missing id. A binding is therefore either fully populated or never created, and each field is
 * final and set once in the private constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCertificateDialogLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; this root is the view a caller hands to a window or
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToGo;

  @NonNull
  public final ConstraintLayout cltTop;

  @NonNull
  public final ImageView imgCertificate;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private IpeCertificateDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToGo, @NonNull ConstraintLayout cltTop, @NonNull ImageView imgCertificate,
      @NonNull ImageView imgClose, @NonNull ImageView imgLeft, @NonNull ImageView imgOne,
      @NonNull ImageView imgRight, @NonNull ImageView imgTwo, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToGo = btnToGo;
    this.cltTop = cltTop;
    this.imgCertificate = imgCertificate;
    this.imgClose = imgClose;
    this.imgLeft = imgLeft;
    this.imgOne = imgOne;
    this.imgRight = imgRight;
    this.imgTwo = imgTwo;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root takes no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static IpeCertificateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout params of
   * the parent's type while attaching is decided here. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static IpeCertificateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_certificate_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout, which must be its ConstraintLayout root or the
   * cast on return throws ClassCastException. Lookups run in field order, so if both img_close and
   * tv_title were absent, the block breaks at img_close and only that name is reported.
   */
  @NonNull
  public static IpeCertificateDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block know which view was
      // missing.
      id = R.id.btn_to_go;
      // Searches the root's descendants rather than the root itself, so an id placed on the root
      // view would not be found.
      Button btnToGo = ViewBindings.findChildViewById(rootView, id);
      if (btnToGo == null) {
        break missingId;
      }

      id = R.id.clt_top;
      ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
        break missingId;
      }

      id = R.id.img_certificate;
      ImageView imgCertificate = ViewBindings.findChildViewById(rootView, id);
      if (imgCertificate == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_two;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new IpeCertificateDialogLayoutBinding((ConstraintLayout) rootView, btnToGo, cltTop,
          imgCertificate, imgClose, imgLeft, imgOne, imgRight, imgTwo, tvDes, tvName, tvTitle);
    }
    // Runs only on the break path; it turns the numeric id into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
