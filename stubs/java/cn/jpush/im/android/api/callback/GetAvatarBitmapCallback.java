// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: told the result of loading an avatar.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

/**
 * Here the callback always gets an error and a null bitmap.
 */
public abstract class GetAvatarBitmapCallback {
    public abstract void gotResult(int pResponseCode, String pResponseMessage, Bitmap pAvatarBitmap);
}
