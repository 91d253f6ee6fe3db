/*
 * Static helpers with no shared state: a connectivity check read from the system
 * ConnectivityManager, and a compact text form for counts.
 */
package com.talravik.boxofficeinfo.app_utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public class AppUtils {

    /**
     * True while the active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no manager and having no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A vote count written compactly: 950 stays "950", 1530 gives "1.5K", 2400000 gives "2.4M".
     */
    public static String getCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // One decimal, rounded by String.format: 15400 / 1000f = 15.4, giving "15.4K".
            // Locale.US keeps a point as the decimal sign whatever the device language is.
            return String.format(Locale.US, "%.1fK", count / 1000f);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000f);
    }
}
