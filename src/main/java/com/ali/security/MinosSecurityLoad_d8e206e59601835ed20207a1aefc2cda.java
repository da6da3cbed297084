package com.ali.security;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads a native library, skipping the call while another load through this class is in progress.
 */
public class MinosSecurityLoad_d8e206e59601835ed20207a1aefc2cda {
    private static AtomicBoolean isLoadLibrary = new AtomicBoolean(false);

    /**
     * Only one caller at a time gets past the check; a concurrent caller returns at once without
     * loading, so it cannot assume the library is loaded afterwards.
     */
    public static void SLoad(String libraryName) {
        if (isLoadLibrary.compareAndSet(false, true)) {
            System.loadLibrary(libraryName);
            // The flag is cleared only after loadLibrary returns normally, which lets a later call
            // load again.
            isLoadLibrary.set(false);
        }
    }
}
