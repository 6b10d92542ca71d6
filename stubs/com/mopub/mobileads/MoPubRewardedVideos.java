// Stand-in for MoPub's rewarded videos (ad service). A load completes later on the main looper;
// showing a loaded video plays it at once: started, completed, closed.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {

    private static final Set<String> loaded = new HashSet<String>();
    private static MoPubRewardedVideoListener listener;

    public static void initializeRewardedVideo(Activity activity) {
        // Only empties the loaded set and ignores the activity, whereas MoPub sets up its
        // rewarded-video SDK here.
        loaded.clear();
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener videoListener) {
        listener = videoListener;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded.add(adUnitId);
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        if (loaded.remove(adUnitId)) {
            // All three callbacks run at once, in order, within this call, with an empty reward.
            // MoPub instead reports each one as the viewer watches and closes the video.
            listener.onRewardedVideoStarted(adUnitId);
            listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
            listener.onRewardedVideoClosed(adUnitId);
        }
    }
}
