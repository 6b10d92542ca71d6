package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application. It keeps every activity added to it, so that exit can close them all.
 */
public class MyApplication extends Application {

    private static MyApplication _instance;
    private final List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
    }

    public static MyApplication getInstance() {
        return _instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every activity added, which closes the app.
     */
    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
