/*
 * Holds process-wide mutable static settings: the selected InforApp that GetApiAsync replaces from
 * the server catalogue, the ad unit ids used at startup and by FragmentMaster, and the catalogue
 * URL.
 */
package com.garbeto.onlineapp.config;

import android.app.Activity;
import android.media.MediaPlayer;

import com.garbeto.onlineapp.models.InforApp;
import com.garbeto.onlineapp.utils.Directory;

public class ConfigurationApp {
    public static InforApp appInfor = new InforApp();

    public static String AdsIdInters = "ca-app-pub-0000000000000000/0000000001";
    public static String AdsIdBanner = "ca-app-pub-0000000000000000/0000000002";
    public static String AdsIdBannerLarger = "ca-app-pub-0000000000000000/0000000003";
    public static String AdsIdProject = "ca-app-pub-0000000000000000~0000000000";
    public static String UrlApp = "http://catalog.example/Painel_Novo-App/Banco_teste-Apk.txt";
    public static String name = "";



    public static MediaPlayer mediaPlayer;


    /**
     * Concatenating with an empty string turns a null name into the text "null" before
     * Directory.DiretoryExistExternal receives it.
     */
    public static String diretory(Activity activity,  String name){
        return Directory.DiretoryExistExternal(activity, ""+name);
    }

    public static String pesquisa;
}
