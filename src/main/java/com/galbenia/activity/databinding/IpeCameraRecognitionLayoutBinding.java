/*
 * Binds a camera layout whose ConstraintLayout root holds one CameraX PreviewView and exposes it
 * to the caller. inflate and inflateWithParent build the tree from a layout resource. bind finds
 * the preview by id and throws NullPointerException with its resource name when it is missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeCameraRecognitionLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final PreviewView previewView;

    public IpeCameraRecognitionLayoutBinding(
            ConstraintLayout rootView, 
            PreviewView previewView
    ) {
        this.rootLayout = rootView;
        this.previewView = previewView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IpeCameraRecognitionLayoutBinding bind(View view) {
        // The lookup result is cast to PreviewView by the assignment, so a child with this id that
        // is some other view class fails with a ClassCastException instead of the missing-view
        // error.
        PreviewView previewView = ViewBindings.findChildViewById(view, 2131300274);
        if (previewView != null) {
            return new IpeCameraRecognitionLayoutBinding((ConstraintLayout) view, previewView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131300274)));
    }

    public static IpeCameraRecognitionLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static IpeCameraRecognitionLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attached) {
        View view = layoutInflater.inflate(2131493191, viewGroup, false);
        if (attached) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
