/*
 * Binds the fragment_company_record layout, rooted in a ConsecutiveScrollerLayout, to three text
 * views and a web view. inflate builds the tree and passes it to bind. bind looks up the four
 * children in order and either returns a populated binding or throws naming the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;

public final class FragmentCompanyRecordBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final TextView recordTotal;

  @NonNull
  public final TextView recordYears;

  @NonNull
  public final WebView webview;

  private FragmentCompanyRecordBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull TextView recordTitle, @NonNull TextView recordTotal, @NonNull TextView recordYears,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.recordTitle = recordTitle;
    this.recordTotal = recordTotal;
    this.recordYears = recordYears;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyRecordBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // If the three text views are found but the web view is not, id is left at R.id.webview and
    // the message names that view.
    missingId: {
      id = R.id.record_title;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.record_total;
      TextView recordTotal = ViewBindings.findChildViewById(rootView, id);
      if (recordTotal == null) {
        break missingId;
      }

      id = R.id.record_years;
      TextView recordYears = ViewBindings.findChildViewById(rootView, id);
      if (recordYears == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting the root assumes a ConsecutiveScrollerLayout root in the layout; a mismatch throws
      // ClassCastException.
      return new FragmentCompanyRecordBinding((ConsecutiveScrollerLayout) rootView, recordTitle,
          recordTotal, recordYears, webview);
    }
    // Converts the numeric id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
