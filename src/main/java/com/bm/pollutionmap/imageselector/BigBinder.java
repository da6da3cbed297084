/*
 * Wraps a list of strings in a Binder. The constructor, getter and setter store and hand back the
 * same list reference, not a copy.
 */
package com.bm.pollutionmap.imageselector;

import android.os.Binder;

import java.util.ArrayList;

public class BigBinder extends Binder {

    private ArrayList<String> shareImages;

    public BigBinder(ArrayList<String> shareImages) {
        this.shareImages = shareImages;
    }

    public ArrayList<String> getShareImages() {
        return shareImages;
    }

    public void setShareImages(ArrayList<String> shareImages) {
        this.shareImages = shareImages;
    }
}
