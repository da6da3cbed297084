/*
 * Binds the layout_rubbish_list layout: a LinearLayout root with two ListViews and five TextViews.
 * inflate creates the view tree and passes its root to bind. bind looks up all seven children in
 * declaration order and returns one binding that holds them, so callers reach each view as a
 * public field instead of calling findViewById. If any id is absent, bind stops at that id and
 * throws, and the later ids are never looked up.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutRubbishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idCityList;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvRubbishListAll;

  @NonNull
  public final TextView tvRubbishListC;

  @NonNull
  public final TextView tvRubbishListCLine;

  @NonNull
  public final TextView tvRubbishListP;

  @NonNull
  public final TextView tvRubbishListPLine;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private LayoutRubbishListBinding(@NonNull LinearLayout rootView, @NonNull ListView idCityList,
      @NonNull ListView listview, @NonNull TextView tvRubbishListAll,
      @NonNull TextView tvRubbishListC, @NonNull TextView tvRubbishListCLine,
      @NonNull TextView tvRubbishListP, @NonNull TextView tvRubbishListPLine) {
    this.rootView = rootView;
    this.idCityList = idCityList;
    this.listview = listview;
    this.tvRubbishListAll = tvRubbishListAll;
    this.tvRubbishListC = tvRubbishListC;
    this.tvRubbishListCLine = tvRubbishListCLine;
    this.tvRubbishListP = tvRubbishListP;
    this.tvRubbishListPLine = tvRubbishListPLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRubbishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRubbishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so its layout parameters apply to the root
    // while adding stays under this method's control; a true attachToParent with no parent reaches
    // addView on null.
    View root = inflater.inflate(R.layout.layout_rubbish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRubbishListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Both ListViews are found by id inside the root; a view with one of these ids but another
      // class fails at this assignment with ClassCastException.
      ListView idCityList = ViewBindings.findChildViewById(rootView, R.id.id_city_list);
      if (idCityList == null) {
        id = R.id.id_city_list;
        break missingId;
      }

      ListView listview = ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listview == null) {
        id = R.id.listview;
        break missingId;
      }

      TextView tvRubbishListAll = ViewBindings.findChildViewById(rootView, R.id.tv_rubbish_list_all);
      if (tvRubbishListAll == null) {
        id = R.id.tv_rubbish_list_all;
        break missingId;
      }

      TextView tvRubbishListC = ViewBindings.findChildViewById(rootView, R.id.tv_rubbish_list_c);
      if (tvRubbishListC == null) {
        id = R.id.tv_rubbish_list_c;
        break missingId;
      }

      TextView tvRubbishListCLine = ViewBindings.findChildViewById(rootView, R.id.tv_rubbish_list_c_line);
      if (tvRubbishListCLine == null) {
        id = R.id.tv_rubbish_list_c_line;
        break missingId;
      }

      TextView tvRubbishListP = ViewBindings.findChildViewById(rootView, R.id.tv_rubbish_list_p);
      if (tvRubbishListP == null) {
        id = R.id.tv_rubbish_list_p;
        break missingId;
      }

      TextView tvRubbishListPLine = ViewBindings.findChildViewById(rootView, R.id.tv_rubbish_list_p_line);
      if (tvRubbishListPLine == null) {
        id = R.id.tv_rubbish_list_p_line;
        break missingId;
      }

      return new LayoutRubbishListBinding((LinearLayout) rootView, idCityList, listview,
          tvRubbishListAll, tvRubbishListC, tvRubbishListCLine, tvRubbishListP, tvRubbishListPLine);
    }
    // For example, if tv_rubbish_list_p is absent but all earlier ids are found, id holds
    // R.id.tv_rubbish_list_p and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
