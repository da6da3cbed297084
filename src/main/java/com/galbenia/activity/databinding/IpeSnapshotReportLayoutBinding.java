/*
 * Gives typed access to the widgets of the ipe_snapshot_report_layout screen, so callers can use
 * them without calling findViewById each time. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each required id under the root in a fixed
 * order and stops at the first one it cannot find. If every view is found, bind hands them all to
 * the private constructor, which stores them in public final fields. The titlebar entry is held as
 * a nested TitleBarBinding built from the included view, not as a plain View. After construction
 * the binding never changes, and each field points into the same tree that getRoot returns.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.map.rubbish.view.CheckBox;
import com.bm.pollutionmap.activity.map.rubbish.view.CheckGroup;
import com.galbenia.activity.R;

/**
 * Instances are created only through bind, directly or through inflate. Each public field is final
 * and non-null once the instance exists, so callers never need to check the views for null.
 */
public final class IpeSnapshotReportLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts whatever root it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException after all the id
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Despite the name, checkGroup11 and checkGroup22 are plain LinearLayouts, while checkGroup3,
   * checkGroup4 and checkGroup9 use the custom CheckGroup type. Code that relies on CheckGroup
   * behaviour can only use the last three.
   */
  @NonNull
  public final LinearLayout checkGroup11;

  @NonNull
  public final LinearLayout checkGroup22;

  /**
   * The custom CheckGroup class comes from the imported rubbish view package. bind assigns the
   * found view to this type, so the layout element with this id must be that class or one of its
   * subclasses.
   */
  @NonNull
  public final CheckGroup checkGroup3;

  @NonNull
  public final CheckGroup checkGroup4;

  @NonNull
  public final CheckGroup checkGroup9;

  /**
   * Here CheckBox means the imported custom class, not the platform widget. The share fields
   * further down use the platform type by its fully qualified name to avoid the clash.
   */
  @NonNull
  public final CheckBox checkbox11;

  @NonNull
  public final CheckBox checkbox12;

  @NonNull
  public final CheckBox checkbox21;

  @NonNull
  public final CheckBox checkbox22;

  @NonNull
  public final CheckBox checkbox5;

  @NonNull
  public final CheckBox checkboxOne1;

  @NonNull
  public final CheckBox checkboxTwo;

  @NonNull
  public final CheckBox checkboxtwo2;

  @NonNull
  public final CheckBox checkboxtwo3;

  @NonNull
  public final CheckBox checkboxtwo4;

  @NonNull
  public final CheckBox checkboxtwo5;

  /**
   * The only editable text field in the binding. Reading the text a user has typed goes through
   * this reference.
   */
  @NonNull
  public final EditText etExplain;

  @NonNull
  public final LinearLayout lltChild;

  @NonNull
  public final LinearLayout lltChild2;

  @NonNull
  public final LinearLayout lltNoMyHous;

  @NonNull
  public final TextView noAlbum;

  @NonNull
  public final TextView q1;

  @NonNull
  public final TextView q2;

  @NonNull
  public final TextView q3;

  @NonNull
  public final TextView q4;

  @NonNull
  public final TextView q9;

  @NonNull
  public final RelativeLayout rltThrid;

  /**
   * RecyclerView from androidx. The binding only looks it up, so a caller must set a layout
   * manager and an adapter on it before it shows anything.
   */
  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final LinearLayout shareGroup;

  /**
   * The four share options are platform android.widget.CheckBox instances, held inside
   * shareGroup's part of the tree. Their checked state is read and changed through the standard
   * CompoundButton methods.
   */
  @NonNull
  public final android.widget.CheckBox shareQqzone;

  @NonNull
  public final android.widget.CheckBox shareSina;

  @NonNull
  public final android.widget.CheckBox shareWeichat;

  @NonNull
  public final android.widget.CheckBox shareWeixin;

  @NonNull
  public final TextView title2;

  /**
   * Holds the binding for the view with id titlebar, not the view itself. Callers reach the title
   * bar's children through the fields of this nested binding.
   */
  @NonNull
  public final TitleBarBinding titlebar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvDetailsAddress;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvHousAddress;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvQuery2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle3;

  /**
   * The viewLine fields are plain Views with no type narrowing, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineq1;

  @NonNull
  public final View viewLineq2;

  @NonNull
  public final View viewLineq3;

  @NonNull
  public final View viewLineq4;

  @NonNull
  public final View viewLineq9;

  /**
   * The parameter order must match the argument list in bind exactly. Several parameters share a
   * type, so a swap would still compile and would silently put views in the wrong fields.
   */
  private IpeSnapshotReportLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout checkGroup11, @NonNull LinearLayout checkGroup22,
      @NonNull CheckGroup checkGroup3, @NonNull CheckGroup checkGroup4,
      @NonNull CheckGroup checkGroup9, @NonNull CheckBox checkbox11, @NonNull CheckBox checkbox12,
      @NonNull CheckBox checkbox21, @NonNull CheckBox checkbox22, @NonNull CheckBox checkbox5,
      @NonNull CheckBox checkboxOne1, @NonNull CheckBox checkboxTwo,
      @NonNull CheckBox checkboxtwo2, @NonNull CheckBox checkboxtwo3,
      @NonNull CheckBox checkboxtwo4, @NonNull CheckBox checkboxtwo5, @NonNull EditText etExplain,
      @NonNull LinearLayout lltChild, @NonNull LinearLayout lltChild2,
      @NonNull LinearLayout lltNoMyHous, @NonNull TextView noAlbum, @NonNull TextView q1,
      @NonNull TextView q2, @NonNull TextView q3, @NonNull TextView q4, @NonNull TextView q9,
      @NonNull RelativeLayout rltThrid, @NonNull RecyclerView rvGrid,
      @NonNull LinearLayout shareGroup, @NonNull android.widget.CheckBox shareQqzone,
      @NonNull android.widget.CheckBox shareSina, @NonNull android.widget.CheckBox shareWeichat,
      @NonNull android.widget.CheckBox shareWeixin, @NonNull TextView title2,
      @NonNull TitleBarBinding titlebar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv9,
      @NonNull TextView tvDetailsAddress, @NonNull TextView tvExplain,
      @NonNull TextView tvHousAddress, @NonNull TextView tvQuery, @NonNull TextView tvQuery2,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle3, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLineq1, @NonNull View viewLineq2,
      @NonNull View viewLineq3, @NonNull View viewLineq4, @NonNull View viewLineq9) {
    // Each field is assigned once, directly from the parameter with the same name. No validation
    // happens here, because bind has already rejected any null view.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkGroup11 = checkGroup11;
    this.checkGroup22 = checkGroup22;
    this.checkGroup3 = checkGroup3;
    this.checkGroup4 = checkGroup4;
    this.checkGroup9 = checkGroup9;
    this.checkbox11 = checkbox11;
    this.checkbox12 = checkbox12;
    this.checkbox21 = checkbox21;
    this.checkbox22 = checkbox22;
    this.checkbox5 = checkbox5;
    this.checkboxOne1 = checkboxOne1;
    this.checkboxTwo = checkboxTwo;
    this.checkboxtwo2 = checkboxtwo2;
    this.checkboxtwo3 = checkboxtwo3;
    this.checkboxtwo4 = checkboxtwo4;
    this.checkboxtwo5 = checkboxtwo5;
    this.etExplain = etExplain;
    this.lltChild = lltChild;
    this.lltChild2 = lltChild2;
    this.lltNoMyHous = lltNoMyHous;
    this.noAlbum = noAlbum;
    this.q1 = q1;
    this.q2 = q2;
    this.q3 = q3;
    this.q4 = q4;
    this.q9 = q9;
    this.rltThrid = rltThrid;
    this.rvGrid = rvGrid;
    this.shareGroup = shareGroup;
    this.shareQqzone = shareQqzone;
    this.shareSina = shareSina;
    this.shareWeichat = shareWeichat;
    this.shareWeixin = shareWeixin;
    this.title2 = title2;
    this.titlebar = titlebar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv9 = tv9;
    this.tvDetailsAddress = tvDetailsAddress;
    this.tvExplain = tvExplain;
    this.tvHousAddress = tvHousAddress;
    this.tvQuery = tvQuery;
    this.tvQuery2 = tvQuery2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle3 = tvTitle3;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLineq1 = viewLineq1;
    this.viewLineq2 = viewLineq2;
    this.viewLineq3 = viewLineq3;
    this.viewLineq4 = viewLineq4;
    this.viewLineq9 = viewLineq9;
  }

  /**
   * Returns the LinearLayout stored by the constructor, which is the same view object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result. Any layout_ attributes on the layout's
   * root element are therefore not turned into LayoutParams until the caller adds the root to a
   * container.
   */
  @NonNull
  public static IpeSnapshotReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly. When it is false, a non-null parent is still used to build LayoutParams for the
   * root.
   */
  @NonNull
  public static IpeSnapshotReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the view is added by hand
    // afterwards. This keeps root pointing at the layout's own root rather than at the parent,
    // which the inflater would return if it attached the view itself, and bind needs that layout
    // root.
    View root = inflater.inflate(R.layout.ipe_snapshot_report_layout, parent, false);
    if (attachToParent) {
      // addView puts the root at the end of the parent's children, using the LayoutParams the
      // inflater built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSnapshotReportLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up. When a lookup fails, the code after the
    // labeled block uses it to name the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return statement and
    // falls through to the throw below. The lookups run in the listed order, so only the first
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the descendants of rootView for a view with this id and returns
      // null if none exists. Its generic result is assigned to Button here, so a view of an
      // unrelated type with this id would fail with ClassCastException rather than return null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkGroup11;
      LinearLayout checkGroup11 = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup11 == null) {
        break missingId;
      }

      id = R.id.checkGroup22;
      LinearLayout checkGroup22 = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup22 == null) {
        break missingId;
      }

      id = R.id.checkGroup3;
      CheckGroup checkGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup3 == null) {
        break missingId;
      }

      id = R.id.checkGroup4;
      CheckGroup checkGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup4 == null) {
        break missingId;
      }

      id = R.id.checkGroup9;
      CheckGroup checkGroup9 = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup9 == null) {
        break missingId;
      }

      // Field names drop the underscores in the resource ids. For example, checkbox1_1 becomes
      // checkbox11 and checkboxtwo_2 becomes checkboxtwo2, so search by the id string when tracing
      // a field back to the layout.
      id = R.id.checkbox1_1;
      CheckBox checkbox11 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox11 == null) {
        break missingId;
      }

      id = R.id.checkbox1_2;
      CheckBox checkbox12 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox12 == null) {
        break missingId;
      }

      id = R.id.checkbox2_1;
      CheckBox checkbox21 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox21 == null) {
        break missingId;
      }

      id = R.id.checkbox2_2;
      CheckBox checkbox22 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox22 == null) {
        break missingId;
      }

      id = R.id.checkbox5;
      CheckBox checkbox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.checkbox_one1;
      CheckBox checkboxOne1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOne1 == null) {
        break missingId;
      }

      id = R.id.checkbox_two;
      CheckBox checkboxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTwo == null) {
        break missingId;
      }

      id = R.id.checkboxtwo_2;
      CheckBox checkboxtwo2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxtwo2 == null) {
        break missingId;
      }

      id = R.id.checkboxtwo_3;
      CheckBox checkboxtwo3 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxtwo3 == null) {
        break missingId;
      }

      id = R.id.checkboxtwo_4;
      CheckBox checkboxtwo4 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxtwo4 == null) {
        break missingId;
      }

      id = R.id.checkboxtwo_5;
      CheckBox checkboxtwo5 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxtwo5 == null) {
        break missingId;
      }

      id = R.id.et_explain;
      EditText etExplain = ViewBindings.findChildViewById(rootView, id);
      if (etExplain == null) {
        break missingId;
      }

      id = R.id.llt_child;
      LinearLayout lltChild = ViewBindings.findChildViewById(rootView, id);
      if (lltChild == null) {
        break missingId;
      }

      id = R.id.llt_child2;
      LinearLayout lltChild2 = ViewBindings.findChildViewById(rootView, id);
      if (lltChild2 == null) {
        break missingId;
      }

      id = R.id.llt_no_my_hous;
      LinearLayout lltNoMyHous = ViewBindings.findChildViewById(rootView, id);
      if (lltNoMyHous == null) {
        break missingId;
      }

      id = R.id.no_album;
      TextView noAlbum = ViewBindings.findChildViewById(rootView, id);
      if (noAlbum == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView q1 = ViewBindings.findChildViewById(rootView, id);
      if (q1 == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView q2 = ViewBindings.findChildViewById(rootView, id);
      if (q2 == null) {
        break missingId;
      }

      id = R.id.q3;
      TextView q3 = ViewBindings.findChildViewById(rootView, id);
      if (q3 == null) {
        break missingId;
      }

      id = R.id.q4;
      TextView q4 = ViewBindings.findChildViewById(rootView, id);
      if (q4 == null) {
        break missingId;
      }

      id = R.id.q9;
      TextView q9 = ViewBindings.findChildViewById(rootView, id);
      if (q9 == null) {
        break missingId;
      }

      id = R.id.rlt_thrid;
      RelativeLayout rltThrid = ViewBindings.findChildViewById(rootView, id);
      if (rltThrid == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.share_group;
      LinearLayout shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      // Platform CheckBox again, declared by full name because the bare name CheckBox in this file
      // means the imported custom class.
      id = R.id.share_qqzone;
      android.widget.CheckBox shareQqzone = ViewBindings.findChildViewById(rootView, id);
      if (shareQqzone == null) {
        break missingId;
      }

      id = R.id.share_sina;
      android.widget.CheckBox shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weichat;
      android.widget.CheckBox shareWeichat = ViewBindings.findChildViewById(rootView, id);
      if (shareWeichat == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      android.widget.CheckBox shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Fetched as a plain View because it is the root of an included layout, which gets its own
      // binding.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // TitleBarBinding.bind checks the title bar's own children. If one of them is missing, the
      // exception it throws escapes from here, before the remaining ids below are checked.
      TitleBarBinding binding_titlebar = TitleBarBinding.bind(titlebar);

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_details_address;
      TextView tvDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsAddress == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_hous_address;
      TextView tvHousAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHousAddress == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_query2;
      TextView tvQuery2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_lineq1;
      View viewLineq1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineq1 == null) {
        break missingId;
      }

      id = R.id.view_lineq2;
      View viewLineq2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineq2 == null) {
        break missingId;
      }

      id = R.id.view_lineq3;
      View viewLineq3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineq3 == null) {
        break missingId;
      }

      id = R.id.view_lineq4;
      View viewLineq4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineq4 == null) {
        break missingId;
      }

      id = R.id.view_lineq9;
      View viewLineq9 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineq9 == null) {
        break missingId;
      }

      // This line is reached only if all lookups succeeded. The cast requires the layout root to
      // be a LinearLayout.
      return new IpeSnapshotReportLayoutBinding((LinearLayout) rootView, btnSubmit, checkGroup11,
          checkGroup22, checkGroup3, checkGroup4, checkGroup9, checkbox11, checkbox12, checkbox21,
          checkbox22, checkbox5, checkboxOne1, checkboxTwo, checkboxtwo2, checkboxtwo3, checkboxtwo4,
          checkboxtwo5, etExplain, lltChild, lltChild2, lltNoMyHous, noAlbum, q1, q2, q3, q4, q9,
          rltThrid, rvGrid, shareGroup, shareQqzone, shareSina, shareWeichat, shareWeixin, title2,
          binding_titlebar, tv1, tv2, tv3, tv4, tv9, tvDetailsAddress, tvExplain, tvHousAddress,
          tvQuery, tvQuery2, tvTitle1, tvTitle3, viewLine, viewLine2, viewLineq1, viewLineq2,
          viewLineq3, viewLineq4, viewLineq9);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form.
    // For example, if btn_submit is missing, id still holds R.id.btn_submit and the message names
    // that entry, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so a layout that does not match
    // this binding fails at bind time instead of later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
