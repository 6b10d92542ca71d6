/*
 * Hosts the game. It registers itself with MyApplication and starts GucciApi in onCreate, then
 * passes each lifecycle call, activity result and back press to GucciApi's static methods.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zentaro.GucciApi;

/**
 * The game's activity. The engine's view is not part of this plug-in; the activity starts the
 * plug-in layer and hands it every lifecycle call.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Application's onCreate runs before any activity, so getInstance is set here, and
        // registering lets exit finish this activity.
        MyApplication.getInstance().addActivity(this);
        GucciApi.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GucciApi.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GucciApi.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GucciApi.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GucciApi.onStop();
    }

    @Override
    protected void onDestroy() {
        // The plug-in is torn down before super.onDestroy, the reverse of the other callbacks,
        // which call super first.
        GucciApi.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GucciApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The plug-in gets the back press first, and the default back handling runs only when it
        // returns false.
        if (!GucciApi.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
