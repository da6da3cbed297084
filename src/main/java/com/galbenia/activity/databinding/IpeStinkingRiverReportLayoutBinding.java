/*
 * Holds typed references to the views of one inflated report screen, so callers can reach them by
 * field instead of by repeated id lookups. Both inflate methods create the tree and then call
 * bind; callers with an existing tree can call bind directly. bind looks up each required view by
 * id in a fixed order and builds a nested binding for the title bar. It then passes everything to
 * the constructor, which only stores the references. The first required view that cannot be found
 * stops the lookups with a NullPointerException naming that resource, and a later group of views
 * is looked up without that check.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.ui.river.HCH_ReportImageView;
import com.galbenia.activity.R;

/**
 * Every field is assigned once in the constructor and never reassigned. A binding therefore
 * describes only the tree it was built from, and a newly inflated tree needs a new binding.
 */
public final class IpeStinkingRiverReportLayoutBinding implements ViewBinding {
  /**
   * The view handed out by getRoot. When the binding comes from bind, this field and contentLayout
   * receive the same ConstraintLayout object, so they refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * All four checkBox fields are required lookups in bind. The four cb fields further down are
   * looked up without a null check.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxFour;

  @NonNull
  public final AppCompatCheckBox checkBoxOne;

  @NonNull
  public final AppCompatCheckBox checkBoxThree;

  @NonNull
  public final AppCompatCheckBox checkBoxTwo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * The seven radioGroup fields and the twenty-two radioButton fields are all required. bind
   * breaks to the missing-view error if any one of them is absent.
   */
  @NonNull
  public final RadioGroup radioGroupFive;

  @NonNull
  public final RadioGroup radioGroupFour;

  @NonNull
  public final RadioGroup radioGroupOne;

  @NonNull
  public final RadioGroup radioGroupSeven;

  @NonNull
  public final RadioGroup radioGroupSix;

  @NonNull
  public final RadioGroup radioGroupThree;

  @NonNull
  public final RadioGroup radioGroupTwo;

  @NonNull
  public final RadioButton radioButtonEight;

  @NonNull
  public final RadioButton radioButtonEighteen;

  @NonNull
  public final RadioButton radioButtonEleven;

  @NonNull
  public final RadioButton radioButtonFifteen;

  @NonNull
  public final RadioButton radioButtonFive;

  @NonNull
  public final RadioButton radioButtonFour;

  @NonNull
  public final RadioButton radioButtonFourteen;

  @NonNull
  public final RadioButton radioButtonNine;

  @NonNull
  public final RadioButton radioButtonNineteen;

  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final RadioButton radioButtonSeven;

  @NonNull
  public final RadioButton radioButtonSeventeen;

  @NonNull
  public final RadioButton radioButtonSix;

  @NonNull
  public final RadioButton radioButtonSixteen;

  @NonNull
  public final RadioButton radioButtonTen;

  @NonNull
  public final RadioButton radioButtonThirteen;

  @NonNull
  public final RadioButton radioButtonThree;

  @NonNull
  public final RadioButton radioButtonTwelve;

  @NonNull
  public final RadioButton radioButtonTwenty;

  @NonNull
  public final RadioButton radioButtonTwentyOne;

  @NonNull
  public final RadioButton radioButtonTwentyTwo;

  @NonNull
  public final RadioButton radioButtonTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final AppCompatEditText secondEditText;

  /**
   * Typed as the ConsecutiveScrollerLayout library class, so the layout must declare that class or
   * a subclass under this id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final Button submitButton;

  /**
   * A binding for the title bar subtree rather than a View. bind builds it by passing the view
   * found under the title id to IpeCommonTitlebarLayoutBinding.bind.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  /**
   * The ten textView fields are required, and bind fails if any of them is missing.
   */
  @NonNull
  public final TextView textViewEight;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final TextView textViewTen;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewTwo;

