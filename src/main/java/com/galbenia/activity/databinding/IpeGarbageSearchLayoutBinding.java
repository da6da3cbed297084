/*
 * Binds the views of a search screen laid out under a LinearLayout root. The children are two
 * constraint sections, a text input, two FlowTagLayout tag areas, a tab indicator, a
 * SmartRefreshLayout and a RecyclerView, several images, text views and divider views, plus an
 * embedded title bar. Inflation feeds the new tree to bind, which resolves twenty-one children in
 * one fixed sequence and then builds the binding from them. The title bar is handled differently
 * from the rest: its container view is found first and then bound through
 * IpeCommonTitlebarLayoutBinding, so the field exposes that nested binding rather than a plain
 * view. Any missing child aborts bind with an exception naming it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.tag.FlowTagLayout;
import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IpeGarbageSearchLayoutBinding implements ViewBinding {

   /**
    * Root of the inflated tree, cast from the view given to bind; it is not looked up by ID.
    */
   public final LinearLayout rootView;
   public final ConstraintLayout topLayout;
   public final ConstraintLayout contentLayout;
   public final EditText searchInput;
   public final FlowTagLayout hotTagLayout;
   public final FlowTagLayout historyTagLayout;
   public final FrameLayout frameContainer;
   public final ImageView firstImage;
   public final ImageView secondImage;
   public final ImageView thirdImage;
   public final MagicIndicator tabIndicator;
   public final SmartRefreshLayout refreshLayout;
   public final RelativeLayout relativeContainer;
   public final RecyclerView recyclerList;
   public final View firstDivider;
   public final View secondDivider;
   /**
    * Nested binding for the title bar, built from the view found under the imported title ID
    * rather than a numeric literal.
    */
   public final IpeCommonTitlebarLayoutBinding titleBar;
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;
   public final TextView fourthText;
   public final View thirdDivider;

   /**
    * Arguments map one to one onto fields in declaration order. Swapping two same-typed
    * parameters, such as the text views or the dividers, still compiles but wires views to the
    * wrong fields.
    */
   public IpeGarbageSearchLayoutBinding(@NonNull LinearLayout rootView,
                                        @NonNull ConstraintLayout topLayout,
                                        @NonNull ConstraintLayout contentLayout,
                                        @NonNull EditText searchInput,
                                        @NonNull FlowTagLayout hotTagLayout,
                                        @NonNull FlowTagLayout historyTagLayout,
                                        @NonNull FrameLayout frameContainer,
                                        @NonNull ImageView firstImage,
                                        @NonNull ImageView secondImage,
                                        @NonNull ImageView thirdImage,
                                        @NonNull MagicIndicator tabIndicator,
                                        @NonNull SmartRefreshLayout refreshLayout,
                                        @NonNull RelativeLayout relativeContainer,
                                        @NonNull RecyclerView recyclerList,
                                        @NonNull View firstDivider,
                                        @NonNull View secondDivider,
                                        @NonNull IpeCommonTitlebarLayoutBinding titleBar,
                                        @NonNull TextView firstText,
                                        @NonNull TextView secondText,
                                        @NonNull TextView thirdText,
                                        @NonNull TextView fourthText,
                                        @NonNull View thirdDivider) {
       this.rootView=rootView;
       this.topLayout=topLayout;
       this.contentLayout=contentLayout;
       this.searchInput=searchInput;
       this.hotTagLayout=hotTagLayout;
       this.historyTagLayout=historyTagLayout;
       this.frameContainer=frameContainer;
       this.firstImage=firstImage;
       this.secondImage=secondImage;
       this.thirdImage=thirdImage;
       this.tabIndicator=tabIndicator;
       this.refreshLayout=refreshLayout;
       this.relativeContainer=relativeContainer;
       this.recyclerList=recyclerList;
       this.firstDivider=firstDivider;
       this.secondDivider=secondDivider;
       this.titleBar=titleBar;
       this.firstText=firstText;
       this.secondText=secondText;
       this.thirdText=thirdText;
       this.fourthText=fourthText;
       this.thirdDivider=thirdDivider;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
       // Returns the LinearLayout root so code holding only the ViewBinding interface can still
       // attach or inspect the screen.
       return this.rootView;
   }

   @NonNull
   public static IpeGarbageSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
       // Convenience form equal to inflate(inflater, null, false): the root has no parent and no
       // parent-derived layout params.
       return inflate(inflater, null, false);
   }

   @NonNull
   public static IpeGarbageSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
       // Always inflates detached, using parent only to build layout params; whether the root is
       // added is decided solely by attachToParent.
       View root = inflater.inflate(2131493385, parent, false);
       if (attachToParent) {
           // Assumes a non-null parent whenever attachToParent is true; a null parent here throws
           // before bind runs.
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static IpeGarbageSearchLayoutBinding bind(@NonNull View rootView) {

       int id;
       // Lookup order matters for error reporting: the first missing view in this sequence is the
       // one named, even if later ones are missing too.
       missingId: {
           id = 2131296732;
           ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
           if (topLayout == null) {
               break missingId;
           }

           id = 2131296776;
           ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
           if (contentLayout == null) {
               break missingId;
           }

           id = 2131296998;
           EditText searchInput = ViewBindings.findChildViewById(rootView, id);
           if (searchInput == null) {
               break missingId;
           }

           id = 2131297092;
           FlowTagLayout hotTagLayout = ViewBindings.findChildViewById(rootView, id);
           if (hotTagLayout == null) {
               break missingId;
           }

           id = 2131297094;
           FlowTagLayout historyTagLayout = ViewBindings.findChildViewById(rootView, id);
           if (historyTagLayout == null) {
               break missingId;
           }

           id = 2131297129;
           FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
           if (frameContainer == null) {
               break missingId;
           }

           id = 2131297851;
           ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
           if (firstImage == null) {
               break missingId;
           }

           id = 2131297893;
           ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
           if (secondImage == null) {
               break missingId;
           }

           id = 2131297952;
           ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
           if (thirdImage == null) {
               break missingId;
           }

           id = 2131298467;
           MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
           if (tabIndicator == null) {
               break missingId;
           }

           id = 2131298814;
           SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
           if (refreshLayout == null) {
               break missingId;
           }

           id = 2131298910;
           RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
           if (relativeContainer == null) {
               break missingId;
           }

           id = 2131298947;
           RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
           if (recyclerList == null) {
               break missingId;
           }

           id = 2131299151;
           View firstDivider = ViewBindings.findChildViewById(rootView, id);
           if (firstDivider == null) {
               break missingId;
           }

           id = 2131299152;
           View secondDivider = ViewBindings.findChildViewById(rootView, id);
           if (secondDivider == null) {
               break missingId;
           }

           // This ID comes from an imported R class instead of a literal like the others, so it
           // resolves to whatever that class defines for title.
           id = R.id.title;
           View titleBar = ViewBindings.findChildViewById(rootView, id);
           if (titleBar == null) {
               break missingId;
           }
           // The nested bind runs right after its container is found, before the remaining text
           // and divider lookups. Its result, not the raw view, goes to the constructor.
           IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

           id = 2131299649;
           TextView firstText = ViewBindings.findChildViewById(rootView, id);
           if (firstText == null) {
               break missingId;
           }

           id = 2131299706;
           TextView secondText = ViewBindings.findChildViewById(rootView, id);
           if (secondText == null) {
               break missingId;
           }

           id = 2131299910;
           TextView thirdText = ViewBindings.findChildViewById(rootView, id);
           if (thirdText == null) {
               break missingId;
           }

           id = 2131300027;
           TextView fourthText = ViewBindings.findChildViewById(rootView, id);
           if (fourthText == null) {
               break missingId;
           }

           id = 2131300279;
           View thirdDivider = ViewBindings.findChildViewById(rootView, id);
           if (thirdDivider == null) {
               break missingId;
           }

           // Reached only when all twenty-one lookups succeed; the cast to LinearLayout throws
           // ClassCastException if the root has another type.
           return new IpeGarbageSearchLayoutBinding((LinearLayout) rootView, topLayout,
               contentLayout, searchInput, hotTagLayout, historyTagLayout, frameContainer,
               firstImage, secondImage, thirdImage, tabIndicator, refreshLayout, relativeContainer,
               recyclerList, firstDivider, secondDivider, binding_titleBar, firstText, secondText,
               thirdText, fourthText, thirdDivider);
       }
       // id still holds the last value assigned before the break, so getResourceName reports the
       // missing view's entry name in the message.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
