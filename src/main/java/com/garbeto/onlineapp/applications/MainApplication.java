/*
 * Sets up app-wide services once per process: OneSignal push, mobile ads with the project id, an
 * OpenInterticialAds instance and Realm. The named, schema-version-1 database becomes the default,
 * so every later Realm.getDefaultInstance() call, as in GetApiAsync and FragmentMaster, opens this
 * file.
 */
package com.garbeto.onlineapp.applications;

import android.app.Application;

import apkeditor.patch.customfont.MyApplication;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.garbeto.onlineapp.config.ConfigurationApp;
import com.garbeto.onlineapp.utils.OpenInterticialAds;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.init();
        OneSignal.startInit(this)
                .init();

        MobileAds.initialize(this,
                ConfigurationApp.AdsIdProject);



        new OpenInterticialAds(this);




        Realm.init(this);




        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("banco_serie1" +
                        ".realm")
                .schemaVersion(1)
                .build();

        // Must come after Realm.init, and before any screen or task asks for the default instance.
        Realm.setDefaultConfiguration(config);
        Realm.getInstance(config);




    }
}
