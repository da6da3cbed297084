/*
 * Holds direct, final references to the views of one layout: a ConstraintLayout root, four nested
 * ConstraintLayouts, an image, a LinearLayout container, nineteen TextViews, a plain View and a
 * title bar wrapped in its own IpeCommonTitlebarLayoutBinding. A binding is created either through
 * inflate, which inflates the layout and hands its root to bind, or by calling bind on a root that
 * has already been inflated. bind looks up each child by resource id in a fixed order. It builds
 * the binding only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first id it could not find. After construction nothing changes, and getRoot returns the root
 * so it can be shown or attached.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class IpeShopExchangeDetailsLayoutBinding implements ViewBinding {
  /**
   * bind does not look this view up: it casts the view it is given, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout stateContainer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text15;

  @NonNull
  public final TextView text16;

  @NonNull
  public final TextView text17;

  @NonNull
  public final TextView text18;

  @NonNull
  public final TextView text19;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * This is a nested binding built from the title bar view, not the raw view, so the title bar's
   * children are reached through its fields.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  /**
   * This is kept as a plain View; bind assigns it without narrowing to a subtype.
   */
  @NonNull
  public final View view;

  /**
   * Parameters come in a different order from the field declarations (title comes before the
   * TextViews), so callers must follow this parameter order, as bind does. Nothing is null-checked
   * here: bind reaches this constructor only after every lookup has returned a view.
   */
  public IpeShopExchangeDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
      @NonNull ImageView image, @NonNull LinearLayout stateContainer,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull TextView text9, @NonNull TextView text10,
      @NonNull TextView text11, @NonNull TextView text12, @NonNull TextView text13,
      @NonNull TextView text14, @NonNull TextView text15, @NonNull TextView text16,
      @NonNull TextView text17, @NonNull TextView text18, @NonNull TextView text19,
      @NonNull View view) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.image = image;
    this.stateContainer = stateContainer;
    this.title = title;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.text19 = text19;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent, and
   * the caller decides where it goes.
   */
  @NonNull
  public static IpeShopExchangeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShopExchangeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build the root's layout
    // params; any attaching is done separately below.
    View root = inflater.inflate(2131493630, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Each lookup sits inside the labeled block. A null result breaks out with id still holding that
   * lookup's id, while success at every step returns from inside the block, so the code after it
   * runs only on failure.
   */
  @NonNull
  public static IpeShopExchangeDetailsLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported by name.
    int id;
    missingId: {
      // Worked case: if firstLayout through stateContainer are all found but the title view is
      // not, id equals R.id.title at the break, and the exception names that resource.
      id = 2131296743;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, 2131296743);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131296744;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, 2131296744);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131296745;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, 2131296745);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131296785;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, 2131296785);
      if (fourthLayout == null) {
        break missingId;
      }

      id = 2131297902;
      ImageView image = ViewBindings.findChildViewById(rootView, 2131297902);
      if (image == null) {
        break missingId;
      }

      id = 2131298398;
      LinearLayout stateContainer = ViewBindings.findChildViewById(rootView, 2131298398);
      if (stateContainer == null) {
        break missingId;
      }

      // title is the only lookup keyed by a field of the imported R class rather than by a literal
      // id.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped in its nested binding straight away, before the remaining
      // lookups; any exception from that nested bind propagates out of this method unchanged.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299371;
      TextView text1 = ViewBindings.findChildViewById(rootView, 2131299371);
      if (text1 == null) {
        break missingId;
      }

      id = 2131299373;
      TextView text2 = ViewBindings.findChildViewById(rootView, 2131299373);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299568;
      TextView text3 = ViewBindings.findChildViewById(rootView, 2131299568);
      if (text3 == null) {
        break missingId;
      }

      id = 2131299569;
      TextView text4 = ViewBindings.findChildViewById(rootView, 2131299569);
      if (text4 == null) {
        break missingId;
      }

      id = 2131299610;
      TextView text5 = ViewBindings.findChildViewById(rootView, 2131299610);
      if (text5 == null) {
        break missingId;
      }

      id = 2131299611;
      TextView text6 = ViewBindings.findChildViewById(rootView, 2131299611);
      if (text6 == null) {
        break missingId;
      }

      id = 2131299612;
      TextView text7 = ViewBindings.findChildViewById(rootView, 2131299612);
      if (text7 == null) {
        break missingId;
      }

      id = 2131299613;
      TextView text8 = ViewBindings.findChildViewById(rootView, 2131299613);
      if (text8 == null) {
        break missingId;
      }

      id = 2131299615;
      TextView text9 = ViewBindings.findChildViewById(rootView, 2131299615);
      if (text9 == null) {
        break missingId;
      }

      id = 2131299616;
      TextView text10 = ViewBindings.findChildViewById(rootView, 2131299616);
      if (text10 == null) {
        break missingId;
      }

      id = 2131299823;
      TextView text11 = ViewBindings.findChildViewById(rootView, 2131299823);
      if (text11 == null) {
        break missingId;
      }

      id = 2131299824;
      TextView text12 = ViewBindings.findChildViewById(rootView, 2131299824);
      if (text12 == null) {
        break missingId;
      }

      id = 2131299825;
      TextView text13 = ViewBindings.findChildViewById(rootView, 2131299825);
      if (text13 == null) {
        break missingId;
      }

      id = 2131299826;
      TextView text14 = ViewBindings.findChildViewById(rootView, 2131299826);
      if (text14 == null) {
        break missingId;
      }

      id = 2131299956;
      TextView text15 = ViewBindings.findChildViewById(rootView, 2131299956);
      if (text15 == null) {
        break missingId;
      }

      id = 2131299957;
      TextView text16 = ViewBindings.findChildViewById(rootView, 2131299957);
      if (text16 == null) {
        break missingId;
      }

      id = 2131299961;
      TextView text17 = ViewBindings.findChildViewById(rootView, 2131299961);
      if (text17 == null) {
        break missingId;
      }

      id = 2131300013;
      TextView text18 = ViewBindings.findChildViewById(rootView, 2131300013);
      if (text18 == null) {
        break missingId;
      }

      id = 2131300015;
      TextView text19 = ViewBindings.findChildViewById(rootView, 2131300015);
      if (text19 == null) {
        break missingId;
      }

      // Several other bindings in this package look up this same id for their own view field.
      id = 2131300279;
      View view = ViewBindings.findChildViewById(rootView, 2131300279);
      if (view == null) {
        break missingId;
      }

      // Every argument except the root is known to be non-null here; the root is cast because it
      // is the view passed in, not a looked-up child.
      return new IpeShopExchangeDetailsLayoutBinding((ConstraintLayout) rootView, firstLayout,
          secondLayout, thirdLayout, fourthLayout, image, stateContainer, binding_title, text1,
          text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13,
          text14, text15, text16, text17, text18, text19, view);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
