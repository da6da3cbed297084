/*
 * Binds a medal screen layout, rooted in a ConstraintLayout, to a MagicIndicator, a shared title
 * bar and a ViewPager2. The inflate overloads inflate the layout resource and delegate to bind,
 * which resolves the children in a fixed order. The title child is wrapped in
 * IpeCommonTitlebarLayoutBinding, and an absent child triggers a NullPointerException naming that
 * child's resource id. Linking the indicator to the pager is left to the caller.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.auth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IpeMedalForLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound as a plain reference; this class does not connect it to viewPager.
     */
    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titlebar;

    @NonNull
    public final ViewPager2 viewPager;

    public IpeMedalForLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator indicator, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.titlebar = titlebar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMedalForLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, leaving placement of getRoot() to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMedalForLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added only on request. attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(2131493462, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMedalForLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource id.
        int id;
        missingId: {
            id = 2131298467;
          MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
          if (indicator == null) {
            break missingId;
          }

          id = R.id.title;
          View title = ViewBindings.findChildViewById(rootView, id);
          if (title == null) {
            break missingId;
          }
          // The title view is reachable only through this nested binding, not as a raw View field.
          IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

          id = 2131300265;
          ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
          if (viewPager == null) {
            break missingId;
          }

          // Constructed once all three children are found. The cast requires the layout root to be
          // a ConstraintLayout.
          return new IpeMedalForLayoutBinding((ConstraintLayout) rootView, indicator, binding_title,
              viewPager);
        }
        // The message uses the id of the first lookup that failed. For example, if the pager is
        // missing, the pager's id is reported after the indicator and title were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
