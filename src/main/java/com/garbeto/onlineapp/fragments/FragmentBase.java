/*
 * Base fragment carrying the TabApp whose content subclasses like FragmentMaster display.
 */
package com.garbeto.onlineapp.fragments;

import android.support.v4.app.Fragment;

import com.garbeto.onlineapp.models.TabApp;

public class FragmentBase extends Fragment {
    public TabApp tabApp;
}
