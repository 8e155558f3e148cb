/*
 * Shows SettingsFragment as the whole screen by placing it in the content root, with no layout of
 * its own. Using replace leaves a single fragment after recreation.
 */
package com.garbeto.onlineapp.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garbeto.onlineapp.fragments.SettingsFragment;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, SettingsFragment.newInstance())
                .commit();
    }
}
