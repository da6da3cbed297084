// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: the icon view of a share-board item, a plain ImageView.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SocializeImageView extends ImageView {
    public SocializeImageView(Context pContext) {
        super(pContext);
    }

    public SocializeImageView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }
}
