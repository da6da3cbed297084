/*
 * Binds a language selection layout rooted in a ConstraintLayout to a nested title bar binding, a
 * list and a refresh layout. The inflate overloads inflate the layout resource and delegate to
 * bind, which resolves the three children in order. The first child is wrapped in
 * IpeCommonTitlebarLayoutBinding rather than kept as a raw view. A missing child aborts
 * construction with a NullPointerException carrying that child's resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeLanguageSelectLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titlebar;

    @NonNull
    public final RecyclerView languageList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public IpeLanguageSelectLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull IpeCommonTitlebarLayoutBinding titlebar,
            @NonNull RecyclerView languageList,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.titlebar = titlebar;
        this.languageList = languageList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeLanguageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment; the caller places getRoot() in the hierarchy
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeLanguageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then optionally added. A true attachToParent requires a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(2131493442, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeLanguageSelectLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource id.
        int id;
        missingId: {
            // The title view is found here by a numeric id, whereas the other title bar bindings
            // in this package use R.id.title. Any layout bound by this method must give its title
            // that numeric id.
            id = 2131296821;
          View title = ViewBindings.findChildViewById(rootView, id);
          if (title == null) {
            break missingId;
          }
          // The title view is exposed only through this nested binding.
          IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

          id = 2131298810;
          RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
          if (languageList == null) {
            break missingId;
          }

          id = 2131298815;
          // The view found at this id is assigned to a SmartRefreshLayout variable, so it must be
          // of that class or the assignment throws ClassCastException.
          SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
          if (refreshLayout == null) {
            break missingId;
          }

          // Built only after all three lookups succeed. The root cast requires the layout's top
          // element to be a ConstraintLayout.
          return new IpeLanguageSelectLayoutBinding((ConstraintLayout) rootView, binding_title,
              languageList, refreshLayout);
        }
        // id still names the first lookup that returned null, so the message points at the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
