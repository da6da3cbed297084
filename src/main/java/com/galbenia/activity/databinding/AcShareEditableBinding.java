/*
 * Holds typed references to the views of a share-editing layout, so callers reach them through
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by resource id in a fixed order and wraps one found view in a
 * nested title bar binding. It builds the instance only when every lookup succeeds; the first
 * missing view stops it with a NullPointerException naming that id. After construction the
 * instance never changes and hands out its root through getRoot.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.bm.pollutionmap.view.MixtureTextView;
import com.bm.pollutionmap.view.MyMapView;
import com.mobile.auth.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout;
 * every field is final and is set only by the constructor.
 */
public final class AcShareEditableBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoLayoutViewGroup autoLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final EditText lianxi;

  @NonNull
  public final AppCompatEditText lltop;

  @NonNull
  public final FrameLayout oneFrame;

  @NonNull
  public final FrameLayout threeFrame;

  @NonNull
  public final FrameLayout twoFrame;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final View typeview;

  @NonNull
  public final ImageView typeimg;

  @NonNull
  public final RecyclerView uploadphotos;

  @NonNull
  public final View view1;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView weather1;

  @NonNull
  public final TextView xingming;

  @NonNull
  public final RelativeLayout xz;

  @NonNull
  public final RelativeLayout xz1;

  @NonNull
  public final LinearLayout xzxs;

  @NonNull
  public final LinearLayout xzxs1;

  @NonNull
  public final TextView xzxsText;

  @NonNull
  public final MyMapView zdMap;

  @NonNull
  public final RelativeLayout zdxq;

  @NonNull
  public final RelativeLayout zdxq1;

  @NonNull
  public final NestedScrollView zhs;

  @NonNull
  public final AutoLayoutViewGroup zhs1;

  @NonNull
  public final TextView zhsText;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included view by id and passes
   * it to IpeCommonTitlebarLayoutBinding.bind, so the inner views of that include are reached
   * through this object.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding zt;

  @NonNull
  public final TextView zxxx;

  @NonNull
  public final MixtureTextView zxxxhjlxr1;

  @NonNull
  public final TextView zxxxhjlxr2;

  @NonNull
  public final MixtureTextView zxxxhjlxr21;

  /**
   * The fields from here down are looked up through named R constants instead of literal ids; bind
   * finds them in the same order as they are declared here.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final EditText etShareText;

  @NonNull
  public final LinearLayout inputCategoryLayout;

  @NonNull
  public final EditText etInputCategory;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final LinearLayout baikeContentLayout;

  @NonNull
  public final ImageView idBaikeContentImg;

  @NonNull
  public final TextView tvBaikeContent;

  @NonNull
  public final TextView tvBaikeContentImgText;

  @NonNull
  public final LinearLayout alBaikeLayout;

  @NonNull
  public final ImageView idAlBaikeImg;

  @NonNull
  public final TextView tvAlBaikeContent;

  @NonNull
  public final TextView tvAlBaikeImgText;

  @NonNull
  public final LinearLayout discernLayout;

  @NonNull
  public final RecyclerView rvDiscern;

  @NonNull
  public final AutoLayoutViewGroup labelContainer;

  @NonNull
  public final AutoLayoutViewGroup selectedLabelContainer;

  public AcShareEditableBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLayoutViewGroup autoLayout, @NonNull AppCompatCheckBox checkBox,
      @NonNull GridView gridView, @NonNull EditText lianxi, @NonNull AppCompatEditText lltop,
      @NonNull FrameLayout oneFrame, @NonNull FrameLayout threeFrame,
      @NonNull FrameLayout twoFrame, @NonNull ImageView typeImage, @NonNull TextView typeText,
      @NonNull View typeview, @NonNull ImageView typeimg, @NonNull RecyclerView uploadphotos,
      @NonNull View view1, @NonNull TextView weather, @NonNull TextView weather1,
      @NonNull TextView xingming, @NonNull RelativeLayout xz, @NonNull RelativeLayout xz1,
      @NonNull LinearLayout xzxs, @NonNull LinearLayout xzxs1, @NonNull TextView xzxsText,
      @NonNull MyMapView zdMap, @NonNull RelativeLayout zdxq, @NonNull RelativeLayout zdxq1,
      @NonNull NestedScrollView zhs, @NonNull AutoLayoutViewGroup zhs1, @NonNull TextView zhsText,
      @NonNull IpeCommonTitlebarLayoutBinding zt, @NonNull TextView zxxx,
      @NonNull MixtureTextView zxxxhjlxr1, @NonNull TextView zxxxhjlxr2,
      @NonNull MixtureTextView zxxxhjlxr21, @NonNull LinearLayout addressLayout, @NonNull TextView tvAddress, @NonNull EditText etShareText, @NonNull LinearLayout inputCategoryLayout, @NonNull EditText etInputCategory, @NonNull TextView tvInputCount, @NonNull LinearLayout baikeContentLayout, @NonNull ImageView idBaikeContentImg, @NonNull TextView tvBaikeContent, @NonNull TextView tvBaikeContentImgText, @NonNull LinearLayout alBaikeLayout, @NonNull ImageView idAlBaikeImg, @NonNull TextView tvAlBaikeContent, @NonNull TextView tvAlBaikeImgText, @NonNull LinearLayout discernLayout, @NonNull RecyclerView rvDiscern, @NonNull AutoLayoutViewGroup labelContainer, @NonNull AutoLayoutViewGroup selectedLabelContainer) {
    // Assignments map one to one onto parameters of the same name; adding a view means a new
    // field, a new parameter here, and a matching lookup and argument in bind, all kept in the
    // same position.
    this.rootView = rootView;
    this.autoLayout = autoLayout;
    this.checkBox = checkBox;
    this.gridView = gridView;
    this.lianxi = lianxi;
    this.lltop = lltop;
    this.oneFrame = oneFrame;
    this.threeFrame = threeFrame;
    this.twoFrame = twoFrame;
    this.typeImage = typeImage;
    this.typeText = typeText;
    this.typeview = typeview;
    this.typeimg = typeimg;
    this.uploadphotos = uploadphotos;
    this.view1 = view1;
    this.weather = weather;
    this.weather1 = weather1;
    this.xingming = xingming;
    this.xz = xz;
    this.xz1 = xz1;
    this.xzxs = xzxs;
    this.xzxs1 = xzxs1;
    this.xzxsText = xzxsText;
    this.zdMap = zdMap;
    this.zdxq = zdxq;
    this.zdxq1 = zdxq1;
    this.zhs = zhs;
    this.zhs1 = zhs1;
    this.zhsText = zhsText;
    this.zt = zt;
    this.zxxx = zxxx;
    this.zxxxhjlxr1 = zxxxhjlxr1;
    this.zxxxhjlxr2 = zxxxhjlxr2;
    this.zxxxhjlxr21 = zxxxhjlxr21;
    this.addressLayout = addressLayout;
    this.tvAddress = tvAddress;
    this.etShareText = etShareText;
    this.inputCategoryLayout = inputCategoryLayout;
    this.etInputCategory = etInputCategory;
    this.tvInputCount = tvInputCount;
    this.baikeContentLayout = baikeContentLayout;
    this.idBaikeContentImg = idBaikeContentImg;
    this.tvBaikeContent = tvBaikeContent;
    this.tvBaikeContentImgText = tvBaikeContentImgText;
    this.alBaikeLayout = alBaikeLayout;
    this.idAlBaikeImg = idAlBaikeImg;
    this.tvAlBaikeContent = tvAlBaikeContent;
    this.tvAlBaikeImgText = tvAlBaikeImgText;
    this.discernLayout = discernLayout;
    this.rvDiscern = rvDiscern;
    this.labelContainer = labelContainer;
    this.selectedLabelContainer = selectedLabelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root with no lookup, so repeated calls give the same object.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; placing it in a hierarchy is left to the caller.
   */
  @NonNull
  public static AcShareEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static AcShareEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent; a non-null parent is still passed so the root receives layout
    // parameters generated by that parent.
    View root = inflater.inflate(2131492943, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflation, keeps root pointing at the layout while ending in
      // the same hierarchy as inflating with attachToRoot true.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Binds to an existing hierarchy and inflates nothing. Each id is searched under rootView with
   * ViewBindings.findChildViewById, which yields null when no descendant has that id.
   */
  @NonNull
  public static AcShareEditableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block gives every failure one exit: break skips the return and falls through to
    // the throw, while id still holds the id that was not found. For example, if the check box
    // lookup fails, id is 2131296687 at the break and the message names that resource.
    missingId: {
      id = 2131296417;
      // The generic result is cast to the local's declared type on assignment, so a view of the
      // wrong class carrying this id throws ClassCastException instead of breaking out to the
      // missing-view message.
      AutoLayoutViewGroup autoLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLayout == null) {
        break missingId;
      }

      id = 2131296687;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131296958;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296993;
      EditText lianxi = ViewBindings.findChildViewById(rootView, id);
      if (lianxi == null) {
        break missingId;
      }

      id = 2131297001;
      AppCompatEditText lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      id = 2131297103;
      FrameLayout oneFrame = ViewBindings.findChildViewById(rootView, id);
      if (oneFrame == null) {
        break missingId;
      }

      id = 2131297107;
      FrameLayout threeFrame = ViewBindings.findChildViewById(rootView, id);
      if (threeFrame == null) {
        break missingId;
      }

      id = 2131297110;
      FrameLayout twoFrame = ViewBindings.findChildViewById(rootView, id);
      if (twoFrame == null) {
        break missingId;
      }

      id = 2131297312;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = 2131297313;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = 2131297314;
      // Declared as plain View, so any view class with this id satisfies the lookup and no cast
      // can fail here.
      View typeview = ViewBindings.findChildViewById(rootView, id);
      if (typeview == null) {
        break missingId;
      }

      id = 2131297320;
      ImageView typeimg = ViewBindings.findChildViewById(rootView, id);
      if (typeimg == null) {
        break missingId;
      }

      id = 2131297581;
      RecyclerView uploadphotos = ViewBindings.findChildViewById(rootView, id);
      if (uploadphotos == null) {
        break missingId;
      }

      id = 2131297608;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = 2131297609;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = 2131298134;
      TextView weather1 = ViewBindings.findChildViewById(rootView, id);
      if (weather1 == null) {
        break missingId;
      }

      id = 2131298135;
      TextView xingming = ViewBindings.findChildViewById(rootView, id);
      if (xingming == null) {
        break missingId;
      }

      id = 2131298288;
      RelativeLayout xz = ViewBindings.findChildViewById(rootView, id);
      if (xz == null) {
        break missingId;
      }

      id = 2131298296;
      RelativeLayout xz1 = ViewBindings.findChildViewById(rootView, id);
      if (xz1 == null) {
        break missingId;
      }

      id = 2131298374;
      LinearLayout xzxs = ViewBindings.findChildViewById(rootView, id);
      if (xzxs == null) {
        break missingId;
      }

      id = 2131298425;
      LinearLayout xzxs1 = ViewBindings.findChildViewById(rootView, id);
      if (xzxs1 == null) {
        break missingId;
      }

      id = 2131298456;
      TextView xzxsText = ViewBindings.findChildViewById(rootView, id);
      if (xzxsText == null) {
        break missingId;
      }

      id = 2131298484;
      MyMapView zdMap = ViewBindings.findChildViewById(rootView, id);
      if (zdMap == null) {
        break missingId;
      }

      id = 2131298902;
      RelativeLayout zdxq = ViewBindings.findChildViewById(rootView, id);
      if (zdxq == null) {
        break missingId;
      }

      id = 2131298914;
      RelativeLayout zdxq1 = ViewBindings.findChildViewById(rootView, id);
      if (zdxq1 == null) {
        break missingId;
      }

      // Uses a constant from the imported R class instead of a literal; the exception still names
      // it through the same id variable.
      id = R.id.scrollView;
      NestedScrollView zhs = ViewBindings.findChildViewById(rootView, id);
      if (zhs == null) {
        break missingId;
      }

      id = 2131299042;
      AutoLayoutViewGroup zhs1 = ViewBindings.findChildViewById(rootView, id);
      if (zhs1 == null) {
        break missingId;
      }

      id = 2131299278;
      TextView zhsText = ViewBindings.findChildViewById(rootView, id);
      if (zhsText == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title bar is first found as a plain View so that its absence is reported with
      // this id; only then is it passed to IpeCommonTitlebarLayoutBinding.bind, which runs its own
      // lookups.
      View ztView = ViewBindings.findChildViewById(rootView, id);
      if (ztView == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding zt = IpeCommonTitlebarLayoutBinding.bind(ztView);

      id = 2131299450;
      TextView zxxx = ViewBindings.findChildViewById(rootView, id);
      if (zxxx == null) {
        break missingId;
      }

      id = 2131299452;
      MixtureTextView zxxxhjlxr1 = ViewBindings.findChildViewById(rootView, id);
      if (zxxxhjlxr1 == null) {
        break missingId;
      }

      id = 2131300038;
      TextView zxxxhjlxr2 = ViewBindings.findChildViewById(rootView, id);
      if (zxxxhjlxr2 == null) {
        break missingId;
      }

      id = 2131300039;
      MixtureTextView zxxxhjlxr21 = ViewBindings.findChildViewById(rootView, id);
      if (zxxxhjlxr21 == null) {
        break missingId;
      }

      // These ids are fully qualified because the simple name R is bound by the import to a class
      // in a different package.
      id = com.galbenia.activity.R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.etShareText;
      EditText etShareText = ViewBindings.findChildViewById(rootView, id);
      if (etShareText == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.inputCategoryLayout;
      LinearLayout inputCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCategoryLayout == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.etInputCategory;
      EditText etInputCategory = ViewBindings.findChildViewById(rootView, id);
      if (etInputCategory == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.tvInputCount;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.baikeContentLayout;
      LinearLayout baikeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baikeContentLayout == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.idBaikeContentImg;
      ImageView idBaikeContentImg = ViewBindings.findChildViewById(rootView, id);
      if (idBaikeContentImg == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.tvBaikeContent;
      TextView tvBaikeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBaikeContent == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.tvBaikeContentImgText;
      TextView tvBaikeContentImgText = ViewBindings.findChildViewById(rootView, id);
      if (tvBaikeContentImgText == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.alBaikeLayout;
      LinearLayout alBaikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (alBaikeLayout == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.idAlBaikeImg;
      ImageView idAlBaikeImg = ViewBindings.findChildViewById(rootView, id);
      if (idAlBaikeImg == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.tvAlBaikeContent;
      TextView tvAlBaikeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlBaikeContent == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.tvAlBaikeImgText;
      TextView tvAlBaikeImgText = ViewBindings.findChildViewById(rootView, id);
      if (tvAlBaikeImgText == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.discernLayout;
      LinearLayout discernLayout = ViewBindings.findChildViewById(rootView, id);
      if (discernLayout == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.rvDiscern;
      RecyclerView rvDiscern = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscern == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.labelContainer;
      AutoLayoutViewGroup labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      // Last lookup; only when this also succeeds does control reach the return below.
      id = com.galbenia.activity.R.id.selectedLabelContainer;
      AutoLayoutViewGroup selectedLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedLabelContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the root to be a
      // LinearLayout. The argument order must match the constructor's parameter order exactly;
      // many arguments share a type, such as TextView, EditText or LinearLayout, so a swap would
      // still compile but bind the wrong views.
      return new AcShareEditableBinding((LinearLayout) rootView, autoLayout, checkBox, gridView,
          lianxi, lltop, oneFrame, threeFrame, twoFrame, typeImage, typeText, typeview, typeimg,
          uploadphotos, view1, weather, weather1, xingming, xz, xz1, xzxs, xzxs1, xzxsText, zdMap,
          zdxq, zdxq1, zhs, zhs1, zhsText, zt, zxxx, zxxxhjlxr1, zxxxhjlxr2, zxxxhjlxr21, addressLayout, tvAddress, etShareText, inputCategoryLayout, etInputCategory, tvInputCount, baikeContentLayout, idBaikeContentImg, tvBaikeContent, tvBaikeContentImgText, alBaikeLayout, idAlBaikeImg, tvAlBaikeContent, tvAlBaikeImgText, discernLayout, rvDiscern, labelContainer, selectedLabelContainer);
    }
    // getResourceName turns the numeric id held at the break into its full resource name for a
    // readable message; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
