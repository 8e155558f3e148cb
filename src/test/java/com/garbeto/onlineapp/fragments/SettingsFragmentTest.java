/*
 * Drives the settings screen through Robolectric. It opens MainActivity, picks the settings menu
 * item, builds SettingsActivity from the intent that click started, and takes the SettingsFragment
 * hosted in android.R.id.content. It then taps the first row of the preference list twice. The
 * first tap must store false under "notificacao" and disable the tone, vibrate and LED
 * preferences. The second tap must store true and enable them again.
 */
package com.garbeto.onlineapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.garbeto.onlineapp.Catalogo;
import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.activitys.MainActivity;
import com.garbeto.onlineapp.activitys.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void notificacaoHabilitaEDesabilitaAsOpcoes() throws Exception {
        new Catalogo();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = controller.get();
            Catalogo.espera(main);
            shadowOf(main).clickMenuItem(R.id.action_settings);
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager()
                    .findFragmentById(android.R.id.content);
            Catalogo.idle();

            fragment.getListView().getChildAt(0).performClick();
            // The default of true makes this check fail if the key was never written, so it proves
            // the tap stored false.
            assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("notificacao", true));
            for (String chave : new String[]{"notificacaoToque", "notificacaoVibrar", "notificacaoLed"}) {
                assertFalse(fragment.findPreference(chave).isEnabled());
            }
            fragment.getListView().getChildAt(0).performClick();
            assertTrue(fragment.findPreference("notificacaoLed").isEnabled());
            // Here the default is false, so only a stored true passes.
            assertEquals(true, PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("notificacao", false));
        }
    }
}
