// Stand-in for the Facebook SDK (sign-in and ad service): it records that it was started.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {

    public static void sdkInitialize(Context context) {
        Log.i("FacebookSdk", "sdkInitialize " + context.getPackageName());
    }
}
