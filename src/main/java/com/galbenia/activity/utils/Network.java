/*
 * Checks reachability through ConnectivityManager: there must be an active network, and it must
 * advertise the internet capability.
 */
package com.galbenia.activity.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Network state checks. */
public class Network {

    /** Whether the device has a connection that reaches the internet. */
    public static boolean getConnectedType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network the answer is false, and capabilities
        // are never queried.
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Capabilities can be null if the network is gone by the second lookup, and that also
        // yields false.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
