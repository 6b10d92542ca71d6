// Stand-in for Audience Network's NativeAdsManager (ad service). loadAds completes later on the
// main looper and tells the listener set by then.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener adsListener) {
        listener = adsListener;
    }

    public void loadAds(NativeAd.MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdsLoaded();
            }
        });
    }
}
