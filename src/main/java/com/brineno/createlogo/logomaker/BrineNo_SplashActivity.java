/*
 * Full-screen launch screen that starts the ads SDK and resets the shared app list. With a
 * connection it decodes the Base64 base URL into AppConfig.baseUrl and runs a background task that
 * fetches the promoted-app JSON and fills AppConfig.apps, then opens the home screen and closes
 * itself. Without one it shows a warning dialog whose OK button closes this screen.
 */
package com.brineno.createlogo.logomaker;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.MobileAds;
import com.brineno.createlogo.logomaker.BrineNo_Exit.AppItem;
import com.brineno.createlogo.logomaker.BrineNo_Exit.api.RemoteAppsLoader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrineNo_SplashActivity extends AppCompatActivity {
    AppConfig appConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so these calls come ahead of
        // the layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.brineno_activity_splash);


        MobileAds.initialize(this.getApplicationContext(), getResources().getString(R.string.appid));

        // A fresh empty list is set on each launch, so the home grid keeps no entries from an
        // earlier run and stays empty if the fetch fails.
        AppConfig.apps = new ArrayList<AppItem>();

        appConfig = new AppConfig(this);


        try {

            if (appConfig.isNetworkAvailable()) {
                // baseUrl is set before the task starts, so it is in place before the background
                // fetch runs.
                byte[] data = Base64.decode(AppConfig.encodedUrl, Base64.DEFAULT);
                AppConfig.baseUrl = new String(data, StandardCharsets.UTF_8);
                new LoadAppsTask().execute();

            } else {

                SweetAlertDialog mDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setTitleText("OOps!")
                        .setContentText("Network Not Available! Please Check your Internet Connection!!")
                        .setConfirmText("OK")
                        .showCancelButton(false)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog mDialog) {

                                mDialog.cancel();
                                // Closing the dialog also finishes the splash screen; offline, the
                                // home screen is never opened.
                                finish();


                            }
                        })

                        .show();


            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * doInBackground and onPostExecute only delegate to loadApps and showHome, so the list is
     * filled off the main thread and the home screen is started on the main thread afterwards.
     */
    class LoadAppsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Expects an object with an "Apps" array whose items carry SFName, SFUrl, SFIcon, SFDesc
         * and SFView strings. A missing key throws JSONException, which silently ends parsing and
         * keeps the items added so far; for example, with items whose SFView is "true" then
         * "false", only the first is added.
         */
        protected Void loadApps(Void... params)
        {

            JSONObject appObject = RemoteAppsLoader.fetchApps();
            if (appObject != null) {
                try {
                    if (appObject.length() > 0) {
                        JSONArray array = appObject.getJSONArray("Apps");
                        int len = array.length();
                        if (len > 0) {
                            for (int i = 0; i < len; i++) {
                                // create new AppItem for each
                                AppItem item = new AppItem();

                                // get each application json object

                                JSONObject appItem = array.getJSONObject(i);
                                String sfname = appItem.getString("SFName");
                                String sfurl = appItem.getString("SFUrl");
                                String sfIcon = appItem.getString("SFIcon");
                                String sfDesc = appItem.getString("SFDesc");

                                // fill in the app's details
                                item.setName(sfname);
                                item.setUrl(sfurl);
                                item.setIcon(sfIcon);
                                item.setDescription(sfDesc);

                                String sfView = appItem.getString("SFView");

                                // contains is used, not equals, so any SFView value holding the
                                // text "true" counts.
                                if (sfView.contains("true"))
                                {
                                    AppConfig.apps.add(item);
                                }
                            }

                        }


                    }
                } catch (JSONException jE) {
                }
            }


            return null;
        }



        protected void showHome(Void result) {
            // The base onPostExecute does nothing; the home screen then replaces this one.
            super.onPostExecute(result);
            startActivity(new Intent(BrineNo_SplashActivity.this, BrineNo_HomeActivity.class));
            finish();
        }


        @Override
        protected Void doInBackground(Void... params) {
            return loadApps(params);
        }


        @Override
        protected void onPostExecute(Void result) {
            showHome(result);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }

}
