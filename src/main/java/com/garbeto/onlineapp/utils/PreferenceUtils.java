/*
 * Thin wrappers around SharedPreferences: setDefault writes first-run defaults once,
 * setDataUltimaSinc stamps the current time as the last sync, and getTokenFirebase reads a stored
 * token from a separate private file.
 */
package com.garbeto.onlineapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class PreferenceUtils {


    public static void setDefault(Context ctx){
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(ctx);
        // The INICIAL_ flag makes this block run only once, so later user changes to these keys
        // are never overwritten.
        if (!sharedPreferences.getBoolean("INICIAL_", false)){
            Log.i("preferences", "salva");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("INICIAL_", true);
            editor.putBoolean("notificacao", true);
            editor.putBoolean("notificacaoToque", true);
            editor.putBoolean("notificacaoVibrar", true);
            editor.putBoolean("notificacaoLed", true);
            editor.putBoolean("sincAutomaticamente", true);
            // commit writes synchronously, so the values are stored before the method returns.
            editor.commit();
        }
    }
    public static void setDataUltimaSinc(Context ctx){
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(ctx);
        Log.i("preferences", "data sinc");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("editTextKey", FormatDate.getNowString("dd/MM/yyyy HH:mm:ss"));
        editor.commit();
    }
    public static String getTokenFirebase(Context con){
        SharedPreferences pref = con.getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        // Returns an empty string when no token has been saved.
        return pref.getString("firebaseId", "");

    }
}
