/*
 * Reports whether the device has an active network. It first requests the network-state
 * permissions at runtime when they are missing and a rationale is to be shown, then queries
 * ConnectivityManager.
 */
package com.garbeto.onlineapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class CheckInternet {
    public static boolean isNetworkConnected(Activity ctx){
        boolean isconnected = false;
        // The runtime permission check only runs on KitKat or later; older devices go straight to
        // the connectivity query.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.READ_CONTACTS)) {
                        ActivityCompat.requestPermissions(ctx, new String[]{Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE}, 100);
                    }
            }
    }
        ConnectivityManager cm =
                (ConnectivityManager)(ctx).getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any non-null active network counts as connected; whether it can actually carry traffic
        // is not checked.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            isconnected = true;
        }
        return isconnected;
    }
}
