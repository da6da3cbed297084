/*
 * Binds the views of the ac_map_search layout to typed, non-null fields, so callers can use them
 * without their own lookups. The two inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it passes every found view to the private constructor. The root must
 * be a RelativeLayout because bind casts it, and getRoot and the field root both return that same
 * object. Callers who inflated the layout themselves can call bind directly; inflate performs both
 * steps.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcMapSearchBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the object getRoot returns; bind casts it to RelativeLayout
   * before the constructor stores it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind looks up each public field below under rootView and throws before construction if any
   * lookup returns null, so no field is null on a built instance.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSearchHistory;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameTitle;

  @NonNull
  public final GridView gvGridiew;

  @NonNull
  public final View headLine;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnClean;

  @NonNull
  public final ImageButton ibtnShare;

  @NonNull
  public final ImageButton ibtnToggle;

  @NonNull
  public final View line;

  @NonNull
  public final ListView listview;

  @NonNull
  public final FrameLayout mapview;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchArea;

  @NonNull
  public final RelativeLayout rlSearchView;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Same object as rootView, obtained by casting rather than by an id lookup, so no missing-id
   * check guards it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvOpenSearch;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it for
   * null.
   */
  private AcMapSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull Button btnSearchHistory, @NonNull TextView emptyText,
      @NonNull EditText etSearch, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameTitle, @NonNull GridView gvGridiew, @NonNull View headLine,
      @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnClean, @NonNull ImageButton ibtnShare,
      @NonNull ImageButton ibtnToggle, @NonNull View line, @NonNull ListView listview,
      @NonNull FrameLayout mapview, @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchArea,
      @NonNull RelativeLayout rlSearchView, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout root, @NonNull TextView tvArea, @NonNull TextView tvChoice,
      @NonNull TextView tvIndex, @NonNull TextView tvOpenSearch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnSearchHistory = btnSearchHistory;
    this.emptyText = emptyText;
    this.etSearch = etSearch;
    this.frameLayout = frameLayout;
    this.frameTitle = frameTitle;
    this.gvGridiew = gvGridiew;
    this.headLine = headLine;
    this.ibtnBack = ibtnBack;
    this.ibtnClean = ibtnClean;
    this.ibtnShare = ibtnShare;
    this.ibtnToggle = ibtnToggle;
    this.line = line;
    this.listview = listview;
    this.mapview = mapview;
    this.rlArea = rlArea;
    this.rlEmpty = rlEmpty;
    this.rlSearch = rlSearch;
    this.rlSearchArea = rlSearchArea;
    this.rlSearchView = rlSearchView;
    this.rlTitle = rlTitle;
    this.root = root;
    this.tvArea = tvArea;
    this.tvChoice = tvChoice;
    this.tvIndex = tvIndex;
    this.tvOpenSearch = tvOpenSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned View is the layout root itself; with
    // true, LayoutInflater would return the parent instead. A given parent still supplies layout
    // parameters for the root, and the manual addView below attaches it while keeping the root for
    // bind.
    View root = inflater.inflate(R.layout.ac_map_search, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children one after another in a fixed order. id is set before every
   * lookup, so when a lookup returns null and break leaves the labeled block, id still holds the
   * identifier of the missing view.
   */
  @NonNull
  public static AcMapSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only normal exit from this block is the return at its end, so control that falls out of
    // the block always means a lookup failed.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_search_history;
      Button btnSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchHistory == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frame_title;
      FrameLayout frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }

      id = R.id.gv_gridiew;
      GridView gvGridiew = ViewBindings.findChildViewById(rootView, id);
      if (gvGridiew == null) {
        break missingId;
      }

      id = R.id.head_line;
      View headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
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

      id = R.id.ibtn_share;
      ImageButton ibtnShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtnShare == null) {
        break missingId;
      }

      id = R.id.ibtn_toggle;
      ImageButton ibtnToggle = ViewBindings.findChildViewById(rootView, id);
      if (ibtnToggle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.mapview;
      FrameLayout mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_area;
      RelativeLayout rlSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchArea == null) {
        break missingId;
      }

      id = R.id.rl_search_view;
      RelativeLayout rlSearchView = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout; because the cast comes
      // after the rl_title check, a view missing earlier in the order is reported first as a
      // NullPointerException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_open_search;
      TextView tvOpenSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSearch == null) {
        break missingId;
      }

      return new AcMapSearchBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          btnSearchHistory, emptyText, etSearch, frameLayout, frameTitle, gvGridiew, headLine,
          ibtnBack, ibtnClean, ibtnShare, ibtnToggle, line, listview, mapview, rlArea, rlEmpty,
          rlSearch, rlSearchArea, rlSearchView, rlTitle, root, tvArea, tvChoice, tvIndex,
          tvOpenSearch);
    }
    // getResourceName turns the int id into its "package:id/name" form; for example, if every
    // check before tv_index succeeds and tv_index is absent, the message ends with ":id/tv_index".
    // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
