/*
 * Caches the views of one news list row so binding code can reach them without repeated lookups:
 * the cancel button, title, source text and three image views. The drag view is stored exactly as
 * the caller passes it, not looked up inside the row view.
 */
package com.bm.pollutionmap.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibelix.common.R;

public class NewsDragViewHolder extends RecyclerView.ViewHolder {
    public final View mDragView;
    public final TextView mCancelBtn;
    public final TextView mTitleView;
    public final TextView mFromView;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;

    public NewsDragViewHolder(View view, View dragView) {
        super(view);
        mDragView = dragView;
        // The cancel button id comes from the common library's resource class and the other ids
        // from the app's own. A lookup that finds no matching view leaves its field null.
        mCancelBtn = view.findViewById(R.id.btn_cancel);
        mTitleView = view.findViewById(com.galbenia.activity.R.id.news_title);
        mFromView = view.findViewById(com.galbenia.activity.R.id.news_from);
        imageView1 = view.findViewById(com.galbenia.activity.R.id.news_image1);
        imageView2 = view.findViewById(com.galbenia.activity.R.id.news_image2);
        imageView3 = view.findViewById(com.galbenia.activity.R.id.news_image3);
    }
}
