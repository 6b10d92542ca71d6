// Stand-in for MoPub's banner view (ad service): a plain coloured strip. loadAd completes later on
// the main looper.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MoPubView extends View {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(40, 90, 200));
    }

    /** A banner's size, 320 x 50 dp, within what the parent allows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (320 * dp), widthMeasureSpec), resolveSize((int) (50 * dp), heightMeasureSpec));
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        listener = bannerAdListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // This fires once for each loadAd call. MoPub banners also refresh on a timer
                    // and report each new ad.
                    listener.onBannerLoaded(MoPubView.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
