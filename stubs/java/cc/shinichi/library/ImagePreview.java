// Plain stand-in for the image preview library (cc.shinichi.library), which no registry here serves: start() shows the image in a plain dialog, loaded with Coil.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

public class ImagePreview {
    public static final ImagePreview instance = new ImagePreview();

    private Context mContext;
    private String mImage;
    private boolean mEnableDragClose;
    private boolean mEnableUpDragClose;
    private boolean mShowDownButton;

    public ImagePreview setContext(Context pContext) {
        mContext = pContext;
        return this;
    }

    public ImagePreview setImage(String pImage) {
        mImage = pImage;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean pEnable) {
        mEnableDragClose = pEnable;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean pEnable) {
        mEnableUpDragClose = pEnable;
        return this;
    }

    public ImagePreview setShowDownButton(boolean pShow) {
        mShowDownButton = pShow;
        return this;
    }

    /**
     * Ignores the drag-close and download-button settings and shows a plain dialog that closes on
     * tap. The library instead opens its own preview screen.
     */
    public void start() {
        ImageView imageView = new ImageView(mContext);
        imageView.setAdjustViewBounds(true);
        Coil.imageLoader(mContext).enqueue(new ImageRequest.Builder(mContext).data(mImage).target(imageView).build());
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(imageView);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