  /**
   * Declared as plain View, so these four fields accept whatever view class the layout puts under
   * their ids.
   */
  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Typed as HCH_ReportImageView, so the view under this id must be that class or a subclass for
   * the lookup result to be assignable.
   */
  @NonNull
  public final HCH_ReportImageView rightImageView;

  /**
   * This field and every field after it up to tvAddress come from lookups that bind does not
   * null-check. Each of them is null when its id is absent from the inflated tree.
   */
  @NonNull
  public final AppCompatCheckBox cbSina;

  @NonNull
  public final AppCompatCheckBox cbWeiXin;

  @NonNull
  public final AppCompatCheckBox cbWeChatCircle;

  @NonNull
  public final AppCompatCheckBox cbQQZone;

  @NonNull
  public final LinearLayout layoutSewageDischarge;

  @NonNull
  public final LinearLayout layoutTagSmell;

  @NonNull
  public final LinearLayout layoutTagColor;

  @NonNull
  public final LinearLayout layoutTagRubbish;

  @NonNull
  public final LinearLayout layoutTagSewage;

  /**
   * These seven RadioGroup fields are stored separately from rbLevelOne through
   * rbSewageReCorrected. Nothing here ties a button to a group; that relation exists only in the
   * layout.
   */
  @NonNull
  public final RadioGroup rgLevel;

  @NonNull
  public final RadioGroup rgSewage;

  @NonNull
  public final RadioGroup rgSewageDischarge;

  @NonNull
  public final RadioGroup rgTags;

  @NonNull
  public final RadioGroup rgObserveRenovate;

  @NonNull
  public final RadioGroup rgObserveFeeling;

  @NonNull
  public final RadioGroup rgChangeFeeling;

  @NonNull
  public final RadioButton rbLevelOne;

  @NonNull
  public final RadioButton rbLevelTwo;

  @NonNull
  public final RadioButton rbLevelThree;

  @NonNull
  public final RadioButton rbSewageReCorrected;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final AppCompatEditText etRiverName;

  @NonNull
  public final TextView tvAddress;

