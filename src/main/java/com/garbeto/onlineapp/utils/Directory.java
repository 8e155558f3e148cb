/*
 * Returns the absolute path of a named folder under the app's external files directory, creating
 * it and missing parents first.
 */
package com.garbeto.onlineapp.utils;

import android.app.Activity;

import java.io.File;

public class Directory {

    public static String DiretoryExistExternal(Activity activity, String name) {
        File diretorio = new File(activity.getExternalFilesDir(null), name);
        if (!diretorio.exists()) {
            diretorio.mkdirs();
        }
        return diretorio.getAbsolutePath();
    }
}
