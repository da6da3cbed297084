/*
 * Binds a document viewer layout: a root ConstraintLayout containing a PDFView and a nested title
 * bar binding. inflate creates the tree detached, adds it to a parent when asked, and passes the
 * root to bind. bind confirms the PDF view and then the title bar before it builds the holder.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.mobile.auth.R;

public final class IpePdfViewerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  public IpePdfViewerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView pdfView,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePdfViewerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePdfViewerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(2131493517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePdfViewerLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookup order decides which id is reported: if both children are missing, the PDF view's id
    // is named, because its break comes first.
    missingId: {
      id = 2131298704;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The title bar view is wrapped in its own binding before construction, so the holder
      // exposes that binding rather than the raw view.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // The root cast happens only after both lookups pass, so a missing child is reported before
      // any ClassCastException from a root of the wrong type.
      return new IpePdfViewerLayoutBinding((ConstraintLayout) rootView, pdfView, binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
