/*
 * Wraps the ipe_certificate_generated_layout view tree in an object whose final fields give typed
 * access to its title bar, certificate image, name text and download button. Callers either
 * inflate, which creates the tree and hands its root to bind, or call bind on a root that already
 * exists. bind looks up each required child in a fixed order and then either builds the object or
 * throws, naming the first ID it could not find. Every field is set once in the private
 * constructor, so a returned binding never holds a missing view.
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

public final class IpeCertificateGeneratedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the IpeCommonTitlebarLayoutBinding built over the view found at title_layout, not that
   * raw View.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleLayout;

  @NonNull
  public final ImageView imgCertificate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final Button btnDownload;

  private IpeCertificateGeneratedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding titleLayout, @NonNull
      ImageView imgCertificate, @NonNull TextView tvName,
      @NonNull Button btnDownload) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.imgCertificate = imgCertificate;
    this.tvName = tvName;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCertificateGeneratedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCertificateGeneratedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the returned View is the
    // layout's own root rather than the parent; the parent is still passed so the XML layout
    // params are built against it.
    View root = inflater.inflate(R.layout.ipe_certificate_generated_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCertificateGeneratedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so any break lands below with the ID of the first missing view;
    // if both tv_name and btn_download are absent, only tv_name is reported because it is checked
    // first.
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleLayout = IpeCommonTitlebarLayoutBinding.bind(titleLayout);

      id = R.id.img_certificate;
      ImageView imgCertificate = ViewBindings.findChildViewById(rootView, id);
      if (imgCertificate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      return new IpeCertificateGeneratedLayoutBinding((ConstraintLayout) rootView,
          binding_titleLayout, imgCertificate, tvName, btnDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
