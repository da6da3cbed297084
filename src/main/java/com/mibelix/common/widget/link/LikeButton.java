/*
 * The star follows setSelected whether the change comes from a tap or from code, so calling
 * setSelected is how to show a like state that was saved earlier.
 */
package com.mibelix.common.widget.link;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A like toggle: a tap flips its selected state, shown as a filled or an empty star. */
public class LikeButton extends AppCompatImageView {

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(android.R.drawable.star_big_off);
        // A tap goes through the overridden setSelected, so the image flips along with the state.
        setOnClickListener(v -> setSelected(!isSelected()));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setImageResource(selected ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
    }
}
