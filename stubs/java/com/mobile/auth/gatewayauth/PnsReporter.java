// Plain stand-in for the operator one-key login SDK (com.mobile.auth.gatewayauth), which needs a carrier network and can't run here: the SDK's logger switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean mLoggerEnable;

    /**
     * Only stores the flag; nothing here reads it, so no logging is switched on.
     */
    public void setLoggerEnable(boolean pEnable) {
        mLoggerEnable = pEnable;
    }
}
