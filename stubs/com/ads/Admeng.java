// Stand-in for the Admeng promotion library: rating and more games open store pages with an
// ACTION_VIEW Intent.
package com.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class Admeng {

    private static final String TAG = "Admeng";

    public static void onCreate(Activity activity, boolean showAds) {
        Log.i(TAG, "onCreate " + activity.getPackageName());
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public static void toRating(Activity activity) {
        open(activity, "market://details?id=" + activity.getPackageName());
    }

    public static void toMore(Activity activity) {
        open(activity, "market://search?q=pub:" + activity.getPackageName());
    }

    private static void open(Activity activity, String url) {
        Log.i(TAG, "open " + url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
