/*
 * Wraps the fragment_map layout, a RelativeLayout root, in seventeen typed public fields. The
 * children include an EditText, a RecyclerView, a CheckBox, a ShadowLayout, a MagicIndicator, two
 * FrameLayouts and several RelativeLayout, ImageView and TextView children. The inflate overloads
 * build the tree and hand it to bind, which checks sixteen child ids in a fixed order and throws a
 * NullPointerException naming the first one missing. The root serves twice: as the private
 * rootView behind getRoot and as the public mapRoot field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.lihang.ShadowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMapBinding implements ViewBinding {
   public final ImageView idCloseImg;
   public final EditText idEdit;
   public final MagicIndicator magicIndicator;
   public final FrameLayout mapContent;
   public final FrameLayout mapList;
   public final RelativeLayout mapRoot;
   public final RelativeLayout mapTitleLayout;
   public final RelativeLayout rltSearch;
   private final RelativeLayout rootView;
   public final RecyclerView rvHistory;
   public final RelativeLayout searchRelative;
   public final ShadowLayout shadow;
   public final TextView titleAreaText;
   public final ImageView titleBtnShare;
   public final CheckBox titleBtnToggle;
   public final ImageView titleSearch;
   public final TextView tvCancel;
   /**
    * Held as a plain View, so bind applies no cast to it and any widget class under view_line is
    * accepted.
    */
   public final View viewLine;

   /**
    * mapRoot, mapTitleLayout, rltSearch and searchRelative are all RelativeLayout parameters, as
    * is rootView. A misordered argument in bind's call therefore still compiles and silently binds
    * the wrong view.
    */
   private FragmentMapBinding(RelativeLayout rootView, ImageView idCloseImg, EditText idEdit, MagicIndicator magicIndicator, FrameLayout mapContent, FrameLayout mapList, RelativeLayout mapRoot, RelativeLayout mapTitleLayout, RelativeLayout rltSearch, RecyclerView rvHistory, RelativeLayout searchRelative, ShadowLayout shadow, TextView titleAreaText, ImageView titleBtnShare, CheckBox titleBtnToggle, ImageView titleSearch, TextView tvCancel, View viewLine) {
      this.rootView = rootView;
      this.idCloseImg = idCloseImg;
      this.idEdit = idEdit;
      this.magicIndicator = magicIndicator;
      this.mapContent = mapContent;
      this.mapList = mapList;
      this.mapRoot = mapRoot;
      this.mapTitleLayout = mapTitleLayout;
      this.rltSearch = rltSearch;
      this.rvHistory = rvHistory;
      this.searchRelative = searchRelative;
      this.shadow = shadow;
      this.titleAreaText = titleAreaText;
      this.titleBtnShare = titleBtnShare;
      this.titleBtnToggle = titleBtnToggle;
      this.titleSearch = titleSearch;
      this.tvCancel = tvCancel;
      this.viewLine = viewLine;
   }

   /**
    * Lookups follow the alphabetical order of the ids, with map_root taken from the root instead
    * of searched. The first null stops the chain, so with rv_history and tv_cancel both missing
    * only rv_history is reported.
    */
   public static FragmentMapBinding bind(View rootView) {
      // holds the id of the first view that could not be found
      int id = R.id.id_close_img;
      ImageView idCloseImg = (ImageView)ViewBindings.findChildViewById(rootView, R.id.id_close_img);
      if(idCloseImg != null) {
         id = R.id.id_edit;
         EditText idEdit = (EditText)ViewBindings.findChildViewById(rootView, R.id.id_edit);
         if(idEdit != null) {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = (MagicIndicator)ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
            if(magicIndicator != null) {
               id = R.id.map_content;
               FrameLayout mapContent = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.map_content);
               if(mapContent != null) {
                  id = R.id.map_list;
                  FrameLayout mapList = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.map_list);
                  if(mapList != null) {
                     // the root layout itself is the map_root view
                     RelativeLayout mapRoot = (RelativeLayout)rootView;
                     id = R.id.map_title_layout;
                     RelativeLayout mapTitleLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.map_title_layout);
                     if(mapTitleLayout != null) {
                        id = R.id.rlt_search;
                        RelativeLayout rltSearch = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.rlt_search);
                        if(rltSearch != null) {
                           id = R.id.rv_history;
                           RecyclerView rvHistory = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rv_history);
                           if(rvHistory != null) {
                              id = R.id.search_relative;
                              RelativeLayout searchRelative = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.search_relative);
                              if(searchRelative != null) {
                                 id = R.id.shadow;
                                 // ShadowLayout comes from the com.lihang library. As with the
                                 // other widgets, a different class under shadow fails the cast
                                 // rather than reporting a missing view.
                                 ShadowLayout shadow = (ShadowLayout)ViewBindings.findChildViewById(rootView, R.id.shadow);
                                 if(shadow != null) {
                                    id = R.id.title_area_text;
                                    TextView titleAreaText = (TextView)ViewBindings.findChildViewById(rootView, R.id.title_area_text);
                                    if(titleAreaText != null) {
                                       id = R.id.title_btn_share;
                                       ImageView titleBtnShare = (ImageView)ViewBindings.findChildViewById(rootView, R.id.title_btn_share);
                                       if(titleBtnShare != null) {
                                          id = R.id.title_btn_toggle;
                                          // titleBtnToggle is a CheckBox, so its checked state is
                                          // available directly to callers. A plain button under
                                          // title_btn_toggle would fail this cast.
                                          CheckBox titleBtnToggle = (CheckBox)ViewBindings.findChildViewById(rootView, R.id.title_btn_toggle);
                                          if(titleBtnToggle != null) {
                                             id = R.id.title_search;
                                             ImageView titleSearch = (ImageView)ViewBindings.findChildViewById(rootView, R.id.title_search);
                                             if(titleSearch != null) {
                                                id = R.id.tv_cancel;
                                                TextView tvCancel = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                                                if(tvCancel != null) {
                                                   id = R.id.view_line;
                                                   View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                                                   if(viewLine != null) {
                                                      // mapRoot fills both the rootView and mapRoot
                                                      // parameters, so getRoot() and the public mapRoot
                                                      // field always refer to the same RelativeLayout.
                                                      return new FragmentMapBinding(mapRoot, idCloseImg, idEdit, magicIndicator, mapContent, mapList, mapRoot, mapTitleLayout, rltSearch, rvHistory, searchRelative, shadow, titleAreaText, titleBtnShare, titleBtnToggle, titleSearch, tvCancel, viewLine);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id holds the last resource assigned before the failing lookup, for example view_line when
      // every other child was found. getResourceName expands it to the package:id/name form shown
      // in the message.
      String resourceName = rootView.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public static FragmentMapBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so inflate returns the RelativeLayout root that bind casts.
      // Attaching is done by addView afterwards and fails with a NullPointerException when
      // attachToParent is true but parent is null.
      View root = inflater.inflate(R.layout.fragment_map, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
