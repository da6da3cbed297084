// Plain stand-in for the Laiwang share SDK (com.laiwang.sdk), whose app and service can't run here: sends a message to the Laiwang app; none is installed here, so nothing is sent (false).
package com.laiwang.sdk.openapi;

import android.content.Context;

import com.laiwang.sdk.message.IILWMessage;

public interface ILWAPI {
    boolean transactData(Context pContext, IILWMessage pMessage, int pRequestCode);
}
