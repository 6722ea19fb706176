/*
 * Static checks that throw instead of returning. notNull names the argument in its
 * NullPointerException, and hasInternetPermissions throws IllegalStateException unless INTERNET is
 * granted.
 */
package com.prireria.fannex.timeout.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Argument checks for Fannex.init; each throws instead of returning a result.
 */
public class Validate {

    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    public static void hasInternetPermissions(Context context) {
        // The check covers only this app's own package name, and any result other than
        // PERMISSION_GRANTED throws.
        if (context.getPackageManager().checkPermission(Manifest.permission.INTERNET, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            throw new IllegalStateException("The INTERNET permission is not granted");
        }
    }
}
