package com.brineno.createlogo.logomaker.BrineNo_Exit.api;

import com.brineno.createlogo.logomaker.AppConfig;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class RemoteAppsLoader {
    // Reads the apps list under AppConfig.baseUrl; null when it can't be had.
    public static JSONObject fetchApps() {
        try (InputStream in = new URL(AppConfig.baseUrl + "apps.json").openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            return null;
        }
    }
}
