/*
 * Holds typed references to the sixteen child views of the activity_create_year layout plus its
 * RelativeLayout root. The children include an IndexYearGridLayout, a horizontal and a vertical
 * scroll view, title and description texts, and several images. A holder is built only through
 * bind, which is called directly or from either inflate overload. bind resolves every child by id
 * in a fixed order, and a single absent view stops the whole binding with an exception that names
 * it. The root is never looked up; it is only cast.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.weather.IndexYearGridLayout;
import com.galbenia.activity.R;

public final class ActivityCreateYearBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field holds the root, so callers reach it only through that
   * method.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A custom grid view from another package. The lookup's generic result is checked against this
   * type at the assignment, so a view with this id but of another class fails with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final IndexYearGridLayout gridLayout;

  @NonNull
  public final ImageButton ibtnLeft;

  @NonNull
  public final TextView idBuildYear;

  @NonNull
  public final TextView idDesc;

  @NonNull
  public final TextView idDesc1;

  @NonNull
  public final ImageView idImg;

  @NonNull
  public final LinearLayout idLinear;

  @NonNull
  public final ImageView idMa;

  @NonNull
  public final HorizontalScrollView idMyHorizontalScollView;

  @NonNull
  public final ImageView idRotateImg;

  @NonNull
  public final ImageView idShare;

  @NonNull
  public final ImageView idShareO;

  @NonNull
  public final RelativeLayout idTitleLayout;

  @NonNull
  public final ScrollView idVerticalScrllView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvTouxiang;

  private ActivityCreateYearBinding(@NonNull RelativeLayout rootView,
      @NonNull IndexYearGridLayout gridLayout, @NonNull ImageButton ibtnLeft,
      @NonNull TextView idBuildYear, @NonNull TextView idDesc, @NonNull TextView idDesc1,
      @NonNull ImageView idImg, @NonNull LinearLayout idLinear, @NonNull ImageView idMa,
      @NonNull HorizontalScrollView idMyHorizontalScollView, @NonNull ImageView idRotateImg,
      @NonNull ImageView idShare, @NonNull ImageView idShareO, @NonNull RelativeLayout idTitleLayout,
      @NonNull ScrollView idVerticalScrllView, @NonNull TextView tvTitle,
      @NonNull ImageView tvTouxiang) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.ibtnLeft = ibtnLeft;
    this.idBuildYear = idBuildYear;
    this.idDesc = idDesc;
    this.idDesc1 = idDesc1;
    this.idImg = idImg;
    this.idLinear = idLinear;
    this.idMa = idMa;
    this.idMyHorizontalScollView = idMyHorizontalScollView;
    this.idRotateImg = idRotateImg;
    this.idShare = idShare;
    this.idShareO = idShareO;
    this.idTitleLayout = idTitleLayout;
    this.idVerticalScrllView = idVerticalScrllView;
    this.tvTitle = tvTitle;
    this.tvTouxiang = tvTouxiang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself. A non-null parent still
    // supplies layout params, even though the root is not attached here.
    View root = inflater.inflate(R.layout.activity_create_year, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null on this path despite
    // @Nullable, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateYearBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Sixteen lookups run in the listed order, and the first null breaks out with id still set.
    // For example, if both id_desc and id_ma were absent, only id_desc would be named, since its
    // check comes first.
    missingId: {
      id = R.id.grid_layout;
      IndexYearGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_left;
      ImageButton ibtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLeft == null) {
        break missingId;
      }

      id = R.id.id_build_year;
      TextView idBuildYear = ViewBindings.findChildViewById(rootView, id);
      if (idBuildYear == null) {
        break missingId;
      }

      id = R.id.id_desc;
      TextView idDesc = ViewBindings.findChildViewById(rootView, id);
      if (idDesc == null) {
        break missingId;
      }

      id = R.id.id_desc1;
      TextView idDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (idDesc1 == null) {
        break missingId;
      }

      id = R.id.id_img;
      ImageView idImg = ViewBindings.findChildViewById(rootView, id);
      if (idImg == null) {
        break missingId;
      }

      id = R.id.id_linear;
      LinearLayout idLinear = ViewBindings.findChildViewById(rootView, id);
      if (idLinear == null) {
        break missingId;
      }

      id = R.id.id_ma;
      ImageView idMa = ViewBindings.findChildViewById(rootView, id);
      if (idMa == null) {
        break missingId;
      }

      id = R.id.id_myHorizontalScollView;
      HorizontalScrollView idMyHorizontalScollView = ViewBindings.findChildViewById(rootView, id);
      if (idMyHorizontalScollView == null) {
        break missingId;
      }

      id = R.id.id_rotate_img;
      ImageView idRotateImg = ViewBindings.findChildViewById(rootView, id);
      if (idRotateImg == null) {
        break missingId;
      }

      id = R.id.id_share;
      ImageView idShare = ViewBindings.findChildViewById(rootView, id);
      if (idShare == null) {
        break missingId;
      }

      id = R.id.id_share_o;
      ImageView idShareO = ViewBindings.findChildViewById(rootView, id);
      if (idShareO == null) {
        break missingId;
      }

      id = R.id.id_title_layout;
      RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.id_Vertical_scrllView;
      ScrollView idVerticalScrllView = ViewBindings.findChildViewById(rootView, id);
      if (idVerticalScrllView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_touxiang;
      ImageView tvTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (tvTouxiang == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast to RelativeLayout happens here,
      // after every lookup, so a wrong root type is reported only once every child has been found.
      return new ActivityCreateYearBinding((RelativeLayout) rootView, gridLayout, ibtnLeft,
          idBuildYear, idDesc, idDesc1, idImg, idLinear, idMa, idMyHorizontalScollView, idRotateImg,
          idShare, idShareO, idTitleLayout, idVerticalScrllView, tvTitle, tvTouxiang);
    }
    // Converts the failing int id into its package:type/entry name for the message. The exception
    // thrown is a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
