// Stand-in for the Play Games sign-in helper (sign-in service): it signs nobody in and logs each
// call.
package com.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class GameHelper {

    private static final String TAG = "GameHelper";
    private static GameHelper _instance;

    public static GameHelper getInterface() {
        if (_instance == null) {
            _instance = new GameHelper();
        }
        return _instance;
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart: not signed in");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        Log.i(TAG, "onActivityResult " + requestCode);
    }
}
