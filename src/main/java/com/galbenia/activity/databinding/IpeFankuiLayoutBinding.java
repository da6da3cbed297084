/*
 * Binds the views of ipe_fankui_layout: a ConstraintLayout root holding a commit button, two text
 * inputs, a scroll view, a RecyclerView, a counter text and an included title bar. Either inflate
 * overload builds the tree and hands it to bind. bind looks the children up by id, wraps the title
 * bar in its own binding, then calls the constructor to store everything in final fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.google.android.material.button.MaterialButton;

public final class IpeFankuiLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final EditText edNr;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final LinearLayout floucheView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding rather than a view; its views belong to the included title bar layout.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleView;

  @NonNull
  public final TextView txtNum;

  public IpeFankuiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCommit, @NonNull EditText edNr, @NonNull EditText edPhone,
      @NonNull LinearLayout floucheView, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding titleView,
      @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.edNr = edNr;
    this.edPhone = edPhone;
    this.floucheView = floucheView;
    this.nestedScroll = nestedScroll;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the inflater has no parent to build layout
   * params from and the root's layout_ attributes are dropped; the caller must place the root
   * itself.
   */
  @NonNull
  public static IpeFankuiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFankuiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here and attaching happens through the addView below, which keeps
    // the returned root the layout's own view. A true attachToParent with a null parent fails at
    // that addView.
    View root = inflater.inflate(R.layout.ipe_fankui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFankuiLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = 2131296617;
      MaterialButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = 2131296992;
      EditText edNr = ViewBindings.findChildViewById(rootView, id);
      if (edNr == null) {
        break missingId;
      }

      id = 2131296999;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = 2131298399;
      LinearLayout floucheView = ViewBindings.findChildViewById(rootView, id);
      if (floucheView == null) {
        break missingId;
      }

      id = 2131298619;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131299303;
      // The included title bar is fetched as a plain View and then passed to the title bar
      // binding's bind, which gives typed access to the views inside it.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleView = IpeCommonTitlebarLayoutBinding.bind(titleView);

      id = 2131299534;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new IpeFankuiLayoutBinding((ConstraintLayout) rootView, btnCommit, edNr, edPhone,
          floucheView, nestedScroll, recyclerView, binding_titleView, txtNum);
    }
    // Resolves the id left by the failed lookup into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
