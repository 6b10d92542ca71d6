// Stand-in for MoPub's MoPub class (ad service): its rewarded-video calls are those of
// MoPubRewardedVideos.
package com.mopub.common;

import android.app.Activity;

import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

public class MoPub {

    public static void initializeRewardedVideo(Activity activity) {
        MoPubRewardedVideos.initializeRewardedVideo(activity);
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        MoPubRewardedVideos.setRewardedVideoListener(listener);
    }

    public static void loadRewardedVideo(String adUnitId) {
        MoPubRewardedVideos.loadRewardedVideo(adUnitId);
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return MoPubRewardedVideos.hasRewardedVideo(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        MoPubRewardedVideos.showRewardedVideo(adUnitId);
    }
}
