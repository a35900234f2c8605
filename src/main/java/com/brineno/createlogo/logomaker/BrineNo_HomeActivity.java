/*
 * Home screen opened by the splash screen. It loads a banner ad, asks for storage and camera
 * permissions when any is missing, and shows the promoted apps from AppConfig.apps in a grid whose
 * taps open their store pages. Four buttons each show an interstitial if one is loaded, then open
 * the gallery screen, the creations screen, a text share chooser or the developer's store page.
 * Pressing back moves on to the exit screen.
 */
package com.brineno.createlogo.logomaker;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brineno.createlogo.logomaker.BrineNo_Exit.AppListAdapter;
import com.brineno.createlogo.logomaker.BrineNo_Exit.BrineNo_ExitActivity;

import java.io.File;
import java.io.FileOutputStream;

public class BrineNo_HomeActivity extends AppCompatActivity {

    /**
     * Created and first loaded at the end of onCreate, then reloaded after each close so later
     * button presses can show it.
     */
    private InterstitialAd interstitialAd;
    // Default GridView
    GridView appGrid;
    // Default Adapter
    AppListAdapter appAdapter;

    /**
     * Request code for the startup permission request made in onCreate.
     */
    int permissionRequestCode = 1;
    String[] reqPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Returns false on the first permission that is not granted. Below API 23, or when context or
     * permissions is null, it returns true without checking, since runtime permissions only exist
     * from API 23; an empty array also gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Decodes the fsbackground drawable, writes it as a full-quality PNG named image.png in the
     * external cache directory, then opens a chooser that sends the file with the app's store
     * link. Any failure while writing or sharing is rethrown unchecked.
     */
    private void shareImage() {
        Bitmap bitmap = BitmapFactory.decodeResource(BrineNo_HomeActivity.this.getResources(), R.drawable.fsbackground);
        File file = new File(getExternalCacheDir() + "/" + "image.png");

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            String shareText = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, shareText);
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivity(Intent.createChooser(share, "Share Image using"));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        // An interstitial can be shown once per load, so a new request is made each time one
        // closes.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen; the exit screen is then opened in its
        // place.
        super.onBackPressed();
        startActivity(new Intent(BrineNo_HomeActivity.this, BrineNo_ExitActivity.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.brineno_activity_home);
        com.b.a.b.a(new com.b.a.b.b_2(5, 3));
        com.b.a.b.b(this);
        com.b.a.b.c(this);
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // All three permissions are asked for together when at least one is missing; the answer
        // arrives in onRequestPermissionsResult.
        if (!hasPermissions(this, reqPermissions)) {
            ActivityCompat.requestPermissions(this, reqPermissions, permissionRequestCode);
        }


        appGrid = findViewById(R.id.gridapp);
        // AppConfig.apps was filled by the splash screen's background task, and the adapter reads
        // that shared list.
        appAdapter = new AppListAdapter(getApplicationContext(), AppConfig.apps);

        appGrid.setAdapter(appAdapter);


        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConfig.apps.get(position).getUrl())));

                } catch (Exception e) {

                }

            }
        });


        this.findViewById(R.id.spot_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown only when a load has finished; the next screen starts right
                // after in either case, so early taps skip the ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                startActivity(new Intent(BrineNo_HomeActivity.this, MainActivity.class));
            }
        });

        this.findViewById(R.id.spot_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                startActivity(new Intent(BrineNo_HomeActivity.this, MyCreationActivity.class));
            }
        });

        this.findViewById(R.id.spot_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // Joins the sharetext string, the app name, sharetext1 and the store link on a new
                // line.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharetext) + " " + getResources().getString(R.string.app_name) + ". " + getResources().getString(R.string.sharetext1) + "\n https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.sharevia)));
            }
        });

        this.findViewById(R.id.spot_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // Opens the developer page named by the acc string resource.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.acc))));
            }
        });
        initInterstitialAd();
    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 6 is handled: if the first permission was granted the image is shared,
        // otherwise on API 23 and up read storage is asked for again while still denied.
        if (requestCode == 6) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareImage();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 6);
            }

        }
    }


}
