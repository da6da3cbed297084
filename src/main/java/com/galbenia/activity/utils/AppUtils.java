package com.galbenia.activity.utils;

/**
 * Version helpers for the update prompt.
 */
public class AppUtils {

    /**
     * Compares dotted versions part by part as numbers ("2.10.0" is newer than "2.9.3"); a missing
     * part counts as 0 and a non-numeric one as 0.
     */
    public static boolean isNewerVersion(String newVersion, String currentVersion) {
        if (newVersion == null || currentVersion == null) {
            return false;
        }
        String[] a = newVersion.trim().split("\\.");
        String[] b = currentVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
