// Stand-in for NetworkMonitor (com.kongqw.network), which no registry here serves: the manager objects with @NetworkMonitor methods leave.
package com.kongqw.network.monitor;

public final class NetworkMonitorManager {
    private static final NetworkMonitorManager INSTANCE = new NetworkMonitorManager();

    private NetworkMonitorManager() {
    }

    public static NetworkMonitorManager getInstance() {
        return INSTANCE;
    }

    /** The app never registers an observer, so there is no delivery to stop. */
    public void unregister(Object observer) {
    }
}
