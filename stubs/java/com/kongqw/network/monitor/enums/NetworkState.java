// Stand-in for NetworkMonitor (com.kongqw.network), which no registry here serves: network state handed to @NetworkMonitor methods.
package com.kongqw.network.monitor.enums;

public enum NetworkState {
    /**
     * Only NONE, while the library's enum also names connected network types.
     */
    NONE
}
