/*
 * Gives typed access to the views of the ipe_carbon_snapshot_layout resource, so callers reach
 * each one through a field instead of looking it up again. An instance comes from one of the
 * inflate methods, which always finish in bind, or from calling bind directly on a tree that is
 * already inflated. bind checks every required id in a fixed order and stops at the first one it
 * cannot find. It reports that id by its resource name in a NullPointerException. The included
 * title bar is wrapped in its own binding. Every field is final and set once in the private
 * constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lanravex.view.ImageStickerView;
import com.mibelix.common.widget.labelview.StackLabel;

public final class IpeCarbonSnapshotLayoutBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to ConstraintLayout. A root of any other
   * type fails with ClassCastException, but only after every child id has been found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included title bar. It is built from the view found under R.id.title,
   * not stored as a plain view.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final NestedScrollView scrollerLayout;

  @NonNull
  public final ConstraintLayout cltMarker;

  @NonNull
  public final ImageView imgCarbon;

  @NonNull
  public final ImageStickerView stickerPanel;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final ConstraintLayout cltEt;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etInputCategory;

  @NonNull
  public final TextView tvSearch;

  /**
   * recyclerView and rvImg are resolved by two different ids. A view carries only one id, so these
   * two fields are never the same instance.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final StackLabel label;

  @NonNull
  public final LinearLayout lltCar;

  @NonNull
  public final LinearLayout lltCarList;

  @NonNull
  public final TextView tvCarbonTitle;

  @NonNull
  public final TextView tvStar2;

  @NonNull
  public final TextView tvTipsContent2;

  @NonNull
  public final ConstraintLayout cltBottom;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The constructor only stores references and does no lookups.
   */
  private IpeCarbonSnapshotLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding title, @NonNull
      NestedScrollView scrollerLayout, @NonNull ConstraintLayout
      cltMarker, @NonNull ImageView imgCarbon, @NonNull
      ImageStickerView stickerPanel, @NonNull ImageView imgTips,
      @NonNull ConstraintLayout cltEt, @NonNull EditText etInput,
      @NonNull EditText etInputCategory, @NonNull TextView
      tvSearch, @NonNull RecyclerView recyclerView, @NonNull
      RecyclerView rvImg, @NonNull StackLabel label, @NonNull
      LinearLayout lltCar, @NonNull LinearLayout lltCarList,
      @NonNull TextView tvCarbonTitle, @NonNull TextView tvStar2,
      @NonNull TextView tvTipsContent2, @NonNull ConstraintLayout
      cltBottom) {
    this.rootView = rootView;
    this.title = title;
    this.scrollerLayout = scrollerLayout;
    this.cltMarker = cltMarker;
    this.imgCarbon = imgCarbon;
    this.stickerPanel = stickerPanel;
    this.imgTips = imgTips;
    this.cltEt = cltEt;
    this.etInput = etInput;
    this.etInputCategory = etInputCategory;
    this.tvSearch = tvSearch;
    this.recyclerView = recyclerView;
    this.rvImg = rvImg;
    this.label = label;
    this.lltCar = lltCar;
    this.lltCarList = lltCarList;
    this.tvCarbonTitle = tvCarbonTitle;
    this.tvStar2 = tvStar2;
    this.tvTipsContent2 = tvTipsContent2;
    this.cltBottom = cltBottom;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout instead of the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to resolve against. The
   * caller must also add the returned root to a hierarchy itself.
   */
  @NonNull
  public static IpeCarbonSnapshotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while inflating. Attaching happens afterwards through
   * addView. Passing attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static IpeCarbonSnapshotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_snapshot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the unattached paths go through bind. A layout missing a required id
    // therefore fails here, before the caller receives a binding.
    return bind(root);
  }

  @NonNull
  public static IpeCarbonSnapshotLayoutBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress. When a check breaks out of the
    // block, it therefore names the first view that was missing.
    int id;
    // Labeled block used as a forward jump. Any break skips the constructor call and falls through
    // to the error code after the block. The return inside the block is the only normal exit.
    missingId: {
      id = R.id.title;
      // findChildViewById searches the descendants of rootView, not rootView itself. The title bar
      // is fetched as a plain View because its typed binding is built from it in the next step.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created as soon as the title view is found, before the remaining ids
      // are checked.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // The remaining lookups run in source order. For example, if both et_input and tv_search
      // were missing, the exception would name et_input, because it is checked first.
      id = R.id.scroller_layout;
      NestedScrollView scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.clt_marker;
      ConstraintLayout cltMarker = ViewBindings.findChildViewById(rootView, id);
      if (cltMarker == null) {
        break missingId;
      }

      id = R.id.img_carbon;
      ImageView imgCarbon = ViewBindings.findChildViewById(rootView, id);
      if (imgCarbon == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      ImageStickerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.clt_et;
      ConstraintLayout cltEt = ViewBindings.findChildViewById(rootView, id);
      if (cltEt == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_input_category;
      EditText etInputCategory = ViewBindings.findChildViewById(rootView, id);
      if (etInputCategory == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // R.id.recyclerView is also used by other layouts in this package. The search covers only
      // this rootView's tree, so views from other screens never match.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.label;
      StackLabel label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.llt_car;
      LinearLayout lltCar = ViewBindings.findChildViewById(rootView, id);
      if (lltCar == null) {
        break missingId;
      }

      id = R.id.llt_car_list;
      LinearLayout lltCarList = ViewBindings.findChildViewById(rootView, id);
      if (lltCarList == null) {
        break missingId;
      }

      id = R.id.tv_carbon_title;
      TextView tvCarbonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbonTitle == null) {
        break missingId;
      }

      id = R.id.tv_star2;
      TextView tvStar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_content2;
      TextView tvTipsContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent2 == null) {
        break missingId;
      }

      id = R.id.clt_bottom;
      ConstraintLayout cltBottom = ViewBindings.findChildViewById(rootView, id);
      if (cltBottom == null) {
        break missingId;
      }

      // The root cast is the last step. Every child has been found and is non-null by this point.
      return new IpeCarbonSnapshotLayoutBinding((ConstraintLayout) rootView, binding_title,
          scrollerLayout, cltMarker, imgCarbon, stickerPanel, imgTips, cltEt, etInput, etInputCategory,
          tvSearch, recyclerView, rvImg, label, lltCar, lltCarList, tvCarbonTitle, tvStar2,
          tvTipsContent2, cltBottom);
    }
    // Turns the numeric id into its full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
