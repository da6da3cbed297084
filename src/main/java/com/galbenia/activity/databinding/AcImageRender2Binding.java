/*
 * Holds typed references to the children of a LinearLayout-rooted image layout: a ShareViewPager
 * with a DragViewPagerIndicator, a HorizontalScrollView, numbered runs of template and style
 * icons, a title bar wrapped in its own binding, and a set of icons suffixed by letter. inflate
 * builds the tree and hands its root to bind, which runs 54 ID lookups in a fixed order and throws
 * with the resource name of the first one that finds nothing. Only after all of them succeed does
 * bind cast the root and call the constructor, which stores each view in a public final field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.DragViewPagerIndicator;
import com.bm.pollutionmap.view.ShareViewPager;
import com.mobile.auth.R;

/**
 * In the code shown, only bind creates instances; the public constructor checks nothing, so a
 * direct caller must pass views that come from one tree.
 */
public final class AcImageRender2Binding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; unlike the other bindings in this document, no
   * second field refers to the root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final HorizontalScrollView scrollArea;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * DragViewPagerIndicator is a custom view class; whatever sits at its ID in the layout must be
   * of that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DragViewPagerIndicator pageIndicator;

  /**
   * Each of the eight template icons gets its own field; nothing groups them in an array or list,
   * so code that walks over them must name every field.
   */
  @NonNull
  public final ImageView templateIcon1;

  @NonNull
  public final ImageView templateIcon2;

  @NonNull
  public final ImageView templateIcon3;

  @NonNull
  public final ImageView templateIcon4;

  @NonNull
  public final ImageView templateIcon5;

  @NonNull
  public final ImageView templateIcon6;

  @NonNull
  public final ImageView templateIcon7;

  @NonNull
  public final ImageView templateIcon8;

  /**
   * The nine style icons are likewise separate fields with separate lookups; adding a tenth means
   * a new field, constructor parameter, assignment and lookup.
   */
  @NonNull
  public final ImageView styleIcon1;

  @NonNull
  public final ImageView styleIcon2;

  @NonNull
  public final ImageView styleIcon3;

  @NonNull
  public final ImageView styleIcon4;

  @NonNull
  public final ImageView styleIcon5;

  @NonNull
  public final ImageView styleIcon6;

  @NonNull
  public final ImageView styleIcon7;

  @NonNull
  public final ImageView styleIcon8;

  @NonNull
  public final ImageView styleIcon9;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * A nested binding rather than a View; the title bar's inner views are reached through it.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  /**
   * Declared as plain View, so any view type at its ID satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View topView;

  /**
   * ShareViewPager is a custom class; like the indicator, the view at its ID must have exactly
   * that type or be a subclass of it.
   */
  @NonNull
  public final ShareViewPager imagePager;

  /**
   * The letter-suffixed icons skip B, C, F and G; each one present is required, and a missing one
   * stops bind like any other view.
   */
  @NonNull
  public final ImageView iconA;

  @NonNull
  public final ImageView iconD;

  @NonNull
  public final ImageView iconE;

  @NonNull
  public final ImageView iconH;

  @NonNull
  public final ImageView iconI;

  @NonNull
  public final ImageView iconJ;

  @NonNull
  public final ImageView iconK;

  @NonNull
  public final ImageView iconL;

  @NonNull
  public final ImageView iconM;

  @NonNull
  public final ImageView iconN;

  @NonNull
  public final ImageView iconO;

  @NonNull
  public final ImageView iconP;

  @NonNull
  public final ImageView iconQ;

  @NonNull
  public final ImageView iconR;

  @NonNull
  public final ImageView iconS;

  @NonNull
  public final ImageView iconT;

  @NonNull
  public final ImageView iconU;

  @NonNull
  public final ImageView iconV;

  @NonNull
  public final ImageView iconW;

  @NonNull
  public final ImageView iconX;

  @NonNull
  public final ImageView iconY;

  @NonNull
  public final ImageView iconZ;

  @NonNull
  public final LinearLayout markerLayout;

  /**
   * Typed LinearLayout, so the view at its ID must be a LinearLayout or a subclass, or bind fails
   * on the assignment.
   */
  @NonNull
  public final LinearLayout divider;

  /**
   * Takes all 55 views by position; because most parameters share the ImageView type, swapping two
   * arguments still compiles and binds the wrong view to a field.
   */
  public AcImageRender2Binding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull HorizontalScrollView scrollArea, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull LinearLayout bottomLayout,
      @NonNull DragViewPagerIndicator pageIndicator, @NonNull ImageView templateIcon1,
      @NonNull ImageView templateIcon2, @NonNull ImageView templateIcon3,
      @NonNull ImageView templateIcon4, @NonNull ImageView templateIcon5,
      @NonNull ImageView templateIcon6, @NonNull ImageView templateIcon7,
      @NonNull ImageView templateIcon8, @NonNull ImageView styleIcon1,
      @NonNull ImageView styleIcon2, @NonNull ImageView styleIcon3,
      @NonNull ImageView styleIcon4, @NonNull ImageView styleIcon5,
      @NonNull ImageView styleIcon6, @NonNull ImageView styleIcon7,
      @NonNull ImageView styleIcon8, @NonNull ImageView styleIcon9,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull LinearLayout toolbarLayout, @NonNull IpeCommonTitlebarLayoutBinding titleBar,
      @NonNull View topView, @NonNull ShareViewPager imagePager, @NonNull ImageView iconA, @NonNull ImageView iconD, @NonNull ImageView iconE, @NonNull ImageView iconH, @NonNull ImageView iconI, @NonNull ImageView iconJ, @NonNull ImageView iconK, @NonNull ImageView iconL, @NonNull ImageView iconM, @NonNull ImageView iconN, @NonNull ImageView iconO, @NonNull ImageView iconP, @NonNull ImageView iconQ, @NonNull ImageView iconR, @NonNull ImageView iconS, @NonNull ImageView iconT, @NonNull ImageView iconU, @NonNull ImageView iconV, @NonNull ImageView iconW, @NonNull ImageView iconX, @NonNull ImageView iconY, @NonNull ImageView iconZ, @NonNull LinearLayout markerLayout, @NonNull LinearLayout divider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.scrollArea = scrollArea;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bottomLayout = bottomLayout;
    this.pageIndicator = pageIndicator;
    this.templateIcon1 = templateIcon1;
    this.templateIcon2 = templateIcon2;
    this.templateIcon3 = templateIcon3;
    this.templateIcon4 = templateIcon4;
    this.templateIcon5 = templateIcon5;
    this.templateIcon6 = templateIcon6;
    this.templateIcon7 = templateIcon7;
    this.templateIcon8 = templateIcon8;
    this.styleIcon1 = styleIcon1;
    this.styleIcon2 = styleIcon2;
    this.styleIcon3 = styleIcon3;
    this.styleIcon4 = styleIcon4;
    this.styleIcon5 = styleIcon5;
    this.styleIcon6 = styleIcon6;
    this.styleIcon7 = styleIcon7;
    this.styleIcon8 = styleIcon8;
    this.styleIcon9 = styleIcon9;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.toolbarLayout = toolbarLayout;
    this.titleBar = titleBar;
    this.topView = topView;
    this.imagePager = imagePager;
    this.iconA = iconA;
    this.iconD = iconD;
    this.iconE = iconE;
    this.iconH = iconH;
    this.iconI = iconI;
    this.iconJ = iconJ;
    this.iconK = iconK;
    this.iconL = iconL;
    this.iconM = iconM;
    this.iconN = iconN;
    this.iconO = iconO;
    this.iconP = iconP;
    this.iconQ = iconQ;
    this.iconR = iconR;
    this.iconS = iconS;
    this.iconT = iconT;
    this.iconU = iconU;
    this.iconV = iconV;
    this.iconW = iconW;
    this.iconX = iconX;
    this.iconY = iconY;
    this.iconZ = iconZ;
    this.markerLayout = markerLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the root LinearLayout received by bind.
    return rootView;
  }

  @NonNull
  public static AcImageRender2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcImageRender2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false because LayoutInflater given true would return the parent rather
    // than the new root, which bind needs.
    View root = inflater.inflate(2131492923, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcImageRender2Binding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    // Labeled block: any failed lookup breaks straight to the throw at the end, so the constructor
    // runs only when every lookup inside succeeds.
    missingId: {
      id = 2131296624;
      // findChildViewById searches the children of rootView, not rootView itself, so the root is
      // never found this way and is cast instead.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297250;
      HorizontalScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = 2131297332;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131297334;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131298303;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131298690;
      DragViewPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The template icons are looked up one by one; if any is absent, the style icons and
      // everything after them are never searched.
      id = 2131299052;
      ImageView templateIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon1 == null) {
        break missingId;
      }

      id = 2131299053;
      ImageView templateIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon2 == null) {
        break missingId;
      }

      id = 2131299054;
      ImageView templateIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon3 == null) {
        break missingId;
      }

      id = 2131299055;
      ImageView templateIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon4 == null) {
        break missingId;
      }

      id = 2131299056;
      ImageView templateIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon5 == null) {
        break missingId;
      }

      id = 2131299057;
      ImageView templateIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon6 == null) {
        break missingId;
      }

      id = 2131299058;
      ImageView templateIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon7 == null) {
        break missingId;
      }

      id = 2131299059;
      ImageView templateIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon8 == null) {
        break missingId;
      }

      // The nine style lookups follow the templates; a missing style icon stops bind before the
      // toolbar icons, title bar or pager are searched.
      id = 2131299084;
      ImageView styleIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon1 == null) {
        break missingId;
      }

      id = 2131299085;
      ImageView styleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon2 == null) {
        break missingId;
      }

      id = 2131299086;
      ImageView styleIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon3 == null) {
        break missingId;
      }

      id = 2131299087;
      ImageView styleIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon4 == null) {
        break missingId;
      }

      id = 2131299088;
      ImageView styleIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon5 == null) {
        break missingId;
      }

      id = 2131299089;
      ImageView styleIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon6 == null) {
        break missingId;
      }

      id = 2131299090;
      ImageView styleIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon7 == null) {
        break missingId;
      }

      id = 2131299091;
      ImageView styleIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon8 == null) {
        break missingId;
      }

      id = 2131299092;
      ImageView styleIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon9 == null) {
        break missingId;
      }

      // firstIcon, secondIcon and thirdIcon are three independent lookups; none depends on another
      // being present.
      id = 2131299095;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131299110;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131299111;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131299202;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // This ID comes from com.mobile.auth.R rather than a numeric literal; the failure path is
      // the same, and the message still gives its resource name.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before the topView lookup, so a failure inside the title bar stops
      // this method before any later view is searched.
      IpeCommonTitlebarLayoutBinding titleBarBinding = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = 2131299327;
      // The result is not narrowed to any widget type, so only a missing view can fail here.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = 2131300297;
      ShareViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      // From here on, IDs are taken by name from com.galbenia.activity.R.id instead of numeric
      // literals; the lookup, the null check and the message built from the resource name work the
      // same.
      id = com.galbenia.activity.R.id.iconA;
      ImageView iconA = ViewBindings.findChildViewById(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconD;
      ImageView iconD = ViewBindings.findChildViewById(rootView, id);
      if (iconD == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconE;
      ImageView iconE = ViewBindings.findChildViewById(rootView, id);
      if (iconE == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconH;
      ImageView iconH = ViewBindings.findChildViewById(rootView, id);
      if (iconH == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconI;
      ImageView iconI = ViewBindings.findChildViewById(rootView, id);
      if (iconI == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconJ;
      ImageView iconJ = ViewBindings.findChildViewById(rootView, id);
      if (iconJ == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconK;
      ImageView iconK = ViewBindings.findChildViewById(rootView, id);
      if (iconK == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconL;
      ImageView iconL = ViewBindings.findChildViewById(rootView, id);
      if (iconL == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconM;
      ImageView iconM = ViewBindings.findChildViewById(rootView, id);
      if (iconM == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconN;
      ImageView iconN = ViewBindings.findChildViewById(rootView, id);
      if (iconN == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconO;
      ImageView iconO = ViewBindings.findChildViewById(rootView, id);
      if (iconO == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconP;
      ImageView iconP = ViewBindings.findChildViewById(rootView, id);
      if (iconP == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconQ;
      ImageView iconQ = ViewBindings.findChildViewById(rootView, id);
      if (iconQ == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconR;
      ImageView iconR = ViewBindings.findChildViewById(rootView, id);
      if (iconR == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconS;
      ImageView iconS = ViewBindings.findChildViewById(rootView, id);
      if (iconS == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconT;
      ImageView iconT = ViewBindings.findChildViewById(rootView, id);
      if (iconT == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconU;
      ImageView iconU = ViewBindings.findChildViewById(rootView, id);
      if (iconU == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconV;
      ImageView iconV = ViewBindings.findChildViewById(rootView, id);
      if (iconV == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconW;
      ImageView iconW = ViewBindings.findChildViewById(rootView, id);
      if (iconW == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconX;
      ImageView iconX = ViewBindings.findChildViewById(rootView, id);
      if (iconX == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.iconY;
      ImageView iconY = ViewBindings.findChildViewById(rootView, id);
      if (iconY == null) {
        break missingId;
      }

      // iconZ is the last of the letter-suffixed lookups; after it only markerLayout and divider
      // remain.
      id = com.galbenia.activity.R.id.iconZ;
      ImageView iconZ = ViewBindings.findChildViewById(rootView, id);
      if (iconZ == null) {
        break missingId;
      }

      id = com.galbenia.activity.R.id.markerLayout;
      LinearLayout markerLayout = ViewBindings.findChildViewById(rootView, id);
      if (markerLayout == null) {
        break missingId;
      }

      // The final lookup; id keeps this value at the throw only when this view is the one missing.
      id = com.galbenia.activity.R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after all 54 lookups; a root of another type with every child
      // present throws ClassCastException here and not the missing-view exception.
      return new AcImageRender2Binding((LinearLayout) rootView, closeIcon, scrollArea, leftIcon,
          rightIcon, bottomLayout, pageIndicator, templateIcon1, templateIcon2, templateIcon3,
          templateIcon4, templateIcon5, templateIcon6, templateIcon7, templateIcon8, styleIcon1,
          styleIcon2, styleIcon3, styleIcon4, styleIcon5, styleIcon6, styleIcon7, styleIcon8,
          styleIcon9, firstIcon, secondIcon, thirdIcon, toolbarLayout, titleBarBinding, topView,
          imagePager, iconA, iconD, iconE, iconH, iconI, iconJ, iconK, iconL, iconM, iconN, iconO, iconP, iconQ, iconR, iconS, iconT, iconU, iconV, iconW, iconX, iconY, iconZ, markerLayout, divider);
    }
    // For example, if styleIcon3 is absent, id still holds 2131299086, every later lookup was
    // skipped, and that ID's resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return of bind holds on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
