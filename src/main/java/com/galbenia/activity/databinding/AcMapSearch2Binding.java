/*
 * Binds the ac_map_search2 layout to typed fields: inflate builds the tree and bind looks up
 * eleven child views by id in a fixed order, then wraps them with the RelativeLayout root. The
 * first child not found stops the lookups and raises a NullPointerException naming its id, so a
 * returned binding has every field non-null. The root appears twice, as rootView for getRoot and
 * as the public root field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcMapSearch2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headLine;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ListView historyList;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnClean;

  /**
   * Despite the ibtn prefix this is a TextView, matching the lookup type in bind.
   */
  @NonNull
  public final TextView ibtnSelectTab;

  @NonNull
  public final ImageButton ibtnShare;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Same object as rootView, exposed publicly because the root itself carries an id the layout
   * refers to.
   */
  @NonNull
  public final RelativeLayout root;

  private AcMapSearch2Binding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull View headLine, @NonNull LinearLayout historyLayout, @NonNull ListView historyList,
      @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnClean,
      @NonNull TextView ibtnSelectTab, @NonNull ImageButton ibtnShare,
      @NonNull FrameLayout mapFrame, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.headLine = headLine;
    this.historyLayout = historyLayout;
    this.historyList = historyList;
    this.ibtnBack = ibtnBack;
    this.ibtnClean = ibtnClean;
    this.ibtnSelectTab = ibtnSelectTab;
    this.ibtnShare = ibtnShare;
    this.mapFrame = mapFrame;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMapSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMapSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_map_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMapSearch2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the view that was missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.head_line;
      // The field type is View, so any widget carrying this id satisfies the lookup.
      View headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_list;
      ListView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_clean;
      ImageButton ibtnClean = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClean == null) {
        break missingId;
      }

      id = R.id.ibtn_select_tab;
      // The lookup is typed as TextView; a widget of another class under this id would fail at the
      // assignment.
      TextView ibtnSelectTab = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSelectTab == null) {
        break missingId;
      }

      id = R.id.ibtn_share;
      ImageButton ibtnShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtnShare == null) {
        break missingId;
      }

      id = R.id.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // No lookup is needed for root: it is the layout's top view, cast once here.
      RelativeLayout root = (RelativeLayout) rootView;

      // Passes the same RelativeLayout twice, once as the private rootView returned by getRoot and
      // once as the public root field.
      return new AcMapSearch2Binding((RelativeLayout) rootView, etSearch, headLine, historyLayout,
          historyList, ibtnBack, ibtnClean, ibtnSelectTab, ibtnShare, mapFrame, rlSearch, rlTitle,
          root);
    }
    // Reached only after a break, turning the missing numeric id into its package:type/name form
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
