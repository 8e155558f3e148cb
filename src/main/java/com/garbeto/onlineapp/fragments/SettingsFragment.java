/*
 * Builds the settings screen from R.xml.settings_preference. The three notification detail
 * checkboxes are enabled only while the "notificacao" switch is on, using the switch's saved state
 * at creation and each new value as it changes.
 */
package com.garbeto.onlineapp.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.SwitchPreferenceCompat;

import com.garbeto.onlineapp.R;

public class SettingsFragment extends PreferenceFragmentCompat {
    SharedPreferences preferences;


    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the Preferences from the XML file
        setPreferencesFromResource(R.xml.settings_preference, rootKey);
        preferences = getPreferenceManager().getSharedPreferences();

        SwitchPreferenceCompat notificacaoPreference = (SwitchPreferenceCompat) findPreference("notificacao");

        // Initial sync, so the checkboxes match the saved switch value before any change happens.
        habilitaDesabilitaCheckBox(notificacaoPreference.isChecked());
        notificacaoPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Parsed from its text, so "true" in any case gives true and anything else false.
                // Returning true lets the switch store the new value.
                Boolean b = new Boolean(newValue.toString());

                habilitaDesabilitaCheckBox(b);
                return true;
            }
        });



    }


    private void habilitaDesabilitaCheckBox(boolean b){
        // Each key must exist in the XML as a CheckBoxPreference, otherwise the cast or the
        // setEnabled calls below fail.
        CheckBoxPreference notificacaoToquePreference = (CheckBoxPreference) findPreference("notificacaoToque");
        CheckBoxPreference notificacaoVibrarPreference = (CheckBoxPreference) findPreference("notificacaoVibrar");
        CheckBoxPreference notificacaoLedPreference = (CheckBoxPreference) findPreference("notificacaoLed");


        notificacaoVibrarPreference.setEnabled(b);
        notificacaoToquePreference.setEnabled(b);
        notificacaoLedPreference.setEnabled(b);


    }
}
