/*
 * Binds the ipe_shop_details_layout resource into typed fields, including a nested binding for an
 * included title bar. inflate creates the tree and passes its root to bind, which resolves each
 * required child by ID in a fixed order. The title view is found like the rest and then handed to
 * IpeCommonTitlebarLayoutBinding.bind, so its inner views are checked during this same call. A
 * missing view at either level stops binding with an exception.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeShopDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView commodityImg;

  @NonNull
  public final RecyclerView commodityList;

  @NonNull
  public final SmartRefreshLayout commoditySmart;

  @NonNull
  public final RecyclerView dataList;

  /**
   * A binding of its own rather than a view, giving access to the title bar's inner views; its
   * root is the view with the title ID.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductXl;

  @NonNull
  public final TextView txtStock;

  @NonNull
  public final TextView txtTheIntroduction;

  @NonNull
  public final View viewF;

  /**
   * Takes the already-built title binding, not a raw view; bind constructs it before calling this.
   */
  public IpeShopDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commodityImg, @NonNull RecyclerView commodityList,
      @NonNull SmartRefreshLayout commoditySmart, @NonNull RecyclerView dataList,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView txtPrice,
      @NonNull TextView txtProductName, @NonNull TextView txtProductXl, @NonNull TextView txtStock,
      @NonNull TextView txtTheIntroduction, @NonNull View viewF) {
    this.rootView = rootView;
    this.commodityImg = commodityImg;
    this.commodityList = commodityList;
    this.commoditySmart = commoditySmart;
    this.dataList = dataList;
    this.title = title;
    this.txtPrice = txtPrice;
    this.txtProductName = txtProductName;
    this.txtProductXl = txtProductXl;
    this.txtStock = txtStock;
    this.txtTheIntroduction = txtTheIntroduction;
    this.viewF = viewF;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static IpeShopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.ipe_shop_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commodityImg;
      ImageView commodityImg = ViewBindings.findChildViewById(rootView, id);
      if (commodityImg == null) {
        break missingId;
      }

      id = R.id.commodityList;
      RecyclerView commodityList = ViewBindings.findChildViewById(rootView, id);
      if (commodityList == null) {
        break missingId;
      }

      id = R.id.commoditySmart;
      SmartRefreshLayout commoditySmart = ViewBindings.findChildViewById(rootView, id);
      if (commoditySmart == null) {
        break missingId;
      }

      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View because only its presence is checked here; its contents are checked
      // by the nested bind below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Fails with its own exception if a view inside the title bar is missing, before txtPrice
      // and the later IDs are looked up.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProductXl;
      TextView txtProductXl = ViewBindings.findChildViewById(rootView, id);
      if (txtProductXl == null) {
        break missingId;
      }

      id = R.id.txtStock;
      TextView txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      id = R.id.txtTheIntroduction;
      TextView txtTheIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (txtTheIntroduction == null) {
        break missingId;
      }

      id = R.id.viewF;
      View viewF = ViewBindings.findChildViewById(rootView, id);
      if (viewF == null) {
        break missingId;
      }

      // Reached only when every lookup, including the nested title binding, has succeeded.
      return new IpeShopDetailsLayoutBinding((ConstraintLayout) rootView, commodityImg,
          commodityList, commoditySmart, dataList, binding_title, txtPrice, txtProductName,
          txtProductXl, txtStock, txtTheIntroduction, viewF);
    }
    // Only IDs looked up in this method reach here; a failure inside the title binding is raised
    // from that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
