// Stand-in for MoPub's interstitial (ad service). load completes later on the main looper; show
// uses up the loaded ad and reports it shown.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public MoPubInterstitial(Activity activity, String id) {
        adUnitId = id;
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        listener = interstitialAdListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && !ready) {
                    ready = true;
                    listener.onInterstitialLoaded(MoPubInterstitial.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            // Only onInterstitialShown fires here. MoPub later reports onInterstitialDismissed
            // when the viewer closes the ad, but this stub never calls it or
            // onInterstitialClicked.
            listener.onInterstitialShown(this);
        }
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }

    @Override
    public String toString() {
        return "MoPubInterstitial " + adUnitId;
    }
}
