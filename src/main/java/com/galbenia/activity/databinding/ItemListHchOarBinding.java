/*
 * Inflates the item_list_hch_oar layout and binds its LinearLayout root to twenty child views.
 * These are two container layouts, a time and a user-name text, a RoundImageView, four numbered
 * content texts, four numbered label texts, four numbered layouts, a type text, a report image and
 * a state text. Both inflate overloads hand the inflated root to bind, which looks the children up
 * one at a time in the same order as the fields. bind returns a binding only when all twenty are
 * found; the first one absent stops the search and becomes the single id named in the thrown
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class ItemListHchOarBinding implements ViewBinding {
    /**
     * bind casts the incoming view to LinearLayout, so a root of another type throws
     * ClassCastException before any field is set.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field here, set once by the private constructor, and only after bind has
     * found it, so none is null on a returned binding.
     */
    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView hchReportTime;

    /**
     * Declared as the RoundImageView class from com.bm.pollutionmap.view, so the view under
     * hch_report_user_image must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RoundImageView hchReportUserImage;

    @NonNull
    public final TextView hchReportUserName;

    @NonNull
    public final LinearLayout imageLayout;

    /**
     * The content, label and layout fields each come in four numbered slots, bound from ids ending
     * in _1 through _4. For any n, itemContentN, itemLabelN and itemLayoutN share the same number.
     */
    @NonNull
    public final TextView itemContent1;

    @NonNull
    public final TextView itemContent2;

    @NonNull
    public final TextView itemContent3;

    @NonNull
    public final TextView itemContent4;

    @NonNull
    public final TextView itemLabel1;

    @NonNull
    public final TextView itemLabel2;

    @NonNull
    public final TextView itemLabel3;

    @NonNull
    public final TextView itemLabel4;

    @NonNull
    public final LinearLayout itemLayout1;

    @NonNull
    public final LinearLayout itemLayout2;

    @NonNull
    public final LinearLayout itemLayout3;

    @NonNull
    public final LinearLayout itemLayout4;

    /**
     * Despite its iv prefix, this field is a TextView, and bind assigns the iv_type view to it as
     * one; the layout's iv_type view must therefore be a TextView.
     */
    @NonNull
    public final TextView ivType;

    /**
     * The single plain ImageView among the children, looked up from report_image.
     */
    @NonNull
    public final ImageView reportImage;

    @NonNull
    public final TextView tvState;

    /**
     * Parameters follow the same order as the lookups in bind, and that order is the only way the
     * positional call there matches each view to its field. Reordering either side silently swaps
     * views of the same type.
     */
    private ItemListHchOarBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout detailLayout, @NonNull TextView hchReportTime,
                                  @NonNull RoundImageView hchReportUserImage,
                                  @NonNull TextView hchReportUserName, @NonNull LinearLayout imageLayout,
                                  @NonNull TextView itemContent1, @NonNull TextView itemContent2,
                                  @NonNull TextView itemContent3, @NonNull TextView itemContent4,
                                  @NonNull TextView itemLabel1, @NonNull TextView itemLabel2,
                                  @NonNull TextView itemLabel3, @NonNull TextView itemLabel4,
                                  @NonNull LinearLayout itemLayout1, @NonNull LinearLayout itemLayout2,
                                  @NonNull LinearLayout itemLayout3, @NonNull LinearLayout itemLayout4,
                                  @NonNull TextView ivType, @NonNull ImageView reportImage,
                                  @NonNull TextView tvState) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.hchReportTime = hchReportTime;
        this.hchReportUserImage = hchReportUserImage;
        this.hchReportUserName = hchReportUserName;
        this.imageLayout = imageLayout;
        this.itemContent1 = itemContent1;
        this.itemContent2 = itemContent2;
        this.itemContent3 = itemContent3;
        this.itemContent4 = itemContent4;
        this.itemLabel1 = itemLabel1;
        this.itemLabel2 = itemLabel2;
        this.itemLabel3 = itemLabel3;
        this.itemLabel4 = itemLabel4;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.itemLayout4 = itemLayout4;
        this.ivType = ivType;
        this.reportImage = reportImage;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListHchOarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListHchOarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; addView below performs the attaching, and it requires parent
        // to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_hch_oar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListHchOarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The block runs twenty lookups, and a null at any of them breaks out with id left at that
        // view's id. For example, if item_label_3 is absent, the ten lookups from detail_layout
        // through item_label_2 succeed, id is R.id.item_label_3, and the nine lookups after it
        // never run, so only that one missing view is reported even if later ones are missing too.
        missingId:
        {
            id = R.id.detail_layout;
            // findChildViewById searches only the views beneath rootView, not rootView itself.
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.hch_report_time;
            TextView hchReportTime = ViewBindings.findChildViewById(rootView, id);
            if (hchReportTime == null) {
                break missingId;
            }

            id = R.id.hch_report_user_image;
            RoundImageView hchReportUserImage = ViewBindings.findChildViewById(rootView, id);
            if (hchReportUserImage == null) {
                break missingId;
            }

            id = R.id.hch_report_user_name;
            TextView hchReportUserName = ViewBindings.findChildViewById(rootView, id);
            if (hchReportUserName == null) {
                break missingId;
            }

            id = R.id.image_layout;
            LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            // The four content views are looked up before any label, and all labels before any
            // layout. When several are missing, this order decides which id the error names.
            id = R.id.item_content_1;
            TextView itemContent1 = ViewBindings.findChildViewById(rootView, id);
            if (itemContent1 == null) {
                break missingId;
            }

            id = R.id.item_content_2;
            TextView itemContent2 = ViewBindings.findChildViewById(rootView, id);
            if (itemContent2 == null) {
                break missingId;
            }

            id = R.id.item_content_3;
            TextView itemContent3 = ViewBindings.findChildViewById(rootView, id);
            if (itemContent3 == null) {
                break missingId;
            }

            id = R.id.item_content_4;
            TextView itemContent4 = ViewBindings.findChildViewById(rootView, id);
            if (itemContent4 == null) {
                break missingId;
            }

            id = R.id.item_label_1;
            TextView itemLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLabel1 == null) {
                break missingId;
            }

            id = R.id.item_label_2;
            TextView itemLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (itemLabel2 == null) {
                break missingId;
            }

            id = R.id.item_label_3;
            TextView itemLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (itemLabel3 == null) {
                break missingId;
            }

            id = R.id.item_label_4;
            TextView itemLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (itemLabel4 == null) {
                break missingId;
            }

            id = R.id.item_layout_1;
            LinearLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout1 == null) {
                break missingId;
            }

            id = R.id.item_layout_2;
            LinearLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout2 == null) {
                break missingId;
            }

            id = R.id.item_layout_3;
            LinearLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout3 == null) {
                break missingId;
            }

            id = R.id.item_layout_4;
            LinearLayout itemLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout4 == null) {
                break missingId;
            }

            // Bound as a TextView; if the view with this id is of another class, the assignment
            // throws ClassCastException rather than taking the null path.
            id = R.id.iv_type;
            TextView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.report_image;
            ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
            if (reportImage == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // The arguments are positional and must stay in constructor order. Several are the
            // same TextView or LinearLayout type, so a swap would compile and bind the wrong
            // views.
            return new ItemListHchOarBinding((LinearLayout) rootView, detailLayout, hchReportTime,
                    hchReportUserImage, hchReportUserName, imageLayout, itemContent1, itemContent2,
                    itemContent3, itemContent4, itemLabel1, itemLabel2, itemLabel3, itemLabel4,
                    itemLayout1, itemLayout2, itemLayout3, itemLayout4, ivType, reportImage, tvState);
        }
        // getResourceName turns id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
