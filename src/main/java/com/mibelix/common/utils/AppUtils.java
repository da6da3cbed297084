/*
 * Static helpers for the device and the app: whether any location provider is on, whether Alipay
 * is installed, the app's version name, and a jump to the app's store page. The Alipay and version
 * checks are handed to pollutionmap helpers.
 */
package com.mibelix.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import com.bm.pollutionmap.util.Tools;

/**
 * Device and app checks: location service, Alipay, app version, store page.
 */
public class AppUtils {

    /** Whether the GPS or the network location provider is on. */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as off; either provider being on is enough to return
        // true.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean checkAliPayInstalled(Context context) {
        return com.bm.pollutionmap.util.AppUtils.isAliPayInstalled(context);
    }

    public static String getVersionName(Context context) {
        return Tools.getVersionName(context);
    }

    /** Opens this app's page in the installed app store. */
    public static void onOpenMarketDetails(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // This flag is needed when the context is not an Activity, because such a context cannot
        // start an activity outside a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
