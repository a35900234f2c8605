// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
