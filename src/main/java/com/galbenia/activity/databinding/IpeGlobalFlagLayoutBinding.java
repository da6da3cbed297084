/*
 * Binds a small layout with a LinearLayout root and a single required ImageView; inflate builds
 * the tree and bind finds the image by ID, throwing if it is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeGlobalFlagLayoutBinding implements ViewBinding {

   public final LinearLayout rootView;
   /**
    * The only child looked up; bind guarantees it is non-null.
    */
   public final ImageView flagImage;

   public IpeGlobalFlagLayoutBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView flagImage) {
       this.rootView=rootView;
       this.flagImage=flagImage;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
       return this.rootView;
   }

   @NonNull
   public static IpeGlobalFlagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static IpeGlobalFlagLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
       // Inflated detached and then added only if asked, so the root is attached at most once.
       View root = inflater.inflate(2131493387, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static IpeGlobalFlagLayoutBinding bind(@NonNull View rootView) {

       int id;
       missingId: {
           id = 2131297891;
           ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
           if (flagImage == null) {
               break missingId;
           }

           // The root is cast, not searched for; a root of another type fails here with
           // ClassCastException.
           return new IpeGlobalFlagLayoutBinding((LinearLayout) rootView, flagImage);
       }
       // Only reached when the image lookup broke out, so the message always names the image's ID.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
