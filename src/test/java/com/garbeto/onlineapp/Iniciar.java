/*
 * Starts MainActivity under Robolectric against a fixed catalog address instead of a Catalogo
 * server. It waits for the sync, then prints the screen title and each page's title and row
 * titles. It asserts nothing, so it passes whenever it runs to the end.
 */
package com.garbeto.onlineapp;

import android.support.v4.view.ViewPager;

import com.garbeto.onlineapp.activitys.MainActivity;
import com.garbeto.onlineapp.config.ConfigurationApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric against the catalog stand-in on 127.0.0.1:8765 (see README) and
 * prints what the main screen shows once the sync has ended. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Iniciar {

    @Test
    public void inicia() throws Exception {
        // Setting UrlApp before building the activity is what makes the sync read from this
        // address.
        ConfigurationApp.UrlApp = "http://127.0.0.1:8765/Painel_Novo-App/Banco_teste-Apk.txt";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Catalogo.espera(activity);

        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        System.out.println("== " + activity.getTitle());
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            System.out.println("[" + viewPager.getAdapter().getPageTitle(i) + "]");
            for (String linha : Catalogo.linhas(Catalogo.aba(activity, i))) {
                System.out.println("  " + linha);
            }
        }
    }
}
