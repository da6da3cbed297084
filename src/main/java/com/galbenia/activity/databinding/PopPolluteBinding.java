/*
 * Binds the pop_pollute layout, rooted in a FrameLayout, to typed fields for one Button, two
 * ImageButtons, three LinearLayouts and twelve TextViews. Either inflate overload inflates the
 * layout and calls bind on its root, and bind can also be called on a root inflated elsewhere.
 * bind checks all eighteen IDs in name order and builds the instance only when each is found;
 * otherwise it throws with the resource name of the first missing ID. Every field is final and set
 * once, and the class sets no text, visibility or listener on any view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopPolluteBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the root that bind casts to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnXiangqing;

    @NonNull
    public final ImageButton ibtnClose;

    /**
     * ibtn_close and ibtn_close2 are distinct IDs and both are required;
     * PopRubbishBlueOpenUpIndustryBinding also binds an ibtn_close, but each binding searches only
     * its own root.
     */
    @NonNull
    public final ImageButton ibtnClose2;

    @NonNull
    public final LinearLayout llChao;

    @NonNull
    public final LinearLayout llDaojishi;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvBiaozhun;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvChao;

    @NonNull
    public final TextView tvCompanyname;

    @NonNull
    public final TextView tvDanwei;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvFen;

    @NonNull
    public final TextView tvJiancezhi;

    @NonNull
    public final TextView tvMiao;

    @NonNull
    public final TextView tvShi;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvZhibiao;

    /**
     * Private, so only bind creates instances, passing views already checked for null in the same
     * order as the lookups.
     */
    private PopPolluteBinding(@NonNull FrameLayout rootView, @NonNull Button btnXiangqing,
            @NonNull ImageButton ibtnClose, @NonNull ImageButton ibtnClose2,
            @NonNull LinearLayout llChao, @NonNull LinearLayout llDaojishi,
            @NonNull LinearLayout llTitle, @NonNull TextView tvBiaozhun, @NonNull TextView tvChange,
            @NonNull TextView tvChao, @NonNull TextView tvCompanyname, @NonNull TextView tvDanwei,
            @NonNull TextView tvDay, @NonNull TextView tvFen, @NonNull TextView tvJiancezhi,
            @NonNull TextView tvMiao, @NonNull TextView tvShi, @NonNull TextView tvTime,
            @NonNull TextView tvZhibiao) {
        this.rootView = rootView;
        this.btnXiangqing = btnXiangqing;
        this.ibtnClose = ibtnClose;
        this.ibtnClose2 = ibtnClose2;
        this.llChao = llChao;
        this.llDaojishi = llDaojishi;
        this.llTitle = llTitle;
        this.tvBiaozhun = tvBiaozhun;
        this.tvChange = tvChange;
        this.tvChao = tvChao;
        this.tvCompanyname = tvCompanyname;
        this.tvDanwei = tvDanwei;
        this.tvDay = tvDay;
        this.tvFen = tvFen;
        this.tvJiancezhi = tvJiancezhi;
        this.tvMiao = tvMiao;
        this.tvShi = tvShi;
        this.tvTime = tvTime;
        this.tvZhibiao = tvZhibiao;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPolluteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called on it; with
     * false the parent only supplies layout params during inflation.
     */
    @NonNull
    public static PopPolluteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's FrameLayout root rather than
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.pop_pollute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the eighteen children one by one and throws at the first one not found; nothing is
     * returned for a layout that lacks any of them.
     */
    @NonNull
    public static PopPolluteBinding bind(@NonNull View rootView) {
        int id;
        // Example: if ll_daojishi is absent, the lookups for btn_xiangqing through ll_chao
        // succeed, the fifth check breaks with id still set to ll_daojishi, no later IDs are
        // searched, and the exception names ll_daojishi.
        missingId: {
            id = R.id.btn_xiangqing;
            // findChildViewById returns null when no descendant has this ID; a descendant of
            // another type under this ID would instead fail the cast to Button with
            // ClassCastException.
            Button btnXiangqing = ViewBindings.findChildViewById(rootView, id);
            if (btnXiangqing == null) {
                break missingId;
            }

            id = R.id.ibtn_close;
            ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
            if (ibtnClose == null) {
                break missingId;
            }

            id = R.id.ibtn_close2;
            ImageButton ibtnClose2 = ViewBindings.findChildViewById(rootView, id);
            if (ibtnClose2 == null) {
                break missingId;
            }

            id = R.id.ll_chao;
            LinearLayout llChao = ViewBindings.findChildViewById(rootView, id);
            if (llChao == null) {
                break missingId;
            }

            id = R.id.ll_daojishi;
            LinearLayout llDaojishi = ViewBindings.findChildViewById(rootView, id);
            if (llDaojishi == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_biaozhun;
            TextView tvBiaozhun = ViewBindings.findChildViewById(rootView, id);
            if (tvBiaozhun == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_chao;
            TextView tvChao = ViewBindings.findChildViewById(rootView, id);
            if (tvChao == null) {
                break missingId;
            }

            id = R.id.tv_companyname;
            TextView tvCompanyname = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyname == null) {
                break missingId;
            }

            id = R.id.tv_danwei;
            TextView tvDanwei = ViewBindings.findChildViewById(rootView, id);
            if (tvDanwei == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_fen;
            TextView tvFen = ViewBindings.findChildViewById(rootView, id);
            if (tvFen == null) {
                break missingId;
            }

            id = R.id.tv_jiancezhi;
            TextView tvJiancezhi = ViewBindings.findChildViewById(rootView, id);
            if (tvJiancezhi == null) {
                break missingId;
            }

            id = R.id.tv_miao;
            TextView tvMiao = ViewBindings.findChildViewById(rootView, id);
            if (tvMiao == null) {
                break missingId;
            }

            id = R.id.tv_shi;
            TextView tvShi = ViewBindings.findChildViewById(rootView, id);
            if (tvShi == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_zhibiao;
            TextView tvZhibiao = ViewBindings.findChildViewById(rootView, id);
            if (tvZhibiao == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the FrameLayout cast comes after them, so a
            // root of the wrong type ends in ClassCastException, not the missing-view message.
            return new PopPolluteBinding((FrameLayout) rootView, btnXiangqing, ibtnClose, ibtnClose2,
                    llChao, llDaojishi, llTitle, tvBiaozhun, tvChange, tvChao, tvCompanyname,
                    tvDanwei, tvDay, tvFen, tvJiancezhi, tvMiao, tvShi, tvTime, tvZhibiao);
        }
        // getResourceName gives the package:type/entry form of the ID left in id, so the message
        // names the missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
