/*
 * Holds typed references to the views of the ipe_observe_report_layout resource, so callers reach
 * them without their own findViewById calls. A caller either inflates the layout through inflate,
 * which passes the new root to bind, or passes an already inflated root straight to bind. bind
 * resolves every child reference one after another and wraps the title child in its own nested
 * binding. Only then does it call the constructor, so a returned object has all its fields set. If
 * any lookup finds nothing, bind throws instead of returning a partly filled binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeObserveReportLayoutBinding implements ViewBinding {
  /**
   * This is the inflated root itself, not a child. bind gets it by casting its argument, so the
   * layout's top-level element must be a LinearLayout, or bind fails with a ClassCastException
   * after all child lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is typed EditText even though its id is btn_search. The type comes from the variable
   * that bind assigns the generic lookup result to, so a widget of another class under that id
   * fails that cast.
   */
  @NonNull
  public final EditText btnSearch;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScrollerLayout;

  /**
   * A ConstraintLayout Guideline is only a positioning helper, yet bind still treats it as
   * required and throws when it is absent.
   */
  @NonNull
  public final Guideline guidelineCardExpanded;

  @NonNull
  public final ImageView imgFresh;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCardHeader;

  /**
   * This is a nested binding, not a View. bind finds the child with id title and passes it to
   * IpeCommonTitlebarLayoutBinding.bind, and the views inside the title bar are reached through
   * that object's fields.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAreaDescription;

  @NonNull
  public final TextView tvCardExpandedAddress;

  @NonNull
  public final TextView tvCardExpandedCheckDate;

  @NonNull
  public final TextView tvCardExpandedDetailsAddress;

  @NonNull
  public final TextView tvCardExpandedExpandSpread;

  @NonNull
  public final TextView tvCardExpandedHandleResult;

  @NonNull
  public final TextView tvCardExpandedHandleSuggest;

  @NonNull
  public final TextView tvCardExpandedHandler;

  @NonNull
  public final TextView tvCardExpandedLevel;

  @NonNull
  public final TextView tvCardExpandedName;

  @NonNull
  public final TextView tvCardExpandedOwner;

  @NonNull
  public final TextView tvCardExpandedPhone;

  @NonNull
  public final TextView tvCardExpandedSource;

  @NonNull
  public final TextView tvCardExpandedTime;

  @NonNull
  public final TextView tvCardExpandedTrespassingDate;

  @NonNull
  public final TextView tvCardExpandedType;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHandleStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointId;

  /**
   * The field is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSegmentationLine;

  /**
   * The field holds a MyMapView. Its name and its lookup id are both viewpager, and its type is
   * fixed by the variable it is assigned to in bind.
   */
  @NonNull
  public final MyMapView viewpager;

  /**
   * The constructor only stores the given references and performs no lookups or null checks,
   * because NonNull annotations are not enforced at run time. bind is the path that ensures every
   * argument was actually found before it gets here.
   */
  public IpeObserveReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText btnSearch, @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout,
      @NonNull Guideline guidelineCardExpanded, @NonNull ImageView imgFresh,
      @NonNull LinearLayout layoutContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCardHeader,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView tvAddress,
      @NonNull TextView tvAreaDescription, @NonNull TextView tvCardExpandedAddress,
      @NonNull TextView tvCardExpandedCheckDate,
      @NonNull TextView tvCardExpandedDetailsAddress,
      @NonNull TextView tvCardExpandedExpandSpread,
      @NonNull TextView tvCardExpandedHandleResult,
      @NonNull TextView tvCardExpandedHandleSuggest, @NonNull TextView tvCardExpandedHandler,
      @NonNull TextView tvCardExpandedLevel, @NonNull TextView tvCardExpandedName,
      @NonNull TextView tvCardExpandedOwner, @NonNull TextView tvCardExpandedPhone,
      @NonNull TextView tvCardExpandedSource, @NonNull TextView tvCardExpandedTime,
      @NonNull TextView tvCardExpandedTrespassingDate,
      @NonNull TextView tvCardExpandedType, @NonNull TextView tvCheckDate,
      @NonNull TextView tvDistance, @NonNull TextView tvHandleStatus, @NonNull TextView tvName,
      @NonNull TextView tvPointId, @NonNull View viewSegmentationLine,
      @NonNull MyMapView viewpager) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.consecutiveScrollerLayout = consecutiveScrollerLayout;
    this.guidelineCardExpanded = guidelineCardExpanded;
    this.imgFresh = imgFresh;
    this.layoutContainer = layoutContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlCardHeader = rlCardHeader;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvAreaDescription = tvAreaDescription;
    this.tvCardExpandedAddress = tvCardExpandedAddress;
    this.tvCardExpandedCheckDate = tvCardExpandedCheckDate;
    this.tvCardExpandedDetailsAddress = tvCardExpandedDetailsAddress;
    this.tvCardExpandedExpandSpread = tvCardExpandedExpandSpread;
    this.tvCardExpandedHandleResult = tvCardExpandedHandleResult;
    this.tvCardExpandedHandleSuggest = tvCardExpandedHandleSuggest;
    this.tvCardExpandedHandler = tvCardExpandedHandler;
    this.tvCardExpandedLevel = tvCardExpandedLevel;
    this.tvCardExpandedName = tvCardExpandedName;
    this.tvCardExpandedOwner = tvCardExpandedOwner;
    this.tvCardExpandedPhone = tvCardExpandedPhone;
    this.tvCardExpandedSource = tvCardExpandedSource;
    this.tvCardExpandedTime = tvCardExpandedTime;
    this.tvCardExpandedTrespassingDate = tvCardExpandedTrespassingDate;
    this.tvCardExpandedType = tvCardExpandedType;
    this.tvCheckDate = tvCheckDate;
    this.tvDistance = tvDistance;
    this.tvHandleStatus = tvHandleStatus;
    this.tvName = tvName;
    this.tvPointId = tvPointId;
    this.viewSegmentationLine = viewSegmentationLine;
    this.viewpager = viewpager;
  }

  /**
   * Satisfies ViewBinding by returning the top-level view. The return type is narrowed to
   * LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static IpeObserveReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToParent false, so LayoutInflater can build layout
   * parameters from parent without adding the view, and then adds the view explicitly only when
   * asked. parent may be null only when attachToParent is false, because parent.addView is called
   * on it without a check.
   */
  @NonNull
  public static IpeObserveReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_observe_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind runs. If bind then throws for a missing child, the
    // parent keeps the newly added view.
    return bind(root);
  }

  /**
   * Resolves the children by id and stops at the first one that is absent. rootView must already
   * contain the whole hierarchy of this layout, whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static IpeObserveReportLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup break past the return and straight to the error
    // code below, while id still holds the id that was just tried.
    missingId: {
      id = R.id.btn_search;
      // findChildViewById returns null when no view below rootView has the id. Its generic result
      // is cast to the variable's type, so a view of the wrong class throws ClassCastException
      // here instead of reaching the break.
      EditText btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.consecutiveScrollerLayout;
      ConsecutiveScrollerLayout consecutiveScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollerLayout == null) {
        break missingId;
      }

      id = R.id.guidelineCardExpanded;
      Guideline guidelineCardExpanded = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardExpanded == null) {
        break missingId;
      }

      id = R.id.imgFresh;
      ImageView imgFresh = ViewBindings.findChildViewById(rootView, id);
      if (imgFresh == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlCardHeader;
      RelativeLayout rlCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlCardHeader == null) {
        break missingId;
      }

      id = R.id.title;
      // The title child is looked up as a plain View because only its presence matters here; its
      // contents are resolved by the nested binding built next.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs as soon as the title view is found and before the remaining lookups,
      // so it is called even when a later view turns out to be missing.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAreaDescription;
      TextView tvAreaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaDescription == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedAddress;
      TextView tvCardExpandedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedAddress == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedCheckDate;
      TextView tvCardExpandedCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedCheckDate == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedDetailsAddress;
      TextView tvCardExpandedDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedDetailsAddress == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedExpandSpread;
      TextView tvCardExpandedExpandSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedExpandSpread == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedHandleResult;
      TextView tvCardExpandedHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedHandleResult == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedHandleSuggest;
      TextView tvCardExpandedHandleSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedHandleSuggest == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedHandler;
      TextView tvCardExpandedHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedHandler == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedLevel;
      TextView tvCardExpandedLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedLevel == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedName;
      TextView tvCardExpandedName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedName == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedOwner;
      TextView tvCardExpandedOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedOwner == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedPhone;
      TextView tvCardExpandedPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedPhone == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedSource;
      TextView tvCardExpandedSource = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedSource == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedTime;
      TextView tvCardExpandedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedTime == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedTrespassingDate;
      TextView tvCardExpandedTrespassingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedTrespassingDate == null) {
        break missingId;
      }

      id = R.id.tvCardExpandedType;
      TextView tvCardExpandedType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandedType == null) {
        break missingId;
      }

      id = R.id.tvCheckDate;
      TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHandleStatus;
      TextView tvHandleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPointId;
      TextView tvPointId = ViewBindings.findChildViewById(rootView, id);
      if (tvPointId == null) {
        break missingId;
      }

      id = R.id.viewSegmentationLine;
      View viewSegmentationLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSegmentationLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last lookup. Reaching the return below means every reference was found.
      MyMapView viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of another class therefore passes
      // every null check and then fails with ClassCastException.
      return new IpeObserveReportLayoutBinding((LinearLayout) rootView, btnSearch,
          consecutiveScrollerLayout, guidelineCardExpanded, imgFresh, layoutContainer, recyclerView,
          refreshLayout, rlCardHeader, binding_title, tvAddress, tvAreaDescription,
          tvCardExpandedAddress, tvCardExpandedCheckDate, tvCardExpandedDetailsAddress,
          tvCardExpandedExpandSpread, tvCardExpandedHandleResult, tvCardExpandedHandleSuggest,
          tvCardExpandedHandler, tvCardExpandedLevel, tvCardExpandedName, tvCardExpandedOwner,
          tvCardExpandedPhone, tvCardExpandedSource, tvCardExpandedTime,
          tvCardExpandedTrespassingDate, tvCardExpandedType, tvCheckDate, tvDistance,
          tvHandleStatus, tvName, tvPointId, viewSegmentationLine, viewpager);
    }
    // This point is reached only through break, so id holds the first missing id, and
    // getResourceName turns it into a package:type/entry name. For example, if tvDistance is
    // absent, every earlier lookup succeeded, id equals R.id.tvDistance, and the message ends with
    // id/tvDistance.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception that names the resource, rather than as a null field
    // found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
