package com.bm.pollutionmap.Im;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that finds its views once when created and shows one item per bind; a row that listens for clicks gets the row's clicks. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        findView(itemView);
        if (this instanceof View.OnClickListener) {
            itemView.setOnClickListener((View.OnClickListener) this);
        }
    }

    public abstract void findView(View itemView);

    public abstract void setHolderData(Object data, int position);
}
