// Small working replacement for the rate prompt (not served): counts launches and days, then asks for a rating.
package com.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class b {
    private static b_2 criteria = new b_2(0, 0);

    public static class b_2 {
        final int days;
        final int launches;

        public b_2(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    public static void a(b_2 config) {
        criteria = config;
    }

    public static void b(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("first")) {
            editor.putLong("first", System.currentTimeMillis());
        }
        editor.putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    // Asks once both criteria are met, until the user rates.
    public static void c(final Context context) {
        final SharedPreferences prefs = prefs(context);
        long days = (System.currentTimeMillis() - prefs.getLong("first", System.currentTimeMillis())) / 86400000L;
        if (prefs.getBoolean("rated", false) || days < criteria.days || prefs.getInt("launches", 0) < criteria.launches) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("Enjoying the app? Please rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("rated", true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }
}
