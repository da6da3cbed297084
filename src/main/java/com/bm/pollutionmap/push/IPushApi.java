/*
 * A common face for vendor push SDKs: register, pause, resume and destroy.
 */
package com.bm.pollutionmap.push;

import android.content.Context;

/** A vendor push service: registers the device (its token comes back to {@link PushManager}). */
public interface IPushApi {
    void register(Context context);

    void destroy();

    void pausePush(Context context);

    void resumePush(Context context);
}