  /**
   * Stores each argument in the field of the same name, without checks. The parameter order
   * differs from the field declaration order, and many neighbouring parameters share a type, so
   * swapped arguments in bind still compile. A new view has to be added here and in bind's
   * argument list at the same position.
   */
  public IpeStinkingRiverReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText firstEditText, @NonNull AppCompatEditText secondEditText,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RadioGroup radioGroupOne,
      @NonNull RadioGroup radioGroupTwo, @NonNull RadioGroup radioGroupThree,
      @NonNull RadioButton radioButtonOne, @NonNull RadioButton radioButtonTwo,
      @NonNull RadioButton radioButtonThree, @NonNull RadioButton radioButtonFour,
      @NonNull RadioButton radioButtonFive, @NonNull RadioButton radioButtonSix,
      @NonNull RadioButton radioButtonSeven, @NonNull RadioButton radioButtonEight,
      @NonNull RadioButton radioButtonNine, @NonNull RecyclerView recyclerView,
      @NonNull RadioButton radioButtonTen, @NonNull HCH_ReportImageView rightImageView,
      @NonNull RadioButton radioButtonEleven, @NonNull RadioButton radioButtonTwelve,
      @NonNull RadioButton radioButtonThirteen, @NonNull RadioButton radioButtonFourteen,
      @NonNull RadioGroup radioGroupFour, @NonNull RadioButton radioButtonFifteen,
      @NonNull RadioGroup radioGroupFive, @NonNull RadioButton radioButtonSixteen,
      @NonNull RadioButton radioButtonSeventeen, @NonNull RadioGroup radioGroupSix,
      @NonNull RadioButton radioButtonEighteen, @NonNull RadioGroup radioGroupSeven,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatCheckBox checkBoxOne, @NonNull AppCompatCheckBox checkBoxTwo,
      @NonNull AppCompatCheckBox checkBoxThree, @NonNull AppCompatCheckBox checkBoxFour,
      @NonNull Button submitButton, @NonNull IpeCommonTitlebarLayoutBinding titleBar,
      @NonNull TextView textViewOne, @NonNull TextView textViewTwo,
      @NonNull TextView textViewThree, @NonNull RadioButton radioButtonNineteen,
      @NonNull RadioButton radioButtonTwenty, @NonNull TextView textViewFour,
      @NonNull TextView textViewFive, @NonNull TextView textViewSix,
      @NonNull RadioButton radioButtonTwentyOne, @NonNull TextView textViewSeven,
      @NonNull TextView textViewEight, @NonNull TextView textViewNine,
      @NonNull TextView textViewTen, @NonNull RadioButton radioButtonTwentyTwo,
      @NonNull View viewOne, @NonNull View viewTwo, @NonNull View viewThree,
      @NonNull View viewFour, @NonNull AppCompatCheckBox cbSina, @NonNull AppCompatCheckBox cbWeiXin, @NonNull AppCompatCheckBox cbWeChatCircle, @NonNull AppCompatCheckBox cbQQZone, @NonNull LinearLayout layoutSewageDischarge, @NonNull LinearLayout layoutTagSmell, @NonNull LinearLayout layoutTagColor, @NonNull LinearLayout layoutTagRubbish, @NonNull LinearLayout layoutTagSewage, @NonNull RadioGroup rgLevel, @NonNull RadioGroup rgSewage, @NonNull RadioGroup rgSewageDischarge, @NonNull RadioGroup rgTags, @NonNull RadioGroup rgObserveRenovate, @NonNull RadioGroup rgObserveFeeling, @NonNull RadioGroup rgChangeFeeling, @NonNull RadioButton rbLevelOne, @NonNull RadioButton rbLevelTwo, @NonNull RadioButton rbLevelThree, @NonNull RadioButton rbSewageReCorrected, @NonNull AppCompatEditText etDescription, @NonNull AppCompatEditText etRiverName, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.contentLayout = contentLayout;
    this.radioGroupOne = radioGroupOne;
    this.radioGroupTwo = radioGroupTwo;
    this.radioGroupThree = radioGroupThree;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.radioButtonThree = radioButtonThree;
    this.radioButtonFour = radioButtonFour;
    this.radioButtonFive = radioButtonFive;
    this.radioButtonSix = radioButtonSix;
    this.radioButtonSeven = radioButtonSeven;
    this.radioButtonEight = radioButtonEight;
    this.radioButtonNine = radioButtonNine;
    this.recyclerView = recyclerView;
    this.radioButtonTen = radioButtonTen;
    this.rightImageView = rightImageView;
    this.radioButtonEleven = radioButtonEleven;
    this.radioButtonTwelve = radioButtonTwelve;
    this.radioButtonThirteen = radioButtonThirteen;
    this.radioButtonFourteen = radioButtonFourteen;
    this.radioGroupFour = radioGroupFour;
    this.radioButtonFifteen = radioButtonFifteen;
    this.radioGroupFive = radioGroupFive;
    this.radioButtonSixteen = radioButtonSixteen;
    this.radioButtonSeventeen = radioButtonSeventeen;
    this.radioGroupSix = radioGroupSix;
    this.radioButtonEighteen = radioButtonEighteen;
    this.radioGroupSeven = radioGroupSeven;
    this.scrollerLayout = scrollerLayout;
    this.bottomLayout = bottomLayout;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxFour = checkBoxFour;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.radioButtonNineteen = radioButtonNineteen;
    this.radioButtonTwenty = radioButtonTwenty;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.radioButtonTwentyOne = radioButtonTwentyOne;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
    this.textViewNine = textViewNine;
    this.textViewTen = textViewTen;
    this.radioButtonTwentyTwo = radioButtonTwentyTwo;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.cbSina = cbSina;
    this.cbWeiXin = cbWeiXin;
    this.cbWeChatCircle = cbWeChatCircle;
    this.cbQQZone = cbQQZone;
    this.layoutSewageDischarge = layoutSewageDischarge;
    this.layoutTagSmell = layoutTagSmell;
    this.layoutTagColor = layoutTagColor;
    this.layoutTagRubbish = layoutTagRubbish;
    this.layoutTagSewage = layoutTagSewage;
    this.rgLevel = rgLevel;
    this.rgSewage = rgSewage;
    this.rgSewageDischarge = rgSewageDischarge;
    this.rgTags = rgTags;
    this.rgObserveRenovate = rgObserveRenovate;
    this.rgObserveFeeling = rgObserveFeeling;
    this.rgChangeFeeling = rgChangeFeeling;
    this.rbLevelOne = rbLevelOne;
    this.rbLevelTwo = rbLevelTwo;
    this.rbLevelThree = rbLevelThree;
    this.rbSewageReCorrected = rbSewageReCorrected;
    this.etDescription = etDescription;
    this.etRiverName = etRiverName;
    this.tvAddress = tvAddress;
  }

  /**
   * Satisfies ViewBinding by returning the outermost view. For a binding built by bind, this is
   * the view bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must place getRoot() somewhere itself,
   * for example through setContentView or addView.
   */
  @NonNull
  public static IpeStinkingRiverReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the view by hand when asked. This lets
   * parent supply layout parameters even when the view is left detached. parent must be non-null
   * whenever attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static IpeStinkingRiverReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The int argument is the layout resource id. Passing parent with false lets the inflater read
    // the root's layout attributes against that parent without adding the view.
    View root = inflater.inflate(2131493678, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing view, the root stays
      // attached to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required view fails at inflation time
    // rather than on first use of a field.
    return bind(root);
  }

  /**
   * Finds each required view under rootView, stopping at the first absent one; otherwise it
   * returns a binding holding them all. Each found view is cast to its field type on assignment,
   * so a view of another class under a matching id raises ClassCastException, not the missing-view
   * error. rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static IpeStinkingRiverReportLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every successful path returns from inside this labelled block. Each break missingId jumps to
    // the error code after it, with id still holding the id that failed.
    missingId: {
      // Example: if this edit text is found but the one under 2131297016 is not, the second break
      // fires with id set to 2131297016. The exception then names that resource.
      id = 2131296994;
      AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = 2131297016;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = 2131298365;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131298412;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Not a lookup, so no id is recorded and this step can never reach the missing-view error.
      // The root itself serves as contentLayout, and the cast throws ClassCastException when the
      // root is of another type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131298655;
      RadioGroup radioGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOne == null) {
        break missingId;
      }

      id = 2131298656;
      RadioGroup radioGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTwo == null) {
        break missingId;
      }

      id = 2131298657;
      RadioGroup radioGroupThree = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupThree == null) {
        break missingId;
      }

      id = 2131298785;
      RadioButton radioButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOne == null) {
        break missingId;
      }

      id = 2131298786;
      RadioButton radioButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwo == null) {
        break missingId;
      }

      id = 2131298787;
      RadioButton radioButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThree == null) {
        break missingId;
      }

      id = 2131298788;
      RadioButton radioButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFour == null) {
        break missingId;
      }

      id = 2131298789;
      RadioButton radioButtonFive = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFive == null) {
        break missingId;
      }

      id = 2131298790;
      RadioButton radioButtonSix = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSix == null) {
        break missingId;
      }

      id = 2131298791;
      RadioButton radioButtonSeven = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSeven == null) {
        break missingId;
      }

      id = 2131298792;
      RadioButton radioButtonEight = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEight == null) {
        break missingId;
      }

      id = 2131298793;
      RadioButton radioButtonNine = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNine == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298836;
      RadioButton radioButtonTen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTen == null) {
        break missingId;
      }

      id = 2131298837;
      HCH_ReportImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = 2131298838;
      RadioButton radioButtonEleven = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEleven == null) {
        break missingId;
      }

      id = 2131298839;
      RadioButton radioButtonTwelve = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwelve == null) {
        break missingId;
      }

      id = 2131298840;
      RadioButton radioButtonThirteen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThirteen == null) {
        break missingId;
      }

      id = 2131298841;
      RadioButton radioButtonFourteen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFourteen == null) {
        break missingId;
      }

      id = 2131298847;
      RadioGroup radioGroupFour = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFour == null) {
        break missingId;
      }

      id = 2131298848;
      RadioButton radioButtonFifteen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFifteen == null) {
        break missingId;
      }

      id = 2131298849;
      RadioGroup radioGroupFive = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFive == null) {
        break missingId;
      }

      id = 2131298850;
      RadioButton radioButtonSixteen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSixteen == null) {
        break missingId;
      }

      id = 2131298851;
      RadioButton radioButtonSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSeventeen == null) {
        break missingId;
      }

      id = 2131298852;
      RadioGroup radioGroupSix = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSix == null) {
        break missingId;
      }

      id = 2131298853;
      RadioButton radioButtonEighteen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEighteen == null) {
        break missingId;
      }

      id = 2131298862;
      RadioGroup radioGroupSeven = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSeven == null) {
        break missingId;
      }

      id = 2131299012;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = 2131299079;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131299097;
      AppCompatCheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = 2131299102;
      AppCompatCheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      id = 2131299112;
      AppCompatCheckBox checkBoxThree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThree == null) {
        break missingId;
      }

      id = 2131299113;
      AppCompatCheckBox checkBoxFour = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFour == null) {
        break missingId;
      }

      id = 2131299210;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This id is read from the title field of com.mobile.auth.R rather than written as a numeric
      // literal like the lookups around it.
      id = com.mobile.auth.R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs only after the title view is known to exist. Any exception it raises
      // comes from the title bar binding, not from this method's missing-view message.
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = 2131299371;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = 2131299464;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = 2131299465;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = 2131299493;
      RadioButton radioButtonNineteen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNineteen == null) {
        break missingId;
      }

      id = 2131299503;
      RadioButton radioButtonTwenty = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwenty == null) {
        break missingId;
      }

      id = 2131299561;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = 2131299603;
      TextView textViewFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = 2131299604;
      TextView textViewSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewSix == null) {
        break missingId;
      }

      id = 2131299632;
      RadioButton radioButtonTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwentyOne == null) {
        break missingId;
      }

      id = 2131299875;
      TextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeven == null) {
        break missingId;
      }

      id = 2131300028;
      TextView textViewEight = ViewBindings.findChildViewById(rootView, id);
      if (textViewEight == null) {
        break missingId;
      }

      id = 2131300029;
      TextView textViewNine = ViewBindings.findChildViewById(rootView, id);
      if (textViewNine == null) {
        break missingId;
      }

      id = 2131300030;
      TextView textViewTen = ViewBindings.findChildViewById(rootView, id);
      if (textViewTen == null) {
        break missingId;
      }

      id = 2131300071;
      RadioButton radioButtonTwentyTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwentyTwo == null) {
        break missingId;
      }

      // These four are the last checked lookups. Once viewFour is found, no later step in this
      // method can reach the missing-view error.
      id = 2131300279;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = 2131300282;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = 2131300283;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131300284;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      // From here on, lookups use named R ids and have no null checks. A missing view yields a
      // null field instead of a break, and id keeps the value of the last checked lookup. The
      // explicit casts match the field types.
      AppCompatCheckBox cbSina = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.stinking_river_cb_sina);
      AppCompatCheckBox cbWeiXin = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.stinking_river_cb_weixin);
      AppCompatCheckBox cbWeChatCircle = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.stinking_river_cb_wechat_circle);
      AppCompatCheckBox cbQQZone = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.stinking_river_cb_qqzone);
      LinearLayout layoutSewageDischarge = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stinking_river_sewage_discharge_layout);
      LinearLayout layoutTagSmell = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stinking_river_tag_smell_layout);
      LinearLayout layoutTagColor = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stinking_river_tag_color_layout);
      LinearLayout layoutTagRubbish = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stinking_river_tag_rubbish_layout);
      LinearLayout layoutTagSewage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stinking_river_tag_sewage_layout);
      RadioGroup rgLevel = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.stinking_river_rg_level);
      RadioGroup rgSewage = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.stinking_river_rg_sewage);
      RadioGroup rgSewageDischarge = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.stinking_river_rg_sewage_discharge);
      RadioGroup rgTags = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.stinking_river_rg_tags);
      RadioGroup rgObserveRenovate = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.stinking_river_rg_observe_renovate);
      RadioGroup rgObserveFeeling = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.stinking_river_rg_observe_feeling);
      RadioGroup rgChangeFeeling = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.stinking_river_rg_change_feeling);
      // The three level buttons are looked up under their own ids, independently of rgLevel, so
      // finding them does not depend on that group being present.
      RadioButton rbLevelOne = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbBlackRiverTagStatusOne);
      RadioButton rbLevelTwo = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbBlackRiverCorrectedStatusTwo);
      RadioButton rbLevelThree = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbBlackRiverTagStatusThree);
      RadioButton rbSewageReCorrected = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbWaterBlackCorrectedIsSewageReCorrected);
      AppCompatEditText etDescription = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.stinking_river_description);
      AppCompatEditText etRiverName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.stinking_river_name);
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.stinking_river_address);
      // The root is passed twice, once as rootView and once as contentLayout, and binding_titleBar
      // fills the titleBar slot. The argument order must follow the constructor's parameter list
      // exactly.
      return new IpeStinkingRiverReportLayoutBinding(contentLayout, firstEditText,
          secondEditText, leftLayout, rightLayout, contentLayout, radioGroupOne, radioGroupTwo,
          radioGroupThree, radioButtonOne, radioButtonTwo, radioButtonThree, radioButtonFour,
          radioButtonFive, radioButtonSix, radioButtonSeven, radioButtonEight, radioButtonNine,
          recyclerView, radioButtonTen, rightImageView, radioButtonEleven, radioButtonTwelve,
          radioButtonThirteen, radioButtonFourteen, radioGroupFour, radioButtonFifteen,
          radioGroupFive, radioButtonSixteen, radioButtonSeventeen, radioGroupSix,
          radioButtonEighteen, radioGroupSeven, scrollerLayout, bottomLayout, checkBoxOne,
          checkBoxTwo, checkBoxThree, checkBoxFour, submitButton, binding_titleBar, textViewOne,
          textViewTwo, textViewThree, radioButtonNineteen, radioButtonTwenty, textViewFour,
          textViewFive, textViewSix, radioButtonTwentyOne, textViewSeven, textViewEight,
          textViewNine, textViewTen, radioButtonTwentyTwo, viewOne, viewTwo, viewThree, viewFour, cbSina, cbWeiXin, cbWeChatCircle, cbQQZone, layoutSewageDischarge, layoutTagSmell, layoutTagColor, layoutTagRubbish, layoutTagSewage, rgLevel, rgSewage, rgSewageDischarge, rgTags, rgObserveRenovate, rgObserveFeeling, rgChangeFeeling, rbLevelOne, rbLevelTwo, rbLevelThree, rbSewageReCorrected, etDescription, etRiverName, tvAddress);
    }
    // Reached only through a break, with id holding the first required id that was not found.
    // getResourceName turns that id into its full resource name, and throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure surfaces as a NullPointerException, so callers that want to catch
    // it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
