/*
 * Binds a layout whose root is a ConsecutiveScrollerLayout to typed references: a chart, six
 * LinearLayouts, a header TextView, a RecyclerView, a PowerSpinnerView and a set of TextViews.
 * Callers then reach each child through a final field instead of repeated lookups. inflate creates
 * the view tree from a layout resource and hands its root to bind. bind looks up every child by ID
 * and either builds the binding or throws on the first absent one. Once built, the object only
 * holds these references; it keeps no other state and does no work of its own.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.widget.powerspinner.PowerSpinnerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.galbenia.activity.R;

/**
 * Immutable holder: each field is set once in the constructor and never reassigned.
 */
public final class IpeStandardEditionLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes this same object to scrollerLayout
   * as well.
   */
  public final ConsecutiveScrollerLayout rootView;

  public final CombinedChart combinedChart;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final LinearLayout fourthLayout;

  public final LinearLayout fifthLayout;

  public final LinearLayout sixthLayout;

  public final TextView headerText;

  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView when built through bind, because bind casts the root itself rather
   * than looking up a child.
   */
  public final ConsecutiveScrollerLayout scrollerLayout;

  public final PowerSpinnerView powerSpinner;

  public final TextView textM;

  public final TextView textN;

  public final TextView textO;

  public final TextView textP;

  public final TextView textQ;

  public final TextView textR;

  public final TextView textS;

  public final TextView textT;

  public final TextView textU;

  public final TextView textV;

  public final TextView textW;

  public final TextView textX;

  public final TextView textY;

  public final TextView textZ;

  public final TextView textA;

  public final TextView textB;

  public final TextView textC;

  public final TextView textD;

  public final TextView tvAqi;

  public final TextView tvAqiLevel;

  public final TextView tvCityName;

  public final TextView tvConcentrationUnit;

  public final TextView tvSiteName;

  public final TextView tvPm25;

  public final TextView tvPm10;

  public final TextView tvO3;

  public final TextView tvSo2;

  public final TextView tvNo2;

  public final TextView tvCo;

  /**
   * Takes views that are already resolved and does no lookup or null check of its own. A caller
   * other than bind must supply non-null views itself to keep the rule that every field is
   * present.
   */
  public IpeStandardEditionLayoutBinding(ConsecutiveScrollerLayout rootView,
      CombinedChart combinedChart, LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout,
      LinearLayout sixthLayout, TextView headerText, RecyclerView recyclerView,
      ConsecutiveScrollerLayout scrollerLayout, PowerSpinnerView powerSpinner, TextView textM,
      TextView textN, TextView textO, TextView textP, TextView textQ, TextView textR,
      TextView textS, TextView textT, TextView textU, TextView textV, TextView textW,
      TextView textX, TextView textY, TextView textZ, TextView textA, TextView textB,
      TextView textC, TextView textD, TextView tvAqi, TextView tvAqiLevel, TextView tvCityName, TextView tvConcentrationUnit, TextView tvSiteName, TextView tvPm25, TextView tvPm10, TextView tvO3, TextView tvSo2, TextView tvNo2, TextView tvCo) {
    this.rootView = rootView;
    this.combinedChart = combinedChart;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.powerSpinner = powerSpinner;
    this.textM = textM;
    this.textN = textN;
    this.textO = textO;
    this.textP = textP;
    this.textQ = textQ;
    this.textR = textR;
    this.textS = textS;
    this.textT = textT;
    this.textU = textU;
    this.textV = textV;
    this.textW = textW;
    this.textX = textX;
    this.textY = textY;
    this.textZ = textZ;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.tvAqi = tvAqi;
    this.tvAqiLevel = tvAqiLevel;
    this.tvCityName = tvCityName;
    this.tvConcentrationUnit = tvConcentrationUnit;
    this.tvSiteName = tvSiteName;
    this.tvPm25 = tvPm25;
    this.tvPm10 = tvPm10;
    this.tvO3 = tvO3;
    this.tvSo2 = tvSo2;
    this.tvNo2 = tvNo2;
    this.tvCo = tvCo;
  }

  /**
   * Satisfies ViewBinding with the narrower ConsecutiveScrollerLayout type, so callers get the
   * root without casting.
   */
  @Override
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true.
   * parent may be null only if attachToParent is false, because addView is called on it directly.
   * Passing parent to inflate even when not attaching lets the inflater use it for the root's
   * layout parameters.
   */
  public static IpeStandardEditionLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493676, parent, false);
    if (attachToParent) {
      // Attaching here rather than through inflate keeps the returned root as the inflated view
      // rather than the parent, so bind receives the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child by ID inside rootView and returns a binding with all fields non-null, or
   * throws NullPointerException naming the first absent ID. rootView must also be a
   * ConsecutiveScrollerLayout, or the cast further down throws ClassCastException.
   */
  public static IpeStandardEditionLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that failed. Reaching the end of the block means every lookup
    // succeeded, and the method returns inside it. The label shares its name with the String local
    // below, which Java allows because labels have their own namespace.
    missingId: {
      // id is reassigned before each lookup so it always names the view just searched for. If the
      // chart is absent, for example, the break leaves id at the chart's ID and the message names
      // it.
      id = 2131296683;
      CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      id = 2131298333;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131298334;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131298335;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131298337;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = 2131298338;
      LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = 2131298339;
      LinearLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = 2131298688;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as scrollerLayout. If the earlier lookups succeed
      // but the root is of another type, the cast throws ClassCastException.
      ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) rootView;

      id = 2131299162;
      PowerSpinnerView powerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinner == null) {
        break missingId;
      }

      id = 2131299379;
      TextView textM = ViewBindings.findChildViewById(rootView, id);
      if (textM == null) {
        break missingId;
      }

      id = 2131299380;
      TextView textN = ViewBindings.findChildViewById(rootView, id);
      if (textN == null) {
        break missingId;
      }

      id = 2131299388;
      TextView textO = ViewBindings.findChildViewById(rootView, id);
      if (textO == null) {
        break missingId;
      }

      id = 2131299381;
      TextView textP = ViewBindings.findChildViewById(rootView, id);
      if (textP == null) {
        break missingId;
      }

      id = 2131299382;
      TextView textQ = ViewBindings.findChildViewById(rootView, id);
      if (textQ == null) {
        break missingId;
      }

      id = 2131299383;
      TextView textR = ViewBindings.findChildViewById(rootView, id);
      if (textR == null) {
        break missingId;
      }

      id = 2131299389;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = 2131299390;
      TextView textT = ViewBindings.findChildViewById(rootView, id);
      if (textT == null) {
        break missingId;
      }

      id = 2131299391;
      TextView textU = ViewBindings.findChildViewById(rootView, id);
      if (textU == null) {
        break missingId;
      }

      id = 2131299393;
      TextView textV = ViewBindings.findChildViewById(rootView, id);
      if (textV == null) {
        break missingId;
      }

      id = 2131299394;
      TextView textW = ViewBindings.findChildViewById(rootView, id);
      if (textW == null) {
        break missingId;
      }

      id = 2131299395;
      TextView textX = ViewBindings.findChildViewById(rootView, id);
      if (textX == null) {
        break missingId;
      }

      id = 2131299406;
      TextView textY = ViewBindings.findChildViewById(rootView, id);
      if (textY == null) {
        break missingId;
      }

      id = 2131299410;
      TextView textZ = ViewBindings.findChildViewById(rootView, id);
      if (textZ == null) {
        break missingId;
      }

      id = 2131299499;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131299717;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131299965;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = 2131300070;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      // From here on the IDs come from the R class instead of numeric literals, and each is
      // resolved and checked the same way.
      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_aqi_level;
      TextView tvAqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiLevel == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_concentration_unit;
      TextView tvConcentrationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentrationUnit == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_pm25;
      TextView tvPm25 = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25 == null) {
        break missingId;
      }

      id = R.id.tv_pm10;
      TextView tvPm10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPm10 == null) {
        break missingId;
      }

      id = R.id.tv_o3;
      TextView tvO3 = ViewBindings.findChildViewById(rootView, id);
      if (tvO3 == null) {
        break missingId;
      }

      id = R.id.tv_so2;
      TextView tvSo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSo2 == null) {
        break missingId;
      }

      id = R.id.tv_no2;
      TextView tvNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tv_co;
      TextView tvCo = ViewBindings.findChildViewById(rootView, id);
      if (tvCo == null) {
        break missingId;
      }

      // rootView and scrollerLayout receive the same object. The argument order must match the
      // constructor's parameter order exactly, since many parameters share the TextView type and a
      // swap would still compile.
      return new IpeStandardEditionLayoutBinding(scrollerLayout, combinedChart, firstLayout,
          secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout, headerText,
          recyclerView, scrollerLayout, powerSpinner, textM, textN, textO, textP, textQ, textR,
          textS, textT, textU, textV, textW, textX, textY, textZ, textA, textB, textC, textD,
          tvAqi, tvAqiLevel, tvCityName, tvConcentrationUnit, tvSiteName, tvPm25, tvPm10, tvO3, tvSo2, tvNo2, tvCo);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the message, and throws NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
