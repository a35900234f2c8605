/*
 * Holds state shared between the splash and home screens: an encoded base URL, the decoded base
 * URL and the list of promoted app entries, plus a connectivity check that needs a Context. The
 * splash screen fills the static fields before the home screen reads them.
 */
package com.brineno.createlogo.logomaker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class AppConfig {
    private Context context;
    public AppConfig (Context context) {
        this.context = context;
    }
    public static String encodedUrl = "aHR0cDovL3d3dy5qYWxhbm11ZHUud2Vic2l0ZS9TcG90RmFjZS8=\n";
    /**
     * Stays null until the splash screen decodes encodedUrl from Base64 into it.
     */
    public static String baseUrl;
    // Apps Array List
    public static ArrayList<com.brineno.createlogo.logomaker.BrineNo_Exit.AppItem> apps;
    /**
     * Returns true as soon as any network the system reports is in the CONNECTED state; a null
     * service or a null array gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null) {
            NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
            if(networkInfoArray != null) {
                for(NetworkInfo networkInfo : networkInfoArray) {
                    if(networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
